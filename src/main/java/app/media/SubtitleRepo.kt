/*
 * Reads and writes locally stored subtitle records through SubtitleDao, exposing them as
 * SubtitleModel values built from the entity's file id, name, path and enable flag. A single
 * lookup by file id returns null when no row matches. The Flow variant maps each emitted list the
 * same way, and inserts pass the entity through and return the DAO's Long result.
 */
package app.media

import app.dao.SubtitleDao
import app.entity.SubtitleEntity
import app.model.SubtitleModel
import repository.SubtitleRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Repository impl for database
 */
class SubtitleRepo constructor(private val dao: SubtitleDao) : SubtitleRepository {

    override suspend fun getItem(fileId: String): SubtitleModel? {
        val item = dao.getItem(fileId)
        return if (item != null) {
            SubtitleModel(
                item.fileId,
                item.name,
                item.path,
                item.enable
            )
        } else {
            null
        }
    }

    override suspend fun insertItem(entity: SubtitleEntity): Long {
        return dao.insertItem(entity)
    }

    override fun getItemFlow(fileId: String): Flow<List<SubtitleModel>> {
        return dao.getItemFlow(fileId).map { items ->
            items.map { item ->
                SubtitleModel(
                    item.fileId,
                    item.name,
                    item.path,
                    item.enable
                )
            }
        }
    }
}
