/*
 * Supplies the default FirebaseRemoteConfig to the app-wide component; being unscoped, every
 * injection calls getInstance again.
 */
package appmodule

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object ConfigModule {

    @JvmStatic
    @Provides
    fun provideConfig(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
}
