package subtitle.search

import app.model.RemoteSubtitle
import dialog.SelectListDialog
import ob.SelectItem

/** Lets the user pick one subtitle of the search results, each shown as "name (language)". */
object GroupRadioDialog {
    fun newInstance(title: String, items: List<RemoteSubtitle>, onSelected: (RemoteSubtitle) -> Unit): SelectListDialog =
        SelectListDialog.newInstance(title, items.mapIndexed { i, s -> SelectItem("${s.name} (${s.language})", i) }, -1) {
            onSelected(items[it.index])
        }
}
