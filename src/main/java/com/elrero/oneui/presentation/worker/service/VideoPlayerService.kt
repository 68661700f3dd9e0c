/*
 * Runs media playback as a foreground service with a draggable floating window on top of other
 * apps. onCreate builds the ExoPlayer and hands it to the injected ExoPlayerManager. The manager's
 * current-item LiveData then drives preparation, subtitle lookup, artwork loading and notification
 * updates, while player listener events decide what follows the end of a track. The floating
 * window is one inflated view whose single WindowManager.LayoutParams object is shared by the
 * touch handler, the show and hide functions and the video-size resize. Media-session callbacks,
 * notification actions in onStartCommand, a noisy-audio receiver and a preference-backed sleep
 * timer all send their commands to the same manager.
 */
package com.elrero.oneui.presentation.worker.service

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.BitmapFactory
import android.graphics.PixelFormat
import android.media.AudioManager
import android.os.Build
import android.support.v4.media.session.MediaSessionCompat
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager

import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.RequestManager
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.video.VideoSize
import com.elrero.oneui.presentation.base.OneUIActivity
import com.elrero.oneui.presentation.feature.player.ExoPlayerManager
import com.elrero.oneui.presentation.feature.player.MediaNotificationManager
import com.elrero.videoplayer.R

import app.ui.binding.VideoPlayerServiceBinding
import app.prefs.PlayerPreferences
import timber.log.Timber
import app.model.TrackModel
import receiver.MediaButtonBroadcastReceiver
import repository.SubtitleRepository
import app.utils.DurationFormatter
import app.utils.canDrawOverlays
import app.utils.loadBitmapFromPath
import app.utils.loadBitmapFromUri
import app.utils.orFalse
import app.utils.showToast

import javax.inject.Inject
import kotlin.math.abs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.isActive

/**
 * Also acts as the touch listener of its own player view, so dragging and tapping the floating
 * window are both handled in onTouch.
 */
