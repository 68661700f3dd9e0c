/*
 * Checks three video-tab view models against hand-written repositories: the history list, a
 * playlist's contents and the creation of a named playlist. Fixture paths either come from
 * newFile, so they exist, or point under /gone, which is never created. Each test waits with await
 * on the view model's observable value and checks which rows remain, in what order and with which
 * fields.
 */
package com.elrero.oneui.presentation.feature.video

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import org.robolectric.RuntimeEnvironment
import app.entity.QueueEntity
import app.entity.TrackEntity
import app.model.PlaylistModel
import app.prefs.PlayerPreferences
import com.elrero.oneui.presentation.feature.video.history.VideoHistoryViewModel
import com.elrero.oneui.presentation.feature.video.playlist.VideoPlaylistViewModel
import com.elrero.oneui.presentation.feature.video.playlist.detail.VideoPlayListDetailViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import ob.Resource
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repository.PlaylistRepository
import repository.TrackRepository
import java.io.File
import testsupport.FixedQueueRepository
import testsupport.await

/** History, playlist contents and playlist names as the video tabs show them. */
@RunWith(RobolectricTestRunner::class)
class VideoCollectionsTest {
    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * One day in milliseconds: 86,400,000.
     */
    private val day = 24 * 60 * 60 * 1000L
    /**
     * Read once, so all fixtures in an instance share the same timestamp.
     */
    private val now = System.currentTimeMillis()

    /**
     * The file is real and empty, so its path counts as existing.
     */
    private fun file(name: String) = tmp.newFile(name).path

    @Test
    fun historyListsExistingFilesNewestFirstUnderDayHeaders() {
        // Entry "2" is the newest, but its file is missing, so it must not appear.
        val history = listOf(
            TrackEntity("1", path = file("old.mp4"), name = "old", duration = 100, playingTime = 25, updateTime = now - 3 * day),
            TrackEntity("2", path = "/gone/missing.mp4", name = "missing", updateTime = now),
            TrackEntity("3", path = file("new.mp4"), name = "new", duration = 100, playingTime = 50, updateTime = now),
        )
        val repo = object : TrackRepository {
            override suspend fun deleteItem(id: String) {}
            override suspend fun deleteItems(ids: List<String>) {}
            override suspend fun insertItem(item: TrackEntity) = 0L
            override fun getAll(): Flow<List<TrackEntity>> = flowOf(history)
        }
        val vm = VideoHistoryViewModel(RuntimeEnvironment.getApplication(), Dispatchers.IO, repo)

        val rows = (await(vm.historyState) { it is Resource.Success } as Resource.Success).data

        // −1 marks a day header and 0 a video. Today's header comes first, then "new", then a
        // header for three days back, then "old". "missing" leaves no row.
        assertEquals(listOf(-1L, 0L, -1L, 0L), rows.map { it.id })
        assertEquals(listOf("new", "old"), rows.filter { it.id >= 0 }.map { it.name })
        // lastPlayed carries each entity's playingTime: 50 for "new" and 25 for "old".
        assertEquals(listOf(50L, 25L), rows.filter { it.id >= 0 }.map { it.lastPlayed })
    }

    @Test
    fun playlistDetailDropsMissingFilesAndSortsByTheSavedKey() = runBlocking {
        val prefs = PlayerPreferences(PreferenceDataStoreFactory.create { File(tmp.root, "p.preferences_pb") })
        // Key 0 must yield a before b, although the queue lists b first.
        prefs.sortByKey.set(0)
        // The queue holds entries for playlists 7 and 8. x7 points at a missing file.
        val queue = FixedQueueRepository(listOf(
            QueueEntity("b7", fileId = "b", name = "b", path = file("b.mp4"), playlist = 7),
            QueueEntity("x7", fileId = "x", name = "x", path = "/gone/x.mp4", playlist = 7),
            QueueEntity("a7", fileId = "a", name = "a", path = file("a.mp4"), playlist = 7),
            QueueEntity("c8", fileId = "c", name = "c", path = file("c.mp4"), playlist = 8),
        ))
        val vm = VideoPlayListDetailViewModel(Dispatchers.IO, queue, prefs)

        // Only playlist 7 is asked for, so c8 is left out and the missing x7 is dropped.
        vm.queryVideoPlaylist(7)

        val rows = await(vm.videos) { true }
        assertEquals(listOf("a", "b"), rows.map { it.name })
        // The remove menu deletes the row keyed fileId + playlist id.
        assertEquals(listOf("a7", "b7"), rows.map { it.fileId + it.dateAdded })
    }

    @Test
    fun aNewPlaylistNamedLikeAnExistingOneIsRefused() {
        val inserted = mutableListOf<String>()
        val playlists = object : PlaylistRepository {
            // Only "Fav" is found by name, so it is the name already taken.
            override suspend fun getItem(name: String) = if (name == "Fav") PlaylistModel(1, "Fav") else null
            override fun getItemsFlow(type: Int) = flowOf(emptyList<PlaylistModel>())
            override suspend fun deleteItem(id: Long) {}
            override suspend fun updateItemName(id: Long, name: String) {}
            override suspend fun insertItem(item: PlaylistModel): Long { inserted.add(item.name); return 2 }
        }
        val vm = VideoPlaylistViewModel(Dispatchers.IO, FixedQueueRepository(emptyList()), playlists)

        vm.addNewPlaylist("Fav")
        // A duplicate name yields false.
        assertEquals(false, await(vm.actionDone) { true })
        // Clearing the old false keeps the next wait from returning it. The it == true predicate
        // then waits for the second outcome.
        vm.actionDone.value = null
        vm.addNewPlaylist("Road trip")
        assertEquals(true, await(vm.actionDone) { it == true })
        // The duplicate never reached insertItem.
        assertEquals(listOf("Road trip"), inserted)
    }
}
