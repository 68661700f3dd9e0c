/*
 * Pairs each stored theme value with the video preference, waiting for a remote config fetch
 * first, and runs that work on the io dispatcher.
 */
package com.elrero.oneui.presentation.feature.welcome

import app.ads.AdViewModel
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.prefs.PlayerPreferences
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.tasks.await

class WelcomeViewModel(
    val dataStoreManager: PlayerPreferences,
    private val remoteConfig: FirebaseRemoteConfig,
    private val io: CoroutineDispatcher,
) : AdViewModel(io) {

    val stateFlow = dataStoreManager.themeValue.flow
        .transform { theme ->
            // A failed remote config fetch is ignored
            try {
                remoteConfig.fetchAndActivate().await()
            } catch (_: Exception) { }

            // Read only after the fetch has finished or failed, so each emitted pair waits on it.
            val preferVideo = dataStoreManager.preferVideo.get()

            emit(theme to preferVideo)
        }
        .flowOn(io)

}
