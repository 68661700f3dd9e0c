/*
 * Exposes the subtitle text size stored in PlayerPreferences to the video settings screen, and
 * keeps the theme value as a private store handle.
 */
package com.elrero.oneui.presentation.feature.account.video

import app.ads.AdViewModel
import kotlinx.coroutines.CoroutineDispatcher
import storage.PatternDataStore
import app.prefs.PlayerPreferences

class VideoSettingsViewModel(

    private val io: CoroutineDispatcher,

    val dataStoreManager: PlayerPreferences
) : AdViewModel(io) {
    val subtitleTextSize: PatternDataStore<Int> = dataStoreManager.subtitleTextSize
    private val themeSetting: PatternDataStore<Int> = dataStoreManager.themeValue
}
