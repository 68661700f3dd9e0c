/*
 * Builds a confirmation dialog from texts and a callback held in plain fields. The first
 * newInstance overload fills those fields on a new fragment, and onCreateDialog reads them when
 * the dialog is built. The other newInstance overloads and create only convert their arguments
 * before passing them on to the first.
 */
package dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * Asks the user to confirm an action. The callback runs with true when the positive button is
 * pressed; the negative button only closes the dialog. An empty button text shows "OK".
 */
class ConfirmDialogFragment : DialogFragment() {
    private var title: CharSequence = ""
    private var message: CharSequence = ""
    private var positiveText: CharSequence = ""
    private var negativeText: CharSequence = ""
    /**
     * Null until newInstance sets it; with no callback, the positive button only closes the
     * dialog.
     */
    private var callback: ((Boolean) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveText.ifEmpty { getString(android.R.string.ok) }) { _, _ -> callback?.invoke(true) }
            .setNegativeButton(negativeText.ifEmpty { getString(android.R.string.cancel) }, null)
            .create()

    companion object {
        fun newInstance(
            title: String,
            message: String,
            positiveButtonText: String,
            negativeButtonText: String,
            callback: (Boolean) -> Unit,
        ): ConfirmDialogFragment = ConfirmDialogFragment().also {
            it.title = title
            it.message = message
            it.positiveText = positiveButtonText
            it.negativeText = negativeButtonText
            it.callback = callback
        }

        // Chosen when the message is a CharSequence and both button texts are Strings. The message
        // is turned into a String, so any styling spans are dropped.
        fun newInstance(
            title: String,
            content: CharSequence,
            okBtnText: String,
            cancelBtnText: String,
            onOkCallback: (Boolean) -> Unit,
        ): ConfirmDialogFragment = newInstance(title, content.toString(), okBtnText, cancelBtnText, onOkCallback)

        // Takes the message and the accept text as CharSequence; both are turned into Strings
        // before being passed to the first overload.
        fun newInstance(
            title: String,
            des: CharSequence,
            accept: CharSequence,
            cancel: String,
            callback: (Boolean) -> Unit,
        ): ConfirmDialogFragment = newInstance(title, des.toString(), accept.toString(), cancel, callback)

        /** With the default button texts. */
        fun create(title: String, content: String, onOk: (Boolean) -> Unit): ConfirmDialogFragment =
            newInstance(title, content, "", "", onOk)
    }
}
