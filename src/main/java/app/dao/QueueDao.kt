package app.dao

import app.entity.QueueEntity
import kotlinx.coroutines.flow.Flow

/**
 * Queries on the `video_playlist` table; implemented by VideoPlaylistDaoImpl.
 */
interface QueueDao {

    /** Removes the entry with this row id. */
    suspend fun deleteItem(id: String)

    fun getItemsFlow(type: Int): Flow<List<QueueEntity>>

    /** Removes every entry of these files, in all playlists. */
    suspend fun deleteItems(fileIds: List<String>)

    suspend fun getItems(type: Int): List<QueueEntity>

    suspend fun insertItems(items: List<QueueEntity>)

    /** The entries of one playlist. */
    fun getItemsFlowByPlaylistId(playlistId: Long): Flow<List<QueueEntity>>

    /** Removes the entries with these row ids. */
    suspend fun deleteItemsByIds(ids: List<String>)

    /** Removes every entry of one playlist. */
    suspend fun deleteItemsByPlaylistId(playlistId: Long)
}
