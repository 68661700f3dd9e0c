/*
 * Saves the minimum audio length choice, which is an index from the fragment's list, into
 * audioMinLength inside runIo from the AdViewModel base.
 */
package com.elrero.oneui.presentation.feature.account.music

import app.ads.AdViewModel
import app.prefs.PlayerPreferences
import kotlinx.coroutines.CoroutineDispatcher

class MusicSettingsViewModel(
    private val io: CoroutineDispatcher,
    val dataStoreManager: PlayerPreferences,
) : AdViewModel(io) {


    fun updateMinLength(value: Int) {
        runIo {
            dataStoreManager.audioMinLength.set(value)
        }
    }

}
