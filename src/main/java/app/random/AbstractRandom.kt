package app.random

import java.util.Random

abstract class AbstractRandom : RandomSource() {

    abstract fun getRandom(): Random

    override fun nextRawInt(): Int {
        return getRandom().nextInt()
    }

    override fun nextIntBounded(bound: Int): Int {
        // bound is a bit count from nextInt2's power-of-two path.
        return RandomUtils.takeUpperBits(getRandom().nextInt(), bound)
    }
}
