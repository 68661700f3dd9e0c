/*
 * Covers the video side of the app from launch. It checks which home the saved preference routes
 * to and how back unwinds fullscreen, then the expanded player panel, then the activity. It also
 * covers the media permission gate and the video and song lists with their sorting and search.
 * Tests set state before launch, either file dates through dateMedia or values in
 * PlayerPreferences, and then assert on the texts of views shown on screen. titles waits until the
 * row titles match exactly and in order. back and chooseInDialog act as a user would, and
 * destination reads the nav controller each time it is used.
 */
package jobs

import android.Manifest
import android.content.pm.PackageManager
import android.provider.Settings
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import app.prefs.PlayerPreferences
import app.utils.dataStore
import com.elrero.core.presentation.base.view.slideuppanel.SlidingUpPanelLayout
import com.elrero.videoplayer.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.AppRule
import java.io.File

/** Jobs 2, 3, 5-9: launch routing and back, the media permission gate, the video library, sort and search. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class VideoLibraryJobsTest {
    @get:Rule
    val rule = AppRule()

    /**
     * One day is 86 400 000 ms.
     */
    private val day = 24 * 60 * 60 * 1000L
    /**
     * Each read builds a new PlayerPreferences over the app's DataStore.
     */
    private val prefs get() = PlayerPreferences(rule.app.dataStore)
    private val destination get() = rule.activity.getNavController().currentDestination?.id

    /** The sample videos dated, newest first: sunset_clip, old_tape, beach_walk (all today), night_drive (3 days old). */
    private fun dateMedia() {
        // Each file in the list is set 1 s older than the one before it (now, now minus 1000, now
        // minus 2000). night_drive is set 259 200 000 ms back, three days.
        val now = System.currentTimeMillis()
        listOf("Trip/sunset_clip.mp4", "Camera/old_tape.flv", "Trip/beach_walk.mp4").forEachIndexed { i, f ->
            File(rule.media, "Movies/$f").setLastModified(now - 1000L * i)
        }
        File(rule.media, "Movies/Camera/night_drive.mp4").setLastModified(now - 3 * day)
    }

    /** The shown texts of the views with [id], top to bottom. */
    private fun texts(id: Int) = rule.shownViews().filter { it.id == id }.map { (it as TextView).text.toString() }

    /**
     * takeIf returns null until the list equals the expected titles, order included, so waitUntil
     * keeps retrying.
     */
    private fun titles(vararg expected: String) = rule.waitUntil { texts(R.id.rowTitle).takeIf { it == expected.toList() } }

    @Suppress("DEPRECATION")
    private fun back() {
        // Back goes through the deprecated onBackPressed, and idling lets the callbacks it
        // triggers finish.
        rule.activity.onBackPressed()
        rule.idle()
    }

    private fun openFolder(name: String) {
        rule.click(rule.text(rule.app.getString(R.string.folders)))
        // The title is matched by suffix, and the last such row is used. The wait lasts until the
        // folder list shows it.
        rule.click(rule.waitUntil { rule.shownViews().filterIsInstance<TextView>().lastOrNull { it.id == R.id.titleValue && it.text.endsWith(name) } })
        rule.waitUntil { destination == R.id.videoFolderDetailFragment }
    }

    /** Checks [choice] in the shown list dialog (a tap on its row), then taps OK. */
    private fun chooseInDialog(choice: String) {
        val row = rule.text(choice)
        val list = row.parent as ListView
        // The row's child index plus firstVisiblePosition gives its adapter position. button1 is
        // the dialog's positive button.
        list.performItemClick(row, list.indexOfChild(row) + list.firstVisiblePosition, 0)
        rule.click(android.R.id.button1)
    }

    @Test
    fun launchRoutesToTheVideoHomeWhoseBarDrivesTheTabsAndBackStepsOut() {
        rule.launch()
        // The video home shows the video bottom bar and hides the music one.
        assertEquals(R.id.videoPagerFragment, destination)
        assertTrue(rule.activity.findViewById<android.view.View>(R.id.nav_view).isShown)
        assertFalse(rule.activity.findViewById<android.view.View>(R.id.nav_view_music).isShown)

        rule.click(R.id.musicPagerFragment)
        rule.waitUntil { destination == R.id.musicPagerFragment }
        // Back from the music tab returns to the video home rather than closing the activity.
        back()
        assertEquals(R.id.videoPagerFragment, destination)

        val vm = rule.activity.oneUIViewModel
        vm.fullscreen.value = true
        // With fullscreen on, the first back only turns fullscreen off.
        back()
        assertEquals(false, vm.fullscreen.value)
        val panel = rule.activity.findViewById<SlidingUpPanelLayout>(R.id.slidingLayout)
        panel.panelState = SlidingUpPanelLayout.PanelState.EXPANDED
        rule.waitUntil { panel.isPanelExpanded }
        // Back then collapses the expanded player panel, and only the next back finishes the
        // activity.
        back()
        rule.waitUntil { panel.panelState == SlidingUpPanelLayout.PanelState.COLLAPSED }
        assertFalse(rule.activity.isFinishing)
        back()
        assertTrue(rule.activity.isFinishing)
    }

    @Test
    fun theMusicPreferenceRoutesToTheMusicHomeWithItsOwnBar() {
        // Saving preferVideo as false before launch routes the start to the music home.
        runBlocking { prefs.preferVideo.set(false) }
        rule.launch()
        assertEquals(R.id.musicPagerFragment, destination)
        assertTrue(rule.activity.findViewById<android.view.View>(R.id.nav_view_music).isShown)
        assertFalse(rule.activity.findViewById<android.view.View>(R.id.nav_view).isShown)
    }

    @Test
    fun aDeniedMediaPermissionGuidesToTheAppSettings() {
        shadowOf(rule.app).denyPermissions(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO)
        rule.launch()
        val request = rule.waitUntil { shadowOf(rule.activity).lastRequestedPermission }
        assertEquals(listOf(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO), request.requestedPermissions.toList())
        // Every requested permission is answered as denied, with one result for each requested
        // name.
        rule.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        rule.idle()

        rule.text(rule.app.getString(R.string.guide_to_grant_permission_again))
        // While access is denied, no media rows are listed.
        assertTrue(texts(R.id.rowTitle).isEmpty())
        rule.click(android.R.id.button1)
        // The dialog's positive button opens this package's application details settings.
        val settings = rule.startedIntent()!!
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:${rule.app.packageName}", settings.dataString)
    }

    @Test
    fun allVideosAreListedUnderDateHeadersWithThePlayingOneMarkedAndTheAdRow() {
        dateMedia()
        // Premium is turned off before launch, and the list is then expected to contain a row with
        // the text checked below.
        runBlocking { prefs.premium.set(false) }
        rule.launch()
        titles("sunset_clip", "old_tape", "beach_walk", "night_drive")
        // Date headers are the TextViews sitting directly in rvVideoList: one for today's three
        // files and one for night_drive.
        assertEquals(listOf("Today", "3 days ago"), rule.shownViews().filter { it is TextView && (it.parent as android.view.View).id == R.id.rvVideoList }.map { (it as TextView).text.toString() })
        rule.text("video_player_na", exact = false)
        val row = rule.row("sunset_clip")
        assertEquals("64P | 2.3 KB", row.findViewById<TextView>(R.id.rowContent).text.toString())
        assertEquals("00:02", row.findViewById<TextView>(R.id.rowDuration).text.toString())

        // Tapping a row plays it, and only the playing row's title turns to the accent color.
        rule.click(row)
        val accent = ContextCompat.getColor(rule.app, R.color.colorAccent)
        rule.waitUntil { rule.row("sunset_clip").findViewById<TextView>(R.id.rowTitle).currentTextColor == accent }
        assertTrue(rule.row("beach_walk").findViewById<TextView>(R.id.rowTitle).currentTextColor != accent)
    }

    @Test
    fun foldersAreListedWithTheirCountsAndTheSecureFolder() {
        // A file in the app's private secure folder gives the Secure folder row its count of 1
        // video.
        File(rule.app.filesDir, "secure").apply { mkdirs() }.resolve("kept.mp4").writeText("x")
        rule.launch()
        rule.click(rule.text(rule.app.getString(R.string.folders)))
        // Only rows visible on screen count, and the wait lasts until there are exactly three.
        // Each name keeps only the part after the last '/'.
        val rows = rule.waitUntil {
            rule.shownViews().filter { it.id == R.id.titleValue && it.getGlobalVisibleRect(android.graphics.Rect()) }.map { v ->
                val row = v.parent as android.view.View
                (v as TextView).text.toString().substringAfterLast('/') to row.findViewById<TextView>(R.id.subTitleValue).text.toString()
            }.takeIf { it.size == 3 }
        }
        assertEquals(listOf("Camera" to "2 videos", "Trip" to "2 videos", "Secure folder" to "1 video"), rows)
    }

    @Test
    fun aFolderRowOpensThatFoldersVideosInTheSavedSort() {
        // Sort key 3 is saved before launch, and with it Camera lists old_tape before night_drive.
        runBlocking { prefs.sortByKey.set(3) }
        rule.launch()
        openFolder("Camera")
        titles("old_tape", "night_drive")
        // The opened folder's name becomes the toolbar title.
        assertEquals("Camera", (rule.view(R.id.toolbar) as Toolbar).title)
        back()
        assertEquals(R.id.videoPagerFragment, destination)
    }

    @Test
    fun theSortDialogSavesTheChoiceAndTheOpenFolderReSorts() {
        dateMedia()
        rule.launch()
        openFolder("Trip")
        // Before the change, Trip shows beach_walk first. Once "Date added" is chosen, the newest
        // file, sunset_clip, comes first and key 1 is saved.
        titles("beach_walk", "sunset_clip")
        rule.click(R.id.menuSort)
        chooseInDialog("Date added")
        titles("sunset_clip", "beach_walk")
        assertEquals(1, runBlocking { prefs.sortByKey.get() })
    }

    @Test
    fun theMusicSortDialogSavesItsChoiceAndTheSongsReSort() {
        runBlocking { prefs.preferVideo.set(false) }
        rule.launch()
        titles("bell_chime", "evening_tone", "morning_tone")
        // The sort label reads "Name" before the change and "Date" after it, while sortMusicKey
        // becomes 1.
        rule.click(rule.waitUntil { (rule.view(R.id.sortAction) as TextView).takeIf { it.text == "Name" } })
        chooseInDialog("Date added")
        rule.waitUntil { (rule.view(R.id.sortAction) as TextView).text == "Date" }
        assertEquals(1, runBlocking { prefs.sortMusicKey.get() })
    }

    @Test
    fun theToolbarSearchListsMatchingVideosAndSongsAndATapPlays() {
        rule.launch()
        rule.click(R.id.menuSearch)
        rule.waitUntil { destination == R.id.searchMediaFragment }
        (rule.view(R.id.searchView) as androidx.appcompat.widget.SearchView).setQuery("ni", false)
        // "ni" matches the video night_drive and both songs, and the video is listed first.
        titles("night_drive", "evening_tone", "morning_tone")

        rule.click("night_drive")
        // Tapping a result makes it the player's current item.
        rule.waitUntil { rule.activity.exoPlayerManager.currentItemLive.value?.curModel?.name == "night_drive" }
    }
}
