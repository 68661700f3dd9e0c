/*
 * Sends SubtitleViewModel.downloadSubtitle to a local HTTP server serving a gzipped SRT, under a
 * subtitle name whose "../" segments would climb out of Downloads. The view model runs over an
 * in-memory Room database, an API that finds nothing and a preferences file in a temporary folder.
 * downloadResult is collected from before the download starts, so both the Loading and the final
 * emission are captured. The test then checks that the result is Success(false), that no subtitle
 * row exists for the video and that no file was written above Downloads.
 */
package com.elrero.oneui.presentation.feature.subtitle

import android.os.Environment
import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import api.ApiService
import api.SubtitleResult
import app.media.SubtitleRemoteRepo
import app.media.SubtitleRepo
import app.model.RemoteSubtitle
import app.prefs.PlayerPreferences
import com.elrero.oneui.data.local.AppDatabase
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import ob.Resource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.util.zip.GZIPOutputStream

/** A downloaded subtitle whose name would leave Downloads is refused and saved for no video. */
@RunWith(RobolectricTestRunner::class)
class SubtitleViewModelTest {
    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * Queries issued from the test thread are allowed past Room's main-thread check.
     */
    private val db = Room.inMemoryDatabaseBuilder(
        RuntimeEnvironment.getApplication(), AppDatabase::class.java
    ).allowMainThreadQueries().build()

    /**
     * Each test instance builds its own database, so it is closed after every test.
     */
    @After
    fun close() = db.close()

    /**
     * The download under test does not search, so an API that returns no results is enough.
     */
    private val noSearch = object : ApiService {
        override suspend fun searchSubtitle(query: String, language: String) = emptyList<SubtitleResult>()
    }

    @Test
    fun subtitleNameLeavingDownloadsIsRefused() = runBlocking {
        val subtitles = SubtitleRepo(db.subtitleDao())
        val vm = SubtitleViewModel(
            Dispatchers.IO, SubtitleRemoteRepo(noSearch), subtitles,
            PlayerPreferences(PreferenceDataStoreFactory.create { File(tmp.root, "t.preferences_pb") }),
            SavedStateHandle(),
        )
        // A server on this machine that would hand out a valid gzipped subtitle.
        val server = HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
            // Binding to port 0 lets the system pick a free port, read back through
            // server.address. A response length of 0 means a chunked body, which here is one SRT
            // cue passed through GZIPOutputStream.
            createContext("/sub.gz") { exchange ->
                exchange.sendResponseHeaders(200, 0)
                GZIPOutputStream(exchange.responseBody).use { it.write("1\n00:00:01,000 --> 00:00:02,000\nHi\n".toByteArray()) }
            }
            start()
        }
        // UNDISPATCHED subscribes the collector before downloadSubtitle runs. take(2) ends the
        // collection after Loading and the result, which lets the async complete.
        val results = async(start = CoroutineStart.UNDISPATCHED) { vm.downloadResult.take(2).toList() }

        val url = "http://localhost:${server.address.port}/sub.gz"
        // With the "[eng] .." folder present, "[eng] ../../../Movie.srt" would land beside Downloads.
        val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        File(downloads, "[eng] ..").mkdirs()
        // The language "eng" and the name "../../../Movie.srt" make up the name from the comment
        // above, and url points at the local server.
        val escaping = RemoteSubtitle("f", true, "eng", "", "srt", "../../../Movie.srt", "", "", "", url)
        // "video-1" is the id the subtitle would be saved under. getItem looks it up below.
        vm.downloadSubtitle(RuntimeEnvironment.getApplication(), escaping, "video-1")

        val emitted = withTimeout(5_000) {
            // Idling the main looper lets work the view model posts there run. The loop polls
            // every 10 ms until both emissions arrive, and withTimeout caps the wait at 5 s.
            while (!results.isCompleted) { shadowOf(Looper.getMainLooper()).idle(); kotlinx.coroutines.delay(10) }
            results.await()
        }
        server.stop(0)
        // The refusal shows as Success(false), not as an error emission.
        assertEquals(listOf(Resource.Loading, Resource.Success(false)), emitted)
        assertNull(subtitles.getItem("video-1"))
        // From Downloads, the segments "[eng] ..", "..", ".." lead into the new folder, back to
        // Downloads and then to its parent, so Movie.srt would end up in downloads.parentFile.
        assertFalse(File(downloads.parentFile, "Movie.srt").exists())
    }
}
