package com.elrero.oneui.presentation.base

/**
 * Returns the stored sleep timer option index.
 */
internal suspend fun OneUIActivity.loadPlayerAction(): Int {
    return viewModel.preferences().sleepTimerOption().get()
}
