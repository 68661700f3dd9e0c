/*
 * Switches the music panel's shuffle button between its off and on icons according to the mode.
 */
package com.elrero.oneui.presentation.base

import com.elrero.videoplayer.R

/** Updates the shuffle button icon for the given shuffle mode. */
class ShuffleIconUpdater(
    private val activity: OneUIActivity,
) : (Int) -> Unit {
    override fun invoke(mode: Int) {
        val binding = activity.binding
        // Only 0 counts as off; any other value, such as 2 or -1, shows the on icon.
        if (mode == 0) {
            binding.dragViewMusic.musicShuffleAction.setImageResource(R.drawable.ic_shuffle_off)
        } else {
            binding.dragViewMusic.musicShuffleAction.setImageResource(R.drawable.ic_shuffle_on)
        }
    }
}
