/*
 * Shows a popup menu anchored to a view and reports the clicked item's id to a callback.
 */
package app.utils

import android.content.Context
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.PopupMenu

fun Context.showPopupMenu(view: View, menuRes: Int, cb: (Int) -> Unit) {
    PopupMenu(this, view).apply {
        menuInflater.inflate(menuRes, menu)
        setOnMenuItemClickListener { item -> onMenuItemSelected(cb, item) }
        show()
    }
}

private fun onMenuItemSelected(cb: (Int) -> Unit, item: MenuItem): Boolean {
    cb(item.itemId)
    // Returning true marks every click as handled.
    return true
}
