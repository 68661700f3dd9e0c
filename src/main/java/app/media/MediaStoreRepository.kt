/*
 * Reads video and audio entries from the platform media store, plus files from a private folder,
 * and turns each one into a TrackModel for the rest of the app. Each method that queries the media
 * store follows the same steps: it builds a column projection, queries the external content URI,
 * walks the cursor row by row and collects the rows that pass its filters. Video rows go through
 * the shared buildItem helper, while each audio method repeats its own row-to-model mapping
 * inline. Audio items are built with kind 1 and lastUpdated -2, and a readable bitrate is stored
 * in lastPlayed. The folder methods first narrow rows with a LIKE match on the path, then keep
 * only files whose parent is exactly the requested folder, while the vault listing reads files and
 * their metadata directly.
 */
package app.media

import android.content.Context
import android.database.Cursor
import android.media.MediaMetadataRetriever
import android.provider.MediaStore
import androidx.core.content.FileProvider
import app.model.TrackModel
import repository.MediaRepository
import storage.secureFolderDir
import app.utils.isAndroidR
import app.utils.orZero
import app.utils.runCatch
import app.utils.runCatchUnit
import java.io.File

/**
 * Holds only the Context passed in and keeps no other state between calls, so every call runs a
 * fresh query and returns a new list. The context supplies the content resolver and the localized
 * "unknown" fallback string used by the audio methods.
 */
