package com.elrero.oneui.presentation.worker.wm

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.entity.TrackEntity
import repository.TrackRepository

/**
 * The unique work ExoPlayerManager.enqueueSync() enqueues: records the playing item in the history
 * with the position it was left at, so playback resumes there and the history tab lists it.
 */
class SyncWorkManager(
    context: Context,
    params: WorkerParameters,
    private val trackRepository: TrackRepository
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val fileId = inputData.getString("fileId") ?: return Result.failure()
        trackRepository.insertItem(
            TrackEntity(
                fileId = fileId,
                path = inputData.getString("path").orEmpty(),
                name = inputData.getString("name").orEmpty(),
                size = number("size").toLong(),
                create = number("create").toLong(),
                lastUpdate = number("lastUpdate").toLong(),
                ext = inputData.getString("ext").orEmpty(),
                duration = number("duration").toLong(),
                playingTime = number("curPos").toLong(),
                resolution = inputData.getString("resolution"),
                width = number("width").toInt(),
                height = number("height").toInt(),
                openFrom = number("fromFolder").toInt(),
                updateTime = System.currentTimeMillis()
            )
        )
        return Result.success()
    }

    /** Numbers are read whatever type the caller put them in as (Int or Long). */
    private fun number(key: String): Number = inputData.keyValueMap[key] as? Number ?: 0
}
