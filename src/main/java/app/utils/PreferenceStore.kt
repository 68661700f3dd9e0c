/*
 * A single preferences DataStore named preference_store, exposed on every Context through the
 * property delegate.
 */
package app.utils

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "preference_store")
