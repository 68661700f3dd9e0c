/*
 * Searches for subtitles through ApiService and saves a chosen one into the public Downloads
 * directory. Search maps each API entry to a RemoteSubtitle, replacing null text fields with empty
 * strings and reading the enable flag as a boolean. Download opens a performance-instrumented HTTP
 * connection to the subtitle's URL, decompresses the gzip response, and writes it to a file named
 * from the subtitle's language and name. Any failure is reported as null rather than thrown.
 */
package app.media

import android.content.Context
import android.net.Uri
import android.os.Environment
import app.model.RemoteSubtitle
import repository.SubtitleRemoteRepository
import api.ApiService
import kotlin.text.toBoolean
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.zip.GZIPInputStream

/**
 * Repository impl for remote subtitles
 */
class SubtitleRemoteRepo constructor(private val source: ApiService) : SubtitleRemoteRepository {

    override suspend fun searchSubtitle(query: String, language: String): List<RemoteSubtitle> {
        return source.searchSubtitle(query, language).map {
            RemoteSubtitle(
                it.fileId.orEmpty(),
                it.enable.toBoolean(),
                it.language.orEmpty(),
                it.author.orEmpty(),
                it.format.orEmpty(),
                it.name.orEmpty(),
                it.rating.orEmpty(),
                it.downloadCount.orEmpty(),
                it.date.orEmpty(),
                it.url.orEmpty(),
            )
        }
    }

    override suspend fun downloadSubtitle(context: Context, subtitle: RemoteSubtitle): File? {
        return try {
            val downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            val path = File(downloadDir, "[${subtitle.language}] ${subtitle.name}")
            // Compares canonical paths, with a trailing separator, so that a name such as one
            // containing ../ cannot place the file outside Downloads.
            if (!path.canonicalPath.startsWith(downloadDir.canonicalPath + File.separator)) return null
            val url = URL(subtitle.url)
            val con = FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
            val gzipIs = GZIPInputStream(con.getInputStream())
            val outputStream = context.contentResolver.openOutputStream(Uri.fromFile(path)) ?: return null
            gzipIs.copyTo(outputStream)
            gzipIs.close()
            outputStream.close()
            path
        } catch (e: Exception) {
            null
        }
    }
}
