/*
 * Stores a lock pattern, a folder name and a failed-unlock count in PlayerPreferences, and loads
 * secure tracks from MediaRepository, with each job wrapped in runIo. Results reach observers
 * through LiveData postValue, which can be called from any thread. checkPatternStatus chooses
 * which lock screen state to show.
 */
package com.elrero.oneui.presentation.feature.video.folder.secure

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.ads.AdViewModel
import kotlinx.coroutines.CoroutineDispatcher
import app.model.TrackModel
import security.PatternState
import app.prefs.PlayerPreferences
import repository.MediaRepository

class SecureFolderViewModel(
    private val io: CoroutineDispatcher,
    val dataStoreManager: PlayerPreferences,
    private val mediaRepo: MediaRepository

) : AdViewModel(io) {

    val patternState = MutableLiveData<PatternState>()
    var currentPattern: String = ""
    private var pendingName = MutableLiveData<String>()
    val files = MutableLiveData<List<TrackModel>>()

    fun querySecureFiles(context: Context) {
        runIo {
            // The whole list replaces the previous value of files.
            files.postValue(mediaRepo.listSecureFiles(context))
        }
    }

    fun savePattern(pattern: String) {
        runIo {
            dataStoreManager.securePatternValue.set(pattern)
            // This is posted only after the set call returns, so observers see SETUP_PATTERN_DONE
            // after the write.
            patternState.postValue(PatternState.SETUP_PATTERN_DONE)
        }
    }

    fun updateSecureFolderName(name: String) {
        runIo {
            dataStoreManager.secureFolderName.set(name)
        }
    }

    fun checkPatternStatus(isUnlocked: Boolean) {
        runIo {
            val storedPattern = dataStoreManager.securePatternValue.get()
            when {
                // An empty stored pattern wins over isUnlocked, so a user with no pattern is
                // always sent to set one up.
                storedPattern.isEmpty() -> patternState.postValue(PatternState.NEW_PATTERN)
                !isUnlocked -> patternState.postValue(PatternState.UNLOCK_PATTERN)
                else -> patternState.postValue(PatternState.UNLOCK_PATTERN_DONE)
            }
        }
    }

    /**
     * 0 clears the count of failed unlocks; a negative value records one more failed unlock.
     */
    fun setAttempts(attempts: Int) {
        runIo {
            // For example, with a stored count of 2, passing -1 writes 3, while passing 0 writes
            // 0.
            val count = if (attempts < 0) dataStoreManager.securePatternFailCount.get() + 1 else attempts
            dataStoreManager.securePatternFailCount.set(count)
        }
    }

    fun onPositionChanged(position: Int) {

    }

}
