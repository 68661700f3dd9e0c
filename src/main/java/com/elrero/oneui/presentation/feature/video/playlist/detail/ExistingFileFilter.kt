package com.elrero.oneui.presentation.feature.video.playlist.detail

import app.entity.QueueEntity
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
                id = -1L,
                fileId = entity.fileId,
                name = entity.name,
                nameWithExtension = entity.name,
                path = entity.path,
                size = entity.size,
                duration = entity.duration,
                ext = entity.ext,
                dateModified = entity.lastUpdate,
                dateTaken = entity.create,
                // The row key is fileId + playlist id, so the playlist id rides in dateAdded.
                dateAdded = playlistId,
                index = entity.width,
                position = entity.height,
            ) else null
        }

        // The file checks run on the collector's dispatcher, which is io here.
        downstream.emit(filtered)
    }
}
