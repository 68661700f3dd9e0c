package com.elrero.oneui.presentation.base

import com.elrero.videoplayer.R
import options.ListOption
import utils.DurationFormatter

internal class SleepTimerSelection(private val activity: OneUIActivity) : (ListOption) -> Unit {
    override fun invoke(option: ListOption) = setSleepTimer(option)
    fun setSleepTimer(option: ListOption) {
        // Entry value times millisPerUnit gives the delay. For example, an entry of 30 with 60000
        // ms per unit gives 1800000 ms. An index outside the array throws.
        val delay = activity.resources.getIntArray(R.array.timerListValue)[option.index] * DurationFormatter.millisPerUnit()
        activity.viewModel.launch {
            // The end time is fixed when the option is chosen, counted from now.
            activity.viewModel.preferences().sleepTimerEnd().set(System.currentTimeMillis() + delay)
            activity.viewModel.preferences().sleepTimerOption().set(option.index)
        }
    }
}
