/*
 * Hands the dependency graph one Glide RequestManager for loading images.
 */
package imageloader

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object ImageLoaderModule {

    @JvmStatic
    @Provides
    @Singleton
    fun provideRequestManager(context: Context): RequestManager = Glide.with(context)
}
