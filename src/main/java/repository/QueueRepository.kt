/*
 * Suspend functions read or write once; the Flow functions return entries filtered by type or by
 * owning playlist id. Entries can be deleted by id, by id list, or by whole playlist.
 */
package repository

import app.entity.QueueEntity
import kotlinx.coroutines.flow.Flow

/**
 * The entries of the playlists, stored by QueueRepo.
 */
interface QueueRepository {
    suspend fun deleteItem(id: String)
    fun getItemsFlow(type: Int): Flow<List<QueueEntity>>
    suspend fun deleteItems(ids: List<String>)
    suspend fun getItems(type: Int): List<QueueEntity>
    suspend fun insertItems(items: List<QueueEntity>)
    fun getItemsFlowByPlaylistId(playlistId: Long): Flow<List<QueueEntity>>
    suspend fun deleteItemsByIds(ids: List<String>)
    suspend fun deleteItemsByPlaylistId(playlistId: Long)
}
