/*
 * Adapts a flow of queue entity lists into track model lists: collecting wraps the collector in
 * ExistingFileFilter, which drops entries whose file is missing.
 */
package com.elrero.oneui.presentation.feature.video.playlist.detail

import app.entity.QueueEntity
import app.model.TrackModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ExistingVideoFlow(
    private val upstream: Flow<List<QueueEntity>>,
    private val playlistId: Long
) :
    Flow<List<TrackModel>> {
    override suspend fun collect(collector: FlowCollector<List<TrackModel>>) {
        upstream.collect(ExistingFileFilter(collector, playlistId))
    }

}
