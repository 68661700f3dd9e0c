package model

/** An entry of a radio list dialog: the [label] shown, its 1-based [index] and the [value] it stands for. */
data class RadioItem(val label: String, val index: Int, val value: String)
