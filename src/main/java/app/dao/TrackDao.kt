package app.dao

import app.entity.TrackEntity
import kotlinx.coroutines.flow.Flow

/**
 * Queries on the `video_history` table; implemented by dao.TrackDaoImpl.
 */
interface TrackDao {

    suspend fun deleteItem(fileId: String)

    suspend fun deleteItems(fileIds: List<String>)

    /** Saves the entry, replacing an older one of the same file. */
    suspend fun insertItem(item: TrackEntity): Long

    /** All entries, the most recently played first. */
    fun getAll(): Flow<List<TrackEntity>>
}
