// Stands in for the platform's media store provider (authority "media"), which no one runs under
// Robolectric. It lists the video and audio files of one folder (and its sub-folders) as the
// MediaStore video and audio tables, each row read from the file itself: the file system gives
// path, name, size, dates and folder; the file's header gives duration, width, height, bitrate and
// the tags (MP4/M4A boxes, MP3 ID3v2 with its Xing/Info or first frame, FLV onMetaData). It answers
// the selections the app makes ("col = ?", "col LIKE ?", joined by AND), "col [ASC|DESC]" sort
// orders, album art at content://media/<volume>/audio/albumart/<album id>, delete (the file goes)
// and MediaStore.createDeleteRequest (kept until confirmDeleteRequest plays the user's "Allow").
// Tests and the start command register it: ShadowContentResolver.registerProviderInternal(
// MediaStore.AUTHORITY, MediaStoreProvider.create(context, folder)).
package mediastore

import android.app.PendingIntent
import android.content.ClipData
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import java.io.File
import java.io.FileNotFoundException
import java.io.RandomAccessFile
import java.nio.file.Files
import java.nio.file.attribute.BasicFileAttributes

class MediaStoreProvider : ContentProvider() {

    /** The folder whose media files make up the store. */
    var folder: File? = null

    private val ids = LinkedHashMap<String, Long>()
    private val albumIds = LinkedHashMap<String, Long>()
    private val artistIds = LinkedHashMap<String, Long>()
    private val parsed = HashMap<String, Pair<Long, Meta>>()
    private var pendingDelete: List<Uri> = emptyList()

    override fun onCreate(): Boolean = true

    private class Meta {
        var duration: Long? = null
        var width: Int? = null
        var height: Int? = null
        var bitrate: Long? = null
        var title: String? = null
        var artist: String? = null
        var album: String? = null
        var cover: ByteArray? = null
    }

    /** Table ("video" or "audio"), row id or null, and whether it is album art. */
    private data class Target(val table: String, val id: Long?, val albumArt: Boolean)

    private fun target(uri: Uri): Target? {
        val seg = uri.pathSegments
        if (seg.size < 3) return null
        /**
         * The volume segment is never read, so any volume name (internal, external or another)
         * lists the same folder, unlike the platform, which keeps each volume apart.
         */
        val table = seg[1]
        /**
         * Only the video and audio tables exist here; images, files and any other platform table
         * give a null cursor and a delete count of 0, where the platform answers them.
         */
        if (table != "video" && table != "audio") return null
        if (seg[2] == "albumart" && table == "audio") return Target(table, seg.getOrNull(3)?.toLongOrNull(), true)
        if (seg[2] != "media") return null
        return Target(table, if (seg.size > 3) seg[3].toLongOrNull() ?: -1L else null, false)
    }

    @Synchronized
    private fun rows(table: String): List<Map<String, Any?>> {
        val root = folder ?: return emptyList()
        val files = root.walkTopDown().filter { it.isFile && kindOf(it) == table }.sortedBy { it.absolutePath }.toList()
        return files.map { row(it, table) }
    }

