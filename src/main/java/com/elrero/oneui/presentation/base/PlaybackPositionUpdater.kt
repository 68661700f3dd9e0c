package com.elrero.oneui.presentation.base

/** Passes the observed setting value on to the video panel's view. */
class PlaybackPositionUpdater(
    private val activity: OneUIActivity,
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        activity.binding.dragViewMusic.musicSeekbar.setProgress(position)
    }
}
