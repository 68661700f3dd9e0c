package app.entity

/**
 * A row of the `video_playlist` table: one media file in one playlist. `playlist` holds the
 * playlist id and `mediaType` the playlist type (0 video, 1 music).
 */
data class QueueEntity(
    val id: String,
    val fileId: String = "",
    val name: String = "",
    val path: String = "",
    val size: Long = 0L,
    val create: Long = 0L,
    val lastUpdate: Long = 0L,
    val ext: String = "",
    val duration: Long = 0L,
    val playingTime: Long = 0L,
    val playlist: Long = 0L,
    val resolution: String? = null,
    val width: Int = 0,
    val height: Int = 0,
    val orientation: Int = 0,
    val mediaType: Int = 0,
    val bitrate: Long = 0L,
    val title: String = "",
    val album: String = "",
    val albumId: Long = -1L,
    val artist: String = "",
    val artistId: Long = -1L
)
