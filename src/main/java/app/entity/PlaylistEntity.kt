package app.entity

/**
 * A row of the `playlist` table. An id of 0 lets the database assign the next id on insert.
 */
data class PlaylistEntity(
    val name: String,
    val time: Long,
    val type: Int,
    val id: Long = 0L
)
