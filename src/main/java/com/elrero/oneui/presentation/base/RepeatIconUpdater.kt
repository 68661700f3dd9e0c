/*
 * Maps a repeat mode number to one of three repeat-button icons on the music panel.
 */
package com.elrero.oneui.presentation.base

import com.elrero.videoplayer.R

/** Updates the repeat button icon for the given repeat mode. */
class RepeatIconUpdater(
    private val activity: OneUIActivity,
) : (Int) -> Unit {
    override fun invoke(mode: Int) {
        val binding = activity.binding
        // Mode 0 shows off and 1 shows repeat-one; any other value, including negatives such as
        // -1, shows repeat-all.
        when (mode) {
            0 -> binding.dragViewMusic.musicRepeatAction.setImageResource(R.drawable.ic_repeat_off)
            1 -> binding.dragViewMusic.musicRepeatAction.setImageResource(R.drawable.ic_repeat_one)
            else -> binding.dragViewMusic.musicRepeatAction.setImageResource(R.drawable.ic_repeat_all)
        }
    }
}
