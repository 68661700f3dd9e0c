/*
 * Mutable snapshot of ExoPlayer video size, playing flag and playback state, each null until
 * assigned.
 */
package com.elrero.oneui.domain.model

import androidx.annotation.Keep
import com.google.android.exoplayer2.video.VideoSize

@Keep
data class PlayStatusModel(
    var videoSize: VideoSize? = null,
    var isPlaying: Boolean? = null,
    var playbackState: Int? = null,
)
