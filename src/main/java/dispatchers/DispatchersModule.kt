package dispatchers

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@Module
@InstallIn(SingletonComponent::class)
object DispatchersModule {

    /**
     * The dispatcher the view models and the app scope run their disk and media-store work on.
     */
    @JvmStatic
    @Provides
    fun provideDispatcher(): CoroutineDispatcher = Dispatchers.IO
}
