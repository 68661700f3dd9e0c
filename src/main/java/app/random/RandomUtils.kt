package app.random

object RandomUtils {

    /** The [bitCount] upper bits of [value], as a non-negative number; 0 bits give 0. */
    fun takeUpperBits(value: Int, bitCount: Int): Int =
        value.ushr(32 - bitCount) and (-bitCount).shr(31)

    fun checkRange(from: Int, until: Int) {
        require(until > from) { "Random range is empty: [$from, $until)." }
    }

    /** Floor of the base-2 logarithm of a positive [value]. */
    fun log2(value: Int): Int = 31 - Integer.numberOfLeadingZeros(value)
}
