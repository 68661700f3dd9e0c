package com.elrero.oneui.presentation.base

import android.media.AudioManager

/** Sets the media stream volume to the given value. */
class VolumeSetter(
    private val activity: OneUIActivity,
    private val value: Int,
) : () -> Unit {
    override fun invoke() {
        // Flags 0 sets the volume without showing system volume UI or playing a sound.
        activity.getAudioManager().setStreamVolume(AudioManager.STREAM_MUSIC, value, 0)
    }
}
