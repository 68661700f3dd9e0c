package app.ads

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/** Goes to the destination or action [id] of the nav graph, passing [data] as its arguments. */
fun Fragment.navigate(@IdRes id: Int, data: Bundle? = null) {
    findNavController().navigate(id, data)
}

/**
 * Like [navigate], but does nothing when the current destination already is [fragmentId], so a
 * second request for the same screen does not stack it twice.
 */
fun Fragment.navigateTo(@IdRes id: Int, bundle: Bundle? = null, @IdRes fragmentId: Int? = null) {
    val controller = findNavController()
    if (fragmentId != null && controller.currentDestination?.id == fragmentId) return
    controller.navigate(id, bundle)
}
