/*
 * Treats two tracks as unchanged only when id, size, name, album and selection all match.
 */
package com.elrero.oneui.presentation.feature.video.folder.secure

import app.model.TrackModel

val ItemContentComparator = { oi: TrackModel, ni: TrackModel ->
	oi.id == ni.id
			&& oi.size == ni.size
			&& oi.name == ni.name
			&& oi.albumId == ni.albumId
			&& oi.selected == ni.selected
}
