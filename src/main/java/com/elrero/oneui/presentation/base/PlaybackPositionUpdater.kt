package com.elrero.oneui.presentation.base

import app.ui.binding.ActivityOneUiBinding

/** Passes the observed setting value on to the video panel's view. */
class PlaybackPositionUpdater(
    private val activity: OneUIActivity,
) : (Int) -> Unit {
    /**
     * The binding must be an ActivityOneUiBinding, or this cast throws ClassCastException.
     */
    override fun invoke(position: Int) {
        (activity.binding as ActivityOneUiBinding).dragViewMusic.musicSeekbar.setProgress(position)
    }
}
