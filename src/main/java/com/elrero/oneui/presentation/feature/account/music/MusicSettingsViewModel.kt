package com.elrero.oneui.presentation.feature.account.music

import app.ads.AdViewModel
import app.prefs.PlayerPreferences
import jf.h0_2

class MusicSettingsViewModel(
    private val io: h0_2,
    val dataStoreManager: PlayerPreferences,
) : AdViewModel(io) {


    /**
     * The value is a position in minLengthAudioDisplayList, matching how the fragment reads it.
     */
    fun updateMinLength(value: Int) {
        runIo {
            dataStoreManager.audioMinLength.set(value)
        }
    }

}
