/*
 * Turns the java.util.Random returned by getRandom on each call into RandomSource's raw-int and
 * bit-count operations.
 */
package app.random

import java.util.Random

abstract class AbstractRandom : RandomSource() {

    abstract fun getRandom(): Random

    override fun nextRawInt(): Int {
        return getRandom().nextInt()
    }

    override fun nextBits(bitCount: Int): Int {
        return RandomUtils.takeUpperBits(getRandom().nextInt(), bitCount)
    }
}
