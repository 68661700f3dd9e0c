/*
 * Runs four user jobs end to end under Robolectric: playing a file another app hands over as a
 * content uri, deleting a file through the system's delete request, sharing a file, and reading
 * its properties. Each test starts the activity through AppRule and acts through list rows and
 * popup menus. It then checks the player, the sliding panel, the files on disk or the shown text.
 * uriOf looks up a file's media store uri the way a sharing app passes it on, rowMenu and pick tap
 * popup entries, and answerDeleteRequest plays the user's part in the delete dialog.
 */
package jobs

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import app.utils.formatDuration
import app.utils.formatSize
import com.elrero.core.presentation.base.view.slideuppanel.SlidingUpPanelLayout.PanelState
import com.elrero.videoplayer.R
import mediastore.MediaStoreProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowContentResolver
import testsupport.AppRule
import java.io.File
import java.text.DateFormat
import java.util.Date

/** Jobs 4, 17, 18, 19: open a shared file, delete, share, properties. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class MediaActionsJobsTest {
    /**
     * Every test here goes through this rule for the app, the activity, the media folder and the
     * wait and tap helpers.
     */
    @get:Rule
    val rule = AppRule()

    /** The media store's content uri of the file named [name], as a sharing app hands it on. */
    private fun uriOf(table: Uri, name: String): Uri =
        rule.app.contentResolver.query(table, arrayOf(MediaStore.MediaColumns._ID), "${MediaStore.MediaColumns.DISPLAY_NAME} = ?", arrayOf(name), null)!!
            .use { it.moveToFirst(); Uri.withAppendedPath(table, it.getString(0)) }

    /**
     * A getter rather than a stored value, so each read reaches the activity that is current at
     * the time of the call.
     */
    private val panel get() = rule.activity.binding.slidingLayout

    /** Taps ⋮ on the list row titled [title], then the popup menu's [item]. */
    private fun rowMenu(title: String, item: String) {
        // The ⋮ button is looked up inside this row, so the menu that opens belongs to this row
        // and not to another row's identical button.
        val row = rule.row(title)
        rule.click(row.findViewById<View>(R.id.actionMenu))
        pick(item)
    }

    /** Taps [item] in the popup menu shown. */
    private fun pick(item: String) {
        // Climbs from the entry's text view to the first ancestor whose parent is an AdapterView,
        // which is the list item the popup's list can click. first throws when the climb runs out
        // of parents, so the text must sit in a popup or dialog list.
        val entry = generateSequence(rule.text(item) as View) { it.parent as? View }.first { it.parent is AdapterView<*> }
        val list = entry.parent as AdapterView<*>
        // Taking the position from the list itself means the click carries the position and id the
        // adapter gave the entry, as a real tap would.
        val position = list.getPositionForView(entry)
        list.performItemClick(entry, position, list.getItemIdAtPosition(position))
        // Lets the menu's action run before the caller checks its effect.
        rule.idle()
    }

    /** The system's delete dialog: "Allow" deletes the files asked for, then either answer comes back. */
    private fun answerDeleteRequest(allow: Boolean) {
        // The app's delete launches an IntentSender request; the activity's shadow records it, and
        // its request code is needed for the reply.
        val request = rule.waitUntil { shadowOf(rule.activity as Activity).lastIntentSenderRequest }
        // Only on Allow is confirmDeleteRequest called on the provider registered for the video
        // table, and it is called before the result arrives, so the app handling RESULT_OK already
        // finds the file gone.
        if (allow) (ShadowContentResolver.getProvider(MediaStore.Video.Media.EXTERNAL_CONTENT_URI) as MediaStoreProvider).confirmDeleteRequest()
        // The result goes through the activity result registry under the request's code, which is
        // the path the app's launcher receives it on. Cancel sends RESULT_CANCELED with no data.
        rule.activity.activityResultRegistry.dispatchResult(request.requestCode, if (allow) Activity.RESULT_OK else Activity.RESULT_CANCELED, null)
        rule.idle()
    }

    /**
     * True when a shown row title reads exactly [title]. Rows show names without the extension, so
     * beach_walk.mp4 is listed as "beach_walk".
     */
    private fun listed(title: String) = rule.shownViews().any { it.id == R.id.rowTitle && (it as TextView).text == title }

    @Test
    fun job4_aSharedVideoPlaysInThePanel() {
        val uri = uriOf(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "beach_walk.mp4")
        // A cold start with ACTION_SEND; the audio test below instead sends its intent to an
        // activity that is already running.
        val activity = rule.launch(Intent(Intent.ACTION_SEND).setType("video/mp4").putExtra(Intent.EXTRA_STREAM, uri))
        val playing = rule.waitUntil { activity.exoPlayerManager.getCurrentVideo() }
        // The store uri must be resolved back to the file on disk, so the played item's path is
        // the file under Movies/Trip.
        assertEquals(File(rule.media, "Movies/Trip/beach_walk.mp4").path, playing.path)
        // Opening a shared file expands the panel, and for a video it is the video panel that
        // shows.
        rule.waitUntil { panel.panelState == PanelState.EXPANDED }
        assertTrue(activity.binding.dragViewVideo.root.isShown)
    }

    @Test
    fun job4_openWithAnAudioFileWhileRunningPlaysIt() {
        val activity = rule.launch()
        val uri = uriOf(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "morning_tone.mp3")
        // "Open with" offers the app for the store's uris, not for file uris, which it cannot open
        val file = Uri.fromFile(File(rule.media, "Music/morning_tone.mp3"))
        // Counts the activities that take ACTION_VIEW for each uri: one for the store's content
        // uri and none for the plain file uri.
        assertEquals(listOf(1, 0), listOf(uri, file).map { rule.app.packageManager.queryIntentActivities(Intent(Intent.ACTION_VIEW).setDataAndType(it, "audio/mpeg"), 0).size })
        // newIntent delivers the intent to the running activity, as Android does when the app is
        // already open.
        rule.controller.newIntent(Intent(Intent.ACTION_VIEW).setDataAndType(uri, "audio/mpeg"))
        val playing = rule.waitUntil { activity.exoPlayerManager.getCurrentVideo() }
        assertEquals(File(rule.media, "Music/morning_tone.mp3").path, playing.path)
        rule.waitUntil { panel.panelState == PanelState.EXPANDED }
        assertTrue(activity.binding.dragViewMusic.root.isShown)
    }

    @Test
    fun job4_aUriTheStoreDoesNotKnowPlaysNothing() {
        // Two unknown inputs: at launch, a store uri with an id that has no row; then, to the
        // running activity, a content uri from another authority.
        val activity = rule.launch(Intent(Intent.ACTION_VIEW).setDataAndType(Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "999"), "video/mp4"))
        rule.controller.newIntent(Intent(Intent.ACTION_SEND).setType("audio/mpeg").putExtra(Intent.EXTRA_STREAM, Uri.parse("content://com.example.files/song.mp3")))
        // Nothing should happen, so a fixed idle gives the app time to act before the test checks
        // that it did not.
        rule.idle(500)
        assertNull(activity.exoPlayerManager.getCurrentVideo())
        // No mini player appears for a uri that plays nothing.
        assertEquals(PanelState.HIDDEN, panel.panelState)
    }

    @Test
    fun job17_deleteAllowedRemovesTheFileAndItsRow() {
        rule.launch()
        rowMenu("beach_walk", "Delete")
        answerDeleteRequest(allow = true)
        assertFalse(File(rule.media, "Movies/Trip/beach_walk.mp4").exists())
        // The other file in the same folder stays, so the delete removed only the file that was
        // asked for.
        assertTrue(File(rule.media, "Movies/Trip/sunset_clip.mp4").exists())
        // The list refreshes later than the delete, so the check waits until the row is gone and
        // its neighbour is still listed.
        rule.waitUntil { !listed("beach_walk") && listed("sunset_clip") }
    }

    @Test
    fun job17_aCancelledDeleteKeepsTheFile() {
        rule.launch()
        rowMenu("beach_walk", "Delete")
        answerDeleteRequest(allow = false)
        assertTrue(File(rule.media, "Movies/Trip/beach_walk.mp4").exists())
        // A fixed wait before the check gives a refresh, if one came, time to drop the row.
        rule.idle(300)
        assertTrue(listed("beach_walk"))
    }

    @Test
    fun job18_shareSendsTheFileThroughTheFileProvider() {
        rule.launch()
        rowMenu("beach_walk", "Share")
        // The wait only accepts the started intent once it is a chooser.
        val chooser = rule.waitUntil { rule.startedIntent()?.takeIf { it.action == Intent.ACTION_CHOOSER } }
        // The chooser wraps the actual send intent under EXTRA_INTENT.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("video/*", send.type)
        val uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // The stream uri is served by the app's own provider authority.
        assertEquals("com.elrero.videoplayer.provider", uri.authority)
        val file = File(rule.media, "Movies/Trip/beach_walk.mp4")
        // Reading the uri back through the content resolver must yield the file's exact bytes,
        // which shows the provider maps the uri to this file.
        assertEquals(file.readBytes().toList(), rule.app.contentResolver.openInputStream(uri)!!.use { it.readBytes() }.toList())
    }

    @Test
    fun job18_thePlayingSongIsSharedAsAudio() {
        // Starting from a shared song brings up the music panel, whose ⋮ offers Share.
        val activity = rule.launch(Intent(Intent.ACTION_SEND).setType("audio/mpeg")
            .putExtra(Intent.EXTRA_STREAM, uriOf(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "evening_tone.mp3")))
        rule.waitUntil { activity.exoPlayerManager.getCurrentVideo() }
        rule.click(R.id.musicMoreAction)
        pick("Share")
        val chooser = rule.waitUntil { rule.startedIntent()?.takeIf { it.action == Intent.ACTION_CHOOSER } }
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("audio/*", send.type)
        // Only the end of the path is checked, so whatever prefix the provider puts in front is
        // not tested.
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!.path!!.endsWith("/Music/evening_tone.mp3"))
    }

    @Test
    fun job19_propertiesShowTheFilesDetails() {
        rule.launch()
        rowMenu("beach_walk", "Properties")
        val file = File(rule.media, "Movies/Trip/beach_walk.mp4")
        // Duration, width and height are read from the store row whose DATA column matches the
        // file's path, so the expected text comes from the store rather than from fixed numbers.
        val (duration, width, height) = rule.app.contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.Video.Media.DURATION, MediaStore.Video.Media.WIDTH, MediaStore.Video.Media.HEIGHT),
            "${MediaStore.MediaColumns.DATA} = ?", arrayOf(file.path), null)!!.use { it.moveToFirst(); Triple(it.getLong(0), it.getInt(1), it.getInt(2)) }
        // Reads the text of a properties dialog value view by its id.
        fun value(id: Int) = (rule.view(id) as TextView).text.toString()
        assertEquals("beach_walk", value(R.id.nameValue))
        assertEquals(file.path, value(R.id.pathValue))
        // Size must match the app's own formatSize output with the "0.00" pattern exactly.
        assertEquals(formatSize(file.length(), "0.00"), value(R.id.sizeValue))
        assertEquals(formatDuration(duration), value(R.id.durationValue))
        assertEquals("$width x $height", value(R.id.resolutionValue))
        // The create line shows the file's last-modified time in the default locale's date-time
        // format.
        assertEquals(DateFormat.getDateTimeInstance().format(Date(file.lastModified())), value(R.id.createValue))
    }
}
