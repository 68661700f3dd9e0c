/*
 * Backs a subtitle screen: it searches remote subtitles, downloads one into app storage and
 * records it against a file id, toggles or inserts stored entries, and tracks a selected language.
 * Each action launches a coroutine on the injected io dispatcher and reports back through shared
 * flows rather than return values. The current file id lives in the SavedStateHandle under
 * "file_id" and starts as an empty string until setFileId writes it. Download, toggle and insert
 * paths emit on loading after a 100 ms delay, following any downloadResult emission.
 */
package com.elrero.oneui.presentation.feature.subtitle

import android.content.Context

import androidx.lifecycle.SavedStateHandle

import ac.LocaleUtils

import app.prefs.PlayerPreferences

import utils.FileUtils

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn

import ob.Resource

import app.entity.SubtitleEntity

import app.model.RemoteSubtitle
import app.model.SubtitleModel as Subtitle

import repository.SubtitleRepository

import repository.SubtitleRemoteRepository

import app.ads.AdViewModel

class SubtitleViewModel(
    private val io: CoroutineDispatcher,
    private val subtitleRemoteRepo: SubtitleRemoteRepository,
    private val subtitleRepo: SubtitleRepository,
    val dataStoreManager: PlayerPreferences,
    private val savedStateHandle: SavedStateHandle
) : AdViewModel(io) {
    /**
     * These flows have no replay, so values emitted while nobody is collecting are dropped and not
     * delivered later.
     */
    private val _searchResults = MutableSharedFlow<Resource<List<RemoteSubtitle>>>()
    /**
     * Replay of 1 keeps the last chosen language for collectors that subscribe after an emission;
     * each Triple is display name, two-letter code and three-letter code.
     */
    private val _languageSelected = MutableSharedFlow<Triple<String, String, String>>(replay = 1)
    private val _loading = MutableSharedFlow<Boolean>()
    private val _downloadResult = MutableSharedFlow<Resource<Boolean>>()
    val searchResults: SharedFlow<Resource<List<RemoteSubtitle>>> = _searchResults.asSharedFlow()
    val languageSelected: SharedFlow<Triple<String, String, String>> = _languageSelected.asSharedFlow()

    // Re-queries the stored subtitles whenever the selected file id changes
    @OptIn(ExperimentalCoroutinesApi::class)
    val fileSubtitles: Flow<List<Subtitle>> = savedStateHandle.getStateFlow("file_id", "")
        .flatMapLatest { fileId -> subtitleRepo.getItemFlow(fileId) }
        .flowOn(io)
    public val loading: SharedFlow<Boolean> = _loading.asSharedFlow()
    val downloadResult: SharedFlow<Resource<Boolean>> = _downloadResult.asSharedFlow()

    /**
     * checkDeviceLanguage matches entries on the second element and selectLanguage on the third;
     * firstOrNull returns the earliest match in this order.
     */
    val languages: ArrayList<Triple<String, String, String>> = arrayListOf(
        Triple("Arabic", "ar", "ara"),
        Triple("English", "en", "eng"),
        Triple("español", "es", "spa"),
        Triple("português", "pt", "por"),
        Triple("français", "fr", "fra"),
        Triple("Deutsch", "de", "deu"),
        Triple("Hindī", "hi", "hin"),
        Triple("Indonesia", "id", "ind"),
        Triple("日本語", "ja", "jpn"),
        Triple("한국어", "ko", "kor"),
        Triple("ภาษาไทย", "th", "tha"),
        Triple("Türkçe", "tr", "tur"),
        Triple("Russian", "ru", "rus"),
        Triple("italiano", "it", "ita"),
        Triple("Chinese", "zh", "zho")
    )

    fun checkDeviceLanguage(context: Context) {
        scope.launch(io) {
            val locale = LocaleUtils.getLocale(context)
            // A null locale yields an empty code, which matches no entry, so the English fallback
            // below applies.
            val languageCode = locale?.language ?: ""
            val first = languages.firstOrNull { it.second == languageCode }
            // Falls back to English when the device language is not supported
            _languageSelected.emit(first ?: Triple("English", "en", "eng"))
        }
    }

    fun downloadSubtitle(context: Context, model: RemoteSubtitle, fileId: String) {
        scope.launch(io) {
            _downloadResult.emit(Resource.Loading)
            val fileDownload = subtitleRemoteRepo.downloadSubtitle(context, model)
            // A failed download, and a failed copy below, both end with Success(false) rather than
            // an error resource, then loading false.
            if (fileDownload == null) {
                _downloadResult.emit(Resource.Success(false))
                delay(100L)
                _loading.emit(false)
                return@launch
            }
            val newFile = FileUtils.copyToAppStorage(context, fileDownload)
            if (newFile == null) {
                _downloadResult.emit(Resource.Success(false))
                delay(100L)
                _loading.emit(false)
                return@launch
            }
            val name = newFile.name
            val path = newFile.path
            // The stored entry takes the copied file's name and path, not the remote model's, and
            // is marked enabled.
            subtitleRepo.insertItem(SubtitleEntity(fileId, name, path, true))
            _downloadResult.emit(Resource.Success(true))
            delay(100L)
            _loading.emit(true)
        }
    }

    fun handleClickItem(fileId: String) {
        scope.launch(io) {
            val rawSubtitle = subtitleRepo.getItem(fileId)
            // With no stored entry nothing is written, but loading still emits true, the same as
            // the toggle path.
            if (rawSubtitle == null) {
                delay(100L)
                _loading.emit(true)
                return@launch
            }
            // Toggles the enabled state of the stored subtitle
            subtitleRepo.insertItem(SubtitleEntity(rawSubtitle.fileId, rawSubtitle.name, rawSubtitle.path, !rawSubtitle.enable))
            delay(100L)
            _loading.emit(true)
        }
    }

    fun insertSubtitle(fileID: String, name: String, path: String, isEnable: Boolean = true) {
        scope.launch(io) {
            subtitleRepo.insertItem(SubtitleEntity(fileID, name, path, isEnable))
            delay(100L)
            _loading.emit(true)
        }
    }

    fun searchSubtitle(query: String, language: String) {
        scope.launch(io) {
            _searchResults.emit(Resource.Loading)
            // Any exception from the search is turned into an empty list, so collectors see
            // Success with no items instead of a failure.
            val listSearch: List<RemoteSubtitle> = try {
                subtitleRemoteRepo.searchSubtitle(query, language)
            } catch (e: Exception) {
                emptyList()
            }
            // Only the first 20 results are published
            var tempList = listSearch
            // For 35 results, subList(0, 20) keeps indices 0 to 19; lists of 20 or fewer pass
            // through unchanged.
            if (listSearch.size > 20) {
                tempList = tempList.subList(0, 20)
            }
            _searchResults.emit(Resource.Success(tempList))
        }
    }

    /**
     * An unknown iso3 emits nothing, so collectors keep the previously replayed selection.
     */
    fun selectLanguage(iso3: String) {
        runIo {
            val language = languages.firstOrNull { it.third == iso3 }
            if (language != null) {
                _languageSelected.emit(language)
            }
        }
    }

    fun setFileId(id: String) {
        // Writing this key drives fileSubtitles: flatMapLatest cancels the query for the previous
        // id and subscribes to the new one.
        savedStateHandle["file_id"] = id
    }
}
