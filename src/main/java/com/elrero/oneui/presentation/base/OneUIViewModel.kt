/*
 * Holds the UI state of a media player's main screen and drives ads, premium status and media
 * import. Methods launch work on the injected io dispatcher through the inherited scope or the
 * execute helper. They read and write settings through PlayerPreferences and publish results
 * through LiveData and ObservableFlag fields that the screen observes. Interstitial and native ads
 * are loaded on the main thread and are held back once the premium preference is true; in this
 * class, updateProductInfo and onProductPurchased set that preference. addMediaFromUri turns
 * MediaStore rows into TrackModel values and posts them as the selected item.
 */
package com.elrero.oneui.presentation.base

import app.ads.AdViewModel
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import bc.ProductInfo
import bc.PurchaseInfo
import com.google.android.gms.ads.nativead.NativeAd
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.elrero.videoplayer.R
import common.ObservableFlag
import interstitial.AdResult
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import app.model.PlaylistModel
import app.model.TrackModel
import app.prefs.PlayerPreferences
import repository.PlaylistRepository
import repository.QueueRepository
import app.utils.orFalse
import app.utils.runCatchUnit as runSafely
import app.utils.runCatch as tryOrNull
import androidx.lifecycle.liveData
import kotlinx.coroutines.delay

/**
 * Context is a plain constructor parameter, not a property, so it is used only during construction
 * to resolve favoriteLabel and is not kept by the view model.
 */
