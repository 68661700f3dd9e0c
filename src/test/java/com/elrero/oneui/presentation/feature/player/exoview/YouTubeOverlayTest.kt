/*
 * Checks where taps passed to handleTap move the player: towards the tapped side of the overlay by
 * a fixed step, clamped to the media's start and end. The overlay is laid out 1000 wide, given a
 * player that only records seeks, and has a listener that counts onShow calls.
 */
package com.elrero.oneui.presentation.feature.player.exoview

import android.content.Context
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ForwardingPlayer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class YouTubeOverlayTest {

    /** A player at [position] of [duration] ms that only records seeks. */
    private class FakePlayer(context: Context, var position: Long, private val duration: Long) :
        ForwardingPlayer(ExoPlayer.Builder(context).build()) {
        override fun getCurrentPosition() = position
        override fun getDuration() = duration
        /**
         * Only the position is stored, so the assertions read exactly where the overlay asked to
         * seek.
         */
        override fun seekTo(positionMs: Long) {
            position = positionMs
        }
    }

    @Test
    fun doubleTapSeeksByTheSettingTowardsTheSideTapped() {
        val context = RuntimeEnvironment.getApplication()
        val overlay = YouTubeOverlay(context)
        // With a width of 1000, x = 800 falls on the right side and x = 200 on the left.
        overlay.layout(0, 0, 1000, 500)
        val player = FakePlayer(context, 30_000, 35_000)
        overlay.setPlayer(player)
        var shown = 0
        overlay.setOverlayListener(object : YouTubeOverlay.OverlayListener {
            override fun onShow() { shown++ }
            override fun onHide() = Unit
        })

        // 30,000 + 10,000 = 40,000 passes the 35,000 duration, so the seek stops at 35,000.
        overlay.handleTap(800f, 250f)
        assertEquals(35_000, player.position) // 10 s forward, stopped at the end
        overlay.handleTap(200f, 250f)
        assertEquals(25_000, player.position)
        player.position = 4_000
        // 4,000 − 10,000 = −6,000 is below the start, so the seek stops at 0.
        overlay.handleTap(200f, 250f)
        assertEquals(0, player.position)
        // Three taps in a row still call onShow only once.
        assertEquals(1, shown)
    }
}
