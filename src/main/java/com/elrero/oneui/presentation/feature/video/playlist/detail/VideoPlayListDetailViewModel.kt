/*
 * Holds a playlist's videos as LiveData for the screen and deletes entries. A query chains the
 * repository flow through ExistingVideoFlow and SortedVideoFlow, driven by the stored sort
 * preference, and posts each resulting list to videos.
 */
package com.elrero.oneui.presentation.feature.video.playlist.detail

import app.ads.AdViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import app.model.TrackModel
import app.prefs.PlayerPreferences
import repository.QueueRepository

class VideoPlayListDetailViewModel(
    private val io: CoroutineDispatcher,
    private val videoPlaylistRepo: QueueRepository,
    private val dataStoreManager: PlayerPreferences
) : AdViewModel(io) {

    val videos = MutableLiveData<List<TrackModel>>()


    fun queryVideoPlaylist(playlistId: Long) {
        viewModelScope.launch(io) {
            // transformLatest cancels the running query whenever the sort preference changes and
            // restarts it with the new sortBy.
            dataStoreManager.sortByKey.flow
                .transformLatest { sortBy ->
                    val existingVideos = ExistingVideoFlow(
                        videoPlaylistRepo.getItemsFlowByPlaylistId(playlistId),
                        playlistId,
                    )
                    emitAll(SortedVideoFlow(existingVideos, sortBy))
                }
                .collectLatest {
                    // Skips posting a list whose handling was cancelled by a newer emission.
                    ensureActive()
                    videos.postValue(it.toMutableList())
                }
        }
    }

    fun removeVideoFromPlaylist(id: String) {
        runIo {
            videoPlaylistRepo.deleteItem(id)
        }
    }
}
