/*
 * Sorts every list emitted upstream: each collection routes upstream values through a
 * SortingCollector built with sortBy before they reach the given collector.
 */
package com.elrero.oneui.presentation.feature.video.playlist.detail

import app.model.TrackModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SortedVideoFlow(
    private val upstream: Flow<List<TrackModel>>,
    private val sortBy: Int
) :
    Flow<List<TrackModel>> {
    override suspend fun collect(collector: FlowCollector<List<TrackModel>>) {
        upstream.collect(SortingCollector(collector, sortBy))
    }
}
