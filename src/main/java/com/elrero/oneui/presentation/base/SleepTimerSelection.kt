/*
 * Handles a sleep timer choice by storing, inside a view model coroutine, when the timer should
 * end and which option was picked.
 */
package com.elrero.oneui.presentation.base

import com.elrero.videoplayer.R
import ob.SelectItem as ListOption
import app.utils.DurationFormatter

internal class SleepTimerSelection(private val activity: OneUIActivity) : (ListOption) -> Unit {
    override fun invoke(option: ListOption) = setSleepTimer(option)
    fun setSleepTimer(option: ListOption) {
        // The option index selects an entry of timerListValue, which is multiplied by
        // millisPerUnit(); an index past the array throws.
        val delay = activity.resources.getIntArray(R.array.timerListValue)[option.index] * DurationFormatter.millisPerUnit()
        activity.oneUIViewModel.launch {
            activity.oneUIViewModel.dataStoreManager.mediaTimerStart.set(System.currentTimeMillis() + delay)
            activity.oneUIViewModel.dataStoreManager.mediaTimer.set(option.index)
        }
    }
}
