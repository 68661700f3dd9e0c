/*
 * newInstance stores the title and message on a new fragment, and onCreateDialog builds an
 * AlertDialog from them when the fragment is shown.
 */
package tb

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/** Shows a title and a message with an OK button. */
class MessageDialog : DialogFragment() {
    private var title: CharSequence = ""
    private var message: CharSequence = ""

    /**
     * OK is given no listener; AlertDialog dismisses itself when any of its buttons is pressed.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .create()

    companion object {
        fun newInstance(title: String, message: String): MessageDialog = MessageDialog().also {
            it.title = title
            it.message = message
        }
    }
}
