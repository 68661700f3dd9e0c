/*
 * Binds SubtitleRemoteRepository to one SubtitleRemoteRepo over the injected ApiService, so every
 * caller shares a single remote subtitle repository.
 */
package appmodule

import api.ApiService
import app.media.SubtitleRemoteRepo
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import repository.SubtitleRemoteRepository
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object SubtitleRemoteModule {

    /**
     * The API service is the remote source the repository searches.
     */
    @JvmStatic
    @Provides
    @Singleton
    fun provideSubtitleRemoteRepository(apiService: ApiService): SubtitleRemoteRepository = SubtitleRemoteRepo(apiService)
}
