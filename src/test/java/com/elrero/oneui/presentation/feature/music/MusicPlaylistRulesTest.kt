/*
 * Runs MusicPlaylistViewModel and MusicListDetailViewModel over a FixedQueueRepository of three
 * rows in playlist 7. Two of those rows point to real files in a temporary folder and one to a
 * path that does not exist. A hand-written PlaylistRepository records inserts. The checks cover
 * per-playlist counts, the detail list and whether a new name is refused.
 */
package com.elrero.oneui.presentation.feature.music

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.entity.QueueEntity
import app.model.PlaylistModel
import app.prefs.PlayerPreferences
import com.elrero.oneui.presentation.feature.music.detail.MusicListDetailViewModel
import com.elrero.oneui.presentation.feature.music.playlist.MusicPlaylistViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repository.MediaRepository
import repository.PlaylistRepository
import java.io.File
import java.lang.reflect.Proxy
import testsupport.FixedQueueRepository
import testsupport.await

/** Music playlists: songs whose file is gone are neither counted nor listed; a name is refused only by a music playlist. */
@RunWith(RobolectricTestRunner::class)
class MusicPlaylistRulesTest {
    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * Lazy, so tmp.newFile runs only inside a test, after the TemporaryFolder rule has created its
     * root.
     */
    private val rows by lazy {
        listOf(
            QueueEntity("b7", fileId = "b", name = "b", path = tmp.newFile("b.mp3").path, playlist = 7, mediaType = 1),
            QueueEntity("x7", fileId = "x", name = "x", path = "/gone/x.mp3", playlist = 7, mediaType = 1),
            QueueEntity("a7", fileId = "a", name = "a", path = tmp.newFile("a.mp3").path, playlist = 7, mediaType = 1),
        )
    }

    private val queue by lazy { FixedQueueRepository(rows) }

    /**
     * A dynamic proxy that answers every MediaRepository call with an empty list, so no media
     * source adds songs to the detail list.
     */
    private val noMedia = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MediaRepository::class.java)) { _, _, _ -> emptyList<Any>() } as MediaRepository

    private val inserted = mutableListOf<PlaylistModel>()

    private val playlists = object : PlaylistRepository {
        // "Road" is a video playlist, "Fav" a music one
        override suspend fun getItem(name: String) = mapOf("Road" to PlaylistModel(1, "Road", type = 0), "Fav" to PlaylistModel(7, "Fav", type = 1))[name]
        // Returns Fav (id 7) and Empty (id 8) whatever type is asked for.
        override fun getItemsFlow(type: Int) = flowOf(listOf(PlaylistModel(7, "Fav", type = 1), PlaylistModel(8, "Empty", type = 1)))
        override suspend fun deleteItem(id: Long) {}
        override suspend fun updateItemName(id: Long, name: String) {}
        // Records the item and answers id 9.
        override suspend fun insertItem(item: PlaylistModel): Long { inserted.add(item); return 9 }
    }

    @Test
    fun playlistsCountAndListOnlySongsStillOnTheDevice() = runBlocking {
        // Playlist 7 holds three rows but counts 2 because x's path is missing; playlist 8 has no
        // rows, so it counts 0.
        val vm = MusicPlaylistViewModel(Dispatchers.IO, queue, playlists)
        // the "New playlist" row first; "x" is gone from the device
        assertEquals(listOf(-1L to -1, 7L to 2, 8L to 0), vm.playlists.first().map { it.first.id to it.second })

        val prefs = PlayerPreferences(PreferenceDataStoreFactory.create { File(tmp.root, "p.preferences_pb") })
        val detail = MusicListDetailViewModel(Dispatchers.IO, noMedia, queue, prefs)
        detail.getAudiosByPlaylist(7)
        // Reads _audios directly; await(500) waits until it is non-null.
        val list = await(500) { detail._audios.value }
        // the sort header, then the songs by name
        assertEquals(listOf("", "a", "b"), list.map { it.fileId })
    }

    @Test
    fun aMusicPlaylistMayTakeAVideoPlaylistsName() {
        val vm = MusicPlaylistViewModel(Dispatchers.IO, queue, playlists)
        // Road exists only as a video playlist (type 0), so the music model inserts a new type 1
        // playlist and resultState becomes true.
        vm.addNewPlaylist("Road")
        assertEquals(true, await(500) { vm.resultState.value })
        assertEquals(listOf("Road" to 1), inserted.map { it.name to it.type })
    }
}
