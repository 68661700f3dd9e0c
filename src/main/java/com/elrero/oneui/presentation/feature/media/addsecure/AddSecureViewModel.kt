/*
 * Lists videos, answers name searches and copies chosen videos into the app's private "secure"
 * folder. Queries pushed into searchQuery drive searchResults, which does its lookups on the io
 * dispatcher. moveToSecure works through runIo and reports through movedItems.
 */
package com.elrero.oneui.presentation.feature.media.addsecure

import app.utils.runCatchOrElse
import android.content.Context
import androidx.lifecycle.MutableLiveData
import jd.generateUniqueName
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest
import timber.log.Timber
import app.model.TrackModel
import repository.MediaRepository
import app.ads.AdViewModel
import java.io.File

class AddSecureViewModel(
    private val io: CoroutineDispatcher,
    private val videoRepo: MediaRepository
) : AdViewModel(io) {
    val movedItems = MutableLiveData<ArrayList<TrackModel>>()
    val allVideos by lazy {
        videoRepo.getAllVideos()
    }
    val selectedMap: HashMap<String, Boolean> = HashMap()
    val searchQuery = MutableSharedFlow<String>()
    /**
     * transformLatest cancels an unfinished lookup when a new query arrives, so only the newest
     * query's result is emitted.
     */
    val searchResults: Flow<List<TrackModel>> = searchQuery.transformLatest { query ->
        emitAll(flow {
            // An empty query returns allVideos, which is loaded lazily on first use and then kept.
            emit(if (query.isEmpty()) allVideos else videoRepo.searchVideosByName(query))
        })
    }.flowOn(io)

    // Copies each item into the app's "secure" folder under a name not yet taken there.
    fun moveToSecure(context: Context, items: List<TrackModel>) = runIo {
        val secureDir = File(context.filesDir, "secure")
        if (secureDir.exists().not()) secureDir.mkdir()
        val copiedItems = ArrayList<TrackModel>()
        items.forEach {
            // The folder is listed again for each item, so names taken by earlier copies in the
            // same batch are avoided. An item that fails is logged and left out of copiedItems.
            runCatchOrElse(block = {
                val existNames = secureDir.listFiles()?.map { secure -> secure.name } ?: listOf()
                val uniqueName = generateUniqueName(existNames, File(it.path).name)
                File(it.path).copyTo(File(secureDir, uniqueName), true)
                copiedItems.add(it)
            }) { error ->
                Timber.e("moveToSecure error: ${error.message}")
            }
        }
        // This is posted once, after the loop, and holds only the items that copied without error.
        // It is an empty list if none did.
        movedItems.postValue(copiedItems)
    }
}
