package app.entity

/**
 * A row of the `video_history` table: a played video, its last position (`playingTime`) and when
 * it was last played (`updateTime`).
 */
data class TrackEntity(
    val fileId: String,
    val path: String = "",
    val name: String = "",
    val size: Long = 0L,
    val create: Long = 0L,
    val lastUpdate: Long = 0L,
    val ext: String = "",
    val duration: Long = 0L,
    val playingTime: Long = 0L,
    val resolution: String? = null,
    val width: Int = 0,
    val height: Int = 0,
    val openFrom: Int = 0,
    val updateTime: Long = 0L
)
