/*
 * Immutable value of a name, two ids and a size; equality uses all four.
 */
package app.model

data class ArtistsModel(
    val name: String,
    val id: Long,
    val albumId: Long,
    val size: Int
)
