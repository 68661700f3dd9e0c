package app.inject

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import org.robolectric.RuntimeEnvironment
import com.elrero.oneui.OneApp
import com.elrero.oneui.presentation.feature.account.general.GeneralSettingsFragment
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import navigation.BaseNavigator
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The graph as the app uses it: OneApp builds AppComponent from its ApplicationContextModule, the
 * Hilt managers hand out the activity and fragment components, and a Hilt fragment is injected
 * and gets its view model through Hilt's factory.
 */
@RunWith(RobolectricTestRunner::class)
class AppComponentTest {

    /** An activity served by the app's component, as OneUIActivity is. */
    class HostActivity : FragmentActivity(), GeneratedComponentManager<Any> {
        private val componentManager by lazy { ActivityComponentManager(this) }
        override fun generatedComponent(): Any = componentManager.generatedComponent()
    }

    private fun attachedFragment(activity: FragmentActivity) = GeneralSettingsFragment().also {
        activity.supportFragmentManager.beginTransaction().add(it, null)
            .setMaxLifecycle(it, Lifecycle.State.CREATED).commitNow()
    }

    @Test
    fun fragmentAndViewModelAreInjectedFromTheAppGraph() {
        val app = RuntimeEnvironment.getApplication() as OneApp
        assertTrue(app.generatedComponent() is AppComponentBase)

        val first = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val second = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val a = attachedFragment(first)
        val b = attachedFragment(first)
        val c = attachedFragment(second)

        // The navigator is scoped to the activity: shared by its fragments, not across activities.
        assertTrue(a.listener is BaseNavigator)
        assertSame(a.listener, b.listener)
        assertNotSame(a.listener, c.listener)

        // Each fragment gets its own view model, built with the app-wide preferences.
        assertNotSame(a.viewModel, c.viewModel)
        assertSame(a.viewModel.dataStoreManager, c.viewModel.dataStoreManager)
    }
}
