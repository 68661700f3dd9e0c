/*
 * Maps each query sent to searchQuery to a TrackModel list from the repository, running the lookup
 * on io through flowOn.
 */
package com.elrero.oneui.presentation.feature.media.search

import app.ads.AdViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.model.TrackModel
import repository.MediaRepository

open class SearchMediaViewModel(
    private val io: CoroutineDispatcher,
    private val mediaRepo: MediaRepository,
) : AdViewModel() {

    val searchQuery = MutableSharedFlow<String>()

    val searchResultFlow: Flow<List<TrackModel>> =
        searchQuery
            .flatMapLatest { query ->
                flow {
                    // Only the exact empty string skips the repository; a query made of spaces is
                    // still searched.
                    if (query.isEmpty()) {
                        emit(emptyList())
                    } else {
                        emit(mediaRepo.searchByName(query))
                    }
                }
            }.flowOn(io)
}