    private fun row(file: File, table: String): Map<String, Any?> {
        val path = file.absolutePath
        // Ids are handed out per provider instance, in the order paths are first listed (the first
        // file gets 1), and are never stored, unlike the platform's database row ids, which
        // outlive the process.
        val id = ids.getOrPut(path) { ids.size + 1L }
        val meta = parsed[path]?.takeIf { it.first == file.lastModified() }?.second
            ?: runCatching { readMeta(file) }.getOrElse { Meta() }.also { parsed[path] = file.lastModified() to it }
        val parent = file.parentFile
        val attrs = runCatching { Files.readAttributes(file.toPath(), BasicFileAttributes::class.java) }.getOrNull()
        // DATE_ADDED is the file's creation time, or its last modification where the attributes
        // cannot be read, not the time a platform scan first added the row.
        val added = (attrs?.creationTime()?.toMillis() ?: file.lastModified()) / 1000
        val duration = meta.duration
        val r = LinkedHashMap<String, Any?>()
        r[MediaStore.MediaColumns._ID] = id
        r[MediaStore.MediaColumns.DATA] = path
        r[MediaStore.MediaColumns.DISPLAY_NAME] = file.name
        r[MediaStore.MediaColumns.TITLE] = meta.title ?: file.nameWithoutExtension
        r[MediaStore.MediaColumns.SIZE] = file.length()
        r[MediaStore.MediaColumns.DATE_ADDED] = added
        r[MediaStore.MediaColumns.DATE_MODIFIED] = file.lastModified() / 1000
        r[MediaStore.MediaColumns.MIME_TYPE] = mimeOf(file)
        r[MediaStore.MediaColumns.BUCKET_ID] = parent?.absolutePath?.lowercase()?.hashCode()?.toLong()
        r[MediaStore.MediaColumns.BUCKET_DISPLAY_NAME] = parent?.name
        r[MediaStore.MediaColumns.DURATION] = duration
        r[MediaStore.MediaColumns.WIDTH] = meta.width
        r[MediaStore.MediaColumns.HEIGHT] = meta.height
        r[MediaStore.MediaColumns.RESOLUTION] = if (meta.width != null && meta.height != null) "${meta.width}\u00d7${meta.height}" else null
        r[MediaStore.MediaColumns.BITRATE] = meta.bitrate
            ?: if (duration != null && duration > 0) file.length() * 8 * 1000 / duration else null
        // Untagged files are filed as the platform files them: the folder as album, "<unknown>" artist
        val album = meta.album ?: parent?.name.orEmpty()
        val artist = meta.artist ?: "<unknown>"
        r[MediaStore.MediaColumns.ALBUM] = album
        r[MediaStore.MediaColumns.ARTIST] = artist
        if (table == "audio") {
            r[MediaStore.Audio.AudioColumns.ALBUM_ID] = albumIds.getOrPut(album) { albumIds.size + 1L }
            r[MediaStore.Audio.AudioColumns.ARTIST_ID] = artistIds.getOrPut(artist) { artistIds.size + 1L }
            val dirs = path.lowercase().split('/')
            val ringtone = "ringtones" in dirs
            val notification = "notifications" in dirs
            val alarm = "alarms" in dirs
            r[MediaStore.Audio.AudioColumns.IS_RINGTONE] = if (ringtone) 1 else 0
            r[MediaStore.Audio.AudioColumns.IS_NOTIFICATION] = if (notification) 1 else 0
            r[MediaStore.Audio.AudioColumns.IS_ALARM] = if (alarm) 1 else 0
            r[MediaStore.Audio.AudioColumns.IS_MUSIC] = if (ringtone || notification || alarm) 0 else 1
        }
        return r
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? {
        val t = target(uri) ?: return null
        if (t.albumArt) return null
        var list = rows(t.table)
        if (t.id != null) list = list.filter { it[MediaStore.MediaColumns._ID] == t.id }
        list = list.filter(matcher(selection, selectionArgs, list.firstOrNull()?.keys))
        if (!sortOrder.isNullOrBlank()) list = list.sortedWith(comparator(sortOrder))
        val columns = projection?.map { it } ?: (list.firstOrNull()?.keys?.toList() ?: emptyList())
        // With no rows the column check is skipped, so unknown names pass without error and a null
        // projection gives a cursor with no columns, where the platform checks the names and
        // returns every column.
        val known = list.firstOrNull()?.keys
        if (known != null) columns.firstOrNull { it !in known }?.let { throw IllegalArgumentException("Invalid column $it") }
        val cursor = MatrixCursor(columns.toTypedArray())
        list.forEach { r -> cursor.addRow(columns.map { r[it] }) }
        context?.let { cursor.setNotificationUri(it.contentResolver, uri) }
        return cursor
    }

    /** Reads "a = ? AND b LIKE ?" with its arguments, in order. */
    private fun matcher(selection: String?, args: Array<out String>?, known: Set<String>?): (Map<String, Any?>) -> Boolean {
        if (selection.isNullOrBlank()) return { true }
        val terms = selection.split(Regex("\\s+AND\\s+", RegexOption.IGNORE_CASE))
        var next = 0
        // Any term other than "column = ?" or "column LIKE ?" (one optional pair of brackets
        // allowed), joined by AND, throws IllegalArgumentException, where the platform takes any
        // SQL WHERE clause.
        val tests = terms.map { term ->
            val m = Regex("^\\s*\\(?\\s*(\\w+)\\s*(=|LIKE)\\s*\\?\\s*\\)?\\s*$", RegexOption.IGNORE_CASE).find(term)
                ?: throw IllegalArgumentException("Unsupported selection: $term")
            val (column, op) = m.destructured
            if (known != null && column !in known) throw IllegalArgumentException("Invalid column $column")
            val arg = args?.getOrNull(next++) ?: throw IllegalArgumentException("Too few bind arguments")
            if (op == "=") { r: Map<String, Any?> -> r[column]?.toString() == arg }
            else {
                // SQLite LIKE: % any run, _ one character, ASCII letters case-insensitive
                val regex = Regex(arg.map { c -> when (c) { '%' -> ".*"; '_' -> "."; else -> Regex.escape(c.toString()) } }
                    .joinToString(""), setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL))
                ({ r: Map<String, Any?> -> r[column]?.let { regex.matches(it.toString()) } ?: false })
            }
        }
        return { r -> tests.all { it(r) } }
    }

