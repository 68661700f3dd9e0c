package app.entity

/**
 * A row of the `subtitle_entity` table: the subtitle file chosen for one media file.
 */
data class SubtitleEntity(
    val fileId: String,
    val name: String,
    val path: String,
    val enable: Boolean
)
