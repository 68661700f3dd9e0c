package dialog

import android.app.Dialog
import android.os.Bundle
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * Asks for a line of text. [hintLabel] is shown as the field's hint, or, with [isHint] false, as
 * its starting text. The accept button hands the text to [onAccept].
 */
class AddTextDialogFragment(
    private val dialogTitle: String,
    private val hintLabel: String,
    private val acceptLabel: String,
    private val declineLabel: String,
    private val isHint: Boolean = true,
    private val onAccept: (String) -> Unit,
) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val input = EditText(requireContext()).apply {
            isSingleLine = true
            if (isHint) hint = hintLabel else setText(hintLabel)
            setSelection(text.length)
        }
        val pad = (20 * resources.displayMetrics.density).toInt()
        val container = FrameLayout(requireContext()).apply {
            setPadding(pad, pad / 2, pad, 0)
            addView(input)
        }
        return AlertDialog.Builder(requireContext())
            .setTitle(dialogTitle)
            .setView(container)
            .setPositiveButton(acceptLabel) { _, _ -> onAccept(input.text.toString()) }
            .setNegativeButton(declineLabel, null)
            .create()
    }
}
