/*
 * Runs the player's features end to end under Robolectric. It covers playing rows into the sliding
 * panel, on-screen controls and touch gestures, and the settings sheet. It also covers the music
 * panel's shuffle, repeat, queue and sleep timer, the equalizer, the service's notification and
 * media buttons, and the floating window. Robolectric does not run started services by itself, so
 * after any action that may start VideoPlayerService the tests call runServices, which builds the
 * service on the first start and feeds later intents to the same controller; the After hook
 * destroys whatever service is left. Touches are built as MotionEvents and dispatched to the
 * player view, and dialogs are found by walking the fragment managers. The two shadows take effect
 * only in the tests that name them in Config.
 */
package jobs

import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.media.AudioManager
import android.media.MediaMetadata
import android.media.audiofx.Equalizer
import android.media.session.MediaSession
import android.os.SystemClock
import android.provider.Settings
import android.view.InputDevice
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.AbsListView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.entity.SubtitleEntity
import app.prefs.PlayerPreferences
import com.elrero.core.presentation.base.view.slideuppanel.SlidingUpPanelLayout.PanelState
import com.elrero.equalizer.EqualizerDialog
import com.elrero.oneui.presentation.base.OneUIActivity
import com.elrero.oneui.presentation.worker.service.VideoPlayerService
import com.elrero.videoplayer.R
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import dialog.ConfirmDialogFragment
import dialog.SelectListDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowEqualizer
import org.robolectric.shadows.ShadowMediaSession
import org.robolectric.shadows.ShadowSettings
import testsupport.AppRule

/** Robolectric's equalizer has no band levels: flat bands. */
@Implements(Equalizer::class)
class FlatEqualizerShadow : ShadowEqualizer() {
    /**
     * Returns level 0 for every band index, whatever band is asked for.
     */
    @Implementation
    protected fun getBandLevel(band: Short): Short = 0
}

/** Robolectric's media session drops what it is given: this one keeps the metadata the system would read. */
@Implements(MediaSession::class)
class KeptMetadataSessionShadow : ShadowMediaSession() {
    @Implementation
    protected fun setMetadata(metadata: MediaMetadata?) {
        // Kept in the companion so a test can read what the app last published. Being shared, the
        // value stays until the next setMetadata call, even across tests.
        last = metadata
    }

    companion object {
        var last: MediaMetadata? = null
    }
}

