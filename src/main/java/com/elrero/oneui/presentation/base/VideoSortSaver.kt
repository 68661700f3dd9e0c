package com.elrero.oneui.presentation.base

import options.ListOption

/**
 * Stores the chosen option's index as the video sort, set through the view model.
 */
internal suspend fun OneUIActivity.saveVideoSort(option: ListOption) {
    viewModel.videoSort().set(option.index)
}
