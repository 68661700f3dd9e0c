package ac

import androidx.appcompat.widget.SearchView

/** Opens the search field at once, expanded and focused, instead of as an icon. */
fun SearchView.setupSearchView() {
    setIconifiedByDefault(false)
    isIconified = false
    requestFocus()
}
