/*
 * Sorts each incoming list by the sortBy mode and emits the sorted copy downstream, leaving the
 * input untouched.
 */
package com.elrero.oneui.presentation.feature.video.playlist.detail

import app.model.TrackModel
import kotlinx.coroutines.flow.FlowCollector

class SortingCollector(
    private val downstream: FlowCollector<List<TrackModel>>,
    val sortBy: Int
) :
    FlowCollector<List<TrackModel>> {
    override suspend fun emit(value: List<TrackModel>) {
        // 0 sorts by name, 1 by dateTaken, 2 by albumId; any other value sorts by size.
        val sorted = when (sortBy) {
            0 -> value.sortedWith(NameComparator())
            1 -> value.sortedWith(DateTakenDescComparator())
            2 -> value.sortedWith(AlbumIdDescComparator())
            else -> value.sortedWith(SizeDescComparator())
        }
        downstream.emit(sorted)
    }
}
