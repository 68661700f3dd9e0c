/*
 * Feeds MusicPagerViewModel a fixed audio list through a MediaRepository whose other queries
 * return empty lists. PlayerPreferences use a DataStore file in a temporary folder. The minimum
 * length hides short songs from the tracks list only; album and artist counts still include them,
 * and the non-music item appears nowhere. Each LiveData is read once it holds Resource.Success.
 */
package com.elrero.oneui.presentation.feature.music

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.lifecycle.LiveData
import app.model.TrackModel
import app.prefs.PlayerPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import ob.Resource
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repository.MediaRepository
import java.io.File
import testsupport.await

/** The music tabs' lists: albums and artists grouped by their ids, short songs hidden. */
@RunWith(RobolectricTestRunner::class)
class MusicPagerViewModelTest {
    @get:Rule
    val tmp = TemporaryFolder()

    private class AudioRepo(private val audio: List<TrackModel>) : MediaRepository {
        override fun getAllAudio() = audio
        override fun getAllVideos() = emptyList<TrackModel>()
        override fun getVideosInFolder(folderPath: String) = emptyList<TrackModel>()
        override fun searchVideosByName(word: String) = emptyList<TrackModel>()
        override fun searchByName(word: String) = emptyList<TrackModel>()
        override fun getAudioByAlbumId(albumId: Long) = emptyList<TrackModel>()
        override fun getAudioByArtistId(artistId: Long) = emptyList<TrackModel>()
        override fun getAudioInFolder(folderPath: String) = emptyList<TrackModel>()
        override fun searchAudioByName(word: String) = emptyList<TrackModel>()
        override fun listSecureFiles(context: Context) = emptyList<TrackModel>()
    }

    private fun song(name: String, albumId: Long, artistId: Long, seconds: Long, music: Boolean = true) =
        TrackModel(fileId = name, name = name, album = "album$albumId", albumId = albumId, artist = "artist$artistId",
            artistId = artistId, duration = seconds * 1000, isMusic = music, folderPath = "/music")

    /**
     * Waits through await(500) until the LiveData holds Resource.Success and returns its data; any
     * other state keeps it waiting.
     */
    private fun <T> awaitSuccess(live: LiveData<Resource<T>>) = await(500) { (live.value as? Resource.Success)?.data }

    @Test
    fun groupsAlbumsAndArtistsAndHidesSongsUnderTheMinimumLength() = runBlocking {
        val prefs = PlayerPreferences(PreferenceDataStoreFactory.create { File(tmp.root, "t.preferences_pb") })
        prefs.audioMinLength.set(2) // the "30 seconds" row
        val vm = MusicPagerViewModel(Dispatchers.IO, AudioRepo(listOf(
            song("d", 3, 20, 120), song("a", 1, 10, 40), song("b", 1, 10, 5),
            song("c", 2, 10, 60), song("ringtone", 4, 30, 90, music = false),
        )), prefs)

        vm.queryAudioFolder()

        val songs = awaitSuccess(vm.tracks)
        // A row with id -1 leads the list, ahead of the songs.
        assertEquals(-1L, songs.first().id)
        // b, at 5 s, is under the 30 s minimum and ringtone is not music; the other songs come
        // sorted by name.
        assertEquals(listOf("a", "c", "d"), songs.drop(1).map { it.name })
        // Each Triple is album name, album id and song count. album1 counts both a and b, so the 5
        // s song is counted here, and the ringtone's album4 is absent.
        assertEquals(listOf(Triple("album1", 1L, 2), Triple("album2", 2L, 1), Triple("album3", 3L, 1)), awaitSuccess(vm.albums))
        // artist10 has a, b and c, 3 in all.
        assertEquals(listOf(Triple("artist10", 10L, 3), Triple("artist20", 20L, 1)),
            awaitSuccess(vm.artists).map { Triple(it.name, it.id, it.size) })
    }
}