class VideoPlayerService :
    BaseVideoPlayerService(),
    View.OnTouchListener {

    /**
     * 定时器任务
     */
    private var timerJob: Job? = null

    /**
     * Stores the index chosen in the sleep timer list; the mediaTimer collector calls it before
     * looking that index up in timerListValue.
     */
    fun setTimerSelection(value: Int) {
        this.timerSelection = value
    }

    private var timerSelection = 0
    /**
     * Holds the selected list value multiplied by DurationFormatter.unitMillis(); the countdown in
     * startTimerJob reads mediaTimerStart instead.
     */
    private var sleepTimerEnd: Long = 0
    fun setSleepTimerEnd(value: Long) {
        this.sleepTimerEnd = value
    }

    @Inject
    lateinit var glideManager: RequestManager

    @Inject
    lateinit var appNotificationManager: MediaNotificationManager

    @Inject
    lateinit var dataStoreManager: PlayerPreferences

    @Inject
    lateinit var subtitleRepo: SubtitleRepository

    @Inject
    lateinit var exoPlayerManager: ExoPlayerManager
    /**
     * Receives transport commands from the media session built in setupMediaSession and forwards
     * each one to exoPlayerManager; stop ends the whole service rather than only pausing.
     */
    private val mediaCallback =
        object : MediaSessionCompat.Callback() {
            override fun onPause() {
                exoPlayerManager.exoPlayer?.playWhenReady = false
            }

            override fun onStop() {
                stopSelf()
            }

            override fun onSkipToNext() {
                exoPlayerManager.playNextOrPrevious(true)
            }

            override fun onPlay() {
                exoPlayerManager.exoPlayer?.playWhenReady = true
            }

            override fun onSeekTo(pos: Long) {
                exoPlayerManager.exoPlayer?.seekTo(pos)
            }

            override fun onSkipToPrevious() {
                exoPlayerManager.playNextOrPrevious(false)
            }
        }
    /**
     * Inflated once in onCreate and set to null in onDestroy, after hideOverlay has used it to
     * remove the window.
     */
    private var binding: VideoPlayerServiceBinding? = null
    /**
     * True between addView and removeView, so showOverlay knows whether to add or only relayout,
     * and hideOverlay never removes a view that is not attached.
     */
    private var overlayAttached = false
    /**
     * The one set of window parameters for the floating view, created by createLayoutParams; drag,
     * resize and showOverlay all change or reuse this same object.
     */
    private var layoutParams: WindowManager.LayoutParams? = null
    /**
     * Window position and raw touch point captured on ACTION_DOWN; ACTION_MOVE adds the finger's
     * travel since then to this starting position.
     */
    private var dragStartX = 0
    private var dragStartY = 0
    private var touchStartRawX = 0f
    private var touchStartRawY = 0f
    /**
     * Time of ACTION_DOWN, used on ACTION_UP to tell a quick tap from a drag.
     */
    private var touchDownTime: Long = 0

    /**
     * Order matters here: the player must exist before the media session and the observers that
     * drive it, and the binding and layout params must exist before the overlayShown observer can
     * show the window.
     */
    override fun onCreate() {
        super.onCreate()
        with(exoPlayerManager) {
            // The player is built here on the main thread, so the listener callbacks and the Main
            // blocks below reach it from that same thread, as ExoPlayer expects.
            exoPlayer = ExoPlayer.Builder(this@VideoPlayerService).build().apply {
                addListener(
                    object : Player.Listener {
                        override fun onPlayerError(error: PlaybackException) {
                            super.onPlayerError(error)
                            this@VideoPlayerService.showToast(R.string.unexpected_error_occurred)
                        }

                        override fun onPlaybackStateChanged(playbackState: Int) {
                            super.onPlaybackStateChanged(playbackState)
                            when (playbackState) {
                                // When a track ends, isVideoPlaying picks the rule: the autoPlay
                                // setting in one case, repeatMode in the other. Preferences are
                                // read on Dispatchers.Default and the result is applied on Main.
                                Player.STATE_ENDED -> {
                                    exoPlayerManager.enqueueSync()
                                    if (isVideoPlaying) {
                                        lifecycleScope.launch(Dispatchers.Default) {
                                            val autoPlayMode =
                                                dataStoreManager.autoPlay.get()
                                            withContext(Dispatchers.Main) {
                                                // Only value 1 plays the next item; any other value
                                                // leaves the player stopped, refreshes the
                                                // notification and clears the playing flag.
                                                if (autoPlayMode == 1) {
                                                    exoPlayerManager.playNextOrPrevious(true)
                                                } else {
                                                    updateNotification(exoPlayerManager.currentVideo)
                                                    isPlayingLive.postValue(false)
                                                }
                                            }
                                        }
                                    } else {
                                        lifecycleScope.launch(Dispatchers.Default) {
                                            val repeatModeValue = dataStoreManager.repeatMode.get()
                                            withContext(Dispatchers.Main) {
                                                // Modes 0 and 2 both move on and pass true for
                                                // looping only in mode 2. playNextMusic returns
                                                // whether something plays next, and when it is false
                                                // the notification is refreshed with no item. Mode 1
                                                // replays the current item, and any other value does
                                                // nothing.
                                                when (repeatModeValue) {
                                                    0, 2 -> {
                                                        val playNext = exoPlayerManager.playNextMusic(repeatModeValue == 2)
                                                        isPlayingLive.postValue(playNext)
                                                        if (!playNext) updateNotification(null)
                                                    }

                                                    1 -> exoPlayerManager.replayCurrent()
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        override fun onPlayerStateChanged(
                            playWhenReady: Boolean,
                            playbackState: Int,
                        ) {
                            super.onPlayerStateChanged(playWhenReady, playbackState)
                            // Any pause or stop refreshes the notification and clears the playing
                            // flag.
                            if (!playWhenReady) {
                                updateNotification(null)
                                exoPlayerManager.enqueueSync()
                                isPlayingLive.postValue(false)
                            }
                        }

                        // Counterpart of onPlayerStateChanged: starting playback refreshes the
                        // notification and sets the playing flag, while stopping is handled there.
                        override fun onIsPlayingChanged(isPlaying: Boolean) {
                            super.onIsPlayingChanged(isPlaying)
                            if (isPlaying) {
                                updateNotification(null)
                                exoPlayerManager.enqueueSync()
                                isPlayingLive.postValue(true)
                            }
                        }

                        override fun onVideoSizeChanged(videoSize: VideoSize) {
                            super.onVideoSizeChanged(videoSize)
                            videoSizeLive.postValue(videoSize)
                            // Only resizes while the overlay is shown. A square video counts as
                            // landscape here because width < height is false.
                            if (overlayShown.value == true) {
                                layoutParams?.let { params ->
                                    val videoIsPortrait = videoSize.width < videoSize.height
                                    val overlayIsPortrait = params.height > params.width
                                    if (videoIsPortrait != overlayIsPortrait) {
                                        // Picks the overlay size for the new orientation: a
                                        // portrait video gets overlay_lp_width by
                                        // overlay_lp_height, anything else gets the two swapped.
                                        // Because the view is already shown, showOverlay applies
                                        // the new size with updateViewLayout.
                                        val (width, height) =
                                            with(resources) {
                                                val w = getDimensionPixelOffset(R.dimen.overlay_lp_width)
                                                val h = getDimensionPixelOffset(R.dimen.overlay_lp_height)
                                                if (videoSize.height > videoSize.width) w to h else h to w
                                            }
                                        params.width = width
                                        params.height = height
                                        showOverlay()
                                    }
                                }
                            }
                        }
                    }
                )
            }
            setupMediaSession()
        }
        // Records whether startForeground already ran with the last video. The observer below then
        // skips a second startForeground for the first item. The same NOTIFICATION_ID is used in both
        // places.
        var initStartService = false
        exoPlayerManager.lastVideo?.let { lastVideo ->
            appNotificationManager.buildNotification(lastVideo)?.let {
                initStartService = true
                startForeground(MediaNotificationManager.NOTIFICATION_ID, it)
            }
        }
        // Each non-null current item is loaded here, and a null item is ignored. The subtitle
        // lookup and bitmap loading run on Dispatchers.Default, then preparation, playback and the
        // notification update run on Main.
        exoPlayerManager.currentItemLive.observe(this) { playingModel ->
            val currentMediaItem = playingModel?.curModel
            if (currentMediaItem != null) {
                // initStartService is never reset, so once onCreate has gone to the foreground
                // with lastVideo, no item observed here calls startForeground again.
                if (!initStartService) {
                    appNotificationManager.buildNotification(currentMediaItem)?.let {
                        startForeground(MediaNotificationManager.NOTIFICATION_ID, it)
                    }
                }
                lifecycleScope.launch(Dispatchers.Default) {
                    val subtitleModel = subtitleRepo.getItem(currentMediaItem.fileId)
                    // An empty path stands for no subtitle; it is used when no subtitle record
                    // exists or when the record is disabled.
                    val path =
                        if (subtitleModel?.enable.orFalse()) {
                            subtitleModel?.path ?: ""
                        } else {
                            ""
                        }
                    currentMediaItem.subTitlePath = path
                    val bitmap =
                        if (currentMediaItem.kind == 0) {
                            glideManager.loadBitmapFromPath(currentMediaItem.path)
                                ?: BitmapFactory.decodeResource(
                                    resources,
                                    R.drawable.ic_video_notification,
                                )
                        } else {
                            glideManager.loadBitmapFromUri(currentMediaItem.uri)
                                ?: BitmapFactory.decodeResource(
                                    resources,
                                    R.drawable.ic_music_notification,
                                )
                        }
                    withContext(Dispatchers.Main) {
                        exoPlayerManager.prepareMedia(currentMediaItem)
                        exoPlayerManager.exoPlayer?.playWhenReady = true
                        exoPlayerManager.preparedItemLive.postValue(playingModel)
                        currentMediaItem.bitmap = bitmap
                        updateNotification(currentMediaItem)
                    }
                }
            }
        }
        // Inflated with a null parent because the root view is later handed to
        // WindowManager.addView rather than placed in a layout.
        binding = VideoPlayerServiceBinding.inflate(LayoutInflater.from(this), null, false)
        createLayoutParams()
        binding?.playerView?.setOnTouchListener(this)

        this@VideoPlayerService.bindClickListeners()

        // Showing the overlay also binds the player to playerView and sets playWhenReady, so
        // opening the floating window resumes playback; hiding only removes the window.
        exoPlayerManager.overlayShown.observe(this) { shown ->
            if (shown) {
                showOverlay()
                attachPlayerView()
            } else {
                hideOverlay()
            }
        }

        // mediaTimerStart is used as the absolute end time of the sleep timer. On start, if less
        // than 2 s remain, the stored selection is reset to 0 so an expired timer is not resumed.
        // E.g. an end 1500 ms away gives 1500 < 2000, and the timer is turned off.
        lifecycleScope.launch {
            var mediaTimerLeft: Long = 0
            mediaTimerLeft = dataStoreManager.mediaTimerStart.get() - System.currentTimeMillis()
            if (mediaTimerLeft < 2000L) {
                dataStoreManager.mediaTimer.set(0)
            }
            // collectLatest handles each selection change. Index 0 means off: the countdown is
            // cancelled and 0 is published. Any other index starts the countdown only when more
            // than 4 s remain.
            dataStoreManager.mediaTimer.flow.collectLatest { selection ->
                setTimerSelection(selection)
                // The selection is used as an index into timerListValue, so it must lie within
                // that array's bounds.
                val minutes = resources.getIntArray(R.array.timerListValue)[selection]
                setSleepTimerEnd(minutes * DurationFormatter.unitMillis())
                mediaTimerLeft = dataStoreManager.mediaTimerStart.get() - System.currentTimeMillis()
                if (selection == 0) {
                    exoPlayerManager.sleepTimerLeftLive.postValue(0L)
                    cancelTimerJob()
                } else if (mediaTimerLeft > 4000L) {
                    startTimerJob()
                }
            }
        }

        // Registered here and unregistered in onDestroy; the two calls must stay paired, because
        // unregistering a receiver that is not registered throws.
        registerReceiver(noisyReceiver, IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY))
    }

    /**
     * Handles the notification action strings. Unknown or null actions fall through, and the base
     * class result is returned in every case.
     */
    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int,
    ): Int {
        Timber.d("onStartCommand ${intent?.action}")
        when (intent?.action) {
            "CLOSE_GO", "CLEARED_ACTION" -> {
                // emit is a suspend call, so it runs in a coroutine, and stopSelf follows only
                // after the pause request has been emitted.
                lifecycleScope.launch {
                    exoPlayerManager.pauseRequestFlow.emit(true)
                    stopSelf()
                }
            }

            "NEXT_GO" -> {
                exoPlayerManager.playNextOrPrevious(true)
            }

            "PREV_GO" -> {
                exoPlayerManager.playNextOrPrevious(false)
            }

            "PLAY_PAUSE_GO" -> {
                exoPlayerManager.exoPlayer?.apply {
                    // An ended player is rewound to 0 and started; otherwise the command flips
                    // playWhenReady based on whether the player is playing right now.
                    if (playbackState == Player.STATE_ENDED) {
                        seekTo(0L)
                        playWhenReady = true
                    } else {
                        playWhenReady = !isPlaying
                    }
                }
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * hideOverlay runs before binding is cleared because it needs the binding to remove the
     * window. The receiver, the foreground notification, the player and the notification manager
     * are then released.
     */
    override fun onDestroy() {
        hideOverlay()
        unregisterReceiver(noisyReceiver)
        binding = null
        stopForeground(STOP_FOREGROUND_REMOVE)
        exoPlayerManager.release()
        appNotificationManager.release()
        Timber.i("stopService")
        super.onDestroy()
    }

    /**
     * Returning true for ACTION_DOWN makes the view keep receiving the MOVE and UP events of the
     * same gesture. Any other action, or missing layout params, is left unhandled.
     */
    override fun onTouch(
        v: View?,
        event: MotionEvent?,
    ): Boolean {
        val params = layoutParams ?: return false
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                dragStartX = params.x
                dragStartY = params.y
                touchStartRawX = event.rawX
                touchStartRawY = event.rawY
                touchDownTime = System.currentTimeMillis()
                return true
            }

            MotionEvent.ACTION_UP -> {
                val duration = System.currentTimeMillis() - touchDownTime
                // The click test adds the horizontal and vertical travel. E.g. 3 px and 5 px give
                // 8, which is under clickMaxDistance (16), so the gesture counts as a tap.
                val distance =
                    abs(event.rawX - touchStartRawX) + abs(event.rawY - touchStartRawY)
                // The gesture must also end within clickMaxDuration (300 ms); a slower or longer
                // one is treated as the end of a drag and triggers nothing.
                if (duration < clickMaxDuration && distance < clickMaxDistance) {
                    handleClick()
                }
                return true
            }

            // Moves the window by the finger's total travel since ACTION_DOWN. E.g. a start at x
            // 480 and a finger moved from raw x 100 to 160 sets x to 540.
            MotionEvent.ACTION_MOVE -> {
                params.x = ((event.rawX - touchStartRawX).toInt() + dragStartX)
                params.y = ((event.rawY - touchStartRawY).toInt() + dragStartY)
                getWindowManager().updateViewLayout(binding!!.root, layoutParams)
                return true
            }
        }
        return false
    }

    /**
     * Wires the overlay buttons. Close hides the window, requests a pause and stops the service.
     * Tapping the card or the expand button hides the window and opens the full activity.
     */
    private fun bindClickListeners() {
        binding?.apply {
            videoCloseServiceAction.setOnClickListener {
                exoPlayerManager.overlayShown.value = false
                lifecycleScope.launch {
                    exoPlayerManager.pauseRequestFlow.emit(true)
                    this@VideoPlayerService.stopSelf()
                }
            }
            cardView.setOnClickListener {
                exoPlayerManager.overlayShown.value = false
                this@VideoPlayerService.hideOverlay()
                openActivity()
            }
            actionExpand.setOnClickListener { cardView.performClick() }
            actionPause.setOnClickListener {
                exoPlayerManager.togglePlayPause()
            }
            actionNext.setOnClickListener {
                exoPlayerManager.playNextOrPrevious(true)
            }
            actionPrev.setOnClickListener {
                exoPlayerManager.playNextOrPrevious(false)
            }
        }
    }

    /**
     * Builds the window parameters once, in the orientation given by
     * exoPlayerManager.isPortraitVideo; onVideoSizeChanged may later swap width and height in
     * place.
     */
    private fun createLayoutParams() {
        val (width, height) =
            with(resources) {
                val w = getDimensionPixelOffset(R.dimen.overlay_lp_width)
                val h = getDimensionPixelOffset(R.dimen.overlay_lp_height)
                if (exoPlayerManager.isPortraitVideo) w to h else h to w
            }
        val type =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY else WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
        // FLAG_NOT_FOCUSABLE sends key input to the windows behind the overlay, and
        // FLAG_KEEP_SCREEN_ON keeps the display on while the overlay is shown.
        layoutParams =
            WindowManager.LayoutParams(
                width,
                height,
                type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                PixelFormat.TRANSLUCENT,
            ).apply {
                gravity = Gravity.TOP or Gravity.START
                // Places the window near the bottom-end corner, leaving a gap of half its size.
                // E.g. a 1080 px wide screen and a 400 px window give x = 1080 - 600 = 480, so the
                // window spans 480 to 880 and leaves 200 px on the right.
                x = resources.displayMetrics.widthPixels - width * 3 / 2
                y =
                    resources.displayMetrics.heightPixels - height * 3 / 2
            }
    }

    /**
     * Does nothing without the draw-over-apps permission or a binding. The first call adds the
     * view; later calls, such as after a resize, only apply the current layoutParams.
     */
    private fun showOverlay() {
        if (!canDrawOverlays()) return
        val root = binding ?: return
        if (!overlayAttached) {
            getWindowManager().addView(root.root, layoutParams)
        } else {
            getWindowManager().updateViewLayout(root.root, layoutParams)
        }
        overlayAttached = true
    }

    private fun getWindowManager(): WindowManager = getSystemService(WINDOW_SERVICE) as WindowManager

    private fun attachPlayerView() {
        exoPlayerManager.exoPlayer?.also { player ->
            player.playWhenReady = true
            binding?.playerView?.player = player
        }
    }

    /**
     * Also does nothing without overlay permission. The flag is cleared so that the next
     * showOverlay adds the view again.
     */
    private fun hideOverlay() {
        if (!canDrawOverlays()) return
        val root = binding ?: return
        if (overlayAttached) {
            getWindowManager().removeView(root.root)
        }
        overlayAttached = false
    }

    private var handleClickJob: Job? = null

    /**
     * A tap toggles the control layout. Showing it starts a 2 s job that hides it again. Both
     * branches cancel the previous job first, so an older timer cannot hide controls shown by a
     * newer tap.
     */
    private fun handleClick() {
        if (binding?.controlLayout?.visibility == View.VISIBLE) {
            handleClickJob?.cancel()
            handleClickJob = null
            binding?.controlLayout?.visibility = View.GONE
        } else {
            handleClickJob?.cancel()
            handleClickJob = null
            binding?.controlLayout?.visibility = View.VISIBLE
            handleClickJob =
                lifecycleScope.launch {
                    delay(2000L)
                    yield()
                    binding?.controlLayout?.visibility = View.GONE
                }
        }
    }

    private fun openActivity() {
        // The current playback position is written into currentVideo.lastPlayed before the activity
        // starts. The value is 0 when there is no player.
        exoPlayerManager.currentVideo?.lastPlayed = exoPlayerManager.exoPlayer?.currentPosition ?: 0L
        startActivity(
            Intent(this, OneUIActivity::class.java).apply {
                // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from a
                // service, which has no task of its own.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            },
        )
    }

    /**
     * The media button PendingIntent names MediaButtonBroadcastReceiver explicitly and carries
     * FLAG_IMMUTABLE, since newer Android versions require a mutability flag. The session is made
     * active with mediaCallback and handed to the notification manager.
     */
    private fun setupMediaSession() {
        val mediaButtonComponent = ComponentName(this, MediaButtonBroadcastReceiver::class.java)
        val mediaButtonIntent = Intent(Intent.ACTION_MEDIA_BUTTON).setComponent(mediaButtonComponent)
        val mediaButtonReceiver =
            PendingIntent.getBroadcast(
                this,
                0,
                mediaButtonIntent,
                PendingIntent.FLAG_IMMUTABLE,
            )

        val mediaSessionCompat =
            MediaSessionCompat(
                this,
                packageName,
                mediaButtonComponent,
                mediaButtonReceiver,
            ).apply {
                isActive = true
                setCallback(mediaCallback)
                setMediaButtonReceiver(mediaButtonReceiver)
            }
        appNotificationManager.attachSession(mediaSessionCompat)
    }

    /**
     * ACTION_AUDIO_BECOMING_NOISY is sent when audio is about to move to the speaker, for example
     * when headphones are unplugged, so playback is paused instead of continuing aloud.
     */
    private val noisyReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(
                context: Context?,
                intent: Intent?,
            ) {
                when (intent?.action) {
                    AudioManager.ACTION_AUDIO_BECOMING_NOISY -> {
                        exoPlayerManager.pausePlayback()
                    }
                }
            }
        }

    /**
     * Any earlier countdown is cancelled first, so only one runs. timerLeft starts at 2000 only to
     * enter the loop; each tick waits 1 s and then publishes the real remaining time. E.g. an end
     * 3.5 s away publishes about 2500, 1500 and 500, then the loop exits, a pause is requested and
     * the service stops on Main.
     */
    private fun startTimerJob() {
        cancelTimerJob()
        timerJob =
            lifecycleScope.launch(Dispatchers.Default) {
                var timerLeft: Long = 2000L
                val timerEnd = dataStoreManager.mediaTimerStart.get()
                // Publish the remaining time once per second until it drops to one second or less
                while (isActive && timerLeft > 1000L) {
                    delay(1000L)
                    yield()
                    timerLeft = timerEnd - System.currentTimeMillis()
                    exoPlayerManager.sleepTimerLeftLive.postValue(timerLeft)
                }
                // isActive is checked again so a countdown cancelled after its last tick does not
                // pause or stop the service.
                if (timerLeft < 1000L && isActive) {
                    exoPlayerManager.pauseRequestFlow.emit(true)
                    withContext(Dispatchers.Main) {
                        stopSelf()
                    }
                }
            }
    }

    private fun cancelTimerJob() {
        timerJob?.cancel()
        timerJob = null
    }

    /**
     * Does nothing when there is no player. Otherwise the overlay play/pause icon follows
     * isPlaying, and the notification receives the item, which may be null, along with the current
     * position and playback speed.
     */
    private fun updateNotification(mediaItem: TrackModel?) {
        exoPlayerManager.exoPlayer?.also { player ->
            binding?.actionPause?.setImageResource(
                if (player.isPlaying) {
                    R.drawable.ic_pause_36
                } else {
                    R.drawable.ic_play_36
                },
            )
            appNotificationManager.updateNotification(
                this@VideoPlayerService,
                player.isPlaying,
                mediaItem,
                player.currentPosition,
                exoPlayerManager.playbackSpeed,
            )
        }
    }

    /**
     * Longest press, in milliseconds, that onTouch still counts as a tap.
     */
    private val clickMaxDuration = 300

    /**
     * Largest summed horizontal and vertical finger travel, in pixels, that onTouch still counts
     * as a tap.
     */
    private val clickMaxDistance = 16
}
