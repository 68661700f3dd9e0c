package app.dao

import app.entity.SubtitleEntity
import kotlinx.coroutines.flow.Flow

/**
 * Queries on the `subtitle_entity` table; implemented by dao.SubtitleDaoImpl.
 */
interface SubtitleDao {

    suspend fun getItem(fileId: String): SubtitleEntity?

    /** Saves the entry, replacing the one of the same file. */
    suspend fun insertItem(item: SubtitleEntity): Long

    fun getItemFlow(fileId: String): Flow<List<SubtitleEntity>>
}
