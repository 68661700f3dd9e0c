/*
 * Runs VideoPlayerService with its own ExoPlayer on real files from src/test/resources/media, and
 * checks what happens when a track ends under the repeat, shuffle and auto-play preferences.
 * Before each test, the app data store is cleared, the service is created and started, and a
 * listener counts transitions to STATE_ENDED. The helpers advance the main looper in 100 ms steps.
 * until polls a condition, end waits for one more ended count and then lets the service react, and
 * playToEnd writes the three preferences, starts a list at an index and plays it through.
 */
package com.elrero.oneui.presentation.worker.service

import android.os.Looper
import androidx.datastore.preferences.core.edit
import app.model.TrackModel
import app.prefs.PlayerPreferences
import app.utils.dataStore
import com.google.android.exoplayer2.Player
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** What the playback service does when a track ends (repeat, shuffle, auto-play), on the real player. */
@RunWith(RobolectricTestRunner::class)
class PlaybackRulesTest {
    private val app = RuntimeEnvironment.getApplication()
    private var controller = Robolectric.buildService(VideoPlayerService::class.java)
    private val manager get() = controller.get().exoPlayerManager
    private val prefs get() = controller.get().dataStoreManager
    /**
     * cur is compared with list indexes, so current is the index of the item now playing, or null.
     */
    private val current get() = manager.currentItemLive.value?.cur
    private val playing get() = manager.exoPlayer!!.isPlaying
    private var ends = 0

    /**
     * Sorting by file gives fileIds 0, 1, … in file-name order. Kind 1 marks songs and 0 videos in
     * these tests.
     */
    private fun media(dir: String, kind: Int) = File("src/test/resources/media/$dir").listFiles()!!.filter { it.extension in setOf("mp3", "m4a", "mp4") }
        .sorted().mapIndexed { i, f -> TrackModel(fileId = "$i", name = f.name, path = f.absolutePath, ext = f.extension, kind = kind) }

    @Before
    fun start() {
        // Preferences written by an earlier test would otherwise carry over into this service.
        runBlocking { app.dataStore.edit { it.clear() } }
        controller.create().startCommand(0, 1)
        manager.exoPlayer!!.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) { if (state == Player.STATE_ENDED) ends++ }
        })
    }

    @After
    fun stop() {
        controller.destroy()
    }

    private fun idle() {
        // idleFor advances the looper clock by 100 ms. The short sleep lets the player's own
        // threads make progress.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(5)
    }

    private fun until(what: () -> Boolean) {
        // At most 3000 steps, or 300 s of looper time, before the test fails with the current
        // index and the ended count.
        repeat(3000) { if (what()) return else idle() }
        error("not reached: current $current, ends $ends")
    }

    /** Waits until the track playing has ended and the service has acted on it. */
    private fun end() {
        val before = ends
        until { ends > before }
        // Ten more steps let the service pick and start the next item after the end.
        repeat(10) { idle() }
    }

    /** A write waited for with the main thread running (the store runs main-thread writes there). */
    private fun write(block: suspend PlayerPreferences.() -> Unit) {
        val job = CoroutineScope(Dispatchers.IO).launch { prefs.block() }
        until { job.isCompleted }
    }

    private fun playToEnd(list: List<TrackModel>, index: Int, shuffle: Int = 0, repeat: Int = 0, autoPlay: Int = 0) {
        write { shuffleMode.set(shuffle); repeatMode.set(repeat); this.autoPlay.set(autoPlay) }
        manager.playVideoList(list[index], list)
        // The chosen index must be current and playing before its end is awaited, so an earlier
        // end is not counted.
        until { current == index && playing }
        end()
    }

    @Test
    fun aSongEndingPlaysTheNextOneOrAgainWithRepeatOneAndTheLastStopsWithRepeatOff() {
        val songs = media("Music", 1)
        playToEnd(songs, 0)
        // With repeat off, the end of song 0 moves playback to song 1.
        assertEquals(1, current)
        // Repeat mode 1 replays song 1, which must be playing again after it ends.
        playToEnd(songs, 1, repeat = 1)
        until { current == 1 && playing }
        playToEnd(songs, songs.lastIndex)
        assertEquals(songs.lastIndex, current)
        // With repeat off, the last song stays current and playback stops.
        assertFalse(playing)
    }

    @Test
    fun shuffledSongsStopAtTheEndOfTheShuffleOrderUnlessRepeatAllStartsItOver() {
        val songs = media("Music", 1)
        playToEnd(songs, 0, shuffle = 1)
        val played = mutableListOf(0)
        // An end that leaves current unchanged means the shuffle order has run out and playback
        // stopped. Until then, each new index is recorded.
        while (current != played.last()) {
            played += current!!
            end()
        }
        // No song played twice in one shuffle pass.
        assertEquals(played, played.distinct())
        assertFalse(playing)

        write { repeatMode.set(2) }
        // With repeat all set, resuming and letting the stopped track end starts a new pass.
        manager.togglePlayPause()
        end()
        val order = mutableListOf(current!!)
        // songs.size − 1 more ends collect one full pass, which must cover every index and end on
        // the index the first pass stopped at.
        repeat(songs.size - 1) { end(); order += current!! }
        assertEquals(songs.indices.toSet(), order.toSet())
        assertEquals(played.last(), order.last())
    }

    @Test
    fun videosGoOnInListOrderOnlyWithAutoPlayAndTheLastWrapsToTheFirst() {
        val videos = media("Movies/Trip", 0)
        playToEnd(videos, 0)
        assertEquals(0, current)
        // Without auto-play, a video stays current and stops at its end.
        assertFalse(playing)
        playToEnd(videos, videos.lastIndex, shuffle = 1, autoPlay = 1)
        // With auto-play, the last video goes on to index 0, even with shuffle set.
        assertEquals(0, current)
    }
}
