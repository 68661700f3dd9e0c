package com.elrero.oneui.presentation.base

import androidx.core.view.isVisible

/** Collects the premium flag: with premium on, the music panel drops its native ad. */
class PurchaseStateCollector(private val activity: OneUIActivity) : suspend (Boolean) -> Unit {
    override suspend fun invoke(value: Boolean) {
        if (value) {
            activity.binding.dragViewMusic.nativeAdContainer.isVisible = false
            activity.binding.dragViewMusic.musicPlayerIcon.isVisible = true
        }
    }
}
