/*
 * Sets tapToSeek to 30 through the application's dataStore and expects 30 back from both get and
 * the first emission of flow.
 */
package app.prefs

import app.utils.dataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A preference written through the app's "preference_store" file is read back under its key. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PlayerPreferencesTest {
    @Test
    fun preferenceIsWrittenAndReadBack() = runBlocking {
        val store = RuntimeEnvironment.getApplication().dataStore
        // Each step builds a new PlayerPreferences over the same store, so 30 can only come back
        // from the store itself.
        PlayerPreferences(store).tapToSeek.set(30)
        assertEquals(30, PlayerPreferences(store).tapToSeek.get())
        assertEquals(30, PlayerPreferences(store).tapToSeek.flow.first())
    }
}
