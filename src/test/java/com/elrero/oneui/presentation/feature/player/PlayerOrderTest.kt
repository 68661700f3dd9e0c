package com.elrero.oneui.presentation.feature.player

import android.content.Context
import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import org.robolectric.RuntimeEnvironment
import app.model.TrackModel
import app.prefs.PlayerPreferences
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Next and previous at the ends of the music list: in order they wrap, the end of the last track
 * stops (repeat off) or starts over (repeat all) or replays (repeat one), and shuffle steps through
 * every track once before it wraps.
 */
@RunWith(RobolectricTestRunner::class)
class PlayerOrderTest {
    private val context = RuntimeEnvironment.getApplication() as Context
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val prefs = PlayerPreferences(
        PreferenceDataStoreFactory.create(scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)) {
            File(context.filesDir, "order_${System.nanoTime()}.preferences_pb")
        }
    )
    private val manager = ExoPlayerManager(context, scope, prefs)
    private val songs = List(4) { TrackModel(fileId = "$it", path = "/music/$it.mp3", ext = "mp3", kind = 1) }

    private val current get() = manager.currentItemLive.value?.cur

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Waits for the player's background step (shuffle mode is read off the main thread). */
    private fun awaitIndex(expected: Int) {
        repeat(200) {
            idle()
            if (current == expected) return
            Thread.sleep(10)
        }
        assertEquals(expected, current)
    }

    private fun awaitChange(before: Int?) {
        repeat(200) {
            idle()
            if (current != before) return
            Thread.sleep(10)
        }
    }

    private fun start(shuffle: Int, index: Int) {
        runBlocking { prefs.shuffleMode.set(shuffle) }
        // An item that is not in the list only loads the list (and its shuffle order).
        manager.playVideoList(TrackModel(), songs)
        idle()
        manager.playIndex(index)
        idle()
    }

    @Test
    fun inOrderNextAndPreviousWrapAtTheEnds() {
        start(shuffle = 0, index = 3)
        manager.playNextOrPrevious(true)
        awaitIndex(0)
        manager.playNextOrPrevious(false)
        awaitIndex(3)
    }

    @Test
    fun endOfLastTrackFollowsRepeatMode() = runBlocking {
        start(shuffle = 0, index = 3)
        assertFalse(manager.playNextMusic(false)) // repeat off: playback stops at the end
        idle()
        assertEquals(3, current)
        assertTrue(manager.playNextMusic(true)) // repeat all: back to the first track
        idle()
        assertEquals(0, current)
        manager.replayCurrent() // repeat one
        idle()
        assertEquals(0, current)
    }

    @Test
    fun shuffleVisitsEveryTrackOnceThenWraps() {
        start(shuffle = 1, index = 2)
        val visited = mutableListOf<Int>()
        repeat(songs.size) {
            val before = current
            manager.playNextOrPrevious(true)
            awaitChange(before)
            visited += current!!
        }
        assertEquals(songs.indices.toSet(), visited.toSet())
        assertEquals(2, visited.last())
        manager.playNextOrPrevious(false)
        awaitIndex(visited[songs.size - 2])
    }
}
