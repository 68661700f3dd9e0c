package com.elrero.oneui.domain.model

import androidx.annotation.Keep
import player.VideoSize

@Keep
data class PlayStatusModel(
    var videoSize: VideoSize? = null,
    var isPlaying: Boolean? = null,
    var playbackState: Int? = null,
)
