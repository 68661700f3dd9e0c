/*
 * Entries are deleted by String id, singly or in batches; insertItem returns a Long and getAll
 * gives the full list as a Flow.
 */
package repository

import app.entity.TrackEntity
import kotlinx.coroutines.flow.Flow

/**
 * The play history, stored by TrackRepo.
 */
interface TrackRepository {
    suspend fun deleteItem(id: String)
    suspend fun deleteItems(ids: List<String>)
    suspend fun insertItem(item: TrackEntity): Long
    fun getAll(): Flow<List<TrackEntity>>
}
