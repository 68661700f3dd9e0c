/*
 * Binds TrackRepository to one TrackRepo built on the track DAO of the shared AppDatabase;
 * @Singleton keeps every caller on that instance.
 */
package appmodule

import app.media.TrackRepo
import com.elrero.oneui.data.local.AppDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import repository.TrackRepository
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object TrackModule {

    @JvmStatic
    @Provides
    @Singleton
    fun provideTrackRepository(database: AppDatabase): TrackRepository = TrackRepo(database.trackDao())
}
