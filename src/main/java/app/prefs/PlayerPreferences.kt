/*
 * Groups the player's persisted settings, each exposed as a PatternDataStore built from the one
 * injected preferences store, a string key and a default value. Each property is created lazily,
 * so no wrapper exists until a caller first reads that property. Callers share one instance per
 * setting.
 */
package app.prefs

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import storage.PatternDataStore

/**
 * The single dataStore is passed to every wrapper, so all settings below live in the same
 * preferences store and must use distinct key strings.
 */
class PlayerPreferences(private val dataStore: DataStore<Preferences>) {

    /**
     * Kotlin's default lazy is synchronized, so concurrent first reads still build only one
     * wrapper, and every later read returns that same instance.
     */
    val secureFolderName: PatternDataStore<String> by lazy {
        PatternDataStore(dataStore, "SECURE_FOLDER_NAME", "")
    }

    val securePatternValue: PatternDataStore<String> by lazy {
        PatternDataStore(dataStore, "SECURE_PATTERN_VALUE", "")
    }

    val securePatternFailCount: PatternDataStore<Int> by lazy {
        PatternDataStore(dataStore, "SECURE_PATTERN_FAIL_COUNT", 0)
    }

    /**
     * The declared type parameter fixes the setting's value type, so the default here is written
     * as the Long literal 0L.
     */
    val securePatternLockTime: PatternDataStore<Long> by lazy {
        PatternDataStore(dataStore, "SECURE_PATTERN_LOCK_TIME", 0L)
    }

    val preferVideo: PatternDataStore<Boolean> by lazy {
        PatternDataStore(dataStore, "PREFER_VIDEO_KEY", true)
    }

    val subtitleTextColor : PatternDataStore<Int> by lazy {
        PatternDataStore(dataStore, "SUBTITLE_TEXT_COLOR", 0)
    }

    val subtitleBackground : PatternDataStore<Int> by lazy {
        PatternDataStore(dataStore, "SUBTITLE_BACKGROUND", 0)
    }

    val subtitleTextSize : PatternDataStore<Int> by lazy {
        PatternDataStore(dataStore, "SUBTITLE_TEXT_SIZE", 2)
    }

    val sortByKey: PatternDataStore<Int> by lazy {
        PatternDataStore(dataStore, "SORT_BY_KEY", 0)
    }

    val sortMusicKey: PatternDataStore<Int> by lazy {
        PatternDataStore(dataStore, "SORT_MUSIC_KEY", 0)
    }

    val repeatMode: PatternDataStore<Int> by lazy {
        PatternDataStore(dataStore, "REPEAT_MODE_KEY", 0)
    }

    val shuffleMode: PatternDataStore<Int> by lazy {
        PatternDataStore(dataStore, "SHUFFLE_MODE_KEY", 0)
    }

    val autoPlay: PatternDataStore<Int> by lazy {
        PatternDataStore(dataStore, "AUTO_PLAY", 0)
    }

    val tapToSeek: PatternDataStore<Int> by lazy {
        PatternDataStore(dataStore, "TAP_TO_SEEK", 10)
    }

    /**
     * The key string, not the property name, is what this wrapper is given to identify its entry,
     * so renaming the property leaves the key unchanged.
     */
    val firstOpen: PatternDataStore<Boolean> by lazy {
        PatternDataStore(dataStore, "FIRST_OPEN_V2", true)
    }

    val backgroundPlay: PatternDataStore<Int> by lazy {
        PatternDataStore(dataStore, "BACKGROUND_PLAY", 1)
    }

    val premium: PatternDataStore<Boolean> by lazy {
        // Named arguments from here down pass the same key and default as the positional calls
        // above.
        PatternDataStore(dataStore, key = "premium", default = true)
    }

    val themeValue: PatternDataStore<Int> by lazy {
        PatternDataStore(dataStore, key = "THEME_VALUE", default = 2)
    }

    val showInAd: PatternDataStore<Long> by lazy {
        PatternDataStore(dataStore, key = "SHOW_IN_AD", default = 0L)
    }

    val reviewCount: PatternDataStore<Int> by lazy {
        PatternDataStore(dataStore, key = "REVIEW_COUNT_KEY", default = 0)
    }

    val mediaTimer: PatternDataStore<Int> by lazy {
        PatternDataStore(dataStore, key = "MEDIA_TIMER_KEY", default = 0)
    }

    val mediaTimerStart: PatternDataStore<Long> by lazy {
        PatternDataStore(dataStore, key = "MEDIA_TIMER_START_KEY", default = 0L)
    }

    /**
     * Like every setting here, callers get the default passed in this call, 0 in this case, as the
     * declared fallback.
     */
    val audioMinLength: PatternDataStore<Int> by lazy {
        PatternDataStore(dataStore, key = "AUDIO_MIN_LENGTH_KEY", default = 0)
    }
}
