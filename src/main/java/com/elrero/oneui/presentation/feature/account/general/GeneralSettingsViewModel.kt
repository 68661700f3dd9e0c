/*
 * Holds several player preference flows, exposes the theme flow to the screen, and stores a new
 * theme value inside runIo, which comes from AdViewModel, the base class built with the io
 * dispatcher.
 */
package com.elrero.oneui.presentation.feature.account.general

import app.ads.AdViewModel
import app.prefs.PlayerPreferences
import kotlinx.coroutines.CoroutineDispatcher

class GeneralSettingsViewModel(
    private val io: CoroutineDispatcher,
    val dataStoreManager: PlayerPreferences,
) : AdViewModel(io) {

    private val backgroundPlayFlow = dataStoreManager.backgroundPlay
    private val themeFlow = dataStoreManager.themeValue
    private val mediaTimerFlow = dataStoreManager.mediaTimer

    fun getThemeFlow() = themeFlow

    fun updateThemeValue(value: Int) {
        runIo {
            // The write goes through getThemeFlow(), so it reaches the same preference the screen
            // reads.
            getThemeFlow().set(value)
        }
    }

}
