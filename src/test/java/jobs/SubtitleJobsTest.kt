/*
 * Tests the player's subtitles end to end: a local file picked through the system picker, then
 * toggled and sized, and a subtitle searched and downloaded from a local SubtitleServer. Before
 * each test the subtitle resources are copied to a temporary folder that the server serves, and
 * After destroys the player service, stops the server and deletes the copy. openSubtitleDialog is
 * the shared entry point: it plays beach_walk and runs VideoPlayerService by hand, because
 * Robolectric only records started services. It then waits for the expanded player and opens the
 * subtitle dialog. The checks read what ExoPlayer was handed (through playedSubtitle), the
 * SubtitleView, the dialog's rows and the latest toast.
 */
package jobs

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.AdapterView
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import com.elrero.core.presentation.base.view.slideuppanel.SlidingUpPanelLayout.PanelState
import com.elrero.oneui.presentation.worker.service.VideoPlayerService
import com.elrero.videoplayer.R
import com.google.android.exoplayer2.ui.SubtitleView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import testsupport.AppRule
import subtitles.SubtitleServer
import java.io.File
import java.nio.file.Files

/** Jobs 37, 38: a local subtitle and its toggle; an online subtitle searched and downloaded. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class SubtitleJobsTest {
    @get:Rule
    val rule = AppRule()

    private lateinit var folder: File
    private lateinit var server: SubtitleServer
    /**
     * The service is null until openSubtitleDialog builds it, so After destroys it only when a
     * test got that far.
     */
    private var service: ServiceController<VideoPlayerService>? = null
    private val player get() = rule.activity.exoPlayerManager
    /**
     * Downloaded subtitles are expected in the public Downloads directory.
     */
    private val downloads get() = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)

    @Before
    fun startServer() {
        // A temporary copy lets tests delete server files without touching the resources folder.
        folder = Files.createTempDirectory("subtitles").toFile()
        File("src/test/resources/subtitles").copyRecursively(folder)
        server = SubtitleServer(folder).apply { start() }
    }

    @After
    fun stopServer() {
        service?.destroy()
        server.shutdown()
        folder.deleteRecursively()
    }

    /** Plays beach_walk from All videos and opens the subtitle dialog of its settings sheet. */
    private fun openSubtitleDialog() {
        rule.launch()
        rule.click("beach_walk")
        // The player lives in the service the tap started: run it as Android does.
        val start = rule.waitUntil { shadowOf(rule.app).nextStartedService }
        // The intent the tap tried to start is replayed through create and startCommand, with
        // flags 0 and start id 1.
        service = Robolectric.buildService(VideoPlayerService::class.java, start).create().startCommand(0, 1)
        // takeIf keeps the lambda null until a video is current and the sliding panel is expanded,
        // so the wait needs both conditions.
        rule.waitUntil { player.getCurrentVideo()?.takeIf { rule.activity.binding.slidingLayout.panelState == PanelState.EXPANDED } }
        rule.click(rule.activity.findViewById<View>(R.id.actionMore))
        rule.click(R.id.subtitleLayout)
        // Looking up the Open action fails the helper unless the subtitle dialog is shown.
        rule.view(R.id.openSubtitleAction)
    }

    /** The subtitle of the current media item, as the player was handed it. */
    private fun playedSubtitle() = player.exoPlayer?.currentMediaItem?.localConfiguration?.subtitleConfigurations?.singleOrNull()

    /** Taps Open subtitle file and answers the system's picker with [file]. */
    private fun pick(file: File) {
        rule.click(R.id.openSubtitleAction)
        // The picker is only recorded, so its request code is used to dispatch the result through
        // activityResultRegistry, which runs the callback that the app registered.
        val request = rule.waitUntil { shadowOf(rule.activity as Activity).nextStartedActivityForResult }
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        rule.activity.activityResultRegistry.dispatchResult(request.requestCode, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // Idling lets the work started by the picker result finish before the test checks it.
        rule.idle()
    }

    /** Taps [item] in the list dialog shown, then its OK. */
    private fun choose(item: String) {
        // The label may sit deep inside a row layout, so the walk climbs parents until it reaches
        // the view whose parent is the AdapterView.
        val entry = generateSequence(rule.text(item) as View) { it.parent as? View }.first { it.parent is AdapterView<*> }
        val list = entry.parent as AdapterView<*>
        val position = list.getPositionForView(entry)
        list.performItemClick(entry, position, list.getItemIdAtPosition(position))
        rule.click("OK")
    }

    /**
     * This waits until the latest toast's text equals the string with [id].
     */
    private fun toast(id: Int) = rule.waitUntil { ShadowToast.getTextOfLatestToast() == rule.activity.getString(id) }

    @Test
    fun job37_aPickedFileIsSavedPlayedToggledAndSized() {
        openSubtitleDialog()
        val srt = File(rule.media, "Movies/Trip/beach_walk.srt")
        pick(srt)

        val played = rule.waitUntil { playedSubtitle() }
        assertEquals("application/x-subrip", played.mimeType)
        // The player's subtitle URI is a file path whose content matches the picked file.
        assertEquals(srt.readText(), File(played.uri.path!!).readText())
        assertEquals("beach_walk.srt", (rule.view(R.id.subtitleValue) as TextView).text.toString())
        assertTrue((rule.view(R.id.subtitleCheck) as CheckBox).isChecked)

        val view = rule.activity.binding.dragViewVideo.playerView.subtitleView as SubtitleView
        rule.click(R.id.subtitleLayout)
        // When the subtitle is turned off, subtitleLive's second value becomes "" and the view is
        // hidden; turning it back on restores the saved path.
        rule.waitUntil { player.subtitleLive.value?.second == "" }
        assertFalse((rule.view(R.id.subtitleCheck) as CheckBox).isChecked)
        assertEquals(View.GONE, view.visibility)
        rule.click(R.id.subtitleLayout)
        rule.waitUntil { player.subtitleLive.value?.second == played.uri.path }
        assertEquals(View.VISIBLE, view.visibility)
        assertEquals(played.uri, playedSubtitle()?.uri)

        // Writing size index 4 to the DataStore must reach the view: the wait compares its size
        // with subtitleTextSize(4) sp times scaledDensity.
        runBlocking { rule.activity.oneUIViewModel.dataStoreManager.subtitleTextSize.set(4) }
        val size = SubtitleView::class.java.getDeclaredField("defaultTextSize").apply { isAccessible = true }
        rule.waitUntil { size.getFloat(view) == rule.activity.subtitleTextSize(4) * rule.activity.resources.displayMetrics.scaledDensity }

        // another file of the same name gets its own copy: the saved one stays as it was
        pick(File(rule.media, "Movies/Camera/beach_walk.srt").apply { writeText("1\n00:00:00,000 --> 00:00:01,000\nAt night\n") })
        // Picking a second file with the same name leaves the first saved file's content
        // unchanged.
        assertEquals(srt.readText(), File(played.uri.path!!).readText())
    }

    @Test
    fun job37_anUnreadablePickIsRefusedAndASavedSubtitleWhoseFileIsGoneSaysSo() {
        openSubtitleDialog()
        pick(File(rule.media, "Movies/Trip/missing.srt"))
        // A file that doesn't exist can't be read, so the pick ends in the unsupported-format
        // toast.
        toast(R.string.cannot_support_this_format)
        assertFalse(rule.view(R.id.openSubtitleAction).rootView.findViewById<View>(R.id.subtitleLayout).isShown)

        pick(File(rule.media, "Movies/Trip/beach_walk.srt"))
        // Deleting the saved file before reopening the subtitle row makes the app report that the
        // subtitle is not found.
        File(rule.waitUntil { playedSubtitle() }.uri.path!!).delete()
        rule.click(R.id.grdCancel)
        rule.click(R.id.subtitleLayout)
        toast(R.string.subtitle_not_found)
    }

    @Test
    fun job38_aSubtitleFoundInTheChosenLanguageIsDownloadedAndPlayed() {
        openSubtitleDialog()
        rule.click(R.id.searchSubtitleAction)
        // The language label has exactly one ClickableSpan, and firing it opens the language list.
        val language = rule.text("Language: English")
        (language.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).single().onClick(language) }
        choose("français")
        rule.text("Language: français")
        // The query is the playing video's name, beach_walk.
        rule.click(R.id.okAction)
        // Results are labelled with a file name and a language code in brackets.
        choose("Beach Walk.srt (fra)")

        val played = rule.waitUntil { playedSubtitle() }
        // The downloaded name puts the language code in brackets first, and its content equals the
        // server's Beach Walk.fra.srt.
        val downloaded = File(downloads, "[fra] Beach Walk.srt")
        assertEquals(File(folder, "Beach Walk.fra.srt").readText(), downloaded.readText())
        assertEquals(downloaded.readText(), File(played.uri.path!!).readText())
        rule.text("[fra] Beach Walk.srt")
    }

    @Test
    fun job38_okNeedsMoreThanFiveCharactersAndNoResultSaysNotFound() {
        openSubtitleDialog()
        rule.click(R.id.searchSubtitleAction)
        val query = rule.view(R.id.searchView) as SearchView
        val ok = rule.view(R.id.okAction)
        // " Beach " has 7 characters but only 5 without the spaces, so OK stays off; "Beach W" has
        // 7 and enables it.
        query.setQuery(" Beach ", false)
        assertFalse(ok.isEnabled)
        query.setQuery("Beach W", false)
        assertTrue(ok.isEnabled)
        // A query with no match on the server ends in the not-found toast.
        query.setQuery("Mountain Hike", false)
        rule.click(ok)
        toast(R.string.not_found)
    }

    @Test
    fun job38_aFailedDownloadSaysSoAndPlaysNoSubtitle() {
        openSubtitleDialog()
        rule.click(R.id.searchSubtitleAction)
        // OK is pressed with the default query, the video's name, and English as the language.
        rule.click(R.id.okAction)
        rule.text("Beach Walk.srt (eng)")
        // The file is gone from the server by the time it is chosen.
        File(folder, "Beach Walk.eng.srt").delete()
        choose("Beach Walk.srt (eng)")
        // A file that disappears from the server between search and choice ends in the error
        // toast.
        toast(R.string.unexpected_error_occurred)
        // The extra idle leaves time for any late work, so the checks below can show that no
        // subtitle reached the player and no file was left in Downloads.
        rule.idle(300)
        assertNull(playedSubtitle())
        assertFalse(File(downloads, "[eng] Beach Walk.srt").exists())
    }
}
