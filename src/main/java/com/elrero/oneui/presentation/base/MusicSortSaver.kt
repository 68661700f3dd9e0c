package com.elrero.oneui.presentation.base

import options.ListOption

/**
 * Stores the chosen option's index as the music sort preference.
 */
internal suspend fun OneUIActivity.saveMusicSort(option: ListOption) {
    viewModel.preferences().musicSort().set(option.index)
}
