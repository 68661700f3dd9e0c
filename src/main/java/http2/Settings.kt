/*
 * Stores up to SIZE integer settings indexed by id, with the `set` bitfield recording which ids
 * have been assigned. Writing through `set` marks the bit and stores the value together; the typed
 * getters test that bit and fall back to a default when a setting is absent. `merge` overlays
 * another instance's assigned ids onto this one.
 */
package http2

/** A fixed set of integer settings, each stored with a flag marking whether it is set. */
class Settings {

    /** Bitfield of which flags have values. */
    private var set: Int = 0

    /** Flag values. */
    private val values = IntArray(SIZE)

    /**
     * Returns the raw slot without checking the bit, so an id that was never assigned reads as 0;
     * ids outside 0..9 throw.
     */
    fun get(id: Int): Int {
        return values[id]
    }

    val headerTableSize: Int
        get() = if (set and 0x2 != 0) {
            values[HEADER_TABLE_SIZE]
        } else {
            -0x1
        }

    val initialWindowSize: Int
        get() = if (set and 0x80 != 0) {
            values[INITIAL_WINDOW_SIZE]
        } else {
            DEFAULT_INITIAL_WINDOW_SIZE
        }

    val maxConcurrentStreams: Int
        get() = if (set and 0x10 != 0) {
            values[MAX_CONCURRENT_STREAMS]
        } else {
            Integer.MAX_VALUE
        }

    /** Returns [defaultValue] if unset. */
    fun getMaxFrameSize(defaultValue: Int): Int {
        return if (set and 0x20 != 0) {
            values[MAX_FRAME_SIZE]
        } else defaultValue
    }

    fun isSet(id: Int): Boolean {
        val bit = 1 shl id
        return set and bit != 0
    }

    fun merge(other: Settings) {
        for (i in 0 until SIZE) {
            // Only assigned ids are copied, overwriting any value this instance already had for
            // them.
            if (other.isSet(i)) {
                set(i, other.get(i))
            }
        }
    }

    operator fun set(id: Int, value: Int): Settings {
        // Out-of-range ids are dropped silently and `this` is still returned, so chained calls
        // continue.
        if (id >= 0 && id < values.size) {
            set = set or (1 shl id)
            values[id] = value
        }
        return this
    }

    fun size(): Int {
        // For example, after assigning ids 1 and 7 the bitfield is 0x82 and this returns 2.
        return Integer.bitCount(set)
    }

    companion object {
        const val HEADER_TABLE_SIZE = 1
        const val MAX_CONCURRENT_STREAMS = 4
        const val INITIAL_WINDOW_SIZE = 7
        const val MAX_FRAME_SIZE = 5
        const val SIZE = 10
        private const val DEFAULT_INITIAL_WINDOW_SIZE = 65535
    }
}
