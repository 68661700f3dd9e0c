package app.dao

import app.entity.PlaylistEntity
import kotlinx.coroutines.flow.Flow

/**
 * Queries on the `playlist` table; implemented by dao.PlaylistDaoImpl.
 */
interface PlaylistDao {

    /** The playlist with this name, or null. */
    suspend fun getItem(name: String): PlaylistEntity?

    fun getItemsFlow(type: Int): Flow<List<PlaylistEntity>>

    suspend fun deleteItem(id: Long)

    suspend fun updateItemName(id: Long, name: String, time: Long)

    suspend fun insertItem(item: PlaylistEntity): Long
}
