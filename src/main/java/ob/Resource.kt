package ob

/** The state of data that loads: still loading, or loaded with its [Success.data]. */
sealed class Resource<out T> {
    object Loading : Resource<Nothing>()

    data class Success<out T>(val data: T) : Resource<T>()
}

/** True while the data loads; false when it has loaded or when there is no state yet. */
fun Resource<*>?.isLoading(): Boolean = this is Resource.Loading

/** True once the data has loaded. */
fun Resource<*>?.isSuccess(): Boolean = this is Resource.Success

object ResourceUtils {
    @JvmStatic
    fun isLoading(resource: Resource<*>?): Boolean = resource.isLoading()
}
