package com.elrero.oneui.presentation.feature.video.folder.secure

import android.content.Context
import androidx.lifecycle.y_2
import app.ads.AdViewModel
import jf.h0_2
import app.model.TrackModel
import pattern.PatternState
import app.prefs.PlayerPreferences
import repository.MediaRepository

class SecureFolderViewModel(
    private val io: h0_2,
    val dataStoreManager: PlayerPreferences,
    private val mediaRepo: MediaRepository

) : AdViewModel(io) {

    val patternState = y_2<PatternState>()
    var currentPattern: String = ""
    private var pendingName = y_2<String>()
    val files = y_2<List<TrackModel>>()

    fun querySecureFiles(context: Context) {
        runIo {
            val vid = mediaRepo.getSecureFiles(context)
            files.j(vid)
        }
    }

    fun savePattern(pattern: String) {
        runIo {
            dataStoreManager.securePatternValue.set(pattern)
            // Posted only after the pattern write call returns, so the done state never precedes
            // storing it.
            patternState.j(PatternState.SETUP_PATTERN_DONE)
        }
    }

    fun updateSecureFolderName(it: String) {
        runIo {
            dataStoreManager.secureFolderName.set(it)
        }
    }

    fun checkPatternStatus(isUnlocked: Boolean) {
        runIo {
            val storedPattern = dataStoreManager.securePatternValue.get()
            when {
                // An empty stored pattern counts as none set, so setup takes precedence even when
                // isUnlocked is true.
                storedPattern.isEmpty() -> patternState.j(PatternState.NEW_PATTERN)
                // A pattern exists but the folder is still locked, so the user must enter it.
                !isUnlocked -> patternState.j(PatternState.UNLOCK_PATTERN)
                else -> patternState.j(PatternState.UNLOCK_PATTERN_DONE)
            }
        }
    }

    fun onPositionChanged(position: Int) {

    }

}
