/*
 * Lets the user pick tracks to add to one playlist. Each search term emitted into searchQuery
 * becomes a live list of video or audio tracks that are not yet in playlist playlistId, and
 * addVideos writes the chosen tracks as queue rows. playlistId and searchMode should be set before
 * a term is emitted.
 */
package com.elrero.oneui.presentation.feature.media.addplaylist

import androidx.lifecycle.MutableLiveData
import app.ads.AdViewModel
import kotlinx.coroutines.CoroutineDispatcher
import app.entity.QueueEntity
import app.model.TrackModel
import repository.MediaRepository
import repository.QueueRepository
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class AddToPlaylistViewModel(

    private val io: CoroutineDispatcher,

    private val videoRepo: MediaRepository,
    val videoPlaylistRepo: QueueRepository
) : AdViewModel(io) {
    /**
     * Read when a search flow is built and when rows are inserted; the default 0 is used until the
     * caller sets it.
     */
    var playlistId = 0L
    /**
     * Fetched on first use; the same result is reused for every later empty search term.
     */
    val allVideos by lazy { videoRepo.getAllVideos() }
    val allAudio by lazy { videoRepo.getAllAudio() }
    // 0 picks from allVideos, any other value from allAudio
    var searchMode = 0

    val selectionMap = HashMap<String, Boolean>()

    val addedState = MutableLiveData<Boolean>()

    @OptIn(ExperimentalCoroutinesApi::class)
    val searchQuery = MutableSharedFlow<String>()
    /**
     * Each new term cancels the previous inner flow, and playlistId is captured when the term
     * arrives.
     */
    val searchResults = searchQuery.flatMapLatest { return@flatMapLatest SearchResultFlow(videoPlaylistRepo.getItemsFlowByPlaylistId(playlistId), it) }.flowOn(io)

    private inner class SearchFilterCollector(private val collector: FlowCollector<List<TrackModel>>, private val searchTerm: String) : FlowCollector<List<QueueEntity>> {
        override suspend fun emit(value: List<QueueEntity>) {
            // Runs again on every change to the playlist's rows, and drops tracks already in it:
            // rows with fileIds 1 and 2 against results 1, 2 and 3 leave only track 3.
            val currentVideos = value.map { it.fileId }

            val searchedVideos = if (searchMode == 0) {
                if (searchTerm.isEmpty()) allVideos else videoRepo.searchVideosByName(searchTerm)
            } else {
                if (searchTerm.isEmpty()) allAudio else videoRepo.searchAudioByName(searchTerm)
            }

            this.collector.emit(searchedVideos.filter { !currentVideos.contains(it.fileId) })
        }
    }

    private inner class SearchResultFlow(private val sourceFlow: Flow<List<QueueEntity>>, private val searchTerm: String) : Flow<List<TrackModel>> {
        override suspend fun collect(collector: FlowCollector<List<TrackModel>>) {
            sourceFlow.collect(SearchFilterCollector(collector, searchTerm))
        }
    }

    fun addVideos(items: List<TrackModel>) {
        scope.launch(io) {
            videoPlaylistRepo.insertItems(items.map { video ->
                QueueEntity(
                    id = video.fileId + playlistId,
                    fileId = video.fileId,
                    name = video.name,
                    path = video.path,
                    albumId = video.albumId,
                    lastUpdate = video.dateModified,
                    create = video.dateTaken,
                    ext = video.ext,
                    size = video.size,
                    duration = video.duration,
                    playlist = playlistId,
                    resolution = video.subtitle,
                    width = video.index,
                    height = video.position,
                    mediaType = searchMode,
                    bitrate = video.lastPlayed,
                    artistId = video.artistId,
                    artist = video.artist,
                )
            })
            // Posted only after the insert call returns.
            addedState.postValue(true)
        }
    }
}
