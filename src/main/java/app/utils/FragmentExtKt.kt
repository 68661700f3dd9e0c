/*
 * Forwards toast requests from a fragment to its context; calling before the fragment is attached
 * throws.
 */
package app.utils

import androidx.fragment.app.Fragment

fun Fragment.showToast(contentId: Int){
    requireContext().showToast(contentId)
}

fun Fragment.showToast(content: String){
    requireContext().showToast(content)
}
