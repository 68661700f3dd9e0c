/*
 * Builds one Room database, stored under the name app_database, for the app-wide component;
 * @Singleton keeps one instance, and the DAO, playlist, queue and track modules take their DAOs
 * from it.
 */
package appmodule

import android.content.Context
import androidx.room.Room
import com.elrero.oneui.data.local.AppDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {

    /**
     * Room finds the generated AppDatabase_Impl beside AppDatabase by name.
     */
    @JvmStatic
    @Provides
    @Singleton
    fun provideAppDatabase(context: Context): AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, "app_database").build()
}
