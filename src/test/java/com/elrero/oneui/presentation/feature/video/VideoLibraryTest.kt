/*
 * Checks the video library view models over VideoRepo, an in-memory MediaRepository whose videos
 * come from video(). VideoPagerViewModel groups all videos under day headers and counts videos per
 * folder, including a secure folder built from files in the activity's filesDir.
 * VideoFolderDetailViewModel re-sorts a folder each time the saved sort key changes.
 * SearchMediaViewModel sends non-empty queries to searchByName, and an empty query produces an
 * empty list without any search.
 */
package com.elrero.oneui.presentation.feature.video

import android.app.Activity
import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.model.FolderModel
import app.model.TrackModel
import app.prefs.PlayerPreferences
import com.elrero.oneui.presentation.feature.media.search.SearchMediaViewModel
import com.elrero.oneui.presentation.feature.video.folder.VideoFolderDetailViewModel
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import ob.Resource
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import repository.MediaRepository
import java.io.File
import testsupport.await

/** The video library rules: date groups, folder counts, the saved sort, the search query. */
@RunWith(RobolectricTestRunner::class)
class VideoLibraryTest {
    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * Only the video lookups return data. Audio and secure-file queries always return empty lists.
     */
    private class VideoRepo(private val videos: List<TrackModel>) : MediaRepository {
        var searched = mutableListOf<String>()
        override fun getAllVideos() = videos
        override fun getVideosInFolder(folderPath: String) = videos.filter { it.folderPath == folderPath }
        // The true argument ignores case, so "holi" matches "Holiday". Each word searched is
        // recorded in searched.
        override fun searchByName(word: String) = videos.filter { it.name.contains(word, true) }.also { searched.add(word) }
        override fun searchVideosByName(word: String) = emptyList<TrackModel>()
        override fun getAllAudio() = emptyList<TrackModel>()
        override fun getAudioByAlbumId(albumId: Long) = emptyList<TrackModel>()
        override fun getAudioByArtistId(artistId: Long) = emptyList<TrackModel>()
        override fun getAudioInFolder(folderPath: String) = emptyList<TrackModel>()
        override fun searchAudioByName(word: String) = emptyList<TrackModel>()
        override fun listSecureFiles(context: Context) = emptyList<TrackModel>()
    }

    private val day = 24 * 60 * 60 * 1000L
    private val now = System.currentTimeMillis()

    /**
     * A folder "A" gives path "/m/A/<name>.mp4" and folderPath "/m/A", which is the value
     * getVideosInFolder filters on.
     */
    private fun video(name: String, folder: String, taken: Long, size: Long = 1, albumId: Long = 0) = TrackModel(
        fileId = name, name = name, path = "/m/$folder/$name.mp4", dateTaken = taken, size = size, albumId = albumId,
        folder = folder, folderPath = "/m/$folder", folderPathDisplay = folder,
    )

    private fun prefs() = PlayerPreferences(PreferenceDataStoreFactory.create { File(tmp.root, "v.preferences_pb") })

    @Test
    fun allVideosAreGroupedByDayAndFoldersCounted() {
        val activity = Robolectric.buildActivity(Activity::class.java).create().get()
        // listSecureFiles returns nothing here, yet the secure folder is expected with a size of
        // 2, matching these two files.
        File(activity.filesDir, "secure").apply { mkdirs() }.let { File(it, "a.mp4").writeText("x"); File(it, "b.mp4").writeText("x") }
        // "new" is dated now, "new2" one second earlier, and "old" three days back.
        val repo = VideoRepo(listOf(video("old", "B", now - 3 * day), video("new", "A", now), video("new2", "A", now - 1000)))
        val vm = VideoPagerViewModel(Dispatchers.IO, repo, prefs(), FirebaseRemoteConfig.getInstance())

        vm.queryVideoFolder(activity)

        val rows = (await(vm.allVideos) { it is Resource.Success } as Resource.Success).data
        // A header, the two videos from today, a header, then "old".
        assertEquals(listOf(-1L, 0L, 0L, -1L, 0L), rows.map { it.id })
        assertEquals(listOf("new", "new2", "old"), rows.filter { it.id >= 0 }.map { it.name })
        // The first video carries the same label as the header above it.
        assertEquals(rows[1].lastUpdateLabel, rows[0].lastUpdateLabel)
        val folders = (await(vm.folderItems) { it is Resource.Success } as Resource.Success<List<FolderModel>>).data
        val secureName = activity.getString(com.elrero.videoplayer.R.string.secure_folder)
        // The expected pairs are A with 2, B with 1 and the secure folder with 2, sorted by name.
        // The folders must arrive in that same order.
        assertEquals(
            listOf("A" to 2, "B" to 1, secureName to 2).sortedBy { it.first },
            folders.map { it.folderPathDisplay to it.size },
        )
        assertEquals(listOf(secureName), folders.filter { it.isSecure }.map { it.folder })
    }

    @Test
    fun folderDetailFollowsTheSavedSort() = runBlocking {
        val prefs = prefs()
        val repo = VideoRepo(listOf(
            video("b", "A", now - day, size = 30, albumId = 1), video("a", "A", now - 2 * day, size = 10, albumId = 3),
            video("c", "A", now, size = 20, albumId = 2), video("other", "B", now),
        ))
        val vm = VideoFolderDetailViewModel(Dispatchers.IO, repo, prefs)
        // The key is set before getVideoInFolder, so the first list is already sorted by name.
        prefs.sortByKey.set(0)
        vm.getVideoInFolder("/m/A")

        // Key 0 sorts by name (a, b, c). Key 1 puts the newest first: c is now, b a day back, a
        // two days back. Key 2 sorts by size: a 10, c 20, b 30. Key 3 sorts by albumId: b 1, c 2,
        // a 3.
        val expected = listOf(0 to "abc", 1 to "cba", 2 to "acb", 3 to "bca")
        for ((key, order) in expected) {
            prefs.sortByKey.set(key)
            // vm.videos must follow each preference change without another getVideoInFolder call.
            // "other" from folder B never appears.
            await(vm.videos) { list -> list.joinToString("") { it.name } == order }
        }
    }

    @Test
    fun searchListsMatchesAndAnEmptyQueryClearsWithoutSearching() = runBlocking { withTimeout(20_000) {
        val repo = VideoRepo(listOf(video("Holiday", "A", now), video("party", "A", now)))
        val vm = SearchMediaViewModel(Dispatchers.IO, repo)
        // The collector adds to this list on an IO thread while the test reads it, so access is
        // synchronized.
        val results = java.util.Collections.synchronizedList(mutableListOf<List<String>>())
        val job = launch(Dispatchers.IO) { vm.searchResultFlow.collect { l -> results.add(l.map { it.name }) } }
        // Waits until the collector has subscribed to searchQuery, so the first emit is not
        // missed.
        while (vm.searchQuery.subscriptionCount.value == 0) delay(10)

        vm.searchQuery.emit("holi")
        // Each query waits for its result before the next one is emitted, so the two queries stay
        // separate.
        while (results.isEmpty()) delay(10)
        vm.searchQuery.emit("")
        while (results.size < 2) delay(10)
        job.cancel()

        assertEquals(listOf(listOf("Holiday"), emptyList<String>()), results.toList())
        // The empty query never reached searchByName.
        assertEquals(listOf("holi"), repo.searched)
    } }
}
