/*
 * Room database base class with one abstract DAO accessor each for playlists, subtitles, tracks
 * and the queue.
 */
package com.elrero.oneui.data.local

import androidx.room.RoomDatabase
import app.dao.PlaylistDao
import app.dao.QueueDao
import app.dao.SubtitleDao
import app.dao.TrackDao

abstract class AppDatabase : RoomDatabase() {

    abstract fun playlistDao(): PlaylistDao

    abstract fun subtitleDao(): SubtitleDao

    abstract fun trackDao(): TrackDao

    abstract fun queueDao(): QueueDao


}
