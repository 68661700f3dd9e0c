package ob

/** An entry of a list dialog: its [label] and its position [index] in the list. */
data class SelectItem(val label: String, val index: Int) {
    /** The entry's value, which is its position. */
    val value: Int get() = index
}
