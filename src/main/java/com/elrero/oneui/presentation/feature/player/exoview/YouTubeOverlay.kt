/*
 * handleTap seeks the player, adds to the running seconds label and moves it to the side tapped,
 * then re-posts hideAction, so a burst of taps keeps the overlay up. hide() ends the burst and
 * resets the count. While the view is attached, a coroutine keeps seekSeconds in step with the
 * stored setting. The listener is told once when a burst starts and once when it ends.
 */
package com.elrero.oneui.presentation.feature.player.exoview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.datastore.preferences.core.intPreferencesKey
import app.utils.dataStore
import com.elrero.videoplayer.R
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Player
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The double-tap seek overlay over the video player. A tap on the right half seeks forward by the
 * TAP_TO_SEEK seconds, one on the left half seeks back, never past either end of the media. The
 * overlay shows the seconds skipped by the taps in a row, on the side tapped, and hides again when
 * no tap follows within the animation duration.
 */
class YouTubeOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * onShow comes with the first tap of a burst, and onHide when the hide delay passes with no
     * further tap.
     */
    interface OverlayListener {
        fun onShow()
        fun onHide()
    }

    private var player: Player? = null
    private var overlayListener: OverlayListener? = null
    /**
     * Taken from the XML attribute; it is the step used while the stored setting is absent.
     */
    private var defaultSeconds = DEFAULT_SEEK_SECONDS
    private var seekSeconds = DEFAULT_SEEK_SECONDS
    private var animationDuration = 650L
    private val secondsView = TextView(context)
    /**
     * The seconds added up over the taps of the current burst in one direction.
     */
    private var shownSeconds = 0
    private var forward = true
    private var showing = false
    /**
     * A single Runnable instance, so that removeCallbacks can cancel the hide that is already
     * pending.
     */
    private val hideAction = Runnable { hide() }
    private var settingJob: Job? = null

    init {
        secondsView.setTextColor(Color.WHITE)
        if (attrs != null) {
            // Attributes are read only when the view is inflated with an attribute set.
            val ta = context.obtainStyledAttributes(attrs, R.styleable.YouTubeOverlay)
            defaultSeconds = ta.getInt(R.styleable.YouTubeOverlay_yt_seekSeconds, DEFAULT_SEEK_SECONDS)
            seekSeconds = defaultSeconds
            animationDuration = ta.getInt(R.styleable.YouTubeOverlay_yt_animationDuration, 650).toLong()
            val appearance = ta.getResourceId(R.styleable.YouTubeOverlay_yt_textAppearance, 0)
            // A resource id of 0 means no text appearance was given.
            if (appearance != 0) TextViewCompat.setTextAppearance(secondsView, appearance)
            ta.recycle()
        }
        // The gravity of these params is changed on every tap to move the label to the side
        // tapped.
        addView(secondsView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL))
    }

    fun setPlayer(player: Player) {
        this.player = player
    }

    fun setOverlayListener(listener: OverlayListener) {
        overlayListener = listener
    }

    /** A double tap at ([x], [y]) in this view's coordinates. */
    fun handleTap(x: Float, y: Float) {
        val player = player ?: return
        // A tap exactly on the midpoint counts as forward.
        val toForward = x >= width / 2f
        val position = player.currentPosition
        val duration = player.duration
        // No seek at the start going back, or at a known end going forward; the label is not
        // updated either.
        if (!toForward && position <= 0L) return
        // C.TIME_UNSET means the duration is unknown, and then only the lower bound applies.
        if (toForward && duration != C.TIME_UNSET && position >= duration) return
        // Example with 10 s: at 5000 ms going back the target is -5000, clamped to 0; at 55000 ms
        // of 60000 going forward it is 65000, clamped to 60000.
        var target = position + (if (toForward) 1 else -1) * seekSeconds * 1000L
        if (target < 0L) target = 0L
        if (duration != C.TIME_UNSET && target > duration) target = duration
        player.seekTo(target)

        // A new burst or a change of direction restarts the count, e.g. three right taps show +10
        // s, +20 s, +30 s, and a left tap then shows -10 s.
        if (!showing || toForward != forward) shownSeconds = 0
        forward = toForward
        shownSeconds += seekSeconds
        secondsView.text = if (forward) "+$shownSeconds s" else "-$shownSeconds s"
        (secondsView.layoutParams as LayoutParams).gravity =
            Gravity.CENTER_VERTICAL or if (forward) Gravity.END else Gravity.START
        // Needed so that the changed gravity takes effect.
        secondsView.requestLayout()
        if (!showing) {
            showing = true
            overlayListener?.onShow()
        }
        // Every tap restarts the hide delay from its full length.
        removeCallbacks(hideAction)
        postDelayed(hideAction, animationDuration)
    }

    private fun hide() {
        showing = false
        shownSeconds = 0
        overlayListener?.onHide()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Follows the double-tap setting while shown.
        settingJob = CoroutineScope(Dispatchers.Main).launch {
            // A missing key falls back to defaultSeconds; the new value applies from the next tap.
            context.dataStore.data.map { it[TAP_TO_SEEK] ?: defaultSeconds }.collect { seekSeconds = it }
        }
    }

    override fun onDetachedFromWindow() {
        // Stops the setting collection and drops any pending hide.
        settingJob?.cancel()
        removeCallbacks(hideAction)
        super.onDetachedFromWindow()
    }

    private companion object {
        /**
         * An int key in the app's preferences data store.
         */
        val TAP_TO_SEEK = intPreferencesKey("TAP_TO_SEEK")
        const val DEFAULT_SEEK_SECONDS = 10
    }
}