/** Playing from the lists: panel, controls, service, window. Robolectric has no codecs: ExoPlayer plays on its clock. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class PlayerJobsTest {
    @get:Rule
    val rule = AppRule()

    /**
     * Null until runServices sees the first start. job35 and job36 destroy the service and set
     * this back to null, so the next start builds a fresh service and the After hook does not
     * destroy it a second time.
     */
    private var service: ServiceController<VideoPlayerService>? = null
    private val manager get() = rule.activity.exoPlayerManager
    /**
     * The !! fails once exoPlayer is null, so the last check in job35 reads manager.exoPlayer
     * directly.
     */
    private val player get() = manager.exoPlayer!!
    private val binding get() = rule.activity.binding
    private val music get() = binding.dragViewMusic
    private val prefs get() = manager.dataStoreManager
    /**
     * The current item's index in the playlist, or null before anything plays; job32 compares it
     * with a queue index.
     */
    private val current get() = manager.currentItemLive.value?.cur
    private val destination get() = rule.activity.getNavController().currentDestination?.id
    /**
     * The path of the uri the player is on, compared with the paths that path(name) returns.
     */
    private val playingPath get() = manager.exoPlayer?.currentMediaItem?.localConfiguration?.uri?.path

    @After
    fun stopService() {
        rule.idle() // lets pending main-thread preference writes finish
        // The null-safe call skips tests that never started the service.
        service?.destroy()
    }

    /** Runs the services the app started as Android does: created at the first start. */
    private fun runServices() {
        while (true) {
            // Each pass pops one recorded startService intent; null means none are left and the
            // loop ends.
            val intent = shadowOf(rule.app).nextStartedService ?: return
            // A running service gets each further intent through onStartCommand. With none yet,
            // the service is built with the intent, created and then started, as on Android's
            // first start.
            service = service?.withIntent(intent)?.startCommand(0, 2)
                ?: Robolectric.buildService(VideoPlayerService::class.java, intent).create().startCommand(0, 1)
        }
    }

    /**
     * Counts as stopped when either stopService was called from outside or the service stopped
     * itself. The service must already have been built.
     */
    private fun serviceStopped() = shadowOf(rule.app).nextStoppedService != null || shadowOf(service!!.get()).isStoppedBySelf

    /**
     * Finds the media file by its bare name anywhere under rule.media and skips the .srt file next
     * to a video; "beach_walk" gives the path of Movies/Trip/beach_walk.mp4.
     */
    private fun path(name: String) = rule.media.walk().first { it.nameWithoutExtension == name && it.extension != "srt" }.absolutePath

    /** Taps the list row [name] and waits until the player plays that file. */
    private fun play(name: String) {
        // Taps the last shown row title that reads [name], once one appears.
        rule.click(rule.waitUntil { rule.shownViews().filterIsInstance<TextView>().lastOrNull { it.id == R.id.rowTitle && it.text == name } })
        // The tap sends a startService intent, and runServices delivers it before the wait begins.
        runServices()
        // Both the file and isPlaying must hold, so an earlier item that is still playing, or a
        // load that has not started yet, does not pass.
        rule.waitUntil { playingPath == path(name) && player.isPlaying }
    }

    private fun music() {
        // The music tab of the bottom bar is clicked by its destination id before a song row is
        // tapped.
        rule.click(R.id.musicPagerFragment)
        play("morning_tone")
    }

    /** A write waited for with the main thread running (the store runs main-thread writes there). */
    private fun write(block: suspend PlayerPreferences.() -> Unit) {
        // The write runs on the IO dispatcher while the wait keeps the main looper running. The
        // store finishes these writes on the main thread, so blocking the main thread for the
        // write would keep it from ever finishing.
        val job = CoroutineScope(Dispatchers.IO).launch { prefs.block() }
        rule.waitUntil { job.isCompleted }
    }

    private fun tap(id: Int) = rule.click(rule.activity.findViewById<View>(id))

    private fun text(id: Int) = (rule.view(id) as TextView).text.toString()

    private inline fun <reified T : DialogFragment> dialog(): AlertDialog = rule.waitUntil {
        // Collects every fragment depth first through each child manager, so a dialog opened from
        // inside a nested fragment is found as well.
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        // Gives the last showing dialog fragment of type T, but only once its dialog is an
        // AlertDialog.
        all(rule.activity.supportFragmentManager).filterIsInstance<T>().lastOrNull { it.dialog?.isShowing == true }?.dialog as? AlertDialog
    }

    private fun choose(index: Int) {
        val dialog = dialog<SelectListDialog>()
        // The entry is chosen by position, with the index used as the id too; no row view is
        // passed.
        dialog.listView.performItemClick(null, index, index.toLong())
        // The choice takes effect only when the positive button is pressed.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        rule.idle()
    }

    /** The popup menu's list takes the tap. */
    private fun menuItem(title: String) {
        var row: View = rule.text(title)
        // The same climb as in the list tests, stopping at an AbsListView parent. The cast fails
        // if there is no such ancestor.
        while (row.parent !is AbsListView) row = row.parent as View
        val list = row.parent as AbsListView
        val position = list.getPositionForView(row)
        list.performItemClick(row, position, list.getItemIdAtPosition(position))
        rule.idle()
    }

    private fun settingsRow(id: Int) {
        // The ⋮ button opens the settings sheet, and the row is then clicked by its id.
        tap(R.id.actionMore)
        rule.click(id)
    }

    private fun finger(down: Long, at: Long, action: Int, vararg xs: Float, y: Float = 600f) {
        // One pointer per x value, with ids in index order, so the second finger gets id 1. Every
        // pointer sits at height y.
        val props = Array(xs.size) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
        val coords = Array(xs.size) { i -> MotionEvent.PointerCoords().apply { x = xs[i]; this.y = y } }
        // Every event of one gesture shares the same down time. The event goes straight to the
        // player view rather than through the window.
        binding.dragViewVideo.playerView.dispatchTouchEvent(
            MotionEvent.obtain(down, at, action, xs.size, props, coords, 0, 0, 1f, 1f, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0))
    }

    private fun swipeUp(x: Float) {
        val t = SystemClock.uptimeMillis()
        finger(t, t, MotionEvent.ACTION_DOWN, x)
        // A vertical drag from y 600 up to y 300 at one x; job24 relies on the side of the screen
        // the x falls on.
        finger(t, t + 50, MotionEvent.ACTION_MOVE, x, y = 300f)
        finger(t, t + 100, MotionEvent.ACTION_UP, x, y = 300f)
        rule.idle()
    }

    private fun taps(x: Float, count: Int) {
        val t = SystemClock.uptimeMillis()
        for (i in 0 until count) {
            // Each tap gets its own down time, 100 ms after the last one, and lasts 30 ms, so a
            // count of 2 forms a double tap.
            finger(t + 100 * i, t + 100 * i, MotionEvent.ACTION_DOWN, x)
            finger(t + 100 * i, t + 100 * i + 30, MotionEvent.ACTION_UP, x)
        }
        rule.idle()
    }

    private fun pinchOut() {
        val t = SystemClock.uptimeMillis()
        // The pointer index sits in the action's upper bits; shifting 1 by
        // ACTION_POINTER_INDEX_SHIFT marks pointer 1 as the one going down or up.
        val second = 1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT
        finger(t, t, MotionEvent.ACTION_DOWN, 211f)
        finger(t, t + 10, MotionEvent.ACTION_POINTER_DOWN or second, 211f, 611f)
        // The fingers move apart by 50 px each per step: they start 400 px apart (211 and 611) and
        // end 800 px apart (11 and 811) after four steps.
        for (i in 1..4) finger(t, t + 10 + 20L * i, MotionEvent.ACTION_MOVE, 211f - 50 * i, 611f + 50 * i)
        // The second finger lifts first, then the first one, at their last spread positions.
        finger(t, t + 100, MotionEvent.ACTION_POINTER_UP or second, 11f, 811f)
        finger(t, t + 110, MotionEvent.ACTION_UP, 11f)
        rule.idle()
    }

    /** Back collapses the panel; a finger's tap at the middle of the mini player's [button], where the user sees it. */
    private fun collapseAndTap(button: View) {
        rule.activity.onBackPressed()
        rule.waitUntil { binding.slidingLayout.panelState == PanelState.COLLAPSED }
        // The location in the window plus half the button's size gives its centre in window
        // coordinates. For example, a 48 by 48 button at (100, 1500) is tapped at (124, 1524).
        val at = IntArray(2).also(button::getLocationInWindow)
        val (x, y) = at[0] + button.width / 2f to at[1] + button.height / 2f
        val t = SystemClock.uptimeMillis()
        // The touch is dispatched through the root view, so hit testing sends it to whatever view
        // is actually on top at that point, unlike performClick.
        button.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        button.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        rule.idle()
    }

    private fun orientation(value: Int) =
        rule.controller.configurationChange(Configuration(rule.activity.resources.configuration).apply { orientation = value })

    @Test
    fun job23_aVideoRowPlaysTheFileWithItsSavedSubtitleInTheExpandedPanel() {
        rule.launch()
        play("beach_walk")
        assertEquals(PanelState.EXPANDED, binding.slidingLayout.panelState)
        rule.waitUntil { // a tap shows the controls (it counts only when confirmed within 400 ms)
            taps(300f, 1)
            rule.idle(300)
            binding.dragViewVideo.playerView.isControllerFullyVisible
        }
        assertEquals("beach_walk", text(R.id.tvVideoName))
        // The video's length is expected in mm:ss form.
        assertEquals("00:02", text(R.id.exo_duration))

        // The subtitle is the .srt file next to beach_walk, but it is saved under sunset_clip's
        // fileId. That shows the player loads the saved entry rather than a file with a matching
        // name.
        val srt = path("beach_walk").replace(".mp4", ".srt")
        val fileId = manager.playlistLive.value!!.first { it.name == "sunset_clip" }.fileId
        // Written through the service's repository, which exists only because the first play
        // started the service.
        runBlocking { service!!.get().subtitleRepo.insertItem(SubtitleEntity(fileId, "beach_walk.srt", srt, true)) }
        play("sunset_clip")
        val subtitles = player.currentMediaItem!!.localConfiguration!!.subtitleConfigurations
        // The media item carries exactly this one subtitle, typed as SubRip.
        assertEquals(listOf(srt to "application/x-subrip"), subtitles.map { it.uri.path to it.mimeType })
        assertEquals("sunset_clip", text(R.id.tvVideoName))
        collapseAndTap(binding.dragViewVideo.videoPausePlayMiniAction) // the mini player sits above the bottom bar
        assertFalse(player.playWhenReady)
    }

    @Test
    fun job24_controlsAndGesturesDriveThePlayer() {
        rule.launch()
        play("beach_walk")
        // Each press of the button toggles playWhenReady.
        tap(R.id.exoPlayAndPause)
        assertFalse(player.playWhenReady)
        tap(R.id.exoPlayAndPause)
        assertTrue(player.playWhenReady)
        tap(R.id.actionNext)
        rule.waitUntil { playingPath == path("sunset_clip") }
        tap(R.id.actionPrev)
        rule.waitUntil { playingPath == path("beach_walk") }

        tap(R.id.actionReSizeScreen)
        assertEquals(3, binding.dragViewVideo.playerView.resizeMode)
        tap(R.id.actionFullscreen)
        // Locking hides controls such as previous, and unlocking shows them again.
        tap(R.id.actionLock)
        assertEquals(View.GONE, rule.activity.findViewById<View>(R.id.actionPrev).visibility)
        tap(R.id.actionLock)
        assertEquals(View.VISIBLE, rule.activity.findViewById<View>(R.id.actionPrev).visibility)
        orientation(Configuration.ORIENTATION_LANDSCAPE)
        // With the configuration turned to landscape, the rotate button asks for portrait.
        tap(R.id.actionRotate)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, rule.activity.requestedOrientation)
        orientation(Configuration.ORIENTATION_PORTRAIT)
        tap(R.id.actionFullscreen)

        val width = rule.activity.resources.displayMetrics.widthPixels.toFloat()
        val audio = rule.app.getSystemService(AudioManager::class.java)
        // Volume starts at 0, so any rise shows that the swipe changed it.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0)
        swipeUp(width - 20) // right half: volume
        assertTrue(audio.getStreamVolume(AudioManager.STREAM_MUSIC) > 0)
        swipeUp(20f) // left half: brightness
        // The swipe on the left side raises the window brightness to its maximum of 1.
        assertEquals(1f, rule.activity.window.attributes.screenBrightness)
        pinchOut()
        // The spread of the pinch must enlarge the zoom layout beyond a scale of 1.
        assertTrue(rule.activity.findViewById<View>(R.id.zoom_layout).scaleX > 1f)

        tap(R.id.exoPlayAndPause)
        // Pausing freezes the position, which must have moved past 0 since playback began.
        assertTrue(player.currentPosition > 0)
        taps(20f, 2) // a double tap on the left half seeks back 10 s, to the start here
        rule.waitUntil { player.currentPosition == 0L }

        // AUTO_PLAY on: the end of a video plays the next one
        write { autoPlay.set(1) }
        // Resuming lets the player run the video to its end on its own clock.
        tap(R.id.exoPlayAndPause)
        rule.waitUntil { playingPath == path("sunset_clip") && player.isPlaying }
    }

    @Test
    fun job25_settingsSheetSetsEachSpeedOfTheListAndTogglesLoop() {
        rule.launch()
        play("beach_walk")
        // Entry i of the speed list must set the i-th speed, from 0.25x up to 2x.
        for ((entry, speed) in listOf(0.25f, 0.5f, 1f, 1.25f, 1.5f, 1.75f, 2f).withIndex()) {
            settingsRow(R.id.speedLayout)
            choose(entry)
            assertEquals(speed, player.playbackParameters.speed)
        }
        tap(R.id.actionMore)
        // The sheet then shows the last speed chosen as "2.0x".
        assertEquals("2.0x", text(R.id.speedValue))
        rule.click(R.id.loopLayout)
        // The loop row switches between repeating one item and no repeat.
        assertEquals(Player.REPEAT_MODE_ONE, player.repeatMode)
        tap(R.id.actionMore)
        assertEquals("On", text(R.id.loopValue))
        rule.click(R.id.loopLayout)
        assertEquals(Player.REPEAT_MODE_OFF, player.repeatMode)
    }

    @Test
    fun job30_aSongRowPlaysInTheMusicPanelWithItsArtOrThePlaceholder() {
        rule.launch()
        music()
        assertTrue(music.root.isShown)
        // Title, collapsed name and album come from the song's tags, not from its file name.
        assertEquals(listOf("Morning Tone", "Morning Tone", "Test Tones"),
            listOf(music.musicPlayerTitleValue, music.musicPlayerCollapseNameValue, music.musicPlayerAlbumValue).map { it.text.toString() })
        // The icon must come from the song's own art, so it must be neither of the two built-in
        // drawables.
        rule.waitUntil { shadowOf(music.musicPlayerIcon.drawable).createdFromResId !in listOf(R.drawable.image_default, R.drawable.ic_music_on_play) }
        collapseAndTap(music.musicPlayerCollapsePauseAction) // above the bottom bar
        assertFalse(player.playWhenReady)
        // Setting progress alone does not seek; the seek happens when tracking stops, so that
        // callback is called directly. Progress counts milliseconds, so 1000 lands at a position
        // of 1000.
        music.musicSeekbar.progress = 1000 // the seek bar dragged to 0:01
        shadowOf(music.musicSeekbar).onSeekBarChangeListener.onStopTrackingTouch(music.musicSeekbar)
        assertEquals(1000L, player.currentPosition)
        rule.click(music.musicPauseOrPlayAction)
        assertTrue(player.playWhenReady)

        play("bell_chime") // no album art
        // A song without art shows the image_default placeholder.
        rule.waitUntil { music.musicPlayerIcon.drawable?.let { shadowOf(it).createdFromResId == R.drawable.image_default } }
    }

    @Test
    fun job31_shuffleAndRepeatButtonsSwitchTheSavedModesThatTheEndOfATrackFollows() {
        rule.launch()
        music()
        fun icon(view: ImageView) = shadowOf(view.drawable).createdFromResId
        // Each press flips shuffle, first to 1 and then back to 0, and both the stored mode and
        // the icon are checked.
        for ((mode, res) in listOf(1 to R.drawable.ic_shuffle_on, 0 to R.drawable.ic_shuffle_off)) {
            rule.click(music.musicShuffleAction)
            rule.waitUntil { runBlocking { prefs.shuffleMode.get() } == mode && icon(music.musicShuffleAction) == res }
        }
        // Two presses move repeat to 1 and then to 2, each with its own icon.
        for ((mode, res) in listOf(1 to R.drawable.ic_repeat_one, 2 to R.drawable.ic_repeat_all)) {
            rule.click(music.musicRepeatAction)
            rule.waitUntil { runBlocking { prefs.repeatMode.get() } == mode && icon(music.musicRepeatAction) == res }
        }
        val last = manager.playlistLive.value!!.last()
        play(last.name) // repeat all: the first one follows the last
        // Index 0 becoming current again shows that the queue wrapped around after the last track
        // ended.
        rule.waitUntil { current == 0 && player.isPlaying }
    }

    @Test
    fun job32_queueListsTheSongsAndATapPlaysThatOne() {
        rule.launch()
        music()
        rule.click(music.musicQueueAction)
        assertEquals(R.id.queueListFragment, destination)
        val queue = manager.playlistLive.value!!
        // Waits until every queue entry has a shown row, so the order comparison sees the whole
        // list.
        val rows = rule.waitUntil { rule.shownViews().filterIsInstance<TextView>().filter { it.id == R.id.rowTitle }.takeIf { it.size == queue.size } }
        assertEquals(queue.map { it.name }, rows.map { it.text.toString() })
        // The playing song's row is drawn in the accent colour.
        assertEquals(rule.activity.getColor(R.color.colorAccent), rows.first { it.text.contains("morning") }.currentTextColor)
        val other = queue.indexOfFirst { it.name.contains("bell") }
        rule.click(rows[other])
        // A tap on another row makes that index current and plays its file.
        rule.waitUntil { playingPath == path("bell_chime") && current == other }
        // each row's ⋮ offers its menu
        val menu = (rows[other].parent as View).findViewById<View>(R.id.actionMenu)
        assertTrue(menu.isShown)
        rule.click(menu)
        rule.text("Properties")
        // Closing the queue returns to the music pager.
        rule.click(R.id.amClose)
        assertEquals(R.id.musicPagerFragment, destination)
    }

    @Test
    fun job33_sleepTimerCountsDownThenStopsPlaybackAndCanBeCancelled() {
        rule.launch()
        music()
        rule.click(music.musicTimerAction)
        choose(1) // 15 minutes
        // A text starting with "14:5" shows that the countdown began at 15 minutes and is ticking
        // down.
        rule.waitUntil { music.musicTimerAction.text.startsWith("14:5") }
        rule.click(music.musicTimerAction)
        choose(0) // off
        rule.waitUntil { music.musicTimerAction.text.isEmpty() }
        // Turning the timer off stores 0.
        assertEquals(0, runBlocking { prefs.mediaTimer.get() })

        rule.click(music.musicTimerAction)
        choose(1)
        rule.waitUntil { music.musicTimerAction.text.isNotEmpty() }
        // 15 minutes on, the end is a few seconds ahead
        write { mediaTimerStart.set(System.currentTimeMillis() + 5_000) }
        // The service stops once the moved end time passes; the wider wait covers the five seconds
        // ahead.
        rule.waitUntil(20_000) { serviceStopped() }
        assertFalse(player.playWhenReady)
        // When the timer ends, playback pauses and the panel hides.
        assertEquals(PanelState.HIDDEN, binding.slidingLayout.panelState)
    }

    @Test
    @Config(shadows = [FlatEqualizerShadow::class])
    fun job34_equalizerOpensOnThePlayersAudioSession() {
        rule.launch()
        play("beach_walk")
        settingsRow(R.id.equalizerLayout)
        // Searches the activity's fragments and their direct children only, one level deep, unlike
        // dialog().
        val equalizer = { rule.activity.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
            .filterIsInstance<EqualizerDialog>().lastOrNull { it.dialog?.isShowing == true } }
        // The dialog receives the player's audio session id under the "session" argument.
        assertEquals(player.audioSessionId, rule.waitUntil(what = equalizer).requireArguments().getInt("session"))
        // Dismissed so that the next lookup finds the dialog opened from the music panel.
        rule.waitUntil(what = equalizer).dismiss()

        music()
        rule.click(music.musicMoreAction)
        menuItem("Equalizer")
        assertEquals(player.audioSessionId, rule.waitUntil(what = equalizer).requireArguments().getInt("session"))
    }

    @Test
    @Config(shadows = [KeptMetadataSessionShadow::class])
    fun job35_theForegroundNotificationMediaButtonsAndUnpluggedHeadphonesReachThePlayer() {
        rule.launch()
        play("beach_walk")
        // The session's metadata duration must match the player's, so the service published the
        // playing video's length.
        assertEquals(player.duration, KeptMetadataSessionShadow.last!!.getLong(MediaMetadata.METADATA_KEY_DURATION))
        val shadow = shadowOf(service!!.get())
        assertEquals(1002, shadow.lastForegroundNotificationId)
        val actions = shadow.lastForegroundNotification.actions
        // Four actions in this order; the steps below use their indices: 1 for play/pause, 2 for
        // next and 3 for close.
        assertEquals(listOf("PREV_GO", "PLAY_PAUSE_GO", "NEXT_GO", "CLOSE_GO"), actions.map { it.title.toString() })

        // Sending the action's pending intent starts the service with it, so runServices has to
        // deliver it.
        actions[2].actionIntent.send()
        runServices()
        rule.waitUntil { playingPath == path("sunset_clip") && player.isPlaying }
        actions[1].actionIntent.send()
        runServices()
        assertFalse(player.playWhenReady)

        val key = Intent(Intent.ACTION_MEDIA_BUTTON).setPackage(rule.app.packageName)
        // A MEDIA_BUTTON broadcast limited to the app's package, carrying a play/pause key press.
        rule.app.sendBroadcast(key.putExtra(Intent.EXTRA_KEY_EVENT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)))
        rule.idle()
        runServices()
        rule.waitUntil { player.isPlaying }

        // Android sends this broadcast when headphones are unplugged; it must pause playback.
        rule.app.sendBroadcast(Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY))
        rule.idle()
        assertFalse(player.playWhenReady)

        actions[3].actionIntent.send()
        runServices()
        rule.waitUntil { serviceStopped() }
        assertEquals(PanelState.HIDDEN, binding.slidingLayout.panelState)
        // Destroying the stopped service ends its foreground state and leaves the manager with no
        // player.
        service!!.destroy()
        service = null
        assertTrue(shadow.isForegroundStopped)
        assertEquals(null, manager.exoPlayer)
    }

    @Test
    fun job36_floatingWindowAsksForTheOverlayPermissionThenPlaysOnOverOtherApps() {
        rule.launch()
        play("beach_walk")
        ShadowSettings.setCanDrawOverlays(false)
        settingsRow(R.id.pipLayout)
        // Without overlay permission, the floating window first asks for confirmation.
        dialog<ConfirmDialogFragment>().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        rule.idle()
        val ask = rule.startedIntent()!!
        // Confirming opens the system's overlay permission screen for this package.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION to "package:${rule.app.packageName}", ask.action to ask.dataString)

        ShadowSettings.setCanDrawOverlays(true)
        settingsRow(R.id.pipLayout)
        // The floating window is the root view that holds the close button, or null while no such
        // view is shown.
        val window = { rule.shownViews().firstOrNull { it.id == R.id.videoCloseServiceAction }?.rootView }
        val card = rule.waitUntil(what = window)
        assertTrue(card.findViewById<PlayerView>(R.id.playerView).player === player && player.playWhenReady)
        assertTrue(card.width > card.height) // a landscape video
        rule.click(card.findViewById<View>(R.id.actionExpand)) // back to the app
        // After expanding, the window is gone and the app's activity is started.
        assertEquals(null to OneUIActivity::class.java.name, window() to shadowOf(rule.app).nextStartedActivity?.component?.className)

        // once left for the app, or closed, the window does not come back with the next video
        fun playNext(name: String) {
            // Waits for the service to stop and destroys it, so the next play builds a new one.
            rule.waitUntil { serviceStopped() }
            service!!.destroy()
            service = null
            play(name)
            assertEquals(null, window())
        }
        rule.click(binding.dragViewVideo.videoCloseMiniAction)
        // The first case is the window left for the app.
        playNext("sunset_clip")
        settingsRow(R.id.pipLayout)
        // The second case is the window closed with its own button.
        rule.click(rule.waitUntil(what = window).findViewById<View>(R.id.videoCloseServiceAction))
        playNext("beach_walk")
    }
}
