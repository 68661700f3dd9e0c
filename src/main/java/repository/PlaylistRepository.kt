package repository

import app.model.PlaylistModel
import kotlinx.coroutines.flow.Flow

/**
 * The playlists (type 0 video, 1 music), stored by PlaylistRepo.
 */
interface PlaylistRepository {
    /** The playlist of this name, or null. */
    suspend fun getItem(name: String): PlaylistModel?
    fun getItemsFlow(type: Int): Flow<List<PlaylistModel>>
    suspend fun deleteItem(id: Long)
    suspend fun updateItemName(id: Long, name: String)
    suspend fun insertItem(item: PlaylistModel): Long
}
