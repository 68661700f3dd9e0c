package com.elrero.oneui.presentation.base

import android.content.Intent
import com.elrero.core.presentation.base.view.slideuppanel.SlidingUpPanelLayout
import com.elrero.oneui.presentation.worker.service.VideoPlayerService

/**
 * Collects the player's pause requests (sleep timer end, close from the notification or the
 * floating window): playback pauses and the panel closes, as the close button does.
 */
class PauseRequestCollector(private val activity: OneUIActivity) : suspend (Boolean) -> Unit {
    override suspend fun invoke(value: Boolean) {
        if (!value) return
        activity.exoPlayerManager.pausePlayback()
        activity.binding.slidingLayout.panelState = SlidingUpPanelLayout.PanelState.HIDDEN
        activity.currentBottomNav().translationY = 0F
        activity.stopService(Intent(activity, VideoPlayerService::class.java))
    }
}
