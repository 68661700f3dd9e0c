package repository

import app.entity.SubtitleEntity
import app.model.SubtitleModel
import kotlinx.coroutines.flow.Flow

/**
 * The subtitle chosen for each media file, stored by SubtitleRepo.
 */
interface SubtitleRepository {
    suspend fun getItem(fileId: String): SubtitleModel?
    suspend fun insertItem(entity: SubtitleEntity): Long
    fun getItemFlow(fileId: String): Flow<List<SubtitleModel>>
}
