package app.media

import app.dao.QueueDao
import app.entity.QueueEntity
import repository.QueueRepository
import kotlinx.coroutines.flow.Flow

/**
 * Repository impl for database
 */
class QueueRepo constructor(
    private val dao: QueueDao
) : QueueRepository {

    /**
     * This deletes by a String id, while deleteItemsByPlaylistId takes a Long.
     */
    override suspend fun deleteItem(id: String) {
        dao.deleteItem(id)
    }

    override fun getItemsFlow(type: Int): Flow<List<QueueEntity>> {
        return dao.getItemsFlow(type)
    }

    /**
     * This and deleteItemsByIds both take String lists but call different DAO methods.
     */
    override suspend fun deleteItems(ids: List<String>) {
        dao.deleteItems(ids)
    }

    override suspend fun getItems(type: Int): List<QueueEntity> {
        return dao.getItems(type)
    }

    override suspend fun insertItems(items: List<QueueEntity>) {
        dao.insertItems(items)
    }

    /**
     * This filters by playlist id, unlike getItemsFlow, which filters by type.
     */
    override fun getItemsFlowByPlaylistId(playlistId: Long): Flow<List<QueueEntity>> {
        return dao.getItemsFlowByPlaylistId(playlistId)
    }

    override suspend fun deleteItemsByIds(ids: List<String>) {
        dao.deleteItemsByIds(ids)
    }

    override suspend fun deleteItemsByPlaylistId(playlistId: Long) {
        dao.deleteItemsByPlaylistId(playlistId)
    }
}
