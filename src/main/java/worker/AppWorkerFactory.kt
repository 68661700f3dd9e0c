package worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import com.elrero.oneui.presentation.worker.wm.SyncWorkManager
import repository.TrackRepository

/**
 * WorkManager's factory for the app's workers, which need the track repository.
 */
class AppWorkerFactory(private val trackRepository: TrackRepository) : WorkerFactory() {

    /**
     * Returns null for any other class, so WorkManager falls back to its default factory.
     */
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? = when (workerClassName) {
        SyncWorkManager::class.java.name -> SyncWorkManager(appContext, workerParameters, trackRepository)
        else -> null
    }
}
