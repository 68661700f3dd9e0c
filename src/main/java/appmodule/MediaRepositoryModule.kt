/*
 * Binds the MediaRepository interface to one MediaStoreRepository built with the injected context,
 * so callers depend only on the interface.
 */
package appmodule

import android.content.Context
import app.media.MediaStoreRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import repository.MediaRepository
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object MediaRepositoryModule {

    @JvmStatic
    @Provides
    @Singleton
    fun provideMediaRepository(context: Context): MediaRepository = MediaStoreRepository(context)
}
