/*
 * Shows or hides the activity's waiting dialog, depending on the flag fixed at construction.
 */
package com.elrero.oneui.presentation.base

import app.utils.orFalse

internal class WaitingDialogToggle(private val show: Boolean, private val activity: OneUIActivity) : () -> Unit {
    override fun invoke() = updateWaitingDialog()
    fun updateWaitingDialog() {
        if (show) {
            val dialog = activity.waitingDialogFragment()
            // A null isShowing counts as not showing, so the dialog is shown only when not already
            // visible.
            if (!dialog.dialog?.isShowing.orFalse()) dialog.show(activity.supportFragmentManager, "WaitingDialog")
        } else {
            activity.waitingDialogFragment().dismiss()
        }
    }
}
