/*
 * Builds a WorkManagerImpl whose executors only queue Runnables, so no work runs until run()
 * drains the queue and idles the main looper. AppWorkerFactory writes through a TrackRepo over an
 * in-memory Room database. setDelegate makes this instance the one WorkManager.getInstance
 * returns. An ExoPlayerManager drives its own ExoPlayer with a fresh preferences file. Tests play
 * a TrackModel, move the player, call enqueueSync, then read the unique "SyncWorkManager" work and
 * the rows the worker saved.
 */
package com.elrero.oneui.presentation.worker.wm

import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.Room
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.media.TrackRepo
import app.model.TrackModel
import app.prefs.PlayerPreferences
import com.elrero.oneui.data.local.AppDatabase
import com.elrero.oneui.presentation.feature.player.ExoPlayerManager
import com.google.android.exoplayer2.ExoPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import worker.AppWorkerFactory
import java.io.File
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.Executor

/**
 * What ExoPlayerManager.enqueueSync hands the worker, the one unique sync, and the position that
 * prepareMedia resumes from. WorkManager runs on a queue this test drains, over an in-memory base.
 */
@RunWith(RobolectricTestRunner::class)
class SyncWorkManagerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).build()
    private val tasks = ConcurrentLinkedQueue<Runnable>()
    /**
     * One queuing executor serves as both the work executor and the task executor.
     */
    private val workManager: WorkManager = Executor { tasks.add(it) }.let { queued ->
        val cfg = Configuration.Builder().setWorkerFactory(AppWorkerFactory(TrackRepo(db.trackDao())))
            .setExecutor(queued).setTaskExecutor(queued).build()
        WorkManagerImpl(app, cfg, WorkManagerTaskExecutor(cfg.taskExecutor), true).also { WorkManagerImpl.setDelegate(it) }
    }
    private val prefs = PlayerPreferences(PreferenceDataStoreFactory.create(scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)) {
        // A new file name per instance keeps two DataStores off the same file, which DataStore
        // does not allow.
        File(app.filesDir, "sync_${System.nanoTime()}.preferences_pb")
    })
    private val manager = ExoPlayerManager(app, CoroutineScope(SupervisorJob() + Dispatchers.Main), prefs)
    /**
     * Assigning to manager.exoPlayer makes the manager drive this player.
     */
    private val player = ExoPlayer.Builder(app).build().also { manager.exoPlayer = it }

    @After
    fun close() {
        // Later tests must not receive this instance from WorkManager.getInstance.
        WorkManagerImpl.setDelegate(null)
        player.release()
        db.close()
    }

    /**
     * Each of the 20 rounds runs everything queued, including tasks queued by earlier tasks, then
     * runs main-thread work and pauses briefly.
     */
    private fun run() {
        repeat(20) {
            while (true) (tasks.poll() ?: break).run()
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    private fun syncs(): List<WorkInfo.State> {
        val infos = workManager.getWorkInfosForUniqueWork("SyncWorkManager")
        // The query itself runs on the queued task executor, so its future completes only while
        // the queue is being drained.
        while (!infos.isDone) run()
        return infos.get().map { it.state }
    }

    private fun play(item: TrackModel) {
        manager.playVideoList(item, listOf(item))
        // !== waits for this exact object to become current.
        while (manager.currentVideo !== item) shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aLaterSyncReplacesThePendingOneAndTheVideoIsSavedWithItsSizeAndLength() = runBlocking {
        // Asserted below as the saved row: size 3162, duration 3000, width 96 from index and
        // height 64 from position.
        play(TrackModel(fileId = "7", name = "clip", path = "/m/clip.mp4", ext = "mp4", size = 3162, duration = 3000, index = 96, position = 64))
        player.seekTo(1000)
        manager.enqueueSync()
        player.seekTo(2500)
        // The second enqueue replaces the pending one, so only one unique work remains.
        manager.enqueueSync()

        while (syncs().any { !it.isFinished }) run()

        assertEquals(listOf(WorkInfo.State.SUCCEEDED), syncs())
        val saved = TrackRepo(db.trackDao()).getAll().first().single()
        assertEquals(listOf("7", "clip", "/m/clip.mp4"), listOf(saved.fileId, saved.name, saved.path))
        // playingTime 2500 comes from the second seek, not the first.
        assertEquals(listOf(2500L, 3162L, 3000L, 96L, 64L), listOf(saved.playingTime, saved.size, saved.duration, saved.width.toLong(), saved.height.toLong()))
    }

    @Test
    fun nothingIsSyncedAtTheStartOrForASong() {
        // This enqueue happens at position 0.
        play(TrackModel(fileId = "7", path = "/m/clip.mp4", ext = "mp4"))
        manager.enqueueSync()
        play(TrackModel(fileId = "9", path = "/m/song.mp3", ext = "mp3", kind = 1))
        player.seekTo(5000)
        // A song (kind 1) enqueues nothing, even at 5000 ms.
        manager.enqueueSync()

        // An empty list means no unique work was ever created.
        assertEquals(emptyList<WorkInfo.State>(), syncs())
    }

    @Test
    fun aVideoResumesAtItsSavedPositionAndASongFromItsStart() {
        // A video is sought to its lastPlayed, here 1500 ms.
        manager.prepareMedia(TrackModel(fileId = "7", path = "/m/clip.mp4", lastPlayed = 1500))
        assertEquals(1500L, player.currentPosition)
        // a song's lastPlayed holds its bitrate
        manager.prepareMedia(TrackModel(fileId = "9", path = "/m/song.mp3", kind = 1, lastPlayed = 128_000))
        assertEquals(0L, player.currentPosition)
    }
}
