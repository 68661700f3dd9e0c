/*
 * Reads the stored sleep timer option index from the data store.
 */
package com.elrero.oneui.presentation.base

internal suspend fun OneUIActivity.loadSleepTimerIndex(): Int {
    return oneUIViewModel.dataStoreManager.mediaTimer.get()
}
