/*
 * Drives the launched app through AppRule. A tapped list or search row either hands the video to
 * exoPlayerManager or navigates to flvPlayerFragment with the file path in ARG_FRAG. When its file
 * cannot be read, and when its controller is closed, the FLV player must return to the video pager
 * with fullscreen off and the orientation back to portrait.
 */
package com.elrero.oneui.presentation.feature.player

import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.ImageButton
import androidx.appcompat.widget.SearchView
import com.elrero.videoplayer.R
import io.vov.vitamio.widget.VideoView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import testsupport.AppRule
import java.io.File

/** Which player a tapped item opens, and how the FLV player leaves on an error or a close. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class FlvPlayerTest {
    @get:Rule
    val app = AppRule()

    /**
     * A getter, so the path is rebuilt from AppRule's media folder on each read.
     */
    private val tape get() = File(app.media, "Movies/Camera/old_tape.flv")
    private val nav get() = app.activity.getNavController()

    /** Back on the list, with the player's fullscreen and landscape undone. */
    private fun assertBackOnList() {
        app.waitUntil { nav.currentDestination?.id == R.id.videoPagerFragment }
        assertEquals(false, app.activity.oneUIViewModel.fullscreen.value)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, app.activity.requestedOrientation)
    }

    @Test
    fun flvItemsOpenTheFlvPlayerOthersTheMainPlayerFromListAndSearch() {
        app.launch()
        app.click(app.text("night_drive", exact = false))
        // night_drive is not FLV: the main player receives it, and navigation stays off the FLV
        // screen.
        assertEquals("night_drive.mp4", app.activity.exoPlayerManager.lastVideo?.path?.let { File(it).name })
        assertNotEquals(R.id.flvPlayerFragment, nav.currentDestination?.id)

        nav.navigate(R.id.searchMediaFragment)
        val search = app.waitUntil { app.shownViews().filterIsInstance<SearchView>().lastOrNull() }
        search.setQuery("sunset", false)
        app.click(app.text("sunset_clip", exact = false))
        assertEquals("sunset_clip.mp4", app.activity.exoPlayerManager.lastVideo?.path?.let { File(it).name })
        // A non-FLV search hit plays without leaving the search screen.
        assertEquals(R.id.searchMediaFragment, nav.currentDestination?.id)

        search.setQuery("old", false)
        app.click(app.text("old_tape", exact = false))
        assertEquals(R.id.flvPlayerFragment, nav.currentDestination?.id)
        assertEquals(tape.path, nav.currentBackStackEntry?.arguments?.getString("ARG_FRAG"))
    }

    @Test
    fun anUnreadableFileShowsAnErrorAndGoesBack() {
        app.launch()
        val row = app.text("old_tape", exact = false)
        // The row is found before the file is deleted, so the tap reaches the FLV player with a
        // path that no longer exists.
        tape.delete()
        app.click(row)

        assertBackOnList()
        assertEquals(app.activity.getString(R.string.unexpected_error_occurred), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun closingTheControllerStopsPlaybackAndGoesBack() {
        // Registers the tape with ShadowMediaPlayer as 60 000 ms long with no preparation delay,
        // so the player can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app.app, Uri.fromFile(tape)), ShadowMediaPlayer.MediaInfo(60_000, 0))
        app.launch()
        app.click(app.text("old_tape", exact = false))
        val video = app.view(R.id.videoView) as VideoView
        val holder = shadowOf(video).fakeSurfaceHolder
        // The fake holder's callbacks are told the surface was created, iterating over a copied
        // list. Playback is then awaited.
        holder.callbacks.toList().forEach { it.surfaceCreated(holder) }
        app.waitUntil { video.isPlaying }

        val now = SystemClock.uptimeMillis()
        // An ACTION_UP on the video brings up its MediaController; the button clicked is the first
        // ImageButton whose parent is that controller.
        video.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10f, 10f, 0))
        app.click(app.waitUntil { app.shownViews().filterIsInstance<ImageButton>().firstOrNull { it.parent is io.vov.vitamio.widget.MediaController } })

        assertFalse(video.isPlaying)
        assertBackOnList()
    }
}
