/*
 * Orders tracks by size, largest first, by comparing o2 before o1.
 */
package com.elrero.oneui.presentation.feature.video.playlist.detail

import app.model.TrackModel

class SizeDescComparator : Comparator<TrackModel> {
    override fun compare(o1: TrackModel, o2: TrackModel): Int {
        return compareValues(o2.size, o1.size)
    }
}
