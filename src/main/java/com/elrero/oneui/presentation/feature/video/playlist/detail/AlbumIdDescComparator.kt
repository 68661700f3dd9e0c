/*
 * Orders tracks by albumId from highest to lowest by swapping the compareValues arguments.
 */
package com.elrero.oneui.presentation.feature.video.playlist.detail

import app.model.TrackModel

class AlbumIdDescComparator : Comparator<TrackModel> {
    override fun compare(o1: TrackModel, o2: TrackModel): Int {
        return compareValues(o2.albumId, o1.albumId)
    }
}
