/*
 * Supplies one MediaNotificationManager, built from the injected context, for the whole app;
 * @Singleton makes every injection point share that instance.
 */
package appmodule

import android.content.Context
import com.elrero.oneui.presentation.feature.player.MediaNotificationManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object NotificationModule {

    @JvmStatic
    @Provides
    @Singleton
    fun provideNotificationManager(context: Context): MediaNotificationManager = MediaNotificationManager(context)
}