    /**
     * Only comma-separated "column [ASC|DESC]" terms are understood; other words in a term, such
     * as COLLATE, are ignored, where the platform takes any SQL ORDER BY.
     */
    private fun comparator(sortOrder: String): Comparator<Map<String, Any?>> =
        sortOrder.split(',').map { part ->
            val words = part.trim().split(Regex("\\s+"))
            val column = words[0]
            val desc = words.getOrNull(1)?.equals("DESC", ignoreCase = true) == true
            val c = Comparator<Map<String, Any?>> { a, b -> compareValues(a[column] as Comparable<Any>?, b[column] as Comparable<Any>?) }
            if (desc) c.reversed() else c
        }.reduce { a, b -> a.then(b) }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        val t = target(uri) ?: return 0
        var list = rows(t.table)
        if (t.id != null) list = list.filter { it[MediaStore.MediaColumns._ID] == t.id }
        list = list.filter(matcher(selection, selectionArgs, list.firstOrNull()?.keys))
        val count = list.count { File(it[MediaStore.MediaColumns.DATA] as String).delete() }
        if (count > 0) context?.contentResolver?.notifyChange(uri, null)
        return count
    }

    /** MediaStore.createDeleteRequest: the uris wait for the user's answer. */
    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        if (method != "create_delete_request") return null
        val clip = extras?.getParcelable<ClipData>("clip_data") ?: return null
        // Each request replaces the uris of the one before it, and the PendingIntent targets this
        // app's own package rather than the system's confirmation screen.
        pendingDelete = (0 until clip.itemCount).map { clip.getItemAt(it).uri }
        val ctx = context ?: return null
        val intent = Intent("android.provider.action.DELETE_REQUEST").setPackage(ctx.packageName)
        intent.clipData = clip
        return Bundle().apply {
            putParcelable("result", PendingIntent.getActivity(ctx, 0, intent, PendingIntent.FLAG_IMMUTABLE))
        }
    }

    /** The user allows the last delete request: its files are deleted. Returns how many. */
    fun confirmDeleteRequest(): Int {
        val uris = pendingDelete
        pendingDelete = emptyList()
        return uris.sumOf { delete(it, null, null) }
    }

    /** Album art: the cover embedded in the first file of that album that has one. */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor? {
        val t = target(uri)
        if (t == null || !t.albumArt || t.id == null) throw FileNotFoundException(uri.toString())
        val cover = rows("audio").filter { it[MediaStore.Audio.AudioColumns.ALBUM_ID] == t.id }
            .firstNotNullOfOrNull { parsed[it[MediaStore.MediaColumns.DATA]]?.second?.cover }
            ?: throw FileNotFoundException("No album art for $uri")
        val out = File(context!!.cacheDir, "albumart-${t.id}").apply { writeBytes(cover) }
        return ParcelFileDescriptor.open(out, ParcelFileDescriptor.MODE_READ_ONLY)
    }

    override fun getType(uri: Uri): String? {
        val t = target(uri) ?: return null
        if (t.albumArt) return "image/*"
        if (t.id == null) return "vnd.android.cursor.dir/${t.table}"
        return rows(t.table).firstOrNull { it[MediaStore.MediaColumns._ID] == t.id }?.get(MediaStore.MediaColumns.MIME_TYPE) as String?
    }

    /**
     * Insert and update throw UnsupportedOperationException, where the platform provider accepts
     * both.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = throw UnsupportedOperationException("insert")

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int =
        throw UnsupportedOperationException("update")

    // ---- reading the files --------------------------------------------------------------------

    private fun readMeta(file: File): Meta {
        val m = Meta()
        // Only MP4-family, MP3 and FLV headers are parsed; the other listed types (MKV, WebM, AVI,
        // WAV, FLAC, Ogg and so on) keep null duration, width, height and tags, and a file that
        // fails to parse gets an empty Meta, unlike the platform's scanner, which extracts these
        // for such formats.
        RandomAccessFile(file, "r").use { f ->
            when (file.extension.lowercase()) {
                "mp4", "m4v", "m4a", "mov", "3gp" -> readMp4(f, 0, f.length(), m, null)
                "mp3" -> readMp3(f, m)
                "flv" -> readFlv(f, m)
            }
        }
        return m
    }

    private val containers = setOf("moov", "trak", "mdia", "udta", "ilst")

    /** ISO media boxes: mvhd (duration), tkhd (size of the picture), ilst (tags). */
    private fun readMp4(f: RandomAccessFile, start: Long, end: Long, m: Meta, item: String?) {
        var pos = start
        while (pos + 8 <= end) {
            f.seek(pos)
            var size = f.readInt().toLong() and 0xffffffffL
            val type = ByteArray(4).also { f.readFully(it) }.toString(Charsets.ISO_8859_1)
            var header = 8L
            if (size == 1L) { size = f.readLong(); header = 16 } else if (size == 0L) size = end - pos
            if (size < header) return
            val body = pos + header
            when {
                type in containers -> readMp4(f, body, pos + size, m, null)
                type == "meta" -> readMp4(f, body + 4, pos + size, m, null)
                type == "mvhd" -> {
                    f.seek(body); val v = f.read(); f.skipBytes(3)
                    if (v == 1) { f.skipBytes(16); val scale = f.readInt(); m.duration = f.readLong() * 1000 / scale }
                    else { f.skipBytes(8); val scale = f.readInt(); m.duration = (f.readInt().toLong() and 0xffffffffL) * 1000 / scale }
                }
                type == "tkhd" -> {
                    f.seek(body); val v = f.read()
                    f.seek(body + 4 + (if (v == 1) 32 else 20) + 52)
                    val w = f.readInt() ushr 16; val h = f.readInt() ushr 16
                    if (w > 0 && h > 0) { m.width = w; m.height = h }
                }
                type == "data" && item != null -> {
                    f.seek(body + 8)
                    val bytes = ByteArray((size - header - 8).toInt()).also { f.readFully(it) }
                    val text = bytes.toString(Charsets.UTF_8)
                    when (item) { "\u00a9nam" -> m.title = text; "\u00a9ART" -> m.artist = text; "\u00a9alb" -> m.album = text; "covr" -> m.cover = bytes }
                }
                start > 0 && type.length == 4 && (type[0] == '\u00a9' || type == "covr") -> readMp4(f, body, pos + size, m, type)
            }
            pos += size
        }
    }

    /** ID3v2 tags, then the first MPEG audio frame (with its Xing/Info frame count when there). */
    private fun readMp3(f: RandomAccessFile, m: Meta) {
        val head = ByteArray(10).also { f.readFully(it) }
        var audioStart = 0L
        if (head[0] == 'I'.code.toByte() && head[1] == 'D'.code.toByte() && head[2] == '3'.code.toByte()) {
            val major = head[3].toInt()
            val tagSize = syncsafe(head, 6)
            audioStart = 10L + tagSize
            var pos = 10L
            while (pos + 10 <= audioStart) {
                f.seek(pos)
                val fh = ByteArray(10).also { f.readFully(it) }
                if (fh[0].toInt() == 0) break
                val id = String(fh, 0, 4, Charsets.ISO_8859_1)
                val size = if (major >= 4) syncsafe(fh, 4) else ((fh[4].toInt() and 0xff) shl 24) or ((fh[5].toInt() and 0xff) shl 16) or ((fh[6].toInt() and 0xff) shl 8) or (fh[7].toInt() and 0xff)
                val data = ByteArray(size).also { f.readFully(it) }
                when (id) {
                    "TIT2" -> m.title = id3Text(data)
                    "TPE1" -> m.artist = id3Text(data)
                    "TALB" -> m.album = id3Text(data)
                    "APIC" -> {
                        val enc = data[0].toInt()
                        var i = data.indexOf(0, 1) + 2 // after the mime type and the picture type
                        i = if (enc == 1 || enc == 2) { var j = i; while (j + 1 < data.size && (data[j].toInt() != 0 || data[j + 1].toInt() != 0)) j += 2; j + 2 }
                            else data.indexOf(0, i) + 1
                        m.cover = data.copyOfRange(i, data.size)
                    }
                }
                pos += 10 + size
            }
        }
        // The first frame header
        f.seek(audioStart)
        val buf = ByteArray(4096); val n = f.read(buf).coerceAtLeast(0)
        var i = 0
        while (i + 4 <= n && !((buf[i].toInt() and 0xff) == 0xff && (buf[i + 1].toInt() and 0xe0) == 0xe0)) i++
        if (i + 4 > n) return
        val b1 = buf[i + 1].toInt(); val b2 = buf[i + 2].toInt() and 0xff; val b3 = buf[i + 3].toInt() and 0xff
        val mpeg1 = (b1 and 0x18) == 0x18
        val kbps = (if (mpeg1) intArrayOf(0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320)
            else intArrayOf(0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160)).getOrElse(b2 shr 4) { 0 }
        val rates = intArrayOf(44100, 48000, 32000)
        val rate = rates.getOrElse((b2 shr 2) and 3) { 0 } / (when (b1 and 0x18) { 0x18 -> 1; 0x10 -> 2; else -> 4 })
        if (rate == 0 || kbps == 0) return
        val mono = (b3 shr 6) == 3
        val samples = if (mpeg1) 1152 else 576
        val x = i + 4 + if (mpeg1) (if (mono) 17 else 32) else (if (mono) 9 else 17)
        val tag = if (x + 12 <= n) String(buf, x, 4, Charsets.ISO_8859_1) else ""
        val bytes = f.length() - audioStart - i
        if ((tag == "Xing" || tag == "Info") && (buf[x + 7].toInt() and 1) == 1) {
            // The Info frame has a bitrate of its own; the average comes from the frame count
            val frames = ((buf[x + 8].toLong() and 0xff) shl 24) or ((buf[x + 9].toLong() and 0xff) shl 16) or ((buf[x + 10].toLong() and 0xff) shl 8) or (buf[x + 11].toLong() and 0xff)
            m.duration = frames * samples * 1000 / rate
            if (m.duration!! > 0) m.bitrate = bytes * 8 * 1000 / m.duration!!
        } else {
            m.bitrate = kbps * 1000L
            m.duration = bytes * 8 / kbps
        }
    }

    private fun syncsafe(b: ByteArray, o: Int) =
        ((b[o].toInt() and 0x7f) shl 21) or ((b[o + 1].toInt() and 0x7f) shl 14) or ((b[o + 2].toInt() and 0x7f) shl 7) or (b[o + 3].toInt() and 0x7f)

    private fun ByteArray.indexOf(value: Int, from: Int): Int { var i = from; while (i < size && this[i].toInt() != value) i++; return i }

    private fun id3Text(data: ByteArray): String? {
        if (data.isEmpty()) return null
        val cs = when (data[0].toInt()) { 1 -> Charsets.UTF_16; 2 -> Charsets.UTF_16BE; 3 -> Charsets.UTF_8; else -> Charsets.ISO_8859_1 }
        return String(data, 1, data.size - 1, cs).trimEnd('\u0000').ifEmpty { null }
    }

    /** The numbers of the onMetaData tag (AMF0: name, then marker 0 and a big-endian double). */
    private fun readFlv(f: RandomAccessFile, m: Meta) {
        val buf = ByteArray(minOf(f.length(), 2048L).toInt()).also { f.readFully(it) }
        val text = String(buf, Charsets.ISO_8859_1)
        fun number(name: String): Double? {
            val i = text.indexOf(name).takeIf { it >= 0 }?.plus(name.length) ?: return null
            if (i + 9 > buf.size || buf[i].toInt() != 0) return null
            return Double.fromBits((0 until 8).fold(0L) { acc, k -> (acc shl 8) or (buf[i + 1 + k].toLong() and 0xff) })
        }
        m.duration = number("duration")?.let { (it * 1000).toLong() }
        m.width = number("width")?.toInt()
        m.height = number("height")?.toInt()
        m.bitrate = listOfNotNull(number("videodatarate"), number("audiodatarate")).takeIf { it.isNotEmpty() }?.sum()?.let { (it * 1000).toLong() }
    }

    companion object {
        private val mimes = mapOf(
            "mp4" to "video/mp4", "m4v" to "video/mp4", "mkv" to "video/x-matroska", "webm" to "video/webm",
            "3gp" to "video/3gpp", "mov" to "video/quicktime", "avi" to "video/avi", "flv" to "video/x-flv",
            "ts" to "video/mp2ts", "mp3" to "audio/mpeg", "m4a" to "audio/mp4", "aac" to "audio/aac",
            "ogg" to "audio/ogg", "opus" to "audio/ogg", "wav" to "audio/x-wav", "flac" to "audio/flac",
        )

        private fun mimeOf(file: File) = mimes[file.extension.lowercase()]

        private fun kindOf(file: File) = mimeOf(file)?.substringBefore('/')

        /** A provider for [folder], attached under the authority "media", ready to register. */
        @JvmStatic
        fun create(context: Context, folder: File): MediaStoreProvider =
            MediaStoreProvider().also {
                it.folder = folder
                it.attachInfo(context, ProviderInfo().apply { authority = MediaStore.AUTHORITY; exported = true })
            }
    }
}
