/*
 * Treats two tracks as the same list entry whenever their ids are equal.
 */
package com.elrero.oneui.presentation.feature.video.folder.secure

import app.model.TrackModel

val ItemIdComparator = { oi: TrackModel, ni: TrackModel -> oi.id == ni.id }
