// Stands in for the subtitle web API that ApiService calls (no host is named): an HTTP server on
// this machine, built on the JDK's own server, that answers `GET search?query=&language=` from the
// subtitle files of a folder and serves each file gzipped at its result's url
// (`download/<path in the folder>`).
// A file is named `<title>.<3-letter language>.<format>`, e.g. `Sample Clip.eng.srt`. It matches a
// search when every word of the query is in its title (ignoring case and punctuation) and its
// language equals the one asked for. Each result is filled from its file: its name (language left
// out), format, language, owner as author, date modified, and how often it was downloaded.
// The start command and the tests start it; start() points the app's base-URL setting
// (NetworkModule.BASE_URL_PROPERTY) at it.
package subtitles

import appmodule.NetworkModule
import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.nio.file.Files
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.zip.GZIPOutputStream

class SubtitleServer(private val folder: File) {

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val downloads = ConcurrentHashMap<String, Int>()
    private val base: HttpUrl = "http://127.0.0.1:${server.address.port}/".toHttpUrl()

    /** Starts on a free local port; returns the base url, also set as the app's setting. */
    fun start(): String {
        server.createContext("/") { exchange -> try { answer(exchange) } finally { exchange.close() } }
        server.start()
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, base.toString())
        return base.toString()
    }

    fun shutdown() {
        System.clearProperty(NetworkModule.BASE_URL_PROPERTY)
        server.stop(0)
    }

    private fun answer(exchange: HttpExchange) {
        val url = base.resolve(exchange.requestURI.toString())
        val segments = url?.pathSegments.orEmpty()
        when (segments.firstOrNull()) {
            "search" -> search(url!!.queryParameter("query").orEmpty(), url.queryParameter("language").orEmpty())
                .let { reply(exchange, 200, "application/json", it.toByteArray()) }
            "download" -> download(segments.drop(1).joinToString("/"))
                ?.let { reply(exchange, 200, "application/gzip", it) } ?: reply(exchange, 404, "text/plain", ByteArray(0))
            else -> reply(exchange, 404, "text/plain", ByteArray(0))
        }
    }

    private fun reply(exchange: HttpExchange, code: Int, type: String, body: ByteArray) {
        exchange.responseHeaders.set("Content-Type", type)
        exchange.sendResponseHeaders(code, if (body.isEmpty()) -1 else body.size.toLong())
        exchange.responseBody.write(body)
    }

    private fun words(text: String) = text.lowercase().split(Regex("[^\\p{L}\\p{N}]+")).filter { it.isNotEmpty() }

    private fun search(query: String, language: String): String {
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
                "url" to base.newBuilder().addPathSegment("download").addPathSegments(rel).build().toString(),
            )
        }.toList()
        return Gson().toJson(results)
    }

    /** The file at [rel] in the folder, gzipped; null if there is none. */
    private fun download(rel: String): ByteArray? {
        val file = File(folder, rel)
        if (!file.isFile || !file.canonicalPath.startsWith(folder.canonicalPath + File.separator)) return null
        downloads.merge(rel, 1, Int::plus)
        val body = ByteArrayOutputStream()
        GZIPOutputStream(body).use { it.write(file.readBytes()) }
        return body.toByteArray()
    }
}
