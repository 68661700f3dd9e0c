/*
 * Shows the play history: each emission of the repository's getAll flow has entries whose file is
 * gone filtered out, is mapped to display models, sorted newest first and split into date groups
 * with header rows. historyState gets Resource.Loading when collection starts, then a
 * Resource.Success for each processed list. Collection starts in init on ioDispatcher, and
 * collectLatest drops the processing of a list once a newer one arrives.
 */
package com.elrero.oneui.presentation.feature.video.history

import app.utils.DurationFormatter
import app.utils.runCatch
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.elrero.videoplayer.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import ob.Resource
import app.model.TrackModel
import repository.TrackRepository
import app.ads.AdViewModel
import java.io.File

class VideoHistoryViewModel(
    context: Context,
    private val ioDispatcher: CoroutineDispatcher,
    val repository: TrackRepository
) : AdViewModel(ioDispatcher) {

    val historyState = MutableLiveData<Resource<List<TrackModel>>>()

    init {

        // Values are posted with postValue because this runs off the main thread.
        scope.launch(ioDispatcher) {
            repository.getAll().onStart {
                historyState.postValue(Resource.Loading)
                // This runs before the upstream is collected, so the first list arrives at least
                // 250 ms after Loading is posted.
                delay(250)
            }.map { list ->

                list.filter {
                    // Missing files are only hidden here; their rows stay in the repository.
                    File(it.path).exists()
                }.map {
                    TrackModel(
                        id = 0,
                        name = it.name,
                        path = it.path,
                        dateModified = it.lastUpdate,
                        size = it.size,
                        duration = it.duration,
                        ext = it.ext,
                        fileId = it.fileId,
                        // Newest play first: the time of the last play dates the row.
                        dateTaken = it.updateTime,
                        selected = false,
                        // The position the video was left at.
                        lastPlayed = it.playingTime,
                        folderPathDisplay = runCatch {
                            // For /storage/emulated/0/Movies/a.mp4 the parent is
                            // /storage/emulated/0/Movies, shown as Movies; a file directly in
                            // /storage/emulated/0 keeps the full path, since its parent lacks the
                            // trailing slash.
                            File(it.path).parentFile?.absolutePath?.replace(
                                "/storage/emulated/0/",
                                ""
                            )
                        }.orEmpty().ifEmpty {
                            context.getString(R.string.unknown)
                        })
                }
            }
                .map { list ->
                    val result = ArrayList<TrackModel>()
                    var dateLabel = ""
                    // Grouping only merges adjacent items, so it depends on this newest-first
                    // order keeping items with equal labels together.
                    list.sortedWith(ByDateComparator()).forEach { item ->
                        item.lastUpdateLabel = DurationFormatter.formatLastUpdated(item.dateTaken, context)
                        // Insert a header item whenever the date label changes
                        if (dateLabel != item.lastUpdateLabel) {
                            // Header rows carry id -1 and only a label, while real items use id 0.
                            result.add(
                                TrackModel(id = -1, lastUpdateLabel = item.lastUpdateLabel)
                            )
                            dateLabel = item.lastUpdateLabel
                        }
                        result.add(item)
                    }
                    result
                }.collectLatest { list ->
                    historyState.postValue(
                        Resource.Success(
                            data = list
                        )
                    )
                }
        }
    }

    /**
     * Deletes the entry with this fileId on ioDispatcher, without waiting or reporting the result.
     */
    fun removeHistory(fileId: String) {
        scope.launch(ioDispatcher) {
            repository.deleteItem(fileId)
        }
    }

    private class ByDateComparator : Comparator<TrackModel> {
        /**
         * With the arguments swapped the order is descending: a dateTaken of 200 sorts before 100.
         */
        override fun compare(lhs: TrackModel, rhs: TrackModel): Int = compareValues(rhs.dateTaken, lhs.dateTaken)
    }

}
