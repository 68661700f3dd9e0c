/*
 * Wraps one ExoPlayer with a playlist kept in LiveData, audio-focus handling and sequential or
 * shuffled navigation. playVideoList builds the playlist and a random index order (shuffleList).
 * The skip methods and playIndex then only mark selection and publish a new PlayingModel on
 * currentItemLive; they never touch the player. prepareMedia is the separate step that loads a
 * track into exoPlayer. Nothing here creates exoPlayer, and every player call is null-safe, so
 * calls made before it is assigned or after release do nothing to playback.
 */
package com.elrero.oneui.presentation.feature.player

import ac.ThreadUtils
import app.utils.isValidIndex
import app.utils.loadBitmapFromPath
import app.utils.loadBitmapFromUri
import app.utils.orZero
import android.content.Context
import android.graphics.BitmapFactory
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.net.toUri
import androidx.lifecycle.MutableLiveData
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.util.MimeTypes
import com.elrero.core.presentation.base.view.slideuppanel.SlidingUpPanelLayout
import com.elrero.oneui.OneApp
import com.elrero.oneui.presentation.worker.wm.SyncWorkManager
import com.elrero.videoplayer.R
import app.prefs.PlayerPreferences
import java.io.File
import timber.log.Timber
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import common.ObservableFlag
import app.model.PlayingModel
import app.model.TrackModel
import com.google.android.exoplayer2.video.VideoSize
import com.google.common.collect.ImmutableList

/**
 * Holds and manages ExoPlayer instance, playlist state and playback controls.
 */
