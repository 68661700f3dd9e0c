package com.elrero.oneui.presentation.feature.video.playlist

import app.ads.AdViewModel
import event.ObservableFlag
import extensions.orZero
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
        playlistRepo.getPlaylists(0)
            .map {
                // Queue entries are read once per playlist emission, so a change to entries alone
                // does not refresh the counts until the playlist list emits again.
                val queueMap =
                    videoPlaylistRepo.getQueueEntries(0).groupBy {
                        it.playlistId
                    }

                // A playlist with no queue entries has no key in queueMap and gets a count of 0.
                it.map { playlist ->
                    playlist to (queueMap[playlist.id]?.size).orZero()
                }.toMutableList().also { pairs ->
                    // Leading placeholder entry, marked by a count of -1
                    pairs.add(0, PlaylistModel() to -1)
                }
            }
            .flowOn(ioDispatcher)

    fun renamePlaylist(id: Long, name: String) {
        scope.launch(ioDispatcher) { playlistRepo.renamePlaylist(id, name) }
    }


    /**
     * actionDone gets false when the name is already taken, with nothing inserted, and true after
     * a new playlist is inserted.
     */
    fun addNewPlaylist(playList: String) {
        scope.launch(ioDispatcher) {
            val find = playlistRepo.getPlaylistByName(playList)
            if (find != null) {
                actionDone.set(false)
            } else {
                val newPlaylist = PlaylistModel(0, playList, System.currentTimeMillis())
                playlistRepo.insertPlaylist(newPlaylist)
                actionDone.set(true)
            }
        }
    }

    fun deletePlaylist(id: Long) {
        scope.launch(ioDispatcher) {
            videoPlaylistRepo.deleteVideoPlaylist(id)
            playlistRepo.removePlaylist(id)
        }
    }
}
