package app.media

import android.os.Environment
import api.ApiService
import api.SubtitleResult
import app.model.RemoteSubtitle
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** A downloaded subtitle must be gzip data: any other body gives no file. */
@RunWith(RobolectricTestRunner::class)
class SubtitleRemoteRepoTest {
    private val noSearch = object : ApiService {
        override suspend fun searchSubtitle(query: String, language: String) = emptyList<SubtitleResult>()
    }

    @Test
    fun aBodyThatIsNotGzipGivesNoFile() = runBlocking {
        val server = MockWebServer()
        server.enqueue(MockResponse().setBody("1\n00:00:01,000 --> 00:00:02,000\nHi\n"))
        server.start()
        val subtitle = RemoteSubtitle("f", true, "eng", "", "srt", "Plain.srt", "", "", "", server.url("/plain.srt").toString())

        val file = SubtitleRemoteRepo(noSearch).downloadSubtitle(RuntimeEnvironment.getApplication(), subtitle)
        server.shutdown()

        assertNull(file)
        val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        assertFalse(File(downloads, "[eng] Plain.srt").exists())
    }
}