class MediaStoreRepository(
    val context: Context) : MediaRepository {

    /**
     * Returns every video row the provider reports, in the provider's default order, since no sort
     * order is passed. Rows go through buildItem with no folder, so a file missing on disk does
     * not drop its row. If runCatch gives null, the elvis fallback returns an empty list, so
     * callers never receive null.
     */
    override fun getAllVideos(): List<TrackModel> = runCatch {
        val videos = ArrayList<TrackModel>()
        val projection = arrayOf(
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media.DATE_MODIFIED,
            MediaStore.Video.Media.MIME_TYPE,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.WIDTH,
            MediaStore.Video.Media.HEIGHT,
            MediaStore.Video.Media.RESOLUTION,
        )
        context.contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            projection,
            null,
            null,
            null
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                // A null from buildItem means that single row could not be mapped; it is left out
                // and the scan goes on with the next row instead of ending.
                buildItem(cursor)?.let { item ->
                    videos.add(item)
                }
            }
            cursor.close()
        }
        // The label makes the list the value of the runCatch block, and that value becomes the
        // method's result unless it is null.
        return@runCatch videos
    } ?: ArrayList()

    // With a folder given, only existing files that lie directly in that folder are kept
    private fun buildItem(cursor: Cursor,group:String = ""): TrackModel? {
        // Maps the cursor's current row, so the caller must already have moved the cursor onto a
        // row and owns its position. With an empty group every row yields an item unless runCatch
        // gives null. With a folder given, the row is checked against the disk before any model is
        // built.
        if (group.isNotEmpty()) {
            // The id and path are read first so that a row can be rejected before any model is
            // created.
            val fs_id = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID))
            val fs_path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA))
            // A row without an id or a path can't be matched to a file, so it is dropped by
            // returning null.
            if (fs_id.isNullOrEmpty() || fs_path.isNullOrEmpty()) return null

            val file = File(fs_path)
            // Existence is checked on the real file system, so stale media store rows for deleted
            // files are dropped in this branch only, not in the unfiltered one.
            if (!file.exists()) return null

            val parent = file.parentFile ?: return null
            // The comparison is an exact string match on absolutePath. Example: with group
            // "/storage/emulated/0/Movies", a file at "/storage/emulated/0/Movies/Trip/a.mp4" has
            // the parent ".../Movies/Trip" and is dropped. A group written with a trailing slash
            // matches nothing, because absolutePath of a folder has no trailing slash.
            if (!parent.exists() || parent.absolutePath != group) return null


            // A null from runCatch becomes buildItem's result, so the caller skips the row just as
            // it does for the early returns above.
            return runCatch {
                val item = TrackModel()
                item.fileId = fs_id
                item.path = fs_path
                // getColumnIndexOrThrow throws when a column is missing from the projection. Every
                // column read in this helper is in the projection of all three video queries, so
                // adding a new read also means adding its column to each of them.
                val resolutionIndex=cursor.getColumnIndexOrThrow(MediaStore.Video.Media.RESOLUTION)
                // The RESOLUTION text is kept as it is in subtitle; a null column becomes an empty
                // string, never null.
                item.subtitle=if (cursor.isNull(resolutionIndex)) "" else cursor.getString(resolutionIndex)
                val widthIndex=cursor.getColumnIndexOrThrow(MediaStore.Video.Media.WIDTH)
                // The pixel width is stored in index. A null column is passed to orZero instead of
                // calling getInt on a null cell.
                item.index=(if (cursor.isNull(widthIndex)) null else cursor.getInt(widthIndex)).orZero()
                val heightIndex=cursor.getColumnIndexOrThrow(MediaStore.Video.Media.HEIGHT)
                // The pixel height is stored in position and is read with the same null guard as
                // the width.
                item.position=(if (cursor.isNull(heightIndex)) null else cursor.getInt(heightIndex)).orZero()
                // Size and dates come from the file itself rather than from the SIZE and
                // DATE_MODIFIED columns, so they show the disk at scan time; lastModified is in
                // milliseconds.
                item.size = file.length()
                item.dateModified = file.lastModified()
                // dateTaken reuses the modification time, because no capture date is read for
                // videos.
                item.dateTaken = file.lastModified()
                item.ext = file.extension
                val durationIndex=cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)
                // DURATION is read as a long, in milliseconds, with the same null guard.
                item.duration=(if (cursor.isNull(durationIndex)) null else cursor.getLong(durationIndex)).orZero()
                // Names come from the file path, not from DISPLAY_NAME: for "/a/clip.final.mp4"
                // name is "clip.final", nameWithExtension is "clip.final.mp4" and ext is "mp4".
                item.name = file.nameWithoutExtension
                item.nameWithExtension = file.name
                // parent was already checked for null above, so in this branch the block always
                // runs.
                parent?.let {
                    // The folder label drops anything after the last dot in the folder name, so a
                    // folder named "My.Clips" shows as "My".
                    item.folder =it.nameWithoutExtension
                    item.folderPath = parent.absolutePath
                    // Only the exact, case-sensitive substring "/storage/emulated/0/" is removed:
                    // "/storage/emulated/0/Movies" becomes "Movies", and a path on another volume
                    // stays unchanged. The folder "/storage/emulated/0" itself also stays
                    // unchanged, since it lacks the trailing slash.
                    item.folderPathDisplay =parent.absolutePath.replace("/storage/emulated/0/","",ignoreCase = false)
                }
                item
            }
        } else {
            // Without a folder, the row is always mapped from its columns. File-based fields are
            // filled only when the path exists on disk; otherwise they keep TrackModel's defaults.
            return runCatch{
                val item = TrackModel()
                val fsIdIndex=cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
                // A null id or path column becomes an empty string, so these fields never hold
                // null.
                item.fileId = if (cursor.isNull(fsIdIndex)) "" else cursor.getString(fsIdIndex)
                val fsPathIndex=cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)
                item.path =if (cursor.isNull(fsPathIndex)) "" else cursor.getString(fsPathIndex)
                val resolutionIndex=cursor.getColumnIndexOrThrow(MediaStore.Video.Media.RESOLUTION)
                item.subtitle=if (cursor.isNull(resolutionIndex)) "" else cursor.getString(resolutionIndex)
                val widthIndex=cursor.getColumnIndexOrThrow(MediaStore.Video.Media.WIDTH)
                item.index=(if (cursor.isNull(widthIndex)) null else cursor.getInt(widthIndex)).orZero()
                val heightIndex=cursor.getColumnIndexOrThrow(MediaStore.Video.Media.HEIGHT)
                item.position=(if (cursor.isNull(heightIndex)) null else cursor.getInt(heightIndex)).orZero()
                val durationIndex=cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)
                item.duration=(if (cursor.isNull(durationIndex)) null else cursor.getLong(durationIndex)).orZero()
                // When the file is missing, the block below is skipped, and size, dates, names and
                // folder fields stay at the model's defaults.
                val file = File(item.path)
                if (file.exists()) {
                    item.size = file.length()
                    item.dateModified = file.lastModified()
                    item.dateTaken = file.lastModified()
                    item.ext = file.extension
                    item.name = file.nameWithoutExtension
                    item.nameWithExtension = file.name
                    // Here the parent can be null for a path with no directory part, so the safe
                    // call guards it.
                    val parent = file.parentFile
                    parent?.let {
                        item.folder =it.nameWithoutExtension
                        item.folderPath = parent.absolutePath
                        item.folderPathDisplay =parent.absolutePath.replace("/storage/emulated/0/","",ignoreCase = false)
                    }
                }
                item
            }
        }
    }

    /**
     * Lists videos lying directly in folderPath, newest modification first. The SQL filter only
     * narrows rows by substring. buildItem then applies the exact-parent and existence checks, so
     * files in subfolders, or in sibling folders whose paths merely contain folderPath, never
     * reach the result.
     */
    override fun getVideosInFolder(folderPath: String): List<TrackModel> =
        runCatch {
            // The folder is passed as a bound argument, not pasted into the SQL text. Any % or _
            // inside folderPath still acts as a LIKE wildcard, which only widens the rows handed
            // to buildItem.
            val selection = "${MediaStore.Video.Media.DATA} LIKE ?"
            val projection = arrayOf(
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.SIZE,
                MediaStore.Video.Media.DATE_MODIFIED,
                MediaStore.Video.Media.MIME_TYPE,
                MediaStore.Video.Media.DURATION,
                MediaStore.Video.Media.WIDTH,
                MediaStore.Video.Media.HEIGHT,
                MediaStore.Video.Media.RESOLUTION,
            )
            // The provider does the sorting, and filtering in the loop keeps that order.
            val sortOrder = "${MediaStore.Video.Media.DATE_MODIFIED} DESC"
            val list = ArrayList<TrackModel>()
            context.contentResolver.query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                projection,
                selection,
                arrayOf("%$folderPath%"),
                sortOrder
            )?.use { cursor ->
                while (cursor.moveToNext()) {
                    // Passing folderPath as group switches buildItem to its filtering branch.
                    buildItem(cursor,folderPath)?.let {
                        list.add( it)
                    }
                }
                cursor.close()
            }
            list
        } ?: ArrayList()

    /**
     * Finds videos whose DISPLAY_NAME contains word, newest added first. SQLite LIKE ignores case
     * for ASCII letters, so "trip" matches "Trip.mp4". Rows go through buildItem without a folder,
     * so matches whose files are missing are still returned.
     */
    override fun searchVideosByName(word: String): List<TrackModel> =runCatch {
        val selection = "${MediaStore.Video.Media.DISPLAY_NAME} LIKE ?"
        val projection = arrayOf(
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media.DATE_MODIFIED,
            MediaStore.Video.Media.MIME_TYPE,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.WIDTH,
            MediaStore.Video.Media.HEIGHT,
            MediaStore.Video.Media.RESOLUTION,
        )
        // The order follows when the provider indexed each file, which differs from the
        // DATE_MODIFIED order used by the folder listing.
        val sortOrder = "${MediaStore.Video.Media.DATE_ADDED} DESC"
        val list = ArrayList<TrackModel>()
        context.contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            projection,
            selection,
            arrayOf("%$word%"),
            sortOrder
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                buildItem(cursor)?.let {
                    list.add(it)
                }

            }
            cursor.close()
        }
        list
    } ?: emptyList()

    // Videos first, then audio
    override fun searchByName(word: String): List<TrackModel> {
        // Neither part returns null, because each falls back to an empty list, so addAll always
        // receives a list. No re-sorting or deduplication is done across the two results, and each
        // keeps its own order.
        val list = ArrayList<TrackModel>()
        list.addAll(searchVideosByName(word))
        list.addAll(searchAudioByName(word))
        return list
    }

    /**
     * Returns every audio row the provider lists, whether song, ringtone or notification sound,
     * except clips under one second. Unlike the video path, rows are mapped inline and the file is
     * never checked on disk, so size and dates come from the SIZE, DATE_ADDED and DATE_MODIFIED
     * columns.
     */
    override fun getAllAudio(): List<TrackModel> = runCatch {
        val audios = ArrayList<TrackModel>()
        // The two projections are the same except that BITRATE is appended when isAndroidR() is
        // true. The later BITRATE read is guarded by the same check, so that column is only
        // requested when it was projected.
        val columns = if (isAndroidR()) {
            arrayOf(
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.DISPLAY_NAME,
                MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.SIZE,
                MediaStore.Audio.Media.DATE_ADDED,
                MediaStore.Audio.Media.DATE_MODIFIED,
                MediaStore.Audio.Media.MIME_TYPE,
                MediaStore.Audio.Media.DURATION,
                MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.ALBUM,
                MediaStore.Audio.Media.ALBUM_ID,
                MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Media.ARTIST_ID,
                MediaStore.Audio.Media.IS_MUSIC,
                MediaStore.Audio.Media.IS_RINGTONE,
                MediaStore.Audio.Media.IS_NOTIFICATION,
                MediaStore.Audio.Media.BITRATE
            )
        } else {
            arrayOf(
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.DISPLAY_NAME,
                MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.SIZE,
                MediaStore.Audio.Media.DATE_ADDED,
                MediaStore.Audio.Media.DATE_MODIFIED,
                MediaStore.Audio.Media.MIME_TYPE,
                MediaStore.Audio.Media.DURATION,
                MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.ALBUM,
                MediaStore.Audio.Media.ALBUM_ID,
                MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Media.ARTIST_ID,
                MediaStore.Audio.Media.IS_MUSIC,
                MediaStore.Audio.Media.IS_RINGTONE,
                MediaStore.Audio.Media.IS_NOTIFICATION
            )
        }

        // With no selection and no sort order, the provider returns all audio rows in its default
        // order.
        context.contentResolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, columns, null, null, null
        )?.use { cursor ->

            while (cursor.moveToNext()) {

                // DATA is the full file path; it becomes the model's path and is the source of the
                // folder fields.
                val data = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA))

                val fsId = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID))
                val title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME))
                // Strips the extension from DISPLAY_NAME: "song.mp3" gives "song", and
                // "live.v2.mp3" gives "live.v2". For a name with no dot, lastIndexOf returns -1,
                // substring throws, and the elvis falls back to the full name.
                val nonNullTitle = runCatch { title.substring(0, title.lastIndexOf('.')) } ?: title
                // The File is used only to get its parent path; nothing here reads the disk.
                val record = File(data)
                val fsSize = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE))
                // The media store keeps these times in seconds, and multiplying by 1000 turns them
                // into milliseconds, so a stored 5 becomes 5000.
                val fsCreatedAt = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_ADDED)) * 1000
                val fsModifiedAt = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_MODIFIED)) * 1000
                val fsMimeType = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.MIME_TYPE))
                // The duration is in milliseconds and decides the length filter below.
                val durationMs = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION))

                // TITLE holds the tag title, which is kept apart from the file-name-based name.
                val tag = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE))
                // A failed read gives -1 instead of dropping the row; getAudioByAlbumId matches
                // rows using the same fallback.
                val albumIdValue = runCatch { cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID)) } ?: -1L
                // A null or whitespace-only album falls back to the localized "unknown" string,
                // and trim also removes surrounding spaces from real album names.
                var album = (runCatch { cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM)) } ?: "").trim()
                if (album.isEmpty()) {
                    album = context.getString(com.elrero.videoplayer.R.string.unknown)
                }
                // A negative artist id, including the -1 read-failure fallback, forces the
                // "unknown" artist below.
                val artistIdValue = runCatch { cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST_ID)) } ?: -1L
                // This is null when the platform check fails or the value can't be read. It is
                // stored as 0 in lastPlayed.
                val fsBitrate=if (isAndroidR()) runCatch {cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.BITRATE))} else null
                // With a valid id, the provider's "<unknown>" placeholder text is replaced by the
                // localized string as well.
                val finalArtist = if (artistIdValue >= 0) {
                    val artistValue = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST))
                    if (artistValue == "<unknown>") {
                        context.getString(com.elrero.videoplayer.R.string.unknown)
                    } else { artistValue }
                } else {
                    context.getString(com.elrero.videoplayer.R.string.unknown)
                }
                // These flag columns hold 1 for true, and any other value, including 0, maps to
                // false in the model.
                val isMusic = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.IS_MUSIC))
                val isRingtone = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.IS_RINGTONE))
                val isNotification = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.IS_NOTIFICATION))
                // parentFile is null only when the path has no directory part.
                val parent = record.parentFile

                val folderName: String
                val folderPath: String
                val folderPathDisplay: String
                if (parent != null) {
                     folderName = parent.nameWithoutExtension
                     folderPath = parent.absolutePath
                     // The same prefix stripping as for videos applies:
                     // "/storage/emulated/0/Music" becomes "Music".
                     folderPathDisplay =parent.absolutePath.replace("/storage/emulated/0/","",ignoreCase = false)
                }else{
                    // Empty strings keep all three folder fields non-null when the path has no
                    // parent.
                    folderName ="";folderPath =""; folderPathDisplay=""
                }

                // Clips shorter than one second are skipped; unknown (0) duration is kept
                if (durationMs==0L || durationMs >= 1000) {
                    // Both name and nameWithExtension get the name without its extension, and ext
                    // receives the MIME type, such as "audio/mpeg", not a file extension. kind 1
                    // and lastUpdated -2 are the same values every audio method writes.
                    audios.add(
                        TrackModel(
                            fileId = fsId,
                            name = nonNullTitle,
                            nameWithExtension = nonNullTitle,
                            path = data,
                            size = fsSize,
                            dateModified =fsModifiedAt,
                            ext = fsMimeType,
                            duration = durationMs,
                            dateTaken =fsCreatedAt,
                            folder =folderName,
                            lastUpdated = -2L,
                            kind = 1,
                            title = tag,
                            album = album,
                            albumId = albumIdValue,
                            artist = finalArtist,
                            lastPlayed=fsBitrate?:0L,
                            artistId = artistIdValue,
                            isMusic = isMusic == 1,
                            isNotification = isNotification == 1,
                            isRingtone = isRingtone == 1,
                            folderPath =folderPath,
                            folderPathDisplay = folderPathDisplay,
                        )
                    )
                }

            }
            cursor.close()
        }
        audios
    } ?: ArrayList()

    /**
     * Returns the audio tracks whose ALBUM_ID equals albumId. The provider is asked for every
     * audio row with no selection and the match is made in Kotlin row by row, so the cost grows
     * with the whole library, not with the album size.
     */
    override fun getAudioByAlbumId(albumId: Long): List<TrackModel> = runCatch {
        val audios = ArrayList<TrackModel>()
        val columns = if (isAndroidR()) {
            arrayOf(
                MediaStore.Audio.Media._ID,                     // 0
                MediaStore.Audio.Media.DISPLAY_NAME,            // 1
                MediaStore.Audio.Media.DATA,                    // 2
                MediaStore.Audio.Media.SIZE,                    // 3
                MediaStore.Audio.Media.DATE_ADDED,              // 4
                MediaStore.Audio.Media.DATE_MODIFIED,           // 5
                MediaStore.Audio.Media.MIME_TYPE,               // 6
                MediaStore.Audio.Media.DURATION,                // 7
                MediaStore.Audio.Media.TITLE,                   // 8
                MediaStore.Audio.Media.ALBUM,                   // 9
                MediaStore.Audio.Media.ALBUM_ID,                // 10
                MediaStore.Audio.Media.ARTIST,                  // 11
                MediaStore.Audio.Media.ARTIST_ID,               // 12
                MediaStore.Audio.Media.IS_MUSIC,                // 13
                MediaStore.Audio.Media.IS_RINGTONE,             // 14
                MediaStore.Audio.Media.IS_NOTIFICATION,         // 15
                MediaStore.Audio.Media.BITRATE                  // 16
            )
        } else {
            arrayOf(
                MediaStore.Audio.Media._ID,                     // 0
                MediaStore.Audio.Media.DISPLAY_NAME,            // 1
                MediaStore.Audio.Media.DATA,                    // 2
                MediaStore.Audio.Media.SIZE,                    // 3
                MediaStore.Audio.Media.DATE_ADDED,              // 4
                MediaStore.Audio.Media.DATE_MODIFIED,           // 5
                MediaStore.Audio.Media.MIME_TYPE,               // 6
                MediaStore.Audio.Media.DURATION,                // 7
                MediaStore.Audio.Media.TITLE,                   // 8
                MediaStore.Audio.Media.ALBUM,                   // 9
                MediaStore.Audio.Media.ALBUM_ID,                // 10
                MediaStore.Audio.Media.ARTIST,                  // 11
                MediaStore.Audio.Media.ARTIST_ID,               // 12
                MediaStore.Audio.Media.IS_MUSIC,                // 13
                MediaStore.Audio.Media.IS_RINGTONE,             // 14
                MediaStore.Audio.Media.IS_NOTIFICATION          // 15
            )
        }

        context.contentResolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, columns, null, null, null
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                // The path is read for every row, before the album check.
                val path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA))    // 2
                // A row whose ALBUM_ID can't be read counts as -1, so a call with albumId -1
                // returns exactly those rows, subject to the duration filter.
                val record_albumId = runCatch { cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID)) } ?: -1L// 10
                if (record_albumId == albumId) {
                    val fsId = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID))
                    val title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME))
                    // Drops the text after the last dot of the display name, falling back to the
                    // whole name when there is no dot.
                    val nonNullTitle = runCatch { title.substring(0, title.lastIndexOf('.')) } ?: title
                    val record = File(path)
                    val fsSize = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE))
                    // Seconds from the provider are turned into milliseconds, as in the other
                    // audio methods.
                    val fsCreatedAt = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_ADDED)) * 1000
                    val fsModifiedAt = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_MODIFIED)) * 1000
                    val fsMimeType = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.MIME_TYPE))
                    val durationMs = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION))

                    val tag = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE))
                     var album = (runCatch { cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM)) } ?: "").trim()
                    if (album.isEmpty()) {
                        album = context.getString(com.elrero.videoplayer.R.string.unknown)
                    }
                    val artistIdValue = runCatch { cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST_ID)) } ?: -1L
                     val fsBitrate=if (isAndroidR()) runCatch {cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.BITRATE))} else null
                    // Here a non-negative id passes the ARTIST text through unchanged, including
                    // the provider's "<unknown>" placeholder, which getAllAudio and
                    // searchAudioByName replace with the localized string.
                    val finalArtist = if (artistIdValue >= 0) {
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST))
                    } else {
                        context.getString(com.elrero.videoplayer.R.string.unknown)
                    }
                    val isMusic = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.IS_MUSIC))
                    val isRingtone = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.IS_RINGTONE))
                    val isNotification = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.IS_NOTIFICATION))


                    val parent = record.parentFile

                    val folderName: String
                    val folderPath: String
                    val folderPathDisplay: String
                    if (parent != null) {
                        folderName = parent.nameWithoutExtension
                        folderPath = parent.absolutePath
                        folderPathDisplay =parent.absolutePath.replace("/storage/emulated/0/","",ignoreCase = false)
                    }else{
                        folderName ="";folderPath =""; folderPathDisplay=""
                    }

                    // Clips shorter than one second are skipped; unknown (0) duration is kept
                    if (durationMs==0L || durationMs >= 1000) {
                        // The albumId stored is the row's own value, which at this point equals
                        // the requested albumId.
                        val item = TrackModel(
                            fileId = fsId,
                            name = nonNullTitle,
                            nameWithExtension = nonNullTitle,
                            path = path,
                            size = fsSize,
                            dateModified =fsModifiedAt,
                            ext = fsMimeType,
                            duration = durationMs,
                            dateTaken =fsCreatedAt,
                            folder =folderName,
                            lastUpdated = -2L,
                            kind = 1,
                            title = tag,
                            album = album,
                            albumId = record_albumId,
                            artist = finalArtist,
                            lastPlayed= fsBitrate?:0L,
                            artistId = artistIdValue,
                            isMusic = isMusic == 1,
                            isRingtone = isRingtone == 1,
                            isNotification = isNotification == 1,
                            folderPath = folderPath,
                            folderPathDisplay = folderPathDisplay,
                        )
                        audios.add( item)
                    }
                }

            }
            cursor.close()
        }
        audios
    } ?: ArrayList()

    /**
     * Returns the tracks of one artist, counting only rows flagged IS_MUSIC = 1, so ringtones and
     * notification sounds by that artist are left out. Like the album lookup, it scans every audio
     * row and filters in Kotlin.
     */
    override fun getAudioByArtistId(artistId: Long): List<TrackModel> = runCatch {
        val audios = ArrayList<TrackModel>()
        val columns = if (isAndroidR()) {
            arrayOf(
                MediaStore.Audio.Media._ID,                     // 0
                MediaStore.Audio.Media.DISPLAY_NAME,            // 1
                MediaStore.Audio.Media.DATA,                    // 2
                MediaStore.Audio.Media.SIZE,                    // 3
                MediaStore.Audio.Media.DATE_ADDED,              // 4
                MediaStore.Audio.Media.DATE_MODIFIED,           // 5
                MediaStore.Audio.Media.MIME_TYPE,               // 6
                MediaStore.Audio.Media.DURATION,                // 7
                MediaStore.Audio.Media.TITLE,                   // 8
                MediaStore.Audio.Media.ALBUM,                   // 9
                MediaStore.Audio.Media.ALBUM_ID,                // 10
                MediaStore.Audio.Media.ARTIST,                  // 11
                MediaStore.Audio.Media.ARTIST_ID,               // 12
                MediaStore.Audio.Media.IS_MUSIC,                // 13
                MediaStore.Audio.Media.IS_RINGTONE,             // 14
                MediaStore.Audio.Media.IS_NOTIFICATION,         // 15
                MediaStore.Audio.Media.BITRATE                  // 16
            )
        } else {
            arrayOf(
                MediaStore.Audio.Media._ID,                     // 0
                MediaStore.Audio.Media.DISPLAY_NAME,            // 1
                MediaStore.Audio.Media.DATA,                    // 2
                MediaStore.Audio.Media.SIZE,                    // 3
                MediaStore.Audio.Media.DATE_ADDED,              // 4
                MediaStore.Audio.Media.DATE_MODIFIED,           // 5
                MediaStore.Audio.Media.MIME_TYPE,               // 6
                MediaStore.Audio.Media.DURATION,                // 7
                MediaStore.Audio.Media.TITLE,                   // 8
                MediaStore.Audio.Media.ALBUM,                   // 9
                MediaStore.Audio.Media.ALBUM_ID,                // 10
                MediaStore.Audio.Media.ARTIST,                  // 11
                MediaStore.Audio.Media.ARTIST_ID,               // 12
                MediaStore.Audio.Media.IS_MUSIC,                // 13
                MediaStore.Audio.Media.IS_RINGTONE,             // 14
                MediaStore.Audio.Media.IS_NOTIFICATION          // 15
            )
        }

        context.contentResolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, columns, null, null, null
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                // A failed read gives -1, so a call with artistId -1 selects the music rows whose
                // ARTIST_ID can't be read.
                val record_artistId = runCatch { cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST_ID)) } ?: -1L
                // IS_MUSIC is read before the match because it is part of the filter condition.
                val isMusic = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.IS_MUSIC))
                if (record_artistId == artistId && isMusic==1) {

                    val path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA))    // 2
                    val fsId = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID))
                    val title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME))
                    val nonNullTitle = runCatch { title.substring(0, title.lastIndexOf('.')) } ?: title
                    val record = File(path)
                    val fsSize = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE))
                    val fsCreatedAt = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_ADDED)) * 1000
                    val fsModifiedAt = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_MODIFIED)) * 1000
                    val fsMimeType = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.MIME_TYPE))
                    val durationMs = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION))

                    val tag = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE))
                    val albumIdValue = runCatch { cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID)) } ?: -1L
                     val fsBitrate=if (isAndroidR()) runCatch {cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.BITRATE))} else null
                     var album = (runCatch { cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM)) } ?: "").trim()
                    if (album.isEmpty()) {
                        album = context.getString(com.elrero.videoplayer.R.string.unknown)
                    }
                    // This tests the requested artistId, which equals the row's id once the match
                    // above has passed, so the outcome is the same as testing the row's value.
                    val finalArtist = if (artistId >= 0) {
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST))
                    } else {
                        context.getString(com.elrero.videoplayer.R.string.unknown)
                    }
                     val isRingtone = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.IS_RINGTONE))
                    val isNotification = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.IS_NOTIFICATION))

                    val parent = record.parentFile

                    val folderName: String
                    val folderPath: String
                    val folderPathDisplay: String
                    if (parent != null) {
                        folderName = parent.nameWithoutExtension
                        folderPath = parent.absolutePath
                        folderPathDisplay =parent.absolutePath.replace("/storage/emulated/0/","",ignoreCase = false)
                    }else{
                        folderName ="";folderPath =""; folderPathDisplay=""
                    }

                    // Clips shorter than one second are skipped; unknown (0) duration is kept
                    if (durationMs==0L || durationMs >= 1000) {
                        // artistId comes from the parameter, which again equals the row's value
                        // here.
                        val item = TrackModel(
                            fileId = fsId,
                            name = nonNullTitle,
                            nameWithExtension = nonNullTitle,
                            path = path,
                            size = fsSize,
                            dateModified =fsModifiedAt,
                            ext = fsMimeType,
                            duration = durationMs,
                            dateTaken =fsCreatedAt,
                            folder =folderName,
                            lastUpdated = -2L,
                            kind = 1,
                            title = tag,
                            album = album,
                            albumId = albumIdValue,
                            artist = finalArtist,
                            lastPlayed= fsBitrate?:0L,
                            artistId = artistId,
                            isMusic = isMusic == 1,
                            isRingtone = isRingtone == 1,
                            isNotification = isNotification == 1,
                            folderPath =folderPath,
                            folderPathDisplay = folderPathDisplay,
                        )
                        audios.add( item)
                    }
                }
            }
            cursor.close()
        }
        audios
    } ?: ArrayList()

    /**
     * Lists audio files lying directly in folderPath, with no sort order. The LIKE selection only
     * narrows the rows by substring, and each row is then checked against its real parent folder
     * before it is mapped.
     */
    override fun getAudioInFolder(folderPath: String): List<TrackModel>
    = runCatch {
        val audios = ArrayList<TrackModel>()
        val columns = if (isAndroidR()) {
            arrayOf(
                MediaStore.Audio.Media._ID,                     // 0
                MediaStore.Audio.Media.DISPLAY_NAME,            // 1
                MediaStore.Audio.Media.DATA,                    // 2
                MediaStore.Audio.Media.SIZE,                    // 3
                MediaStore.Audio.Media.DATE_ADDED,              // 4
                MediaStore.Audio.Media.DATE_MODIFIED,           // 5
                MediaStore.Audio.Media.MIME_TYPE,               // 6
                MediaStore.Audio.Media.DURATION,                // 7
                MediaStore.Audio.Media.TITLE,                   // 8
                MediaStore.Audio.Media.ALBUM,                   // 9
                MediaStore.Audio.Media.ALBUM_ID,                // 10
                MediaStore.Audio.Media.ARTIST,                  // 11
                MediaStore.Audio.Media.ARTIST_ID,               // 12
                MediaStore.Audio.Media.IS_MUSIC,                // 13
                MediaStore.Audio.Media.IS_RINGTONE,             // 14
                MediaStore.Audio.Media.IS_NOTIFICATION,         // 15
                MediaStore.Audio.Media.BITRATE                  // 16
            )
        } else {
            arrayOf(
                MediaStore.Audio.Media._ID,                     // 0
                MediaStore.Audio.Media.DISPLAY_NAME,            // 1
                MediaStore.Audio.Media.DATA,                    // 2
                MediaStore.Audio.Media.SIZE,                    // 3
                MediaStore.Audio.Media.DATE_ADDED,              // 4
                MediaStore.Audio.Media.DATE_MODIFIED,           // 5
                MediaStore.Audio.Media.MIME_TYPE,               // 6
                MediaStore.Audio.Media.DURATION,                // 7
                MediaStore.Audio.Media.TITLE,                   // 8
                MediaStore.Audio.Media.ALBUM,                   // 9
                MediaStore.Audio.Media.ALBUM_ID,                // 10
                MediaStore.Audio.Media.ARTIST,                  // 11
                MediaStore.Audio.Media.ARTIST_ID,               // 12
                MediaStore.Audio.Media.IS_MUSIC,                // 13
                MediaStore.Audio.Media.IS_RINGTONE,             // 14
                MediaStore.Audio.Media.IS_NOTIFICATION          // 15
            )
        }


        // The % signs around folderPath match it anywhere in DATA, so rows from subfolders and
        // from similarly named folders come back and have to be rejected in the loop.
        context.contentResolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
            columns,
            MediaStore.Audio.Media.DATA +" LIKE ?",
            arrayOf("%${folderPath}%"),
            null
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                val path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA))    // 2
                val record=File(path)
                // Only files lying directly in the requested folder
                val recordParent = record.parentFile
                // parent.exists() reads the disk, so rows whose folder was removed are dropped,
                // while the file itself is not checked. The comparison is exact: with folderPath
                // "/x/Music", "/x/Music/Live/a.mp3" is rejected, and a folderPath with a trailing
                // slash rejects every row.
                if (recordParent == null || !recordParent.exists() || recordParent.absolutePath != folderPath) continue
                val fsId = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID))
                val title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME))
                val nonNullTitle = runCatch { title.substring(0, title.lastIndexOf('.')) } ?: title
                val fsSize = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE))
                val fsCreatedAt = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_ADDED)) * 1000
                val fsModifiedAt = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_MODIFIED)) * 1000
                val fsMimeType = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.MIME_TYPE))
                val durationMs = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION))
                val tag=cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE))
                val albumIdValue = runCatch { cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID)) } ?: -1L
                 var album = (runCatch { cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM)) } ?: "").trim()
                if (album.isEmpty()) {
                    album = context.getString(com.elrero.videoplayer.R.string.unknown)
                }
                val fsBitrate=if (isAndroidR()) runCatch {cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.BITRATE))} else null
                val artistIdValue = runCatch { cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST_ID)) } ?: -1L
                val finalArtist = if (artistIdValue >= 0) {
                    cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST))
                } else {
                    context.getString(com.elrero.videoplayer.R.string.unknown)
                }
                val isMusic = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.IS_MUSIC))
                val isRingtone = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.IS_RINGTONE))
                val isNotification = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.IS_NOTIFICATION))

                // The parent can't be null here, because null parents were rejected above, so
                // folderName always comes from it.
                val parent = record.parentFile

                val folderName: String
                val folderPathDisplay: String
                if (parent != null) {
                    folderName = parent.nameWithoutExtension
                    folderPathDisplay =parent.absolutePath.replace("/storage/emulated/0/","",ignoreCase = false)
                }else{
                    folderName =""; folderPathDisplay=""
                }
                val rotation = runCatch { cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ORIENTATION)) } ?: 0
                // Clips shorter than one second are skipped; unknown (0) duration is kept
                if (durationMs==0L || durationMs >= 1000) {
                    // The model's folderPath is the argument itself, which equals the parent's
                    // absolutePath after the exact check.
                    audios.add(
                        TrackModel(
                            fileId = fsId,
                            name = nonNullTitle,
                            nameWithExtension = nonNullTitle,
                            path = path,
                            size = fsSize,
                            dateModified =fsModifiedAt,
                            ext = fsMimeType,
                            duration = durationMs,
                            dateTaken =fsCreatedAt,
                            folder =folderName,
                            lastUpdated = -2L,
                            kind = 1,
                            title = tag,
                            album = album,
                            albumId = albumIdValue,
                            artist = finalArtist,
                            lastPlayed = fsBitrate?:0L,
                            artistId = artistIdValue,
                            isMusic = isMusic == 1,
                            isNotification = isNotification == 1,
                            isRingtone = isRingtone == 1,
                            folderPath = folderPath,
                            folderPathDisplay = folderPathDisplay,
                        )
                    )
                }
            }
            cursor.close()
        }
        audios
    } ?: ArrayList()

    /**
     * Finds audio whose DISPLAY_NAME contains word, in the provider's default order. It applies
     * the same one-second duration filter and the same "<unknown>" artist replacement as
     * getAllAudio.
     */
    override fun searchAudioByName(word: String): List<TrackModel>
    = runCatch {
        val audios = ArrayList<TrackModel>()
        val columns = if (isAndroidR()) {
            arrayOf(
                MediaStore.Audio.Media._ID,                     // 0
                MediaStore.Audio.Media.DISPLAY_NAME,            // 1
                MediaStore.Audio.Media.DATA,                    // 2
                MediaStore.Audio.Media.SIZE,                    // 3
                MediaStore.Audio.Media.DATE_ADDED,              // 4
                MediaStore.Audio.Media.DATE_MODIFIED,           // 5
                MediaStore.Audio.Media.MIME_TYPE,               // 6
                MediaStore.Audio.Media.DURATION,                // 7
                MediaStore.Audio.Media.TITLE,                   // 8
                MediaStore.Audio.Media.ALBUM,                   // 9
                MediaStore.Audio.Media.ALBUM_ID,                // 10
                MediaStore.Audio.Media.ARTIST,                  // 11
                MediaStore.Audio.Media.ARTIST_ID,               // 12
                MediaStore.Audio.Media.IS_MUSIC,                // 13
                MediaStore.Audio.Media.IS_RINGTONE,             // 14
                MediaStore.Audio.Media.IS_NOTIFICATION,          // 15
                MediaStore.Audio.Media.BITRATE
            )
        } else {
            arrayOf(
                MediaStore.Audio.Media._ID,                     // 0
                MediaStore.Audio.Media.DISPLAY_NAME,            // 1
                MediaStore.Audio.Media.DATA,                    // 2
                MediaStore.Audio.Media.SIZE,                    // 3
                MediaStore.Audio.Media.DATE_ADDED,              // 4
                MediaStore.Audio.Media.DATE_MODIFIED,           // 5
                MediaStore.Audio.Media.MIME_TYPE,               // 6
                MediaStore.Audio.Media.DURATION,                // 7
                MediaStore.Audio.Media.TITLE,                   // 8
                MediaStore.Audio.Media.ALBUM,                   // 9
                MediaStore.Audio.Media.ALBUM_ID,                // 10
                MediaStore.Audio.Media.ARTIST,                  // 11
                MediaStore.Audio.Media.ARTIST_ID,               // 12
                MediaStore.Audio.Media.IS_MUSIC,                // 13
                MediaStore.Audio.Media.IS_RINGTONE,             // 14
                MediaStore.Audio.Media.IS_NOTIFICATION          // 15
            )
        }


        context.contentResolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
            columns,
            MediaStore.Audio.Media.DISPLAY_NAME +" LIKE ?",
            arrayOf("%${word}%"),
            null
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                val path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA))    // 2
                val fsId = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID))
                val name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME))
                // baseName drops the text after the last dot, so "a.mp3" gives "a", and a name
                // with no dot is kept whole.
                val baseName = runCatch { name.substring(0, name.lastIndexOf('.')) } ?: name
                val fsSize = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE))
                val fsCreatedAt = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_ADDED)) * 1000
                val fsModifiedAt = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_MODIFIED)) * 1000
                val fsMimeType = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.MIME_TYPE))
                val durationMs = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION))

                val tag = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE))
                val albumIdValue = runCatch { cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID)) } ?: -1L
                 var album = (runCatch { cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM)) } ?: "").trim()
                if (album.isEmpty()) {
                    album = context.getString(com.elrero.videoplayer.R.string.unknown)
                }
                val artistIdValue = runCatch { cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST_ID)) } ?: -1L
                // A non-negative artist id still has the provider's "<unknown>" placeholder
                // swapped for the localized string.
                val finalArtist = if (artistIdValue >= 0) {
                    val artistValue = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST))
                    if (artistValue == "<unknown>") {
                        context.getString(com.elrero.videoplayer.R.string.unknown)
                    } else { artistValue }
                } else {
                    context.getString(com.elrero.videoplayer.R.string.unknown)
                }
                val isMusic = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.IS_MUSIC))
                val isRingtone = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.IS_RINGTONE))
                val isNotification = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.IS_NOTIFICATION))

                // The File is built only to get its parent; the disk is not touched.
                val record=File(path)
                val parent = record.parentFile
                val folderName: String
                val folderPath: String
                val folderPathDisplay: String
                if (parent != null) {
                    folderName = parent.nameWithoutExtension
                    folderPath = parent.absolutePath
                    folderPathDisplay =parent.absolutePath.replace("/storage/emulated/0/","",ignoreCase = false)
                }else{
                    folderName ="";folderPath ="";folderPathDisplay=""
                }
                // The bitrate read follows the same isAndroidR() check that decided whether
                // BITRATE was projected.
                val fsBitrate=if (isAndroidR()) runCatch {cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.BITRATE))} else null
                // Clips shorter than one second are skipped; unknown (0) duration is kept
                if (durationMs==0L || durationMs >= 1000) {
                    audios.add(
                        TrackModel(
                            fileId = fsId,
                            name = baseName,
                            nameWithExtension =baseName,
                            path = path,
                            size = fsSize,
                            dateModified =fsModifiedAt,
                            ext = fsMimeType,
                            duration = durationMs,
                            lastPlayed = fsBitrate?:0L,
                            dateTaken =fsCreatedAt,
                            folder =folderName,
                            lastUpdated = -2L,
                            kind = 1,
                            title = tag,
                            album = album,
                            albumId = albumIdValue,
                            artist = finalArtist,
                            artistId = artistIdValue,
                            isMusic = isMusic == 1,
                            isNotification = isNotification == 1,
                            isRingtone = isRingtone == 1,
                            folderPath =folderPath,
                            folderPathDisplay = folderPathDisplay,
                        )
                    )
                }

            }
            cursor.close()
        }
        audios
    } ?: ArrayList()



    /**
     * Builds models for the files in the folder given by secureFolderDir, reading metadata from
     * each file instead of from the media store. It uses the context argument, not the class's own
     * context, for the folder, the provider URI and the retriever. A missing folder gives an empty
     * list.
     */
    override fun listSecureFiles(context: Context): List<TrackModel> {
        val items = ArrayList<TrackModel>()
        val vaultDir = secureFolderDir(context)

        // When the folder is missing, the still-empty list is returned before anything is listed.
        if (!vaultDir.exists()) return items

        // listFiles gives null for an unreadable folder, and then nothing is added. Each file runs
        // in its own runCatchUnit block, so a failure on one file only leaves that file out.
        vaultDir.listFiles()?.forEach { file ->
            runCatchUnit {

                // The authority must match a FileProvider declared under this name in the app
                // manifest. getUriForFile throws when the file lies outside the paths that
                // provider exposes, and that file is then skipped.
                val uri = FileProvider.getUriForFile(
                    context,
                    "${context.packageName}.provider",
                    file
                )
                val item = TrackModel()
                // fileId holds the absolute path, because these files have no media store id.
                item.fileId = file.absolutePath
                val retriever = MediaMetadataRetriever()
                // setDataSource throws if the content can't be opened, which leaves this file out.
                retriever.setDataSource(context, uri)
                item.path = file.absolutePath
                // extractMetadata returns text or null. Null goes through orZero, while
                // non-numeric text makes toInt throw and skips the file. The width goes to index
                // and the height to position, as in the video listing.
                item.index = (retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toInt()).orZero()
                item.position = (retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toInt()).orZero()

                // The bitrate, in bits per second, is stored in lastPlayed, matching how the audio
                // listings use that field.
                item.lastPlayed = (retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)?.toLong()).orZero()
                // The duration comes back as text holding milliseconds.
                item.duration = (retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong()).orZero()
                item.name = file.nameWithoutExtension
                item.nameWithExtension = file.name
                // Size and dates are read from the file itself, and dateTaken reuses the
                // modification time.
                item.size = file.length()
                item.dateModified = file.lastModified()
                item.dateTaken = file.lastModified()
                item.ext = file.extension
                // hidden marks these as vault items; none of the other methods here set it.
                item.hidden = true
                // For a 1920 by 1080 video this gives "1920*1080". Without video tracks, the text
                // comes from whatever orZero returned.
                item.subtitle = "${item.index}*${item.position}"
                val parent = file.parentFile
                if (parent != null) {
                    item.folder = parent.nameWithoutExtension
                    item.folderPath = parent.absolutePath
                    // The same case-sensitive prefix stripping as elsewhere turns
                    // "/storage/emulated/0/Vault" into "Vault".
                    item.folderPathDisplay = parent.absolutePath.replace("/storage/emulated/0/","",ignoreCase = false)
                }
                // lastUpdated gets the same -2 value that every audio item receives.
                item.lastUpdated=-2L

                items.add(item)
                // release frees the retriever once its metadata has been read and the item has
                // been added.
                retriever.release()
            }
        }

        // The order follows listFiles, which guarantees none, so callers that need a particular
        // order must sort the list themselves.
        return items
    }

}
