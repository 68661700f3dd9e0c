/*
 * Exposes the subtitle DAO of the single AppDatabase to the app-wide component, so SubtitleModule
 * can build its repository on it.
 */
package appmodule

import app.dao.SubtitleDao
import com.elrero.oneui.data.local.AppDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DaoModule {

    @JvmStatic
    @Provides
    @Singleton
    fun provideSubtitleDao(database: AppDatabase): SubtitleDao = database.subtitleDao()
}