class ExoPlayerManager(
    val context: Context,
    private val scope: CoroutineScope,
    val dataStoreManager: PlayerPreferences
) {

    // ── ExoPlayer & state ──────────────────────────────────────────────

    var exoPlayer: ExoPlayer? = null

    // Live tracking
    var lastVideo: TrackModel? = null
    val subtitleLive = MutableLiveData<Pair<String, String>>()
    var panelState: SlidingUpPanelLayout.PanelState = SlidingUpPanelLayout.PanelState.HIDDEN

    // ── Focus abstraction ──────────────────────────────────────────────

    private interface FocusController {
        /**
         * Returns true only when the system grants full focus; no caller here checks the result.
         */
        fun requestFocus(): Boolean
        fun abandonFocus()
    }

    /**
     * Only a full gain or a permanent loss changes playback; transient loss and ducking changes
     * fall through and leave the player as it is.
     */
    private val audioFocusListener =
        AudioManager.OnAudioFocusChangeListener { focusChange ->
            when (focusChange) {
                AudioManager.AUDIOFOCUS_GAIN -> exoPlayer?.setPlayWhenReady(true)
                AudioManager.AUDIOFOCUS_LOSS -> exoPlayer?.setPlayWhenReady(false)
            }
        }

    /**
     * AudioFocusRequest exists from API 26. Both paths ask for full gain.
     */
    private val focusController: FocusController =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            OreoFocusController()
        } else {
            LegacyFocusController()
        }

    /**
     * Uses the stream-based API on STREAM_MUSIC. The same listener instance is passed to request
     * and abandon, which is how the system matches the two calls.
     */
    private inner class LegacyFocusController : FocusController {
        override fun requestFocus(): Boolean =
            audioManager.requestAudioFocus(
                audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN
            ) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED

        override fun abandonFocus() {
            audioManager.abandonAudioFocus(audioFocusListener)
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private inner class OreoFocusController : FocusController {
        /**
         * Built once and kept, because abandonAudioFocusRequest must receive the same request
         * object that was granted.
         */
        private val focusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
            .setOnAudioFocusChangeListener(audioFocusListener)
            .build()

        override fun requestFocus(): Boolean =
            audioManager.requestAudioFocus(focusRequest) ==
                    AudioManager.AUDIOFOCUS_REQUEST_GRANTED

        override fun abandonFocus() {
            audioManager.abandonAudioFocusRequest(focusRequest)
        }
    }

    // ── State fields ───────────────────────────────────────────────────

    val sleepTimerLeftLive = MutableLiveData<Long>()

    /**
     * Stays at 1.0 until cyclePlaybackSpeed assigns it.
     */
    var playbackSpeed: Float = 1.0f
        private set

    /**
     * Whether the currently playing item is a video.
     */
    val isVideoPlaying: Boolean
        get() {
            // False when there is no current item, because null compared with true is false.
            return currentVideo?.isDefaultKind == true
        }

    val indexLive = MutableLiveData(0)

    /**
     * Has no replay buffer, so a value emitted while nothing collects is lost.
     */
    val pauseRequestFlow = MutableSharedFlow<Boolean>()

    /**
     * Holds a permutation of playlist indices. Its positions are walked by skipShuffled and
     * playNextMusic, and each element is the playlist index to play.
     */
    private val shuffleList = ArrayList<Int>()

    /**
     * Entries are mutated in place (their selected flag) by playIndex and playVideoList rather
     * than replaced.
     */
    val playlistLive = MutableLiveData<List<TrackModel>>()

    /**
     * cur is the playing index and curModel its track; prev fields hold the item played before, or
     * -1 and null.
     */
    val currentItemLive = MutableLiveData<PlayingModel>()

    val preparedItemLive = MutableLiveData<PlayingModel>()

    val isPlayingLive = MutableLiveData<Boolean>()

    /**
     * Video size of the current item.
     */
    val videoSizeLive = MutableLiveData<VideoSize>()

    val overlayShown = ObservableFlag<Boolean>()

    /** Player view resize mode (AspectRatioFrameLayout), and a pending restore of the panel. */
    val resizeMode = MutableLiveData<Int>()
    val needRestore = MutableLiveData(false)

    /**
     * Whether the current video is portrait (height > width, or rotated by 90/270).
     * Returns true when nothing is playing.
     */
    val isPortraitVideo: Boolean
        get() {
            val video = currentVideo ?: return true
            val w = video.index
            val h = video.position
            // Width and height are read from index and position, so index 1920 and position 1080
            // give false with flags 0, and true with flags 90.
            return h > w || video.flags == 90 || video.flags == 270
        }

    // ── Helpers ────────────────────────────────────────────────────────

    private val audioManager: AudioManager
        get() = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    /**
     * Moves one step and wraps at both ends, with a missing current item counted as index 0. With
     * 5 items: from 4 going forward, 5 equals the size, so index 0 plays; from 0 going back, -1
     * wraps to 4.
     */
    private fun skipTrack(next: Boolean) {
        val item = currentItemLive.value
        val curItem = item?.cur.orZero()
        val newItem = if (next) curItem + 1 else curItem - 1
        val playlist = playlistLive.value?.size.orZero()
        val isWithinBounds = newItem >= 0 && newItem < playlist
        val isWrapFromStart = next && newItem == playlist
        val isWrapFromEnd = !next && newItem == -1
        when {
            isWithinBounds -> playIndex(newItem)
            isWrapFromStart -> playIndex(0)
            isWrapFromEnd -> playIndex(playlist - 1)
        }
    }

    /**
     * Queues one background record of the current video, including the playback position. The
     * unique name with REPLACE means a newer call supersedes any queued or running one. The call
     * returns early at position 0, with no current item, with an empty path, for a non-default
     * kind, or for a hidden item.
     */
    fun enqueueSync() {
        val time = exoPlayer?.currentPosition.orZero()
        if (time == 0L) return
        val curVideo = currentVideo ?: return
        val currentPath = curVideo.path
        if (currentPath.isNullOrEmpty() || currentPath.isEmpty() || !curVideo.isDefaultKind || curVideo.hidden) return
        // currentPosition is read again here, so it can differ slightly from the value checked
        // above; width and height come from index and position, as in isPortraitVideo.
        val dataMap = workDataOf(
            "fileId" to curVideo.fileId,
            "path" to curVideo.path,
            "name" to curVideo.name,
            "size" to curVideo.size,
            "create" to curVideo.dateModified,
            "lastUpdate" to curVideo.dateTaken,
            "ext" to curVideo.ext,
            "duration" to curVideo.duration,
            "curPos" to exoPlayer?.currentPosition.orZero(),
            "resolution" to curVideo.subtitle,
            "width" to curVideo.index,
            "height" to curVideo.position,
            "fromFolder" to curVideo.lastUpdated
        )
        val updateWorkRequest = OneTimeWorkRequestBuilder<SyncWorkManager>()
            .setInputData(dataMap)
            .build()
        // Uses the application instance rather than the injected context.
        WorkManager.getInstance(OneApp.instance)
            .enqueueUniqueWork("SyncWorkManager", ExistingWorkPolicy.REPLACE, updateWorkRequest)
    }

    /**
     * Focus is abandoned only when a player exists.
     */
    fun pausePlayback() {
        exoPlayer?.let { player ->
            focusController.abandonFocus()
            player.setPlayWhenReady(false)
        }
    }

    /**
     * Re-publishes the same index: playIndex then clears and re-sets selected on that one entry
     * and emits PlayingModel(i, i, track, track).
     */
    fun replayCurrent() {
        val item = currentItemLive.value
        val curItem = item?.cur.orZero()
        val playlist = playlistLive.value
        if (playlist != null && curItem.isValidIndex(playlist)) {
            playIndex(curItem)
        }
    }

    /**
     * Steps through shuffleList by position. Example: with [2,0,3,1] and current index 0 at
     * position 1, forward gives position 2 and plays 3. Forward from position 3 reaches 4, which
     * equals the size, so shuffleList[0] (2) plays. If the current index is absent, indexOf gives
     * -1: forward plays shuffleList[0], and back gives -2, so nothing plays.
     */
    fun skipShuffled(next: Boolean) {
        if (shuffleList.isEmpty()) return
        val item = currentItemLive.value
        val curItem = item?.cur.orZero()
        val playlist = playlistLive.value?.size.orZero()
        val indexList = shuffleList.indexOf(curItem)
        val newItem = if (next) indexList + 1 else indexList - 1
        when {
            newItem in 0 until playlist -> playIndex(shuffleList[newItem])
            next && newItem == playlist -> playIndex(shuffleList[0])
            !next && newItem == -1 -> {
                val lastItem = playlist - 1
                if (lastItem.isValidIndex(shuffleList)) {
                    playIndex(shuffleList[lastItem])
                }
            }
        }
    }

    /**
     * Always moves forward; next only allows wrapping from the end to the start. Returns whether a
     * track was started. Example: at index 4 of 5 in sequential mode, true plays 0 and false
     * returns false. In shuffle mode the current index must be found in shuffleList.
     */
    suspend fun playNextMusic(next: Boolean): Boolean {
        val shuffle = dataStoreManager.shuffleMode.get()
        return if (shuffle == 0) {
            val item = currentItemLive.value
            val curItem = item?.cur.orZero()
            val newItem = curItem + 1
            val playlist = playlistLive.value?.size.orZero()
            when {
                newItem in 0 until playlist -> { playIndex(newItem); true }
                next && newItem == playlist -> { playIndex(0); true }
                else -> false
            }
        } else {
            if (shuffleList.isNotEmpty()) {
                val item = currentItemLive.value
                val curItem = item?.cur.orZero()
                val playlist = playlistLive.value?.size.orZero()
                val indexList = shuffleList.indexOf(curItem)
                if (indexList >= 0) {
                    val newItem = indexList + 1
                    when {
                        newItem.isValidIndex(shuffleList) -> { playIndex(shuffleList[newItem]); true }
                        next && newItem == playlist && shuffleList.isNotEmpty() -> { playIndex(shuffleList[0]); true }
                        else -> false
                    }
                } else false
            } else false
        }
    }

    /**
     * Videos always step in list order; audio reads the shuffle mode off the main thread, and
     * playIndex hops back to main to publish.
     */
    fun playNextOrPrevious(next: Boolean) {
        if (isVideoPlaying) {
            skipTrack(next)
        } else {
            scope.launch(Dispatchers.IO) {
                val mode = dataStoreManager.shuffleMode.get()
                if (mode == 0) {
                    skipTrack(next)
                } else {
                    skipShuffled(next)
                }
            }
        }
    }

    /**
     * A finished track restarts from 0 before resuming.
     */
    fun togglePlayPause() {
        val player = exoPlayer ?: return
        if (player.playbackState == Player.STATE_ENDED) {
            player.seekTo(0)
        }
        if (!player.isPlaying) {
            // The grant result is ignored, so playback starts even when focus is denied.
            focusController.requestFocus()
        } else {
            focusController.abandonFocus()
        }
        // isPlaying is read again after the focus call, so this flips the state seen at the top.
        player.setPlayWhenReady(!player.isPlaying)
    }

    /**
     * Runs on the main thread because LiveData.setValue requires it. With a null playlist or an
     * invalid index nothing changes.
     */
    fun playIndex(index: Int) {
        ThreadUtils.runOnMain {
            val playlist = playlistLive.value
            if (playlist != null && index.isValidIndex(playlist)) {
                val prevModel = currentItemLive.value
                // -1 when nothing was playing; it is stored as the previous index in the new
                // PlayingModel.
                val prevIndex = prevModel?.cur ?: -1
                var newPrevModel: TrackModel? = null
                if (prevIndex in 0 until playlist.size) {
                    newPrevModel = playlist[prevIndex]
                    newPrevModel.selected = false
                }
                playlist[index].selected = true
                currentItemLive.setValue(PlayingModel(prevIndex, index, newPrevModel, playlist[index]))
            }
        }
    }

    /**
     * Builds the playlist on the main dispatcher, dropping entries whose ext ends in "flv", and
     * finds the requested item by a non-empty fileId. The matched entry is selected, takes the
     * item's duration and gets a notification bitmap. An item with an empty fileId matches
     * nothing, so the playlist is published but currentItemLive keeps its old value.
     */
    fun playVideoList(item: TrackModel, currentList: List<TrackModel>) {
        scope.launch(Dispatchers.Main) {
            val tempList = ArrayList<TrackModel>()
            currentList.filterNot { video -> video.ext.endsWith("flv") }.let { tempList.addAll(it) }
            var curIndex = -1
            var prevIndex = -1
            val oldItem = currentItemLive.value
            val prevModel = oldItem?.curModel
            var curModel: TrackModel? = null
            tempList.forEachIndexed { i, video ->
                if (item.fileId == video.fileId && !item.fileId.isNullOrEmpty()) {
                    video.selected = true
                    video.duration = item.duration
                    curIndex = i
                    curModel = video
                    // Kind 0 loads from the file path and anything else from the uri, each falling
                    // back to a bundled drawable when loading gives null.
                    video.bitmap = if (video.kind == 0) {
                        Glide.with(context).loadBitmapFromPath(
                            item.path
                        ) ?: context.resources.let {
                            BitmapFactory.decodeResource(
                                it, R.drawable.ic_video_notification
                            )
                        }
                    } else {
                        Glide.with(context).loadBitmapFromUri(item.uri)
                            ?: context.resources.let {
                                BitmapFactory.decodeResource(
                                    it, R.drawable.ic_music_notification
                                )
                            }
                    }
                } else {
                    // Finds where the previously playing track sits in the new list; it stays -1
                    // when that track is also the one now requested.
                    if (video.fileId == prevModel?.fileId) {
                        prevIndex = i
                    }
                    video.selected = false
                }
            }
            shuffleList.clear()
            // A fresh permutation on each call, e.g. size 4 may give [2,0,3,1].
            shuffleList.addAll((0 until tempList.size).toList().shuffled())
            playlistLive.setValue(tempList)
            if (curIndex >= 0) {
                currentItemLive.setValue(PlayingModel(prevIndex, curIndex, prevModel, curModel))
            }
        }
    }

    /**
     * Focus is abandoned and the sync queued before player.release, because enqueueSync reads the
     * position from the live player. postValue lets this run off the main thread.
     */
    fun release() {
        exoPlayer?.let { player ->
            focusController.abandonFocus()
            enqueueSync()
            player.release()
        }
        currentItemLive.postValue(null)
        playlistLive.postValue(null)
        exoPlayer = null
    }

    /**
     * The track's favorite flag doubles as its loop flag, flipped here and mapped to repeat-one or
     * repeat-off.
     */
    fun toggleLoop() {
        val track = currentVideo ?: return
        track.favorite = !track.favorite
        exoPlayer?.setRepeatMode(if (track.favorite) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF)
    }

    /**
     * Applies the playback speed chosen by the current item's option index.
     */
    fun cyclePlaybackSpeed() {
        // Maps track to a speed without changing track: 3 gives 1.25, and any value outside 0..5,
        // negative included, gives 2.0.
        val currentVideo = currentVideo ?: return
        playbackSpeed = when (currentVideo.track) {
            0 -> 0.25f
            1 -> 0.50f
            2 -> 1.00f
            3 -> 1.25f
            4 -> 1.50f
            5 -> 1.75f
            else -> 2.00f
        }
        exoPlayer?.setPlaybackSpeed(playbackSpeed)
    }

    // ── Media preparation ──────────────────────────────────────────────

    fun getCurrentVideo(): TrackModel? = currentItemLive.value?.curModel

    /** The same item for property-style callers (a JVM name apart from getCurrentVideo). */
    @get:JvmName("currentVideoItem")
    val currentVideo: TrackModel? get() = getCurrentVideo()

    /**
     * Requests focus and loads the local file at path, attaching a sidecar subtitle only when that
     * file exists. The subtitle's MIME type comes from its extension, and anything unmatched is
     * treated as SubRip. Audio attributes are passed with handleAudioFocus false, so the player
     * leaves focus to focusController.
     */
    fun prepareMedia(videoFile: TrackModel) {
        Timber.d("tag_play  createMediaSource ${videoFile.name} subTitle: ${videoFile.subTitlePath}")
        focusController.requestFocus()
        var mediaItem: MediaItem
        val isSubTitleOk =
            !videoFile.subTitlePath.isNullOrEmpty() && videoFile.subTitlePath.isNotEmpty() &&
                    File(videoFile.subTitlePath).exists()
        if (isSubTitleOk) {
            val mimeType = when {
                videoFile.subTitlePath.endsWith(".vtt") -> MimeTypes.TEXT_VTT
                videoFile.subTitlePath.endsWith(".ttml") ||
                        videoFile.subTitlePath.endsWith(".dfxp") ||
                        videoFile.subTitlePath.endsWith(".xml") -> MimeTypes.APPLICATION_TTML
                videoFile.subTitlePath.endsWith(".ass") -> MimeTypes.TEXT_SSA
                else -> MimeTypes.APPLICATION_SUBRIP // .srt
            }
            // The default selection flag lets the track selector show this subtitle without the
            // user choosing it.
            var subtitle = MediaItem.SubtitleConfiguration.Builder(videoFile.subTitlePath.toUri())
                .setMimeType(mimeType).setSelectionFlags(C.SELECTION_FLAG_DEFAULT).build()
            mediaItem = MediaItem.Builder()
                .setUri(Uri.fromFile(File(videoFile.path)))
                .setSubtitleConfigurations(ImmutableList.of(subtitle)).build()
        } else {
            mediaItem = MediaItem.Builder().setUri(Uri.fromFile(File(videoFile.path))).build()
        }
        exoPlayer?.setAudioAttributes(
            AudioAttributes.Builder()
                .setUsage(C.USAGE_MEDIA)
                .setContentType(if (videoFile.isDefaultKind) C.CONTENT_TYPE_MOVIE else C.CONTENT_TYPE_MUSIC)
                .build(), false
        )
        exoPlayer?.setMediaItem(mediaItem)
        exoPlayer?.prepare()
        // A video's positive stored position (where it was left) is used as the start position;
        // duration holds the length. An audio item's lastPlayed holds its bitrate, not a position.
        if (videoFile.isDefaultKind && videoFile.lastPlayed > 0L) {
            // The seek is issued after prepare, on the item just set.
            exoPlayer?.seekTo(videoFile.lastPlayed)
        }
    }
}
