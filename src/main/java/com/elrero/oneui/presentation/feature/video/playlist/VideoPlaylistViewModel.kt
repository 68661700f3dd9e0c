/*
 * Backs a playlist screen by streaming the playlists, each paired with how many queue items
 * reference it, and by running rename, create and delete writes on the IO dispatcher inside the
 * inherited scope. Creating a playlist reports its outcome through actionDone: true when the
 * playlist is inserted, false when one with that name already exists.
 */
package com.elrero.oneui.presentation.feature.video.playlist

import app.ads.AdViewModel
import common.ObservableFlag
import app.utils.orZero
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.model.PlaylistModel
import repository.PlaylistRepository
import repository.QueueRepository

class VideoPlaylistViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val videoPlaylistRepo: QueueRepository,
    private val playlistRepo: PlaylistRepository
) : AdViewModel(ioDispatcher) {

    val actionDone = ObservableFlag<Boolean>()

    val playlistsWithCounts: Flow<List<Pair<PlaylistModel, Int>>> =
        playlistRepo.getItemsFlow(0)
            .map {
                // Queue items are re-read and grouped by playlist id on every playlist emission,
                // so two items with playlist 5 give that playlist a count of 2, and a playlist
                // with no items gets 0 through orZero.
                val queueMap =
                    videoPlaylistRepo.getItems(0).groupBy {
                        it.playlist
                    }

                it.map { playlist ->
                    playlist to (queueMap[playlist.id]?.size).orZero()
                }.toMutableList().also { pairs ->
                    // Leading placeholder entry, marked by a count of -1
                    pairs.add(0, PlaylistModel() to -1)
                }
            }
            .flowOn(ioDispatcher)

    fun renamePlaylist(id: Long, name: String) {
        scope.launch(ioDispatcher) { playlistRepo.updateItemName(id, name) }
    }


    fun addNewPlaylist(playList: String) {
        scope.launch(ioDispatcher) {
            val find = playlistRepo.getItem(playList)
            if (find != null) {
                actionDone.post(false)
            } else {
                val newPlaylist = PlaylistModel(0, playList, System.currentTimeMillis())
                playlistRepo.insertItem(newPlaylist)
                actionDone.post(true)
            }
        }
    }

    fun deletePlaylist(id: Long) {
        scope.launch(ioDispatcher) {
            // Queue entries are removed first so that no queue item is left pointing at a playlist
            // row that no longer exists.
            videoPlaylistRepo.deleteItemsByPlaylistId(id)
            playlistRepo.deleteItem(id)
        }
    }
}
