/*
 * Opens an FLV file from the library through AppRule's activity. It checks navigation to
 * flvPlayerFragment with the file path argument, along with fullscreen, landscape and hidden
 * bottom navigation, and then the return to videoPagerFragment with these undone.
 * ShadowMediaPlayer is given the file's length, or an IOException, for its data source before
 * launch. createSurface fires the surface callbacks by hand so the VideoView can start. The
 * failure test checks that the list comes back and that no alert dialog is left.
 */
package jobs

import android.content.pm.ActivityInfo
import android.net.Uri
import android.view.View
import com.elrero.videoplayer.R
import io.vov.vitamio.widget.VideoView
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
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import testsupport.AppRule
import java.io.File
import java.io.IOException

/** Job 26: an FLV item plays in the Vitamio stand-in, fullscreen and landscape, and leaves at its end. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class FlvJobsTest {
    @get:Rule
    val app = AppRule()

    private val tape get() = File(app.media, "Movies/Camera/old_tape.flv")
    private val nav get() = app.activity.getNavController()

    /** The surface the window system makes for the video view (Robolectric's stays fake). */
    private fun createSurface(): VideoView {
        val video = app.view(R.id.videoView) as VideoView
        val holder = shadowOf(video).fakeSurfaceHolder
        // toList copies the callbacks, so a callback that changes the list does not disturb the
        // loop.
        holder.callbacks.toList().forEach { it.surfaceCreated(holder) }
        return video
    }

    @Test
    fun flvItemPlaysFullscreenLandscapeUntilItsEndThenTheListComesBack() {
        // Robolectric's MediaPlayer prepares only a source it has media info for (3 s long here).
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app.app, Uri.fromFile(tape)), ShadowMediaPlayer.MediaInfo(3000, 0))
        // The media info must be registered before the activity launches and plays.
        app.launch()
        app.click(app.text("old_tape", exact = false))

        assertEquals(R.id.flvPlayerFragment, nav.currentDestination?.id)
        assertEquals(tape.path, nav.currentBackStackEntry?.arguments?.getString("ARG_FRAG"))
        assertEquals(true, app.activity.oneUIViewModel.fullscreen.value)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, app.activity.requestedOrientation)
        assertFalse(app.activity.findViewById<View>(R.id.nav_view).isShown)
        val video = createSurface()
        app.waitUntil { video.isPlaying }
        // 3000 is the length given to ShadowMediaPlayer above.
        assertEquals(3000, video.duration)

        // 100 ms past the 3000 ms length, so playback completes.
        app.idle(3100)
        app.waitUntil { nav.currentDestination?.id == R.id.videoPagerFragment }
        assertEquals(false, app.activity.oneUIViewModel.fullscreen.value)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, app.activity.requestedOrientation)
        assertTrue(app.text("old_tape", exact = false).isShown)
        assertTrue(app.activity.findViewById<View>(R.id.nav_view).isShown)
    }

    @Test
    fun aFlvFileThatCannotBeReadLeavesOnceWithoutAskingAgain() {
        // Preparing this source now fails with the given IOException.
        ShadowMediaPlayer.addException(DataSource.toDataSource(app.app, Uri.fromFile(tape)), IOException("unreadable"))
        app.launch()
        app.click(app.text("old_tape", exact = false))
        createSurface()
        app.waitUntil { nav.currentDestination?.id == R.id.videoPagerFragment }
        // An extra 300 ms lets any second exit or dialog appear before the checks.
        app.idle(300)
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        assertTrue(app.text("old_tape", exact = false).isShown)
    }
}
