package com.elrero.oneui.presentation.feature.music

import app.utils.orZero
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.prefs.PlayerPreferences
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import ob.Resource
import ob.isLoading
import app.model.ArtistsModel
import app.model.FolderModel
import app.model.TrackModel
import repository.MediaRepository
import app.ads.AdViewModel

class MusicPagerViewModel(
    private val io: CoroutineDispatcher,
    private val mediaRepo: MediaRepository,
    val dataStoreManager: PlayerPreferences
) : AdViewModel() {

    var selectedIndex = 0

    val tracks = MutableLiveData<Resource<List<TrackModel>>>()
    val folders = MutableLiveData<Resource<List<FolderModel>>>()
    val albums = MutableLiveData<Resource<List<Triple<String, Long, Int>>>>()
    val artists = MutableLiveData<Resource<List<ArtistsModel>>>()

    fun queryAudioFolder() {
        viewModelScope.launch(io) {
            // collectLatest cancels the run for an older sort or minimum-length value when a newer
            // one arrives, so only the latest settings' lists get posted.
            combine(dataStoreManager.sortMusicKey.flow, dataStoreManager.audioMinLength.flow) { sort, minLength -> sort to minLength }.collectLatest { (sortOrder, minLengthIndex) ->
                if (tracks.value.isLoading().not()) {
                    tracks.postValue(Resource.Loading)
                    // This suspension point lets a newer sort value cancel the run before the
                    // tracks are queried.
                    delay(250)
                }

                val items = mediaRepo.getAllAudio()

                // Folders are built from all tracks, not only music ones. The count is the
                // number of tracks sharing a folderPath.
                val folderItems =
                    items.groupBy { item -> item.folderPath }
                        .map { entry ->
                            val track = entry.value.firstOrNull()
                            // groupBy never yields an empty group, so the first track is always
                            // present and the orEmpty fallbacks are not reached.
                            FolderModel(
                                track?.folder.orEmpty(),
                                track?.folderPath.orEmpty(),
                                track?.folderPathDisplay.orEmpty(),
                                entry.value.size
                            )
                        }.sortedBy { folderItem ->
                            folderItem.folder
                        }.toMutableList()

                // Albums, artists and the track list use only music tracks (isMusic).
                val musicItems = items.filter { item -> item.isMusic }

                // Grouped by albumId and named after the first track's album, as (album,
                // albumId, track count).
                val albumItems =
                    musicItems.groupBy { item -> item.albumId }
                        .map { entry ->
                            val track = entry.value.firstOrNull()
                            Triple(track?.album.orEmpty(), track?.albumId.orZero(), entry.value.size)
                        }.sortedBy { triple ->
                            triple.first
                        }.toMutableList()

                // Grouped by the MediaStore artistId, as (artist name, artist
                // id, the first track's albumId for the artwork, track count).
                val artistItems =
                    musicItems.groupBy { item -> item.artistId }
                        .map { entry ->
                            val track = entry.value.firstOrNull()
                            ArtistsModel(track?.artist.orEmpty(), track?.artistId ?: -1L, track?.albumId ?: -1L, entry.value.size)
                        }.sortedBy { artistsModel ->
                            artistsModel.name
                        }.toMutableList()

                // The songs list hides tracks shorter than the AUDIO_MIN_LENGTH_KEY setting, an index
                // into minLengthAudioDisplayList (0 shows all).
                val minLengthMs = (MIN_LENGTH_SECONDS.getOrNull(minLengthIndex) ?: 0) * 1000L
                val songItems = musicItems.filter { item -> item.duration >= minLengthMs }

                // A header row carrying the current sort order is put in front of a non-empty list
                val sortedItems =
                    if (sortOrder == 0) {
                        // Sort value 0 orders by name ascending. Any other value orders by
                        // dateTaken, newest first.
                        songItems.sortedBy { item -> item.name }.toMutableList().also { trackItems ->
                            if (trackItems.isNotEmpty()) trackItems.add(0, TrackModel(id = -1L, rating = sortOrder))
                        }
                    } else {
                        songItems.sortedByDescending { item -> item.dateTaken }.toMutableList().also { trackItems ->
                            if (trackItems.isNotEmpty()) trackItems.add(0, TrackModel(id = -1L, rating = sortOrder))
                        }
                    }

                // postValue is used because this runs on the io dispatcher, not the main thread.
                tracks.postValue(Resource.Success(sortedItems))
                folders.postValue(Resource.Success(folderItems))
                albums.postValue(Resource.Success(albumItems))
                artists.postValue(Resource.Success(artistItems))
            }
        }
    }

    companion object {
        /** Seconds of each row of minLengthAudioDisplayList: all songs, 10, 30 and 60 seconds. */
        val MIN_LENGTH_SECONDS = listOf(0, 10, 30, 60)
    }
}
