package app.mapper

import app.entity.PlaylistEntity
import app.model.PlaylistModel

/**
 * Converts playlist rows to models and back; every field is carried over unchanged.
 */
object EntityMapper {

    fun toModel(entity: PlaylistEntity): PlaylistModel =
        PlaylistModel(entity.id, entity.name, entity.time, entity.type)

    fun toEntity(model: PlaylistModel): PlaylistEntity =
        PlaylistEntity(model.name, model.time, model.type, model.id)
}
