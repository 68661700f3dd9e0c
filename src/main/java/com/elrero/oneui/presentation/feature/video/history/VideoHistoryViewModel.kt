package com.elrero.oneui.presentation.feature.video.history

import ac.DurationFormatter
import ac.safeCall
import android.content.Context
import androidx.lifecycle.y_2
import com.elrero.videoplayer.R
import jf.h0_2
import jf.h_2
import jf.t0_2
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.o
import ob.Resource
import app.model.TrackModel
import qc.TrackRepository
import app.ads.AdViewModel
import java.io.File

class VideoHistoryViewModel(
    context: Context,
    private val ioDispatcher: h0_2,
    val repository: TrackRepository
) : AdViewModel(ioDispatcher) {

    val historyState = y_2<Resource<List<TrackModel>>>()

    init {

        h_2.b(scope, ioDispatcher) {
            repository.getHistory().o {
                historyState.j(Resource.Loading)
                t0_2.a(250)
            }.map { list ->

                list.filter {
                    // Entries whose file is gone are dropped from this emission only; the stored
                    // history is left unchanged.
                    File(it.path).exists()
                }.map {
                    TrackModel(
                        id = 0,
                        title = it.title,
                        artist = it.artist,
                        albumArtist = it.artist,
                        path = it.path,
                        dateModified = it.dateModified,
                        albumId = it.albumId,
                        size = it.size,
                        extension = it.extension,
                        mediaId = it.id,
                        dateTaken = it.dateTaken,
                        genreName = it.folderName,
                        genreId = it.genreId,
                        playCount = it.playCount,
                        isSelected = false,
                        lastPlayed = it.lastPlayed,
                        folder = safeCall {
                            // Keeps the folder path relative to primary storage, e.g.
                            // "/storage/emulated/0/Movies/a.mp4" gives "Movies". A null parent or
                            // an empty result falls back to the unknown label.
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
                    // Headers group correctly only because the list is sorted first; unsorted
                    // input would repeat a header each time labels alternate. For labels A, A, B
                    // the result is header A, item, item, header B, item.
                    list.sortedWith(ByDateComparator()).forEach { item ->
                        item.lastUpdateLabel = DurationFormatter.format(item.dateTaken, context)
                        // Insert a header item whenever the date label changes
                        if (dateLabel != item.lastUpdateLabel) {
                            // Header rows carry id -1 and only a label; mapped tracks carry id 0,
                            // so the id tells the two apart.
                            result.add(
                                TrackModel(id = -1, lastUpdateLabel = item.lastUpdateLabel)
                            )
                            dateLabel = item.lastUpdateLabel
                        }
                        result.add(item)
                    }
                    result
                }.collectLatest { list ->
                    historyState.j(
                        Resource.Success(
                            data = list
                        )
                    )
                }
        }
    }

    fun removeHistory(fieldId: String) {
        h_2.b(scope, ioDispatcher) {
            repository.deleteHistory(fieldId)
        }
    }

    private class ByDateComparator : Comparator<TrackModel> {
        /**
         * Arguments are swapped, so the order is newest dateTaken first.
         */
        override fun compare(lhs: TrackModel, rhs: TrackModel): Int = compareValues(rhs.dateTaken, lhs.dateTaken)
    }

}
