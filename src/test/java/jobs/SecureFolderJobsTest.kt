/*
 * Covers the secure folder end to end under Robolectric: setting, asking for and changing the
 * pattern lock, hiding videos into the vault, and unhiding, deleting, playing and renaming there.
 * Patterns are drawn as real touch events over a 3×3 grid and stored as the digits of the cells in
 * order, so cells 0, 1, 2 and 5 become "0125". Tests that need an existing lock write the pattern
 * to PlayerPreferences before launching, and vault files are placed by copying sample media into
 * filesDir/secure. MediaStore contents are checked through the content resolver by display name.
 */
package jobs

import android.app.Activity
import android.media.MediaMetadataRetriever
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.content.FileProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.prefs.PlayerPreferences
import app.utils.dataStore
import com.elrero.oneui.presentation.worker.service.VideoPlayerService
import com.elrero.videoplayer.R
import com.itsxtt.patternlock.PatternLockView
import kotlinx.coroutines.runBlocking
import mediastore.MediaStoreProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import testsupport.AppRule
import java.io.File
import kotlin.math.min

/** Jobs 20-22: the secure folder's pattern lock, hiding videos in it, and what is done with them there. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class SecureFolderJobsTest {
    @get:Rule
    val rule = AppRule()

    /**
     * A getter, so each access wraps the app's data store in a new PlayerPreferences.
     */
    private val prefs get() = PlayerPreferences(rule.app.dataStore)
    /**
     * The vault directory the app keeps hidden videos in, under the app's private files directory.
     */
    private val vault get() = File(rule.app.filesDir, "secure")
    private fun str(id: Int) = rule.app.getString(id)

    /** The video home's Folders tab, then the secure folder's row. */
    private fun openSecureFolder() {
        rule.click(str(R.string.folders))
        rule.click(str(R.string.secure_folder))
    }

    /** A finger drawn across the pattern pad's cells, in order. */
    private fun draw(vararg cells: Int) {
        val v = rule.view(R.id.patternLockView) as PatternLockView
        // The pad's square content area is split into 3 columns and 3 rows, so size is one cell's
        // side.
        val size = min(v.width - v.paddingLeft - v.paddingRight, v.height - v.paddingTop - v.paddingBottom) / 3f
        // Cell c is in column c % 3 and row c / 3, touched at its centre; for cell 5 that is
        // paddingLeft + 2.5 × size across and paddingTop + 1.5 × size down.
        fun touch(action: Int, cell: Int) = SystemClock.uptimeMillis().let { t ->
            v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, v.paddingLeft + (cell % 3 + 0.5f) * size, v.paddingTop + (cell / 3 + 0.5f) * size, 0))
        }
        // A down on the first cell, a move onto each later cell, then an up on the last cell, like
        // one stroke of a finger.
        touch(MotionEvent.ACTION_DOWN, cells.first())
        cells.drop(1).forEach { touch(MotionEvent.ACTION_MOVE, it) }
        touch(MotionEvent.ACTION_UP, cells.last())
        rule.idle()
    }

    private fun guide() = (rule.view(R.id.patternGuideLabel) as TextView).text.toString()
    private fun listShown() = rule.shownViews().any { it.id == R.id.recyclerView }
    private fun titles() = rule.shownViews().filter { it.id == R.id.rowTitle }.map { (it as TextView).text.toString() }

    /** Opens the secure folder, unlocking it with the stored pattern 0-1-2-5. */
    private fun openUnlocked() {
        // Storing the pattern before launch makes the folder ask to unlock instead of to set a new
        // pattern.
        runBlocking { prefs.securePatternValue.set("0125") }
        rule.launch()
        openSecureFolder()
        rule.text(str(R.string.draw_unlock_pattern))
        draw(0, 1, 2, 5)
        rule.waitUntil { listShown() }
    }

    /** Taps [item] of the popup menu on screen. */
    private fun menuItem(item: String) {
        // Climbs from the entry's label up to the view whose parent is the AdapterView, which is
        // the item view to click.
        val entry = generateSequence(rule.text(item) as View) { it.parent as? View }.first { it.parent is AdapterView<*> }
        val list = entry.parent as AdapterView<*>
        val position = list.getPositionForView(entry)
        // Passes the adapter's real item id along with the position.
        list.performItemClick(entry, position, list.getItemIdAtPosition(position))
        rule.idle()
    }

    /** ⋮ on the row titled [title], then [item]. */
    private fun rowMenu(title: String, item: String) {
        val row = rule.row(title)
        rule.click(row.findViewById<View>(R.id.actionMenu))
        menuItem(item)
    }

    /**
     * Returns the DATA paths of every MediaStore video with that display name, or an empty list
     * when there is none.
     */
    private fun inMediaStore(name: String) = rule.app.contentResolver.query(
        MediaStore.Video.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.MediaColumns.DATA),
        "${MediaStore.MediaColumns.DISPLAY_NAME} = ?", arrayOf(name), null,
    )!!.use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }

    /** Moves sample videos into the vault as hiding them does. */
    private fun hidden(vararg paths: String) = paths.forEach { p ->
        File(rule.media, p).let { it.copyTo(File(vault, it.name)); it.delete() }
    }

    @Test
    fun job20_patternIsSetTwiceThenAskedOnEachEntryAndChangedFromTheMenu() {
        rule.launch()
        openSecureFolder()
        // A new pattern is drawn twice, with the guide text changing between the first and the
        // confirming draw.
        assertEquals(str(R.string.draw_a_pattern), guide())
        draw(0, 1, 2, 5)
        assertEquals(str(R.string.draw_unlock_pattern_again), guide())
        draw(0, 1, 2, 5)
        rule.waitUntil { listShown() }
        // The stored value is the drawn cells' digits in order.
        assertEquals("0125", runBlocking { prefs.securePatternValue.get() })
        // Unlocked for the rest of this run of the app
        rule.activity.onBackPressedDispatcher.onBackPressed()
        rule.click(str(R.string.secure_folder))
        rule.waitUntil { listShown() }

        // Destroying and relaunching the activity ends the unlocked state, so the folder asks for
        // the pattern again.
        rule.controller.pause().stop().destroy()
        rule.launch()
        openSecureFolder()
        rule.text(str(R.string.draw_unlock_pattern))
        assertFalse(listShown())
        draw(0, 1, 2, 5)
        rule.waitUntil { listShown() }

        rule.click(R.id.menuMore)
        menuItem(str(R.string.change_pattern))
        assertEquals(str(R.string.draw_a_pattern), guide())
        draw(3, 4, 5, 8)
        draw(3, 4, 5, 8)
        rule.waitUntil { listShown() }
        // After the pattern is changed, the new cells 3, 4, 5, 8 replace the stored pattern.
        assertEquals("3458", runBlocking { prefs.securePatternValue.get() })
    }

    @Test
    fun job21_checkedVideosAreCopiedIntoTheVaultAndTheOriginalsDeleted() {
        openUnlocked()
        rule.click(R.id.menuAdd)
        val search = rule.view(R.id.searchView) as SearchView
        // The search filter narrows the checklist, and clearing it keeps beach_walk checked while
        // night_drive is added.
        search.setQuery("beach", false)
        rule.waitUntil { titles() == listOf("beach_walk") }
        assertEquals("00:02", rule.row("beach_walk").findViewById<TextView>(R.id.rowDuration).text.toString())
        rule.click("beach_walk")
        search.setQuery("", false)
        rule.click("night_drive")
        rule.click(R.id.menuAdd)

        // The system's delete dialog, answered "Allow"
        val request = rule.waitUntil { shadowOf(rule.activity as Activity).lastIntentSenderRequest }
        (ShadowContentResolver.getProvider(MediaStore.Video.Media.EXTERNAL_CONTENT_URI) as MediaStoreProvider).confirmDeleteRequest()
        rule.activity.activityResultRegistry.dispatchResult(request.requestCode, Activity.RESULT_OK, null)
        rule.idle()

        assertEquals(listOf("beach_walk.mp4", "night_drive.mp4"), vault.list()!!.sorted())
        assertFalse(File(rule.media, "Movies/Trip/beach_walk.mp4").exists())
        // After the delete is allowed, the MediaStore no longer lists night_drive.mp4.
        assertEquals(emptyList<String>(), inMediaStore("night_drive.mp4"))
        rule.waitUntil { titles().sorted() == listOf("beach_walk", "night_drive") }

        // A later visit asks for no delete again
        rule.activity.onBackPressedDispatcher.onBackPressed()
        rule.click(str(R.string.secure_folder))
        rule.waitUntil { titles().size == 2 }
        // The same request object means no new delete request was made on the later visit.
        assertSame(request, shadowOf(rule.activity as Activity).lastIntentSenderRequest)
    }

    @Test
    fun job22_theVaultListsPlaysUnhidesDeletesAndIsRenamed() {
        hidden("Movies/Trip/beach_walk.mp4", "Movies/Trip/sunset_clip.mp4", "Movies/Camera/night_drive.mp4")
        // Sets the public storage root to the sample media root, so unhidden files are expected
        // under its Movies directory.
        ShadowEnvironment.setExternalStoragePublicDirectory(rule.media.toPath())
        // the system reads the vault's copy of sunset_clip as 12 s long
        val uri = FileProvider.getUriForFile(rule.app, "${rule.app.packageName}.provider", File(vault, "sunset_clip.mp4"))
        // The metadata is keyed by the FileProvider URI of the vault copy, so its length of 12000
        // ms is shown as "00:12".
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(rule.app, uri), MediaMetadataRetriever.METADATA_KEY_DURATION, "12000")
        openUnlocked()
        rule.waitUntil { titles().sorted() == listOf("beach_walk", "night_drive", "sunset_clip") }
        assertEquals("00:12", rule.row("sunset_clip").findViewById<TextView>(R.id.rowDuration).text.toString())

        rule.click("sunset_clip")
        // The player's current video is the vault copy's own path.
        assertEquals(File(vault, "sunset_clip.mp4").path, rule.waitUntil { rule.activity.exoPlayerManager.getCurrentVideo() }.path)

        rowMenu("beach_walk", str(R.string.unlock))
        rule.waitUntil { titles().sorted() == listOf("night_drive", "sunset_clip") }
        // Unhiding puts the file in Movies directly, not back in Movies/Trip where it came from,
        // and adds it to the MediaStore.
        assertEquals(listOf(File(rule.media, "Movies/beach_walk.mp4").path), inMediaStore("beach_walk.mp4"))
        // The reloaded list marks the one playing
        assertEquals(listOf("sunset_clip"), titles().filter { rule.text(it).isSelected })

        rowMenu("night_drive", str(R.string.delete))
        rule.waitUntil { titles() == listOf("sunset_clip") }
        // Deleting from the vault removes the file itself, leaving only sunset_clip.mp4.
        assertEquals(listOf("sunset_clip.mp4"), vault.list()!!.toList())

        rule.click(R.id.menuMore)
        menuItem(str(R.string.rename))
        rule.waitUntil { rule.shownViews().filterIsInstance<EditText>().lastOrNull() }.setText("Private")
        rule.click(str(android.R.string.ok))
        rule.text("Private")
        // The new name is both shown and stored as the secure folder's name.
        assertEquals("Private", runBlocking { prefs.secureFolderName.get() })

        // played on and paused, the vault's video is not handed on to be recorded in History
        rule.useAppWorkManager()
        val service = Robolectric.buildService(VideoPlayerService::class.java, shadowOf(rule.app).nextStartedService).create().startCommand(0, 1)
        val player = rule.waitUntil { rule.activity.exoPlayerManager.exoPlayer?.takeIf { it.playWhenReady && it.mediaItemCount > 0 } }
        player.seekTo(1000)
        rule.idle()
        player.pause()
        rule.idle()
        // No unique work named SyncWorkManager exists after the pause, so nothing was queued to
        // record the vault video in History.
        val recorded = WorkManager.getInstance(rule.app).getWorkInfosForUniqueWork("SyncWorkManager").get()
        service.destroy()
        assertEquals(emptyList<WorkInfo>(), recorded)
    }

    @Test
    fun shortAndMismatchedDrawingsAreNotStored() {
        rule.launch()
        openSecureFolder()
        // Three cells are too few: the pad shows pattern_invalid and stays on the first step.
        draw(0, 1, 2)
        rule.text(str(R.string.pattern_invalid))
        assertEquals(str(R.string.draw_a_pattern), guide())
        draw(0, 1, 2, 5)
        // A confirming draw that differs shows pattern_wrong, stays on the confirm step and leaves
        // the stored pattern empty.
        draw(0, 1, 2, 4)
        rule.text(str(R.string.pattern_wrong))
        assertEquals(str(R.string.draw_unlock_pattern_again), guide())
        assertFalse(listShown())
        assertEquals("", runBlocking { prefs.securePatternValue.get() })
        draw(0, 1, 2, 5)
        rule.waitUntil { listShown() }
    }

    @Test
    fun wrongUnlocksAreCountedAndTheRightOneClearsTheCount() {
        runBlocking { prefs.securePatternValue.set("0125") }
        rule.launch()
        openSecureFolder()
        // Each wrong unlock raises the stored fail count by one, reaching 1, 2 and then 3.
        for (n in 1..3) {
            draw(3, 4, 5, 8)
            rule.waitUntil { runBlocking { prefs.securePatternFailCount.get() } == n }
        }
        rule.text(str(R.string.pattern_wrong))
        assertFalse(listShown())
        // The code gives no lock time: after failures the pad still takes the right pattern.
        draw(0, 1, 2, 5)
        rule.waitUntil { listShown() }
        rule.waitUntil { runBlocking { prefs.securePatternFailCount.get() } == 0 }
    }

    @Test
    fun unhidingUnderATakenNameKeepsBothFiles() {
        hidden("Movies/Trip/beach_walk.mp4")
        // An unrelated file already holds the name the unhidden video would take in Movies.
        val taken = File(rule.media, "Movies/beach_walk.mp4").apply { writeText("other") }
        ShadowEnvironment.setExternalStoragePublicDirectory(rule.media.toPath())
        openUnlocked()
        rowMenu("beach_walk", str(R.string.unlock))
        rule.waitUntil { titles().isEmpty() }
        assertEquals("other", taken.readText())
        // The unhidden copy gets a " (1)" suffix before its extension, and the existing file's
        // content is unchanged.
        assertEquals(listOf(File(rule.media, "Movies/beach_walk (1).mp4").path), inMediaStore("beach_walk (1).mp4"))
    }
}
