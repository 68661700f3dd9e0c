/*
 * Forwards track repository calls unchanged to TrackDao: deletes by one String id or by a list,
 * inserts that return the DAO's Long, and a Flow of every stored TrackEntity.
 */
package app.media

import app.dao.TrackDao
import app.entity.TrackEntity
import repository.TrackRepository
import kotlinx.coroutines.flow.Flow

/**
 * Repository impl for database
 */
class TrackRepo constructor(private val dao: TrackDao) : TrackRepository {

    override suspend fun deleteItem(id: String) {
        dao.deleteItem(id)
    }

    override suspend fun deleteItems(ids: List<String>) {
        dao.deleteItems(ids)
    }

    override suspend fun insertItem(item: TrackEntity): Long {
        return dao.insertItem(item)
    }

    override fun getAll(): Flow<List<TrackEntity>> {
        return dao.getAll()
    }
}
