/*
 * Checks SubtitleRemoteRepo.downloadSubtitle with a subtitle whose link is a search URL on a local
 * SubtitleServer: the call must return null and leave no file in the public Downloads folder. The
 * server runs on a temporary directory, its base URL from start() is joined with a query to form
 * the link, and it is shut down once the download returns.
 */
package app.media

import android.os.Environment
import api.ApiService
import api.SubtitleResult
import app.model.RemoteSubtitle
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import subtitles.SubtitleServer
import java.io.File
import java.nio.file.Files

/** A downloaded subtitle must be gzip data: any other body gives no file. */
@RunWith(RobolectricTestRunner::class)
class SubtitleRemoteRepoTest {
    private val noSearch = object : ApiService {
        override suspend fun searchSubtitle(query: String, language: String) = emptyList<SubtitleResult>()
    }

    @Test
    fun aBodyThatIsNotGzipGivesNoFile() = runBlocking {
        val server = SubtitleServer(Files.createTempDirectory("subtitles").toFile())
        // the stand-in's search answers with plain JSON, not gzip data
        val plain = server.start() + "search?query=plain&language=eng"
        val subtitle = RemoteSubtitle("f", true, "eng", "", "srt", "Plain.srt", "", "", "", plain)

        val file = SubtitleRemoteRepo(noSearch).downloadSubtitle(RuntimeEnvironment.getApplication(), subtitle)
        server.shutdown()

        assertNull(file)
        val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        // The expected name puts the subtitle's language in brackets before its file name.
        assertFalse(File(downloads, "[eng] Plain.srt").exists())
    }
}
