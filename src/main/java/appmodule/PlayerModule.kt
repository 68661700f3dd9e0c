/*
 * Builds one ExoPlayerManager from the injected context, coroutine scope and PlayerPreferences;
 * the preferences come from PreferencesModule, so the player works on the same DataStore-backed
 * settings as the rest of the app.
 */
package appmodule

import android.content.Context
import app.prefs.PlayerPreferences
import com.elrero.oneui.presentation.feature.player.ExoPlayerManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineScope
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object PlayerModule {

    @JvmStatic
    @Provides
    @Singleton
    fun providePlayerManager(
        context: Context,
        scope: CoroutineScope,
        preferences: PlayerPreferences
    ): ExoPlayerManager = ExoPlayerManager(context, scope, preferences)
}
