/*
 * Binds QueueRepository to one QueueRepo built on the queue DAO of the shared AppDatabase, so
 * callers see only the repository interface.
 */
package appmodule

import app.media.QueueRepo
import com.elrero.oneui.data.local.AppDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import repository.QueueRepository
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object QueueModule {

    @JvmStatic
    @Provides
    @Singleton
    fun provideQueueRepository(database: AppDatabase): QueueRepository = QueueRepo(database.queueDao())
}
