package app.utils

/**
 * Every index is false when the list is empty, because lastIndex is then -1.
 */
fun <T> Int.isValidIndex(list: List<T>): Boolean = this in (0..list.lastIndex)
