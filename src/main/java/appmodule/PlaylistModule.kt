/*
 * Binds PlaylistRepository to one PlaylistRepo, built from the injected context and the playlist
 * DAO of the shared AppDatabase that DatabaseModule provides.
 */
package appmodule

import android.content.Context
import app.media.PlaylistRepo
import com.elrero.oneui.data.local.AppDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import repository.PlaylistRepository
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object PlaylistModule {

    @JvmStatic
    @Provides
    @Singleton
    fun providePlaylistRepository(context: Context, database: AppDatabase): PlaylistRepository =
        PlaylistRepo(context, database.playlistDao())
}
