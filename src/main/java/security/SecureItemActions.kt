package security

import android.content.Context
import android.media.MediaScannerConnection
import android.os.Environment
import app.model.TrackModel
import jd.generateUniqueName
import java.io.File

/** What can be done with a file kept in the secure folder. */
object SecureItemActions {

    /** Deletes the file from the secure folder for good. */
    @JvmStatic
    fun deleteItem(context: Context, item: TrackModel): Boolean = File(item.path).delete()

    /**
     * Moves the file out of the secure folder into the public Movies folder, under a name not taken
     * there, and lets the media store index it again.
     */
    @JvmStatic
    fun unlockItem(context: Context, item: TrackModel): Boolean {
        val source = File(item.path)
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
        if (!dir.exists() && !dir.mkdirs()) return false
        val taken = dir.listFiles()?.map { it.name } ?: emptyList()
        val target = File(dir, generateUniqueName(taken, source.name))
        source.copyTo(target)
        source.delete()
        MediaScannerConnection.scanFile(context, arrayOf(target.path), null, null)
        return true
    }
}
