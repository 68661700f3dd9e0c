package subtitle.search

import dialog.SelectListDialog
import model.RadioItem
import ob.SelectItem

/** Lets the user pick one language of the list. */
object LanguageDialog {
    fun newInstance(title: String, items: List<RadioItem>, onSelected: (RadioItem) -> Unit): SelectListDialog =
        SelectListDialog.newInstance(title, items.mapIndexed { i, item -> SelectItem(item.label, i) }, -1) {
            onSelected(items[it.index])
        }
}
