package tb

/** App-wide settings holder, obtained statically like PlayerSettings. */
class Settings private constructor() {
    companion object {
        private val instance = Settings()

        @JvmStatic
        fun get(): Settings = instance
    }
}
