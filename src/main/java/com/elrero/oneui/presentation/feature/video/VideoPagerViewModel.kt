/*
 * Builds the two lists behind the video pager on the io dispatcher: a folder list and a flat,
 * date-grouped video list. Both come from one getAllVideos call and are posted together as
 * Resource.Success when the work ends. The video list mixes real tracks with marker rows: id -1
 * for a date header and id -2 for the single ad slot. The native ad is fetched on the main thread
 * before the video list is built, because whether the ad row is inserted depends on adState
 * already holding a value.
 */
package com.elrero.oneui.presentation.feature.video

import app.ads.AdViewModel
import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.ads.nativead.NativeAd
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.elrero.videoplayer.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.model.FolderModel
import app.model.TrackModel
import app.prefs.PlayerPreferences
import repository.MediaRepository
import ob.Resource
import ob.isSuccess
import storage.secureFolderDir
import app.utils.DurationFormatter
import app.utils.runCatch

open class VideoPagerViewModel(
    private val io: CoroutineDispatcher,
    private val videoRepo: MediaRepository,
    val dataStoreManager: PlayerPreferences,
    private val remoteConfig: FirebaseRemoteConfig
) : AdViewModel() {

    val allVideos = MutableLiveData<Resource<List<TrackModel>>>()
    val folderItems = MutableLiveData<Resource<List<FolderModel>>>()
    private val secureFlow = dataStoreManager.premium
    var page = 0
    private val adState = MutableLiveData<NativeAd>()
    val ad: LiveData<NativeAd> = adState


    fun queryVideoFolder(context: Activity) {
        scope.launch(io) {
            // Loading is posted only while no successful result exists, so a refresh keeps the old
            // list on screen instead of replacing it with a loading state.
            if (!folderItems.value.isSuccess()) {
                folderItems.postValue(Resource.Loading)
            }
            val videoList = videoRepo.getAllVideos()
            val fileGroups = videoList.groupBy { it.folderPath }
            // groupBy never produces an empty group, so r is always non-null here and each
            // FolderModel takes its names from the first video of that folder.
            val folderList = fileGroups.map { (_, videos) ->
                val r = videos.firstOrNull()
                FolderModel(
                    folder = r?.folder ?: "",
                    folderPath = r?.folderPath ?: "",
                    folderPathDisplay = r?.folderPathDisplay ?: "",
                    videos.size
                )
            }.toMutableList()

            val sf = dataStoreManager.secureFolderName.get().ifEmpty { context.getString(R.string.secure_folder) }

            // A failed or null directory listing counts as zero hidden files.
            val hiddenCount = runCatch {
                secureFolderDir(context).listFiles()?.size
            } ?: 0

            // The secure folder entry has an empty folderPath and true as its last argument, and
            // the sort below orders it among the real folders by display name.
            folderList.add(FolderModel(sf, "", sf, hiddenCount, 0, true))

            val folderData = folderList.sortedBy { it.folderPathDisplay }.toMutableList()

            // The ad row's native ad, as OneUIViewModel.loadNativeAd: none when premium, otherwise
            // loaded once from the Remote Config unit.
            val premium = secureFlow.get()
            withContext(Dispatchers.Main) {
                if (premium) adState.value = null
                else if (adState.value == null) adState.value = loadNative(context, remoteConfig.getString("video_player_na"))
            }

            val videos = mutableListOf<TrackModel>()

            // Starting from an empty label makes the first video with a non-empty label open a
            // header row.
            var lastHeader = ""
            var adRowPending = true
            videoList
                .sortedByDescending { it.dateTaken }
                .forEach { r ->
                    r.lastUpdateLabel = DurationFormatter.formatLastUpdated(r.dateTaken, context)
                    // Date header row whenever the label changes
                    if (lastHeader != r.lastUpdateLabel) {
                        videos.add(
                            TrackModel(id = -1L, lastUpdateLabel = r.lastUpdateLabel)
                        )
                        lastHeader = r.lastUpdateLabel
                    }
                    // Single native ad placeholder row
                    if (adRowPending && adState.value != null) {
                        videos.add(TrackModel(-2))
                        adRowPending = false
                    }
                    videos.add(r)
                }

            allVideos.postValue(Resource.Success(videos))
            folderItems.postValue(Resource.Success(folderData))
        }
    }
}
