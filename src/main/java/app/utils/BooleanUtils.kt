/*
 * Null-coalescing helpers that turn a missing Boolean or number into false or zero.
 */
package app.utils

fun Boolean?.orFalse(): Boolean = this ?: false

fun Double?.orZero(): Double = this ?: 0.0

fun Int?.orZero(): Int = this ?: 0

fun Long?.orZero(): Long = this ?: 0L
