/*
 * RandomSource backed by the Random that its own RandomStorage returns.
 */
package app.random

import java.util.Random

class StorageRandom : AbstractRandom() {
    private val implStorage = RandomStorage()
    override fun getRandom(): Random {
        return implStorage.get()
    }
}
