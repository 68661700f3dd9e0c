package com.elrero.oneui.presentation.feature.account.general

import app.ads.AdViewModel
import app.prefs.PlayerPreferences
import jf.h0_2

class GeneralSettingsViewModel(
    private val io: h0_2,
    val dataStoreManager: PlayerPreferences,
) : AdViewModel(io) {

    private val backgroundPlayFlow = dataStoreManager.backgroundPlay
    private val themeFlow = dataStoreManager.themeValue
    private val mediaTimerFlow = dataStoreManager.mediaTimer

    fun getThemeFlow() = themeFlow

    /**
     * Stores the new theme through runIo, writing to the same flow that getThemeFlow() returns.
     */
    fun updateThemeValue(value: Int) {
        runIo {
            getThemeFlow().set(value)
        }
    }

}
