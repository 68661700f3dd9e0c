package com.elrero.oneui.presentation.feature.video.playlist.detail

import database.QueueEntity
import app.model.TrackModel
import java.io.File
import kotlinx.coroutines.flow.FlowCollector

class ExistingFileFilter(
    private val downstream: FlowCollector<List<TrackModel>>,
    val playlistId: Long
) : FlowCollector<List<QueueEntity>> {
    /**
     * Each upstream list yields exactly one downstream list. If no files exist, an empty list is
     * still emitted.
     */
    override suspend fun emit(value: List<QueueEntity>) {
        // Entries whose file no longer exists on disk are dropped
        val filtered = value.mapNotNull { entity ->
            if (File(entity.path).exists()) TrackModel(
                -1L,
                entity.uri,
                entity.title,
                entity.title,
                entity.path,
                entity.size,
                entity.duration,
                entity.dateAdded,
                entity.mimeType,
                entity.dateModified,
                entity.dateTaken,
                playlistId,
                entity.bucketName,
                width = entity.width,
                height = entity.height,
                orientation = entity.orientation,
                queuedId = playlistId,
            ) else null
        }

        // The file checks run on the collector's dispatcher, which is io here.
        downstream.emit(filtered)
    }
}