class OneUIViewModel(
    context: Context,
    private val io: CoroutineDispatcher,
    private val playlistRepo: PlaylistRepository,
    private val videoPlaylistRepo: QueueRepository,
    val dataStoreManager: PlayerPreferences,
    val remoteConfig: FirebaseRemoteConfig,
    private val firebaseAnalytics: FirebaseAnalytics,
) : AdViewModel(io) {

    var ready = false
    /**
     * Resolved once here so that handleFirstOpen can name the playlists without needing a Context
     * later.
     */
    private val favoriteLabel = context.getString(R.string.favorite)
    val playlists = ObservableFlag<ArrayList<TrackModel>>()
    var firstOpenFlag = ObservableFlag<Boolean>()
        private set

    /**
     * Has a private setter, so outside code can post values but cannot replace the LiveData
     * instance.
     */
    var needAd = MutableLiveData<Boolean>()
        private set
    private val reviewCount = dataStoreManager.reviewCount
    val shuffleMode = dataStoreManager.shuffleMode
    val repeatModeLive = dataStoreManager.repeatMode
    private val _nativeAd = MutableLiveData<NativeAd?>()
    val nativeAd: LiveData<NativeAd?> = _nativeAd
    /**
     * Despite its name, this is the premium preference: when true, interstitials are not loaded
     * and the native ad is cleared.
     */
    val isAdEnable = dataStoreManager.premium
    /**
     * Stores the wall-clock time in milliseconds of the last interstitial shown; needLoadOrShowIns
     * measures the ad period from it.
     */
    val lastAdTimeFlag = dataStoreManager.showInAd

    /**
     * Holds an interstitial that fetchIns loaded with fromFullVideo = false; while it is non-null,
     * fetchIns returns without loading another.
     */
    val interstitialAd = ObservableFlag<AdResult?>()
    /**
     * fetchIns sets this to true while it loads an interstitial for immediate display and back to
     * false once loading ends, whether or not an ad was returned.
     */
    val adLiveData = MutableLiveData<Boolean>()
    val adStateFlow = MutableLiveData<Boolean>(false)
    val flvPathLive = MutableLiveData<String>()
    val trackNamesSource = ObservableFlag<List<String>>()
    /**
     * handleDeleteFileSuccess reads this list to find which entries were actually removed from
     * disk.
     */
    val pendingDeleteItems = ArrayList<TrackModel>()
    private val _productInfoState = MutableLiveData<List<ProductInfo>>()
    val productInfo: LiveData<List<ProductInfo>> = _productInfoState
    private val _selectedIndexFlow = MutableLiveData<Int>()
    val selectedIndexLive: LiveData<Int> = _selectedIndexFlow
    private val _selectedItemFlow = ObservableFlag<TrackModel>()
    /**
     * Receives each TrackModel that addMediaFromUri builds; posting from a background thread means
     * that only the last of several quick posts may reach observers.
     */
    val selectedItemFlow: LiveData<TrackModel> = _selectedItemFlow

    /** Activity screen state: storage access, fullscreen player and the lock of its controls. */
    val storagePermission = MutableLiveData<Boolean>()
    val fullscreen = MutableLiveData(false)
    val locked = MutableLiveData(false)

    /** Ticks once a second while observed, to refresh the music seek bar. */
    val progressTicker: LiveData<Int> = liveData {
        // A liveData builder restarts its block if it was cancelled after observers stayed away
        // past its timeout, so the count then starts again from 0.
        var tick = 0
        while (true) {
            emit(tick++)
            delay(1000L)
        }
    }

    /**
     * The MIME type picks the branch; types that start with neither "video/" nor "audio/" do
     * nothing.
     */
    fun addMediaFromUri(context: Context, type: String, uri: Uri) {
        if (type.startsWith("video/")) {
            runSafely {
                val projection = arrayOf(
                    MediaStore.Video.Media._ID,
                    MediaStore.Video.Media.DISPLAY_NAME,
                    MediaStore.Video.Media.DATA,
                    MediaStore.Video.Media.SIZE,
                    MediaStore.Video.Media.DATE_ADDED,
                    MediaStore.Video.Media.DATE_MODIFIED,
                    MediaStore.Video.Media.MIME_TYPE,
                    MediaStore.Video.Media.DURATION,
                    MediaStore.Video.Media.WIDTH,
                    MediaStore.Video.Media.HEIGHT,
                    MediaStore.Video.Media.RESOLUTION
                )
                // Uses the last path segment of the given uri as the row id under the external
                // video collection, so the uri is expected to end in a MediaStore id.
                val queryUri = Uri.withAppendedPath(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI, uri.lastPathSegment
                )
                val cursor = context.contentResolver.query(queryUri, projection, null, null, null)
                cursor?.use {
                    while (it.moveToNext()) {
                        val id = it.getString(it.getColumnIndexOrThrow(MediaStore.Video.Media._ID))
                        val nameWithExtension =
                            it.getString(it.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME))
                        val path = it.getString(it.getColumnIndexOrThrow(MediaStore.Video.Media.DATA))
                        val size = it.getLong(it.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE))
                        // MediaStore stores these dates in seconds; multiplying by 1000 gives
                        // milliseconds, e.g. 1700000000 becomes 1700000000000.
                        val dateAdded =
                            it.getLong(it.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_ADDED)) * 1000
                        val dateModified =
                            it.getLong(it.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_MODIFIED)) * 1000
                        val mimeType =
                            it.getString(it.getColumnIndexOrThrow(MediaStore.Video.Media.MIME_TYPE))
                        val duration =
                            it.getLong(it.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION))
                        // A missing or unreadable resolution column falls back to "0×0", and width
                        // and height fall back to 0.
                        val resolution = tryOrNull {
                            it.getString(it.getColumnIndexOrThrow(MediaStore.Video.Media.RESOLUTION))
                        } ?: "0×0"
                        val width = tryOrNull {
                            it.getInt(it.getColumnIndexOrThrow(MediaStore.Video.Media.WIDTH))
                        } ?: 0
                        val height = tryOrNull {
                            it.getInt(it.getColumnIndexOrThrow(MediaStore.Video.Media.HEIGHT))
                        } ?: 0
                        // The parent folder is described three ways. For
                        // /storage/emulated/0/Movies/Trip/a.mp4 this gives "Trip", the full folder
                        // path, and "Movies/Trip". nameWithoutExtension also cuts a dotted folder
                        // name, so "My.Clips" becomes "My".
                        val (songName, parentFolderPath, relativePath) = File(path).parentFile?.let { folder ->
                            Triple(
                                folder.nameWithoutExtension,
                                folder.absolutePath,
                                folder.absolutePath.replace("/storage/emulated/0/", "")
                            )
                        } ?: Triple("", "", "")
                        // Strip the extension; names without a dot are kept as they are
                        val name = tryOrNull {
                            // The cut is at the last dot only, so "clip.final.mp4" becomes
                            // "clip.final".
                            nameWithExtension.substring(0, nameWithExtension.lastIndexOf('.'))
                        } ?: nameWithExtension
                        // Keeps rows whose duration is unknown (0) or at least one second. A 500
                        // ms clip is skipped and never posted.
                        if (duration == 0L || duration >= 1000L) {
                            // Width and height are carried in the index and position fields, and
                            // the resolution in subtitle.
                            val video = TrackModel(
                                id = 0L,
                                fileId = id,
                                nameWithExtension = name,
                                name = name,
                                path = path,
                                size = size,
                                dateAdded = dateAdded,
                                dateModified = dateModified,
                                ext = mimeType,
                                duration = duration,
                                lastPlayed = 0L,
                                bucketId = -1L,
                                subtitle = resolution,
                                folder = songName,
                                index = width,
                                position = height,
                                folderPath = parentFolderPath,
                                folderPathDisplay = relativePath,
                                lastUpdated = -2L,
                            )
                            _selectedItemFlow.postValue(video)
                        }
                    }
                    it.close()
                }
            }
        } else if (type.startsWith("audio/")) {
            runSafely {
                val projection = arrayOf(
                    MediaStore.Audio.Media._ID,
                    MediaStore.Audio.Media.DISPLAY_NAME,
                    MediaStore.Audio.Media.DATA,
                    MediaStore.Audio.Media.SIZE,
                    MediaStore.Audio.Media.DATE_ADDED,
                    MediaStore.Audio.Media.DATE_MODIFIED,
                    MediaStore.Audio.Media.MIME_TYPE,
                    MediaStore.Audio.Media.DURATION,
                    MediaStore.Audio.Media.TITLE,
                    MediaStore.Audio.Media.ALBUM,
                    MediaStore.Audio.Media.ALBUM_ID,
                    MediaStore.Audio.Media.ARTIST,
                    MediaStore.Audio.Media.ARTIST_ID,
                    MediaStore.Audio.Media.IS_MUSIC,
                    MediaStore.Audio.Media.IS_RINGTONE,
                    MediaStore.Audio.Media.IS_NOTIFICATION,
                    MediaStore.Audio.Media.BITRATE
                )
                // Unlike the video branch, the audio branch queries the given uri directly.
                val cursor = context.contentResolver.query(uri, projection, null, null, null)
                cursor?.use {
                    while (it.moveToNext()) {
                        val path = it.getString(it.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA))
                        val id = it.getString(it.getColumnIndexOrThrow(MediaStore.Audio.Media._ID))
                        val nameWithExtension =
                            it.getString(it.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME))
                        val size = it.getLong(it.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE))
                        val dateAdded =
                            it.getLong(it.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_ADDED)) * 1000
                        val dateModified =
                            it.getLong(it.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_MODIFIED)) * 1000
                        val mimeType =
                            it.getString(it.getColumnIndexOrThrow(MediaStore.Audio.Media.MIME_TYPE))
                        val duration =
                            it.getLong(it.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION))
                        val title =
                            it.getString(it.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE))
                        val albumId = tryOrNull {
                            it.getLong(it.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID))
                        } ?: -1L
                        val bitrate = tryOrNull {
                            it.getLong(it.getColumnIndexOrThrow(MediaStore.Audio.Media.BITRATE))
                        } ?: 0L
                        // The album name is read only when the album id column gave a non-negative
                        // value; otherwise the localized unknown label is used.
                        val album = if (albumId >= 0L) {
                            it.getString(it.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM))
                        } else {
                            context.getString(R.string.unknown)
                        }
                        val artistId = tryOrNull {
                            it.getLong(it.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST_ID))
                        } ?: -1L
                        var artist = if (artistId >= 0) {
                            it.getString(it.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST))
                        } else context.getString(R.string.unknown)
                        // MediaStore can return the literal "<unknown>" for an artist even with a
                        // valid id; it is replaced with the localized label so both cases look the
                        // same.
                        if (artistId >= 0 && artist == "<unknown>") {
                            artist = context.getString(R.string.unknown)
                        }
                        val music = it.getInt(it.getColumnIndexOrThrow(MediaStore.Audio.Media.IS_MUSIC))
                        val isRing = it.getInt(it.getColumnIndexOrThrow(MediaStore.Audio.Media.IS_RINGTONE))
                        val notification =
                            it.getInt(it.getColumnIndexOrThrow(MediaStore.Audio.Media.IS_NOTIFICATION))

                        val (songName, parentFolderPath, relativePath) = File(path).parentFile?.let { folder ->
                            Triple(
                                folder.nameWithoutExtension,
                                folder.absolutePath,
                                folder.absolutePath.replace("/storage/emulated/0/", "")
                            )
                        } ?: Triple("", "", "")

                        // Strip the extension; names without a dot are kept as they are
                        val name = tryOrNull {
                            nameWithExtension.substring(0, nameWithExtension.lastIndexOf('.'))
                        } ?: nameWithExtension

                        // Same duration rule as for video: keep 0 or at least 1000 ms.
                        if (duration == 0L || duration >= 1000L) {
                            // Audio entries set kind = 1 and carry the bitrate in lastPlayed. The
                            // three flag columns become booleans only when they equal 1.
                            val video = TrackModel(
                                id = 0L,
                                fileId = id,
                                nameWithExtension = name,
                                name = name,
                                path = path,
                                size = size,
                                dateAdded = dateAdded,
                                dateModified = dateModified,
                                ext = mimeType,
                                duration = duration,
                                position = 0,
                                bucketId = -1L,
                                folder = songName,
                                folderPath = parentFolderPath,
                                folderPathDisplay = relativePath,
                                lastUpdated = -2L,
                                kind = 1,
                                title = title,
                                album = album,
                                albumId = albumId,
                                artist = artist,
                                artistId = artistId,
                                isMusic = music == 1,
                                isRingtone = isRing == 1,
                                isNotification = notification == 1,
                                lastPlayed = bitrate,
                            )
                            _selectedItemFlow.postValue(video)
                        }
                    }
                    it.close()
                }
            }
        }
    }

    /**
     * Returns true only when the ad period has passed and premium is off. A period of 0 or below
     * from remote config falls back to 10 minutes, which is 600000 ms, so an ad last shown 9
     * minutes ago gives false. A stored time of 0 always counts as elapsed.
     */
    private suspend fun needLoadOrShowIns(): Boolean {
        val lastLoadAdTime = lastAdTimeFlag.get()
        // Period between interstitials, in minutes
        var adStep = remoteConfig.getLong("show_ad_period")
        if (adStep <= 0) adStep = 10L
        val needLoad = System.currentTimeMillis() - lastLoadAdTime > adStep * 60 * 1000
        val inEd = isAdEnable.get()
        val realLoad = needLoad && !inEd

        Timber.d("ad_tag  needLoad $realLoad interval $adStep")
        return realLoad
    }

    fun fetchIns(activity: Activity, fromFullVideo: Boolean = true) {
        scope.launch(io) {
            // A cached interstitial blocks any new load until the cached value is cleared.
            if (interstitialAd.value != null) return@launch
            if (needLoadOrShowIns()) {
                if (fromFullVideo) adLiveData.postValue(true)
                val interId = remoteConfig.getString("video_player_in")
                // Loading and showing happen on the main thread, while the period check and config
                // reads before it stay on io.
                withContext(Dispatchers.Main) {
                    val inter = loadInterstitial(activity, interId)
                    // With fromFullVideo false the ad is only cached and the last ad time is left
                    // as it is, so the period is not restarted until an ad is shown.
                    if (!fromFullVideo) {
                        // Keep the loaded ad for later
                        interstitialAd.setValue(inter)
                    } else {
                        // Show the ad right away
                        adLiveData.postValue(false)
                        if (inter != null) {
                            showInterstitial(activity, inter)
                            // The time is stored only after a successful show, so a failed load
                            // lets the next call try again at once.
                            lastAdTimeFlag.set(System.currentTimeMillis())
                        }
                    }
                    inter
                }
            }
        }
    }

    // Cycles the repeat mode 0 -> 1 -> 2 -> 0
    fun handleClickRepeat() {
        scope.launch(io) {
            // Any stored value other than 0 or 1 resets to 0.
            when (dataStoreManager.repeatMode.get()) {
                0 -> dataStoreManager.repeatMode.set(1)
                1 -> dataStoreManager.repeatMode.set(2)
                else -> dataStoreManager.repeatMode.set(0)
            }
        }
    }

    fun handleClickShuffle() {
        scope.launch(io) {
            val shuffle = dataStoreManager.shuffleMode.get()
            // Toggles between 0 and 1 by subtracting from 1.
            dataStoreManager.shuffleMode.set(1 - shuffle)
        }
    }

    fun handleDeleteFileSuccess() {
        execute {
            // Keeps only entries whose file no longer exists. If the existence check fails, the
            // entry counts as not deleted, so only confirmed removals go to the repository.
            val deleted = pendingDeleteItems
                .filter { tryOrNull { !File(it.path).exists() }.orFalse() }
                .map { it.fileId }
            videoPlaylistRepo.deleteItems(deleted)
            // Observers get the fileId values of the removed entries.
            trackNamesSource.postValue(deleted)
        }
    }

    fun handleFirstOpen() {
        execute {
            // Both playlists get the favorite label and differ only in their last argument, 0 or
            // 1.
            if (dataStoreManager.firstOpen.get()) {
                playlistRepo.insertItem(PlaylistModel(0L, favoriteLabel, System.currentTimeMillis(), 0))
                playlistRepo.insertItem(PlaylistModel(0L, favoriteLabel, System.currentTimeMillis(), 1))
            }
            // Cleared even when it was already false, so the playlists are inserted on the first
            // run only.
            dataStoreManager.firstOpen.set(false)
        }
    }

    fun loadNativeAd(activity: Activity) {
        scope.launch(io) {
            // Premium clears any shown native ad; otherwise a new ad is loaded only when none is
            // cached.
            if (isAdEnable.get()) {
                _nativeAd.postValue(null)
            } else if (nativeAd.value == null) {
                withContext(Dispatchers.Main) {
                    val nativeId = remoteConfig.getString("video_player_na")
                    val ad = loadNative(activity, nativeId)
                    _nativeAd.postValue(ad)
                    ad
                }
            }
        }
    }

    fun onProductPurchased(purchaseInfo: PurchaseInfo) {
        scope.launch(io) {
            var purchasedIndex = -1
            // Does nothing to the list if no product info has been posted yet. Matching products
            // are updated in place and the same list is posted again so observers get notified.
            _productInfoState.value?.let { list ->
                val updated = list.mapIndexed { index, product ->
                    if (product.productId == purchaseInfo.productId) {
                        // If several products share the id, the last matching index is reported.
                        purchasedIndex = index
                        product.state = purchaseInfo.state
                        product.purchaseTime = purchaseInfo.purchaseTime
                    }
                    product
                }
                _productInfoState.postValue(updated)
            }
            // A match turns on premium, clears the native ad and posts the index of the purchased
            // product.
            if (purchasedIndex >= 0) {
                _nativeAd.postValue(null)
                dataStoreManager.premium.set(true)
                _selectedIndexFlow.postValue(purchasedIndex)
            }
        }
    }

    fun openFlvPath(path: String) {
        flvPathLive.postValue(path)
    }

    fun updateProductInfo(list: List<ProductInfo>) {
        scope.launch(io) {
            // Premium is true when any product has state 1 or 2, and false for an empty list, so
            // this call can also turn premium off.
            val purchased = list.firstOrNull { it.state == 1 || it.state == 2 } != null
            dataStoreManager.premium.set(purchased)
            _productInfoState.postValue(list)
        }
    }
}
