/*
 * Runs SelectPlayListViewModel on Dispatchers.IO over PlaylistRepo and QueueRepo backed by an
 * in-memory Room AppDatabase. Each test inserts playlists, calls the view model, waits on its
 * LiveData through await, then reads the queue rows and playlist flows. The database is closed
 * after each test.
 */
package com.elrero.oneui.presentation.feature.media.chooseplaylist

import androidx.room.Room
import app.media.PlaylistRepo
import app.media.QueueRepo
import app.model.PlaylistModel
import app.model.TrackModel
import com.elrero.oneui.data.local.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testsupport.await

/** The add-to-playlist dialog's rules on the app's Room database: duplicates and playlist types. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SelectPlayListViewModelTest {
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java).build()
    private val playlists = PlaylistRepo(RuntimeEnvironment.getApplication(), db.playlistDao())
    private val queue = QueueRepo(db.queueDao())
    private val vm = SelectPlayListViewModel(Dispatchers.IO, queue, playlists)

    private val clip = TrackModel(fileId = "7", name = "clip", path = "/m/clip.mp4", size = 10, duration = 2000)
    private val song = TrackModel(fileId = "9", name = "song", path = "/m/song.mp3", kind = 1, artist = "A")

    @After
    fun close() = db.close()

    @Test
    fun aVideoAddedTwiceIsInThePlaylistOnce() = runBlocking {
        val id = playlists.insertItem(PlaylistModel(0, "Fav", 1, 0))
        vm.addToPlaylist(listOf(clip), id, 0)
        await(vm.addResult)
        // Clearing addResult makes the next await wait for the second add, instead of returning
        // the first result at once.
        vm.addResult.value = null
        vm.addToPlaylist(listOf(clip), id, 0)
        await(vm.addResult)

        assertEquals(listOf("clip"), queue.getItemsFlowByPlaylistId(id).first().map { it.name })
        // The pair's second value is the playlist's item count: 1 after the same clip was added
        // twice.
        assertEquals(listOf("Fav" to 1), vm.videoPlaylists.first().map { it.first.name to it.second })
    }

    @Test
    fun aNewPlaylistIsRefusedOnlyUnderAnExistingNameOfTheSameType() = runBlocking {
        playlists.insertItem(PlaylistModel(0, "Fav", 1, 0))
        vm.addNewPlaylist("Fav", listOf(clip), 0)
        // -1 from duplicateCheckResult means the name was refused; the clip is not added, so Fav
        // stays at 0.
        assertEquals(-1L, await(vm.duplicateCheckResult))
        assertEquals(listOf("Fav" to 0), vm.videoPlaylists.first().map { it.first.name to it.second })

        // The same name is accepted with type 1, since the existing Fav is of the other type; the
        // new music playlist gets the song.
        vm.addNewPlaylist("Fav", listOf(song), 1)
        await(vm.addResult)
        assertEquals(listOf("Fav" to 1), vm.musicPlaylists.first().map { it.first.name to it.second })
        assertEquals(listOf("song" to "A"), queue.getItems(1).map { it.name to it.artist })
    }
}
