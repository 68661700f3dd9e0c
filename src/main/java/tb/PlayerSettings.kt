package tb

/** The player's settings holder; one instance for the whole app. */
class PlayerSettings private constructor() {
    companion object {
        private val instance = PlayerSettings()

        @JvmStatic
        fun get(): PlayerSettings = instance
    }
}
