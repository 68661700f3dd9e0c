package common

import androidx.lifecycle.MutableLiveData

/** LiveData that view models set, from any thread, and screens observe. */
class ObservableFlag<T> : MutableLiveData<T>() {
    /** Sets the value from any thread; observers get it on the main thread. */
    fun post(value: T) = postValue(value)
}
