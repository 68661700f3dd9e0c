/*
 * Orders tracks by name in ascending natural order through compareValues.
 */
package com.elrero.oneui.presentation.feature.video.playlist.detail

import app.model.TrackModel

class NameComparator : Comparator<TrackModel> {
    override fun compare(o1: TrackModel, o2: TrackModel): Int {
        return compareValues(o1.name, o2.name)
    }
}
