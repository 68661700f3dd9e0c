/*
 * Fixed id, name and time plus mutable type, all defaulted, so no arguments are needed.
 */
package app.model

data class PlaylistModel(val id: Long = -1L,
                         val name: String = "",
                         val time: Long = 0L,
                         var type: Int = 0)
