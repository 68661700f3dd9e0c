/*
 * Loads the videos of one folder in the order chosen by the stored sort key. It collects the sort
 * key flow, so each change re-queries the repository and posts a newly sorted list. Because
 * collectLatest is used, a new key cancels a query that is still running.
 */
package com.elrero.oneui.presentation.feature.video.folder

import app.ads.AdViewModel
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.model.TrackModel
import app.prefs.PlayerPreferences
import repository.MediaRepository

open class VideoFolderDetailViewModel(
    private val io: CoroutineDispatcher,
    private val videoRepo: MediaRepository,
    private val dataStoreManager: PlayerPreferences
) : AdViewModel() {
    val videos = MutableLiveData<List<TrackModel>>()

    fun getVideoInFolder(folderPath: String) {
        scope.launch(io) {
            // The 250 ms wait happens only before the first load, while videos has no value yet.
            if (videos.value == null) {
                delay(250)
            }
            // Re-sort whenever the stored sort key changes
            dataStoreManager.sortByKey.flow.collectLatest {
                // Key 0 sorts by name A–Z, 1 newest dateTaken first, 2 highest albumId first, and
                // any other value largest size first.
                val dataList = when (it) {
                    0 -> videoRepo.getVideosInFolder(folderPath).sortedBy { v -> v.name }
                    1 -> videoRepo.getVideosInFolder(folderPath).sortedByDescending { v -> v.dateTaken }
                    2 -> videoRepo.getVideosInFolder(folderPath).sortedByDescending { v -> v.albumId }
                    else -> videoRepo.getVideosInFolder(folderPath).sortedByDescending { v -> v.size }
                }.toMutableList()
                videos.postValue(dataList)
            }
        }
    }
}
