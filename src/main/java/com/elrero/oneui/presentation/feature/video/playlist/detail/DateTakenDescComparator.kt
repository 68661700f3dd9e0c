/*
 * Orders tracks by dateTaken, newest first, by passing o2 before o1 to compareValues.
 */
package com.elrero.oneui.presentation.feature.video.playlist.detail

import app.model.TrackModel

class DateTakenDescComparator : Comparator<TrackModel> {
    override fun compare(o1: TrackModel, o2: TrackModel): Int {
        return compareValues(o2.dateTaken, o1.dateTaken)
    }
}
