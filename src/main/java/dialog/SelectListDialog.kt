package dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import ob.SelectItem

/**
 * A list of choices, one of them checked. Tapping an entry checks it; the positive button hands
 * the checked entry to the callback, the negative button closes the dialog.
 */
class SelectListDialog : DialogFragment() {
    private var title: CharSequence = ""
    private var items: List<SelectItem> = emptyList()
    private var onPositiveButton: ((SelectItem) -> Unit)? = null

    /** Position of the checked entry, -1 while none is. */
    var checkedIndex = -1
        private set

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setSingleChoiceItems(items.map { it.label }.toTypedArray(), checkedIndex) { _, which -> checkedIndex = which }
            .setPositiveButton(android.R.string.ok) { _, _ ->
                items.getOrNull(checkedIndex)?.let { onPositiveButton?.invoke(it) }
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()

    companion object {
        fun newInstance(
            title: String,
            items: List<SelectItem>,
            selectedIndex: Int,
            onPositiveButton: (SelectItem) -> Unit,
        ): SelectListDialog = SelectListDialog().also {
            it.title = title
            it.items = items
            it.checkedIndex = selectedIndex
            it.onPositiveButton = onPositiveButton
        }
    }
}
