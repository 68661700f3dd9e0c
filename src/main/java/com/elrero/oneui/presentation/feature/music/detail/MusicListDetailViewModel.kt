/*
 * Loads the track list for one detail screen (a playlist, a folder, an album or an artist) and
 * publishes it through _audios. Each loader reads the sort preference flow and fetches tracks from
 * the queue or media repository. It orders them by name when the sort value is 0 and by newest
 * dateTaken otherwise, then puts a placeholder TrackModel at index 0 that carries the sort value
 * in rating. All four loaders post to the same _audios, and playlist removal goes through the
 * queue repository.
 */
package com.elrero.oneui.presentation.feature.music.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.prefs.PlayerPreferences
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.model.TrackModel
import repository.MediaRepository
import repository.QueueRepository
import app.ads.AdViewModel

class MusicListDetailViewModel(
    val io: CoroutineDispatcher,
    private val mediaRepo: MediaRepository,
    private val queueRepo: QueueRepository,
    private val dataStoreManager: PlayerPreferences,
) : AdViewModel() {
    /**
     * Holds the last posted list and stays null until the first post lands, which is what the 250
     * ms wait in each loader checks.
     */
    val _audios = MutableLiveData<List<TrackModel>>()

    fun getAudiosByPlaylist(id: Long) {
        scope.launch(io) {
            // Waits 250 ms only while nothing has been posted yet; postValue hands the value over
            // later, so a list posted moments ago can still read as null here.
            if (_audios.value == null) delay(250)

            // Collection runs in viewModelScope, not as a child of the outer coroutine;
            // flatMapLatest drops the old queue query and starts a new one each time the sort
            // value changes.
            viewModelScope.launch(io) {
                dataStoreManager.sortMusicKey.flow
                    .flatMapLatest { sort ->
                        queueRepo.getItemsFlowByPlaylistId(id)
                            .map { list ->
                                list.mapNotNull {
                                    // Entries whose file no longer exists map to null and are
                                    // dropped by mapNotNull, so each emission holds only files
                                    // present on disk at that moment.
                                    val file = File(it.path)
                                    if (file.exists()) {
                                        // Tracks built from queue entries get id -1 and keep the
                                        // entry's fileId and, in dateAdded, the playlist id: the
                                        // two name the queue row they came from.
                                        TrackModel(
                                            id = -1,
                                            fileId = it.fileId,
                                            name = it.name,
                                            folder = file.parentFile?.name.orEmpty(),
                                            folderPath = file.parent.orEmpty(),
                                            path = it.path,
                                            dateAdded = id,
                                            dateModified = it.lastUpdate,
                                            dateTaken = it.create,
                                            size = it.size,
                                            duration = it.duration,
                                            nameWithExtension = file.name,
                                            album = it.album,
                                            albumId = it.albumId,
                                            ext = it.ext,
                                            artist = it.artist,
                                        )
                                    } else {
                                        null
                                    }
                                }
                            }.map { data ->
                                val dataWithInfo = if (sort == 0) {
                                    // Sort value 0 orders by name ascending, so names "b" and "a"
                                    // give a then b; any other value orders by dateTaken
                                    // descending, so 9 comes before 5.
                                    data.sortedBy { it.name }
                                } else {
                                    data.sortedByDescending { it.dateTaken }
                                }.toMutableList()

                                // The placeholder, with id -1 and rating set to the sort value, is
                                // added only to a non-empty list, so an empty source posts an
                                // empty list and never a lone placeholder; two tracks post a list
                                // of three.
                                if (dataWithInfo.isNotEmpty())
                                    dataWithInfo.add(
                                        0,
                                        TrackModel(
                                            id = -1,
                                            rating =
                                                sort,
                                        ),
                                    )

                                dataWithInfo
                            }
                    }.collectLatest {
                    // Throws if this collection was cancelled by a newer emission, so a list built
                    // for a superseded value is not posted.
                    ensureActive()
                    _audios.postValue(it)
                }
            }
        }
    }

    fun getAudiosInFolder(folderPath: String) {
        scope.launch(io) {
            if (_audios.value == null) delay(250)
            // Every new sort value cancels a fetch still running for the previous one and queries
            // the folder again; each branch calls the repository once per emission.
            dataStoreManager.sortMusicKey.flow.collectLatest { sort ->
                val dataWithInfo = if (sort == 0) {
                    mediaRepo.getAudioInFolder(folderPath).sortedBy { it.name }
                } else {
                    mediaRepo.getAudioInFolder(folderPath).sortedByDescending { it.dateTaken }
                }.toMutableList()

                if (dataWithInfo.isNotEmpty())
                    dataWithInfo.add(
                        0,
                        TrackModel(
                            id = -1,
                            rating =
                                sort,
                        ),
                    )

                _audios.postValue(dataWithInfo)
            }
        }
    }

    /**
     * Deletes the queue row by its id; the playlist view changes only when the queue flow watched
     * in getAudiosByPlaylist emits again.
     */
    fun removeFromPlaylist(id: String) = runIo {
        queueRepo.deleteItem(id)
    }

    /**
     * Same steps as the folder loader, with the tracks taken by album id.
     */
    fun getAudiosByAlbum(id: Long) {
        scope.launch(io) {
            if (_audios.value == null) delay(250)
            dataStoreManager.sortMusicKey.flow.collectLatest { sort ->
                val dataWithInfo = if (sort == 0) {
                    mediaRepo.getAudioByAlbumId(id).sortedBy { it.name }
                } else {
                    mediaRepo.getAudioByAlbumId(id).sortedByDescending { it.dateTaken }
                }.toMutableList()

                if (dataWithInfo.isNotEmpty())
                    dataWithInfo.add(
                        0,
                        TrackModel(
                            id = -1,
                            rating =
                                sort,
                        ),
                    )

                _audios.postValue(dataWithInfo)
            }
        }
    }

    /**
     * Same steps as the folder loader, with the tracks taken by artist id.
     */
    fun getAudiosByArtists(id: Long) {
        scope.launch(io) {
            if (_audios.value == null) delay(250)
            dataStoreManager.sortMusicKey.flow.collectLatest { sort ->
                val dataWithInfo = if (sort == 0) {
                    mediaRepo.getAudioByArtistId(id).sortedBy { it.name }
                } else {
                    mediaRepo.getAudioByArtistId(id).sortedByDescending { it.dateTaken }
                }.toMutableList()

                if (dataWithInfo.isNotEmpty())
                    dataWithInfo.add(
                        0,
                        TrackModel(
                            id = -1,
                            rating =
                                sort,
                        ),
                    )

                _audios.postValue(dataWithInfo)
            }
        }
    }
}
