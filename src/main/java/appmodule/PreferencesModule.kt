/*
 * Wraps the single preferences DataStore from DataStoreModule in one PlayerPreferences, so every
 * holder of PlayerPreferences reads and writes the same store.
 */
package appmodule

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.prefs.PlayerPreferences
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object PreferencesModule {

    @JvmStatic
    @Provides
    @Singleton
    fun providePlayerPreferences(dataStore: DataStore<Preferences>): PlayerPreferences = PlayerPreferences(dataStore)
}
