/*
 * Supplies FirebaseAnalytics to the app-wide component; the provider has no scope, so each
 * injection calls FirebaseAnalytics.getInstance again.
 */
package appmodule

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object AnalyticsModule {

    @JvmStatic
    @Provides
    fun provideAnalytics(context: Context): FirebaseAnalytics = FirebaseAnalytics.getInstance(context)
}
