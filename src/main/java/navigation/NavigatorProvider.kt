package navigation

import androidx.fragment.app.FragmentActivity
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.scopes.ActivityScoped

@Module
@InstallIn(ActivityComponent::class)
object NavigatorProvider {

    /**
     * One navigator per activity, shared by its fragments; analytics is injected into it after.
     */
    @JvmStatic
    @Provides
    @ActivityScoped
    fun provideNavigator(activity: FragmentActivity): BaseNavigator = BaseNavigator(activity)
}
