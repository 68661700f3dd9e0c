/*
 * Builds the sleep timer choices from a string array resource and shows them in a selection
 * dialog, which hands the user's choice to SleepTimerSelection.
 */
package com.elrero.oneui.presentation.base

import com.elrero.videoplayer.R
import ob.SelectItem as ListItem
import dialog.SelectListDialog

/** Opens the sleep timer list dialog with the given entry preselected. */
class TimerDialogLauncher(
    private val activity: OneUIActivity,
) : (Int) -> Unit {
    override fun invoke(selectedIndex: Int) {
        // Each entry is paired with its array index, so the third string becomes ListItem(text,
        // 2).
        val timerList =
            activity.resources.getStringArray(R.array.timerList).mapIndexed { i, s ->
                ListItem(s, i)
            }.toMutableList()
        SelectListDialog
            .newInstance(
                activity.getString(R.string.timer),
                timerList,
                selectedIndex,
                SleepTimerSelection(activity),
            )
            .show(activity.supportFragmentManager, "SelectListDialog")
    }
}
