/*
 * Builds an AlertDialog whose only content is an indeterminate ProgressBar, and turns cancelling
 * off when the fragment is constructed.
 */
package tb

import android.app.Dialog
import android.os.Bundle
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/** A spinner shown while work runs; the user cannot dismiss it. */
class WaitingDialog : DialogFragment() {
    init {
        isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Converts 24 dp to pixels; at density 2.0 this gives 48 px of padding on each side.
        val pad = (24 * resources.displayMetrics.density).toInt()
        val spinner = ProgressBar(requireContext()).apply {
            isIndeterminate = true
            setPadding(pad, pad, pad, pad)
        }
        return AlertDialog.Builder(requireContext()).setView(spinner).create()
    }
}
