package app.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

// The Boolean passed to the observer is true for values delivered within 300 ms of subscribing.
fun <T> LiveData<T>.observeWithFreshFlag(owner: LifecycleOwner, observer: (T, Boolean) -> Unit) {
    val time = System.currentTimeMillis()
    observe(owner, Observer {
        // Measured from subscription, not from the previous value; a delivery 300 ms or more later
        // reports false.
        observer(it, System.currentTimeMillis() - time < 300)
    })
}
