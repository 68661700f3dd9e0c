package app.random

import java.io.Serializable

/**
 * Source of randomness.
 */
abstract class RandomSource {
    /**
     * @return next random int value.
     */
    abstract fun nextRawInt(): Int

    abstract fun nextBits(bitCount: Int): Int


    /**
     * @return a random value in [from, until)
     */
    open fun nextInt(from: Int, until: Int): Int {
        RandomUtils.checkRange(from, until)

        val bound = until - from
        // until - from overflowed Int, so raw ints are drawn until one falls in [from, until).
        if (bound <= 0 && bound != Int.MIN_VALUE) {
            var r: Int
            while (true) {
                r = nextRawInt()
                if (from <= r && r < until) {
                    return r
                }
            }
        } else if ((bound and -bound) == bound) {
            // Fast case for powers of two.
            return from + nextBits(RandomUtils.log2(bound))
        } else {
            var bits: Int
            var `val`: Int
            do {
                // ushr 1 keeps a non-negative 31-bit value.
                bits = nextRawInt() ushr 1
                `val` = bits % bound
            } while (bits - `val` + (bound - 1) < 0)

            return from + `val`
        }
    }


    /**
     * Default source that delegates to the platform's default generator.
     */
    companion object DefaultRandom : RandomSource(), Serializable {
        /**
         * A cached default source to prevent creation of multiple instances.
         */
        private val defaultSource: RandomSource = StorageRandom()

        override fun nextBits(bitCount: Int): Int {
            return defaultSource.nextBits(bitCount)
        }

        override fun nextRawInt(): Int {
            return defaultSource.nextRawInt()
        }

        override fun nextInt(from: Int, until: Int): Int {
            return defaultSource.nextInt(from, until);
        }
    }
}
