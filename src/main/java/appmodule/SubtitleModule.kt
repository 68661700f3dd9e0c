/*
 * Binds SubtitleRepository to one SubtitleRepo over the SubtitleDao that DaoModule takes from the
 * shared AppDatabase.
 */
package appmodule

import app.dao.SubtitleDao
import app.media.SubtitleRepo
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import repository.SubtitleRepository
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object SubtitleModule {

    @JvmStatic
    @Provides
    @Singleton
    fun provideSubtitleRepository(dao: SubtitleDao): SubtitleRepository = SubtitleRepo(dao)
}
