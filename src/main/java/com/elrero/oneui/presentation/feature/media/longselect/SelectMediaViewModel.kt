/*
 * Deletes a list of ids from the queue or the track repository and then posts true to the matching
 * ObservableFlag, with each removal running inside runIo.
 */
package com.elrero.oneui.presentation.feature.media.longselect

import app.ads.AdViewModel
import kotlinx.coroutines.CoroutineDispatcher
import app.prefs.PlayerPreferences
import repository.QueueRepository
import repository.TrackRepository
import common.ObservableFlag

class SelectMediaViewModel(
    private val io: CoroutineDispatcher,
    private val queueRepo: QueueRepository,
    private val videoHistoryRepo: TrackRepository,
    private val dataStoreManager: PlayerPreferences,
) : AdViewModel(io) {

    val playlistUpdated = ObservableFlag<Boolean>()
    val historyUpdated = ObservableFlag<Boolean>()

    fun removeVideoFromPlaylist(id: List<String>) {
        runIo {
            queueRepo.deleteItemsByIds(id)
            // This post comes after deleteItemsByIds returns, so an exception thrown there skips
            // the signal.
            playlistUpdated.post(true)
        }
    }

    fun removeVideoFromHistory(fileIds: List<String>) {
        runIo {
            videoHistoryRepo.deleteItems(fileIds)
            // The order is the same as above: historyUpdated fires only once deleteItems has
            // returned.
            historyUpdated.post(true)
        }
    }
}
