package app.resources

import android.widget.PopupMenu
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavInflater
import androidx.navigation.NavigatorProvider
import androidx.navigation.fragment.FragmentNavigator
import com.elrero.videoplayer.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The resources that navigation and the index-read arrays rest on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppResourcesTest {

    /** Every destination the code navigates to, the welcome actions and both bottom bars resolve in the graph. */
    @Test
    fun navGraphHoldsEveryDestinationTheAppNavigatesTo() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val provider = NavigatorProvider()
        provider.addNavigator(NavGraphNavigator(provider))
        provider.addNavigator(FragmentNavigator(activity, activity.supportFragmentManager, R.id.nav_host_fragment))
        val graph = NavInflater(activity, provider).inflate(R.navigation.nav_graph)

        assertEquals(R.id.welcomeFragment, graph.startDestination)
        val targets = listOf(
            R.id.videoPagerFragment, R.id.musicPagerFragment, R.id.meFragment, R.id.videoFolderDetailFragment,
            R.id.secureFolderFragment, R.id.addSecureFragment, R.id.videoPlayListDetailFragment,
            R.id.addToPlaylistFragment, R.id.musicListDetailFragment, R.id.queueListFragment,
            R.id.flvPlayerFragment, R.id.generalSettingsFragment, R.id.videoSettingsFragment,
            R.id.musicSettingsFragment, R.id.donateFragment
        )
        targets.forEach { assertNotNull(activity.resources.getResourceEntryName(it), graph.findNode(it)) }

        val welcome = graph.findNode(R.id.welcomeFragment)!!
        assertEquals(R.id.videoPagerFragment, welcome.getAction(R.id.action_to_app)!!.destinationId)
        assertEquals(R.id.musicPagerFragment, welcome.getAction(R.id.action_to_music)!!.destinationId)

        for (menuRes in listOf(R.menu.bottom_nav_video, R.menu.bottom_nav_music)) {
            val menu = PopupMenu(activity, TextView(activity)).menu
            activity.menuInflater.inflate(menuRes, menu)
            for (i in 0 until menu.size()) assertNotNull(graph.findNode(menu.getItem(i).itemId))
        }
    }

    /** Arrays read by index hold a row for every index their readers use. */
    @Test
    fun arraysHoldTheRowsTheirReadersIndex() {
        val res = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().resources
        // The sleep timer reads timerListValue at the row picked in timerList; row 0 means no timer.
        assertEquals(res.getStringArray(R.array.timerList).size, res.getIntArray(R.array.timerListValue).size)
        assertEquals(0, res.getIntArray(R.array.timerListValue)[0])
        // Speed rows 0..6 map to 0.25x..2.0x, row 2 being normal speed.
        assertEquals(7, res.getStringArray(R.array.speedList).size)
        assertEquals(res.getString(R.string.normal), res.getStringArray(R.array.speedList)[2])
        // Seek rows map to 10, 15, 20, 30, 45, 60 seconds.
        assertEquals(6, res.getStringArray(R.array.tapToSeekValueList).size)
        // Sort keys 0..3 for video and 0..1 for music; video then music for the preference.
        assertEquals(4, res.getStringArray(R.array.sortList).size)
        assertEquals(2, res.getStringArray(R.array.sortListMusic).size)
        assertEquals(2, res.getStringArray(R.array.videoMusic).size)
        // Stored defaults index these: theme 2, subtitle size 2, shortest song 0.
        assertEquals(3, res.getStringArray(R.array.themes).size)
        assertEquals(5, res.getStringArray(R.array.subtitleTextSize).size)
        assertEquals(4, res.getStringArray(R.array.minLengthAudioDisplayList).size)
    }
}
