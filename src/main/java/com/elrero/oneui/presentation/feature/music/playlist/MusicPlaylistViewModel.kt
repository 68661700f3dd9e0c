/*
 * Supplies the playlist screen with each playlist paired with a count of its queue entries whose
 * files still exist on disk, and runs rename, add and delete calls on the io dispatcher. Whenever
 * the playlist list changes, the queue flow is subscribed again, and each emitted list starts with
 * a placeholder entry.
 */
package com.elrero.oneui.presentation.feature.music.playlist

import app.ads.AdViewModel
import app.model.PlaylistModel
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import common.ObservableFlag
import repository.PlaylistRepository
import repository.QueueRepository

class MusicPlaylistViewModel(
    private val io: CoroutineDispatcher,
    private val queueRepo: QueueRepository,
    private val playlistRepo: PlaylistRepository,
) : AdViewModel(io) {

    /**
     * Posts false when a type-1 playlist with the name already exists, and true after a new one is
     * inserted.
     */
    val resultState = ObservableFlag<Boolean>()
    /**
     * Queue entries are grouped by playlist id, so a playlist with two existing files gets 2 and
     * one with none gets 0.
     */
    val playlists: Flow<List<Pair<PlaylistModel, Int>>> = playlistRepo.getItemsFlow(1)
        .flatMapLatest { items ->
            queueRepo.getItemsFlow(1)
                .map { videoFiles ->
                    videoFiles.filter { File(it.path).exists() }
                        .groupBy { it.playlist }
                }.map { mapPlaylist ->
                    items.map { it to (mapPlaylist[it.id]?.size ?: 0) }.toMutableList().also {
                        // Leading placeholder entry, marked with a count of -1
                        it.add(0, Pair(PlaylistModel(), -1))
                    }
                }
        }.flowOn(io)

    fun renamePlaylist(id: Long, name: String) {
        scope.launch(io) { playlistRepo.updateItemName(id, name) }
    }

    fun addNewPlaylist(playList: String) {
        scope.launch(io) {
            val playlist = playlistRepo.getItem(playList)
            // Only an existing item of type 1 blocks the insert.
            if (playlist?.type == 1) {
                resultState.postValue(false)
            } else {
                playlistRepo.insertItem(PlaylistModel(0L, playList, System.currentTimeMillis(), 1))
                resultState.postValue(true)
            }
        }
    }

    fun deletePlaylist(id: Long) {
        scope.launch(io) {
            // Queue entries for the playlist are deleted before the playlist row itself.
            queueRepo.deleteItemsByPlaylistId(id)
            playlistRepo.deleteItem(id)
        }
    }
}
