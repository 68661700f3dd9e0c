/*
 * Backs the playlist repository with a DAO, turning stored entities into PlaylistModel values
 * through EntityMapper when reading and back into entities when inserting. Lookups by name suspend
 * once, while reads by type return a Flow whose every emitted list is mapped again. Deletes and
 * renames go straight to the DAO.
 */
package app.media

import android.content.Context
import app.dao.PlaylistDao
import app.mapper.EntityMapper
import app.model.PlaylistModel
import repository.PlaylistRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Repository impl for database
 */
class PlaylistRepo constructor(
    private val context: Context,
    private val dao: PlaylistDao
) : PlaylistRepository {

    /**
     * Returns null when the DAO has no row for this name, instead of throwing.
     */
    override suspend fun getItem(name: String): PlaylistModel? {
        val item = dao.getItem(name)
        return if (item != null) EntityMapper.toModel(item) else null
    }

    override fun getItemsFlow(type: Int): Flow<List<PlaylistModel>> {
        return dao.getItemsFlow(type).map { items ->
            items.map { item ->
                EntityMapper.toModel(item)
            }
        }
    }

    override suspend fun deleteItem(id: Long) {
        dao.deleteItem(id)
    }

    override suspend fun updateItemName(id: Long, name: String) {
        // Stamps the rename with the current epoch time in milliseconds.
        dao.updateItemName(id, name, System.currentTimeMillis())
    }

    override suspend fun insertItem(item: PlaylistModel): Long {
        return dao.insertItem(EntityMapper.toEntity(item))
    }
}
