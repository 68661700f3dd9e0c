package com.elrero.oneui.presentation.base

import android.view.View
import com.elrero.core.presentation.base.view.slideuppanel.SlidingUpPanelLayout
import kotlinx.coroutines.delay
import app.model.TrackModel

/**
 * Does nothing for an empty list. The first track decides whether the video or the music view is
 * shown.
 */
internal suspend fun OneUIActivity.slideUpViewUpdate(tracks: List<TrackModel>, restore: Boolean) {
    if (tracks.isEmpty()) return
    // On restore, waits briefly before switching the views.
    if (restore) delay(25)
    val isVideo = tracks.first().isDefaultKind
    val video = binding.dragViewVideo.root
    // Read before the visibility is changed below; it tells whether the video view was hidden
    // beforehand.
    val show = video.visibility != View.VISIBLE
    binding.dragViewMusic.root.visibility = if (isVideo) View.GONE else View.VISIBLE
    video.visibility = if (isVideo) View.VISIBLE else View.GONE
    // The music view replaces a hidden video view while the player is collapsed: stay collapsed
    if (show && !isVideo) {
        if (exoPlayerManager.panelState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
            binding.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED)
            return
        }
    }
    // Short pause before expanding the panel.
    delay(25)
    binding.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED)
}
