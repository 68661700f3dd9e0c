package testsupport

import appmodule.NetworkModule
import com.google.gson.Gson
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.io.File
import java.nio.file.Files
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.zip.GZIPOutputStream

/**
 * Stands in for the subtitle web API (no host is named): an HTTP server on this machine that
 * answers ApiService's `GET search?query=&language=` from the subtitle files of [folder] and
 * serves each file gzipped at its result's url (`download/<path in the folder>`).
 *
 * A file is named `<title>.<3-letter language>.<format>`, e.g. `Sample Clip.eng.srt`. It matches
 * a search when every word of the query is in its title (ignoring case and punctuation) and its
 * language equals the one asked for. Each result is filled from its file: its name (language
 * left out), format, language, owner as author, date modified, and how often it was downloaded.
 *
 * [start] points the app's base-URL setting (NetworkModule.BASE_URL_PROPERTY) at the server.
 */
class SubtitleServer(private val folder: File) {

    private val server = MockWebServer()
    private val downloads = ConcurrentHashMap<String, Int>()

    /** Starts on a free local port; returns the base url, also set as the app's setting. */
    fun start(): String {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = answer(request)
        }
        server.start()
        val base = server.url("/").toString()
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, base)
        return base
    }

    fun shutdown() {
        System.clearProperty(NetworkModule.BASE_URL_PROPERTY)
        server.shutdown()
    }

    private fun answer(request: RecordedRequest): MockResponse {
        val url = request.requestUrl ?: return MockResponse().setResponseCode(400)
        val segments = url.pathSegments
        return when (segments.firstOrNull()) {
            "search" -> search(url.queryParameter("query").orEmpty(), url.queryParameter("language").orEmpty())
            "download" -> download(segments.drop(1).joinToString("/"))
            else -> MockResponse().setResponseCode(404)
        }
    }

    private fun words(text: String) = text.lowercase().split(Regex("[^\\p{L}\\p{N}]+")).filter { it.isNotEmpty() }

    private fun search(query: String, language: String): MockResponse {
        val wanted = words(query)
        val date = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val results = folder.walkTopDown().filter { it.isFile }.sortedBy { it.path }.mapNotNull { file ->
            val parts = file.name.split('.')
            if (parts.size < 3 || parts[parts.size - 2].length != 3) return@mapNotNull null
            val lang = parts[parts.size - 2]
            val title = parts.dropLast(2).joinToString(".")
            val titleWords = words(title)
            if (!lang.equals(language, ignoreCase = true) || !wanted.all { it in titleWords }) return@mapNotNull null
            val rel = file.relativeTo(folder).invariantSeparatorsPath
            mapOf(
                "fileId" to rel,
                "enable" to "true",
                "language" to lang,
                "author" to Files.getOwner(file.toPath()).name,
                "format" to file.extension,
                "name" to "$title.${file.extension}",
                "downloadCount" to (downloads[rel] ?: 0).toString(),
                "date" to date.format(Date(file.lastModified())),
                "url" to server.url("/download").newBuilder().addPathSegments(rel).build().toString(),
            )
        }.toList()
        return MockResponse().setHeader("Content-Type", "application/json").setBody(Gson().toJson(results))
    }

    private fun download(rel: String): MockResponse {
        val file = File(folder, rel)
        if (!file.isFile || !file.canonicalPath.startsWith(folder.canonicalPath + File.separator)) {
            return MockResponse().setResponseCode(404)
        }
        downloads.merge(rel, 1, Int::plus)
        val body = Buffer()
        GZIPOutputStream(body.outputStream()).use { it.write(file.readBytes()) }
        return MockResponse().setHeader("Content-Type", "application/gzip").setBody(body)
    }
}
