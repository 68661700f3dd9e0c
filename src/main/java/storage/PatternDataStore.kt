package storage

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * One preference of the store: read and written under the same key, typed by its default, which
 * is what a read gives while nothing has been written.
 */
class PatternDataStore<T>(
    private val dataStore: DataStore<Preferences>,
    key: String,
    private val default: T
) {
    @Suppress("UNCHECKED_CAST")
    private val prefKey: Preferences.Key<T> = when (default) {
        is Int -> intPreferencesKey(key)
        is Long -> longPreferencesKey(key)
        is Boolean -> booleanPreferencesKey(key)
        is String -> stringPreferencesKey(key)
        else -> error("Unsupported preference type for $key")
    } as Preferences.Key<T>

    val flow: Flow<T> = dataStore.data.map { it[prefKey] ?: default }

    suspend fun get(): T = flow.first()

    suspend fun set(value: T) {
        dataStore.edit { it[prefKey] = value }
    }
}
