/*
 * Runs the app under Robolectric through its settings screens and checks each choice both at once
 * and after the activity is rebuilt. Every test launches through the AppRule, moves by clicking
 * views, and waits on the nav controller's current destination with at. pick answers the list
 * dialogs, and restart tears the activity down and launches it again. A test changes a setting,
 * restarts, and then reads the value back from the screen or, for auto-play, from
 * PlayerPreferences. The After hook resets the process-wide night mode so one test's theme can't
 * leak into the next.
 */
package jobs

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Rect
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import app.prefs.PlayerPreferences
import app.ui.binding.ActivityOneUiBinding
import app.utils.dataStore
import com.elrero.oneui.presentation.base.OneUIActivity
import com.elrero.videoplayer.R
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ForwardingPlayer
import com.google.android.exoplayer2.ui.SubtitleView
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import testsupport.AppRule

/** Jobs 39-42: the settings hub on the bottom bar's "Me" tab, and the general, video and music settings. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class SettingsJobsTest {
    @get:Rule
    val app = AppRule()

    /**
     * The default night mode is static in AppCompatDelegate, so it outlives the activity and would
     * carry into later tests in the same process.
     */
    @After
    fun followSystemTheme() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

    /**
     * A click only starts the navigation, so this keeps waiting until the destination id matches
     * instead of reading it once.
     */
    private fun at(id: Int) = app.waitUntil { app.activity.getNavController().currentDestination?.id == id }

    /** The bottom bar's "Me" tab, then the hub's row [row] when given. */
    private fun openSettings(row: Int? = null) {
        // The hub must be the current destination before [row] is clicked, because the row view
        // exists only on that screen.
        app.click(R.id.meFragment)
        at(R.id.meFragment)
        row?.let { app.click(it) }
    }

    /** Taps the entry [label] of the shown list dialog, then OK. */
    private fun pick(label: String) {
        val entry = app.text(label)
        // The label's direct parent has to be the ListView, or this cast fails the test.
        val list = entry.parent as ListView
        val position = list.getPositionForView(entry)
        // performItemClick goes through the list's item click handling as a real tap does, using
        // the adapter position that getPositionForView mapped from the row view.
        list.performItemClick(entry, position, list.getItemIdAtPosition(position))
        app.click("OK")
    }

    /** The activity closed as a restart of the app would, then the app started again with [intent]. */
    private fun restart(intent: Intent? = null): OneUIActivity {
        // Taking the activity through pause, stop and destroy runs its teardown before the new
        // instance starts.
        app.controller.pause().stop().destroy()
        return app.launch(intent)
    }

    private fun chooserTarget(intent: Intent?): Intent {
        // The app wraps share and feedback in a chooser, so the real intent is read from
        // EXTRA_INTENT, and the !! fails the test when it is absent.
        assertEquals(Intent.ACTION_CHOOSER, intent?.action)
        return intent!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
    }

    @Test
    fun hubShowsTheVersionOpensTheSettingsAndSendsTheLinks() {
        val analytics = FirebaseAnalytics.getInstance(app.app)
        // Counting the events already logged means only events sent during this test can satisfy
        // the wait below.
        val before = analytics.events.size
        app.launch()
        openSettings()
        assertEquals("1.0", (app.view(R.id.version) as TextView).text.toString())
        app.waitUntil { analytics.events.drop(before).any { it.name == "setting" } }

        app.click(R.id.privacyPolicy)
        app.startedIntent().let {
            assertEquals(Intent.ACTION_VIEW, it?.action)
            assertEquals("https://developer.example/privacy-policy.html", it?.dataString)
        }
        app.click(R.id.rateApp)
        assertEquals("market://details?id=com.elrero.videoplayer", app.startedIntent()?.dataString)
        app.click(R.id.share)
        chooserTarget(app.startedIntent()).let {
            assertEquals(Intent.ACTION_SEND, it.action)
            assertEquals("https://play.google.com/store/apps/details?id=com.elrero.videoplayer", it.getStringExtra(Intent.EXTRA_TEXT))
        }
        app.click(R.id.feedback)
        chooserTarget(app.startedIntent()).let {
            assertEquals("mailto:", it.dataString)
            assertEquals(listOf("support@developer.example"), it.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        }

        // Each row must open its own screen, and navigateUp returns to the hub so the next row can
        // be clicked there.
        for ((row, screen) in listOf(
            R.id.generalSettings to R.id.generalSettingsFragment, R.id.videoSettings to R.id.videoSettingsFragment,
            R.id.musicSettings to R.id.musicSettingsFragment,
        )) {
            app.click(row)
            at(screen)
            app.activity.getNavController().navigateUp()
            at(R.id.meFragment)
        }
        // not bought (the billing stand-in answers unpaid): the donate row opens a purchase, not the donate screen
        app.click(R.id.donate)
        app.waitUntil { ShadowLog.getLogsForTag("BillingManager").any { it.msg.startsWith("Purchase flow opened") } }
        // The donate tap leaves the hub as the current destination.
        assertEquals(R.id.meFragment, app.activity.getNavController().currentDestination?.id)
    }

    @Test
    fun generalSettingsChangeTheThemeAtOnceAndTheStartModeOnTheNextStart() {
        // Setting NO before launch means the check below can only pass if the app itself switched
        // to FOLLOW_SYSTEM.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        app.launch()
        // nothing saved: the theme "System default" applies from the start
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode())
        openSettings(R.id.generalSettings)
        app.click(R.id.displayThemeLayout)
        pick("Dark")
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // Masking uiMode with UI_MODE_NIGHT_MASK shows that the activity's configuration really
        // switched, not only the static mode.
        assertEquals(Configuration.UI_MODE_NIGHT_YES, app.activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        app.text("Dark")

        app.click(R.id.preferenceLayout)
        pick("Music")
        // the app starts again as the launcher starts it
        val start = app.waitUntil { app.startedIntent() }
        assertTrue(app.activity.isFinishing)
        assertEquals(OneUIActivity::class.java.name, start.component?.className)
        assertTrue(start.hasCategory(Intent.CATEGORY_LAUNCHER))

        // Clearing the mode to UNSPECIFIED before relaunching means the check below proves the
        // saved "Dark" is applied again at start.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
        restart(start)
        // The saved "Music" start mode routes the new launch to the music home.
        at(R.id.musicPagerFragment)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        openSettings(R.id.generalSettings)
        app.text("Dark")
        app.text("Music")
    }

    @Test
    fun videoSettingsAreSavedAndUsedByThePlayerAfterARestart() {
        app.launch()
        openSettings(R.id.videoSettings)
        // "10 s" is what the row shows before anything is chosen.
        app.text("10 s")
        app.click(R.id.tapToSeekLayout)
        pick("30 seconds")
        app.text("30 s")
        app.click(R.id.autoPlayLayout)
        pick("On")
        app.click(R.id.subtitleLayout)
        pick("Large")

        // restart returns the new activity, whose player views are used below.
        val activity = restart()
        openSettings(R.id.videoSettings)
        app.text("30 s")
        app.text("On")
        app.text("Large")

        // the double tap seeks by the saved seconds
        val video = (activity.binding as ActivityOneUiBinding).dragViewVideo
        val overlay = video.youTubeOverlay
        // The ForwardingPlayer reports a position of 60 s in a 600 s video and records seekTo, so
        // the seek can be read back without real media.
        val player = object : ForwardingPlayer(ExoPlayer.Builder(activity).build()) {
            var position = 60_000L
            override fun getCurrentPosition() = position
            override fun getDuration() = 600_000L
            override fun seekTo(positionMs: Long) { position = positionMs }
        }
        overlay.setPlayer(player)
        // The overlay gets a 1000 by 500 size, so the tap at x 800 lands on its right part. The
        // expected 90 000 ms is 60 000 plus the saved 30 s.
        overlay.layout(0, 0, 1000, 500)
        overlay.handleTap(800f, 250f)
        assertEquals(90_000L, player.position)
        // subtitles take the size of the row "Large" (index 3: 21 sp); the service reads auto-play on at a video's end
        val subtitles = video.playerView.subtitleView
        // defaultTextSize is private in SubtitleView, so it is read by reflection. At xhdpi with
        // the default font scale, scaledDensity is 2, so 21 sp gives 42 px.
        val size = SubtitleView::class.java.getDeclaredField("defaultTextSize").apply { isAccessible = true }
        assertEquals(21f * activity.resources.displayMetrics.scaledDensity, size.getFloat(subtitles), 0.01f)
        // The "On" choice is stored as 1.
        assertEquals(1, runBlocking { PlayerPreferences(app.app.dataStore).autoPlay.get() })
    }

    /** The titles of the list rows on screen. */
    private fun rows() = app.shownViews().filter { it.id == R.id.rowTitle && it.getGlobalVisibleRect(Rect()) }.map { (it as TextView).text.toString() }

    @Test
    fun musicSettingsHideShortSongsFromTheSongsListAfterARestart() {
        app.launch()
        app.click(R.id.musicPagerFragment)
        // All three sample songs must be listed before the setting changes, so their absence later
        // comes from the setting.
        app.waitUntil { rows().containsAll(listOf("bell_chime", "evening_tone", "morning_tone")) }
        openSettings(R.id.musicSettings)
        app.text("Show all songs")
        app.click(R.id.audioDurationLayout)
        pick("10 seconds")
        // The value text is awaited because the choice is saved and shown asynchronously.
        app.waitUntil { (app.view(R.id.audioDurationValue) as TextView).text == "10 seconds" }

        restart()
        app.click(R.id.musicPagerFragment)
        app.click("Folders")
        // The Folders tab still counts all three songs after the restart.
        app.text("3 songs")
        app.click("Songs")
        // A wait can't show that something stays absent, so the loop idles ten times to let the
        // list load before it is checked for emptiness.
        repeat(10) { app.idle() }
        assertEquals(emptyList<String>(), rows()) // the sample songs are all shorter than 10 s
        openSettings(R.id.musicSettings)
        app.text("10 seconds")
    }
}
