/*
 * Queries that return TrackModel lists: all video or audio, those under a folder path, audio by
 * album or artist id, name searches, and the secure folder's files, which need a Context.
 */
package repository

import android.content.Context
import app.model.TrackModel

/**
 * Video and audio files of the device, read by MediaStoreRepository.
 */
interface MediaRepository {
    fun getAllVideos(): List<TrackModel>
    fun getVideosInFolder(folderPath: String): List<TrackModel>
    fun searchVideosByName(word: String): List<TrackModel>
    fun searchByName(word: String): List<TrackModel>
    fun getAllAudio(): List<TrackModel>
    fun getAudioByAlbumId(albumId: Long): List<TrackModel>
    fun getAudioByArtistId(artistId: Long): List<TrackModel>
    fun getAudioInFolder(folderPath: String): List<TrackModel>
    fun searchAudioByName(word: String): List<TrackModel>
    fun listSecureFiles(context: Context): List<TrackModel>
}
