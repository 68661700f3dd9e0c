package com.elrero.oneui.presentation.base

import android.util.TypedValue

/** Applies the subtitle size setting to the player's subtitle view. */
class SubtitleSizeUpdater(
    private val activity: OneUIActivity,
) : (Int) -> Unit {
    /**
     * Does nothing when the player has no subtitle view.
     */
    override fun invoke(size: Int) {
        activity.binding.dragViewVideo.playerView.subtitleView?.apply {
            // Embedded cue sizes are ignored so the fixed size below applies.
            setApplyEmbeddedFontSizes(false)
            setFixedTextSize(TypedValue.COMPLEX_UNIT_SP, activity.subtitleTextSize(size))
        }
    }
}
