/*
 * Mutable record of one track's file, date, tag, playback and display fields, each with a default.
 * Because it is a plain class rather than a data class, it compares by identity, and clone
 * produces a field-by-field copy.
 */
package app.model

import android.content.ContentUris
import android.graphics.Bitmap
import android.net.Uri

/**
 * uri is computed once from the albumId argument, so albumId 7 appends /7 to the albumart base;
 * changing albumId later leaves uri unchanged.
 */
class TrackModel(
    var id: Long = 0,
    var fileId: String = "",
    var name: String = "",
    var nameWithExtension: String = "",
    var path: String = "",
    var bucketId: Long = 0,
    var dateModified: Long = 0,
    var dateTaken: Long = 0,
    var ext: String = "",
    var size: Long = 0,
    var duration: Long = 0,
    var dateAdded: Long = -1,
    var subtitle: String? = null,
    var folder: String = "",
    var index: Int = 0,
    var position: Int = 0,
    var flags: Int = 0,
    var selected: Boolean = false,
    var favorite: Boolean = false,
    var track: Int = 2,
    var subTitlePath: String = "",
    var bitmap: Bitmap? = null,
    var folderPath: String = "",
    var playCount: Long = 0,
    var folderPathDisplay: String = "",
    var lastUpdateLabel: String = "",
    var lastUpdated: Long = -2,
    var kind: Int = 0,
    var title: String = "",
    var album: String = "",
    var albumId: Long = -1,
    var artist: String = "",
    var artistId: Long = -1,
    var isMusic: Boolean = false,
    var isRingtone: Boolean = false,
    var isNotification: Boolean = false,
    var lastPlayed: Long = 0,
    var rating: Int = 0,
    var hidden: Boolean = false,
    var uri:Uri = ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), albumId)
) : Cloneable {
    /**
     * True only while kind holds its default of 0.
     */
    val isDefaultKind: Boolean
        get() = kind == 0

    /**
     * Object.clone copies fields shallowly, so the copy shares the same bitmap and uri objects.
     */
    @Throws(CloneNotSupportedException::class)
    override fun clone(): Any {
        return super.clone()
    }
}
