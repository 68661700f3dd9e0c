/*
 * Drives the app's video history, playlist and multi-select screens end to end under Robolectric
 * through AppRule, which launches the activity, finds shown views and polls for conditions. Tests
 * that need existing data seed Room through the app's own repositories and close that database
 * before launching, so seeding must come before the launch. Small helpers turn a row title into
 * its row, open the row's overflow menu, pick a popup entry, press the newest dialog's button and
 * type into the newest text field. Assertions read row titles in on-screen order, so sorting and
 * filtering are checked through the views themselves.
 */
package jobs

import android.content.DialogInterface
import android.graphics.Rect
import android.view.View
import android.widget.AbsListView
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import app.entity.QueueEntity
import app.entity.TrackEntity
import app.media.PlaylistRepo
import app.media.QueueRepo
import app.media.TrackRepo
import app.model.PlaylistModel
import com.elrero.oneui.data.local.AppDatabase
import com.elrero.oneui.presentation.worker.service.VideoPlayerService
import com.elrero.videoplayer.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testsupport.AppRule
import java.io.File

/** Jobs 10-16: video history and its saving, video playlists, adding to them, multi-select. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class PlaylistJobsTest {
    /**
     * Supplies the app, the sample media root, the launched activity and the click, wait and
     * view-lookup helpers used throughout.
     */
    @get:Rule
    val rule = AppRule()

    /**
     * Only night_drive sits under Movies/Camera and every other name under Movies/Trip; for
     * example, video("beach_walk") gives <media>/Movies/Trip/beach_walk.mp4. Job 10 relies on this
     * split when it checks that night_drive's row ends with Movies/Camera.
     */
    private fun video(name: String) = File(rule.media, (if (name == "night_drive") "Movies/Camera/" else "Movies/Trip/") + "$name.mp4").path

    /** Fills the app's database before the app starts. */
    private fun seed(block: suspend (AppDatabase) -> Unit) {
        // Opens a separate Room instance on the database file named "app_database" so that rows
        // written here are present when the app starts.
        val db = Room.databaseBuilder(rule.app, AppDatabase::class.java, "app_database").build()
        // runBlocking is needed because the block calls suspending repository inserts, and they
        // must finish before the database is closed on the next line.
        runBlocking { block(db) }
        db.close()
    }

    /** The shown list row whose title reads [title]. */
    private fun row(title: String): View = rule.row(title)

    /**
     * Looks up the child with the given id inside that row and returns its text as a plain String.
     */
    private fun rowText(title: String, id: Int) = row(title).findViewById<TextView>(id).text.toString()

    /**
     * Taps the row's own actionMenu button, which opens the popup that menu() then picks from.
     */
    private fun rowMenu(title: String) = rule.click(row(title).findViewById<View>(R.id.actionMenu))

    /** Picks an entry of the shown popup menu or list dialog. */
    private fun menu(item: String) {
        // The label found here is usually nested inside the list item, so the loop below climbs
        // until the current view's parent is the AbsListView itself.
        val entry = rule.text(item)
        var child: View = entry
        while (child.parent !is AbsListView) child = child.parent as View
        val list = child.parent as AbsListView
        // performItemClick with the item's real position fires the list's item-click listener as a
        // tap would; the id argument is passed as 0.
        list.performItemClick(child, list.getPositionForView(child), 0)
        rule.idle()
    }

    private fun dialogButton(which: Int = DialogInterface.BUTTON_POSITIVE) {
        // takeIf(isShowing) keeps an earlier, already dismissed dialog from being picked as the
        // latest one.
        val dialog = rule.waitUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        // Defaults to the positive button, which confirms a create, rename, delete or remove
        // dialog.
        dialog.getButton(which).performClick()
        rule.idle()
    }

    /**
     * Takes the last shown EditText, which is the field of the newest dialog when several views
     * are on screen.
     */
    private fun type(text: String) = rule.waitUntil { rule.shownViews().filterIsInstance<EditText>().lastOrNull() }.setText(text)

    /**
     * Keeps the shown order of the rowTitle views, so the list assertions below also check how the
     * rows are sorted.
     */
    private fun titles() = rule.shownViews().filter { it.id == R.id.rowTitle }.map { (it as TextView).text.toString() }

    private fun shows(text: String) = rule.shownViews().any { (it as? TextView)?.text?.toString() == text }

    /** Waits for the "Done" toast of what [action] does. */
    private fun done(action: () -> Unit) {
        // Clearing earlier toasts keeps a stale "Done" from an earlier step from ending the wait
        // at once.
        ShadowToast.reset()
        action()
        rule.waitUntil { ShadowToast.getTextOfLatestToast() == "Done" }
    }

    @Test
    fun job10HistoryListsPlayedVideosWithProgressRemovesOneAndClears() {
        // Captured once, so beach_walk's time of three days earlier (3 × 86 400 000 ms) always
        // sorts behind night_drive's.
        val now = System.currentTimeMillis()
        seed { db ->
            val repo = TrackRepo(db.trackDao())
            repo.insertItem(TrackEntity("1", video("beach_walk"), "beach_walk", duration = 2000, playingTime = 500, updateTime = now - 3 * 86_400_000L))
            repo.insertItem(TrackEntity("2", video("night_drive"), "night_drive", duration = 3000, playingTime = 1500, updateTime = now))
            // The path of "lost" points to a file that is not there, and the titles assertion
            // below expects that entry to be left out of History.
            repo.insertItem(TrackEntity("3", "/gone/lost.mp4", "lost", duration = 3000, updateTime = now))
        }
        rule.launch()
        rule.click("History")
        rule.text("night_drive")
        assertEquals(listOf("night_drive", "beach_walk"), titles())
        // Progress is playingTime over duration as a percentage: 1500 of 3000 ms gives 50.
        assertEquals(50, row("night_drive").findViewById<ProgressBar>(R.id.rowProgressBar).progress)
        // A duration of 3000 ms is shown as minutes and seconds, "00:03".
        assertEquals("00:03", rowText("night_drive", R.id.rowDuration))
        assertTrue(rowText("night_drive", R.id.rowContent).endsWith("Movies/Camera"))

        rowMenu("beach_walk")
        menu("Remove from history")
        rule.waitUntil { titles() == listOf("night_drive") }
        // A long press starts selection mode with night_drive checked, and amRemove followed by
        // the confirm button clears the rest of History.
        rule.longClick(row("night_drive"))
        rule.click(R.id.amRemove)
        dialogButton()
        // The empty-list label appears only once every history row is gone.
        rule.view(R.id.labelNoContent)
    }

    @Test
    fun job11PausingSavesThePositionAndReopeningResumesThere() {
        rule.useAppWorkManager()
        rule.launch()
        rule.click("night_drive")
        // the system starts the service the app asked for
        val intent = rule.waitUntil { generateSequence { shadowOf(rule.app).nextStartedService }.firstOrNull { it.component?.className == VideoPlayerService::class.java.name } }
        // Runs the service by hand with the captured intent, giving startCommand flags 0 and start
        // id 1.
        val service = Robolectric.buildService(VideoPlayerService::class.java, intent).create().startCommand(0, 1)
        try {
            val manager = rule.activity.exoPlayerManager
            val player = rule.waitUntil { manager.exoPlayer?.takeIf { it.playWhenReady && it.mediaItemCount > 0 } }
            // Seeking to 2000 ms and then pausing is what should store the position shown in
            // History.
            player.seekTo(2000)
            rule.idle()
            player.pause()

            rule.click("History")
            rule.text("night_drive")
            // left at 2 s of 3
            assertTrue(row("night_drive").findViewById<ProgressBar>(R.id.rowProgressBar).progress >= 66)
            // Moving the player back to 0 means the later check can pass only if reopening from
            // History restores the stored 2000 ms.
            player.seekTo(0)
            rule.idle()
            rule.click(row("night_drive"))
            rule.waitUntil { player.takeIf { it.playWhenReady } }
            assertTrue(player.currentPosition >= 2000)
        } finally {
            // Destroyed in finally so that the service is torn down even when an assertion fails.
            service.destroy()
        }
    }

    @Test
    fun job12VideoPlaylistIsCreatedRenamedAndDeleted() {
        rule.launch()
        rule.click("Playlists")
        // Favorite is listed before any playlist is created.
        rule.text("Favorite")
        rule.click("New playlist")
        // An empty name is confirmed first; the three-row list checked below shows that it added
        // no playlist.
        type("")
        dialogButton()
        done {
            rule.click("New playlist")
            type("Road trip")
            dialogButton()
        }
        rule.text("Road trip")
        val list = row("Favorite").parent as RecyclerView
        // Reads the RecyclerView's children in layout order: the "New playlist" row comes first,
        // then Favorite, then the new playlist.
        assertEquals(listOf("New playlist", "Favorite", "Road trip"), (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.titleValue).text.toString() })
        // A playlist with no videos is labelled "0 video", while job 15 expects "1 video" and job
        // 14 "2 videos".
        assertEquals("0 video", row("Road trip").findViewById<TextView>(R.id.subTitleValue).text.toString())

        rowMenu("Road trip")
        menu("Rename")
        type("Trip")
        dialogButton()
        rule.text("Trip")
        rowMenu("Trip")
        menu("Delete")
        dialogButton()
        // Deleting is confirmed through the dialog and is finished once no shown text reads
        // "Trip".
        rule.waitUntil { !shows("Trip") }
    }

    @Test
    fun job13PlaylistDetailShowsExistingVideosSortsAndRemovesOne() {
        seed { db ->
            val id = PlaylistRepo(rule.app, db.playlistDao()).insertItem(PlaylistModel(0, "Trip", 1, 0))
            // The create values 1 to 4 set the date-added order; "lost" has the newest value but a
            // missing file.
            QueueRepo(db.queueDao()).insertItems(listOf(
                QueueEntity("s$id", "s", "sunset_clip", video("sunset_clip"), create = 3, playlist = id),
                QueueEntity("n$id", "n", "night_drive", video("night_drive"), create = 1, playlist = id),
                QueueEntity("l$id", "l", "lost", "/gone/lost.mp4", create = 4, playlist = id),
                QueueEntity("b$id", "b", "beach_walk", video("beach_walk"), create = 2, playlist = id),
            ))
        }
        rule.launch()
        rule.click("Playlists")
        rule.click("Trip")
        rule.text("night_drive")
        // The default order is by title, and "lost" is left out because its file does not exist.
        assertEquals(listOf("beach_walk", "night_drive", "sunset_clip"), titles())
        // titled with the playlist's name; no ⋮ button, which would do nothing here
        assertEquals("Trip", (rule.view(R.id.toolbar) as Toolbar).title)
        assertTrue(rule.shownViews().none { it.id == R.id.menuMore })

        rule.click(R.id.menuSort)
        menu("Date added")
        dialogButton()
        // Sorting by Date added puts the highest create value first: sunset_clip 3, beach_walk 2,
        // night_drive 1.
        rule.waitUntil { titles() == listOf("sunset_clip", "beach_walk", "night_drive") }
        rowMenu("beach_walk")
        menu("Remove from playlist")
        rule.waitUntil { titles() == listOf("sunset_clip", "night_drive") }
    }

    @Test
    fun job14CheckedVideosAreAddedToThePlaylist() {
        rule.launch()
        rule.click("Playlists")
        rowMenu("Favorite")
        menu("Add media")
        // In the checklist a tap checks a video instead of playing it, and menuAdd then adds the
        // two checked videos.
        rule.click("night_drive")
        rule.click("sunset_clip")
        rule.click(R.id.menuAdd)
        // The playlist row's subtitle now counts two videos.
        rule.text("2 videos")
        rule.click("Favorite")
        rule.text("sunset_clip")
        assertEquals(listOf("night_drive", "sunset_clip"), titles())
        // the media store's size and length
        assertEquals("96P | 3.1 KB", rowText("night_drive", R.id.rowContent))
        assertEquals("00:03", rowText("night_drive", R.id.rowDuration))

        // the checklist leaves out what the playlist holds
        rule.click(R.id.menuAdd)
        rule.text("beach_walk")
        // Sorted because the checklist's order is not what is being checked here.
        assertEquals(listOf("beach_walk", "old_tape"), titles().sorted())
    }

    @Test
    fun job15AddToPlaylistDialogAddsToAChosenOrANewPlaylist() {
        rule.launch()
        rowMenu("night_drive")
        menu("Add to playlist")
        // Tapping a playlist in the add-to-playlist dialog adds the video at once and ends with
        // the "Done" toast.
        done { rule.click("Favorite") }
        rowMenu("beach_walk")
        menu("Add to playlist")
        // containerAction opens the name entry for a new playlist, which gets the video once its
        // name is confirmed.
        rule.click(R.id.containerAction)
        type("Beach")
        done { dialogButton() }

        rule.click("Playlists")
        assertEquals("1 video", row("Favorite").findViewById<TextView>(R.id.subTitleValue).text.toString())
        rule.click("Beach")
        rule.text("beach_walk")
        // The newly created playlist holds only the video the dialog was opened for.
        assertEquals(listOf("beach_walk"), titles())
    }

    @Test
    fun job16MultiSelectAddsRemovesFromOnePlaylistAndDeletes() {
        rule.launch()
        rule.longClick(row("night_drive"))
        // the selection screen is on screen with its rows, not a strip of a window
        assertTrue(listOf("1 selected", "sunset_clip").all { rule.text(it).getGlobalVisibleRect(Rect()) })
        rule.click("sunset_clip")
        rule.text("2 selected")
        rule.click(R.id.amAdd)
        // amAdd opens the same playlist chooser as the single-row menu, now adding both selected
        // videos.
        done { rule.click("Favorite") }
        rule.longClick(row("night_drive"))
        rule.click(R.id.amAdd)
        rule.click(R.id.containerAction)
        type("Trip")
        // night_drive alone is added to the new playlist "Trip".
        done { dialogButton() }

        // removed from Favorite, night_drive stays in Trip
        rule.click("Playlists")
        rule.click("Favorite")
        rule.text("sunset_clip")
        rule.longClick(row("sunset_clip"))
        rule.click("night_drive")
        rule.text("2 selected")
        // In a playlist, amRemove followed by the confirm button removes the selected rows from
        // that playlist only.
        rule.click(R.id.amRemove)
        dialogButton()
        rule.waitUntil { titles().isEmpty() }
        // Goes back to the playlist list so that Trip can be opened to show it still holds
        // night_drive.
        rule.activity.onBackPressed()
        rule.click("Trip")
        rule.text("night_drive")
        rule.activity.onBackPressed()

        // from the library: the selection goes to the app's delete, which asks the system first
        rule.click("All videos")
        rule.longClick(row("beach_walk"))
        rule.click(R.id.amRemove)
        // The library's delete first asks the system through an IntentSender request, which this
        // waits for.
        rule.waitUntil { shadowOf(rule.activity).lastIntentSenderRequest }
        assertEquals(listOf("beach_walk"), rule.activity.oneUIViewModel.pendingDeleteItems.map { it.name })
        // The file still exists and the item waits in pendingDeleteItems because the system's
        // request has not been answered.
        assertTrue(File(video("beach_walk")).exists())
    }

    @Test
    fun job16TheSelectionScreenClosesWhenTheSystemRecreatesIt() {
        rule.launch()
        rule.longClick(row("night_drive"))
        rule.text("1 selected")
        // Recreating the activity as the system would, then idling 300 ms, should close the
        // selection screen and leave the video list showing.
        rule.controller.recreate()
        rule.idle(300)
        assertTrue(rule.shownViews().none { it.id == R.id.amSelectValue })
        rule.text("night_drive")
    }
}
