/*
 * Runs the app's main screen: a navigation host with a bottom bar, plus a sliding-up panel that
 * holds either a video player or a music player, both driven by the injected ExoPlayerManager.
 * onCreate sets up billing, the window and navigation, then posts setupPanel so that it runs after
 * onCreate returns. setupPanel installs the panel slide listener, the click handlers, most
 * observers and the touch gestures. Data flows one way: LiveData and flows from the view models
 * and ExoPlayerManager push state into the views, and clicks call back into those objects.
 * isVideoMode is read once from the stored preference and picks the bottom bar used for the rest
 * of the activity's life. The file also handles share and "open with" intents, media deletion,
 * purchases and the swipe and pinch gestures on the player.
 */
package com.elrero.oneui.presentation.base

import app.utils.DurationFormatter
import ac.LocaleUtils
import ac.ThreadUtils
import app.utils.formatDuration
import app.utils.hasStoragePermission
import app.utils.isAndroidR
import app.utils.isDarkMode
import app.utils.loadUriInto
import app.utils.observeWithFreshFlag
import app.utils.orFalse
import app.utils.orientedScreenSize
import app.utils.screenSize
import app.utils.setMatchParent
import app.utils.setSize
import app.utils.showPopupMenu
import app.utils.versionName
import kotlinx.coroutines.runBlocking
import timber.log.Timber
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsetsController
import android.view.WindowManager
import android.widget.SeekBar
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigation
import androidx.navigation.ui.NavigationUI
import bc.BillingListener
import bc.BillingManager
import bc.Purchase
import bc.PurchaseInfo
import com.bumptech.glide.RequestManager
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.video.VideoSize
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.analytics.FirebaseAnalytics
import com.elrero.core.presentation.base.view.slideuppanel.SlidingUpPanelLayout
import com.elrero.oneui.presentation.feature.player.ExoPlayerManager
import com.elrero.oneui.presentation.feature.player.exoview.YouTubeOverlay
import com.elrero.oneui.presentation.feature.subtitle.SubtitleViewModel
import com.elrero.oneui.presentation.worker.service.VideoPlayerService
import com.elrero.videoplayer.R
import dagger.hilt.android.AndroidEntryPoint
import video.menu.PlayerSettingFragment
import java.io.File
import javax.inject.Inject
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.ui.binding.ActivityOneUiBinding
import app.ui.binding.PlayerControlsBinding
import ob.SelectItem
import app.model.PlayingModel
import app.model.TrackModel
import com.elrero.oneui.presentation.base.HiltBindingActivity
import dialog.ConfirmDialogFragment as ConfirmDialog
import tb.MessageDialog
import tb.WaitingDialog
import com.elrero.oneui.presentation.base.PlayerSettingsProvider
import dialog.SelectListDialog
import touch.EmptySeekBarListener
import touch.GestureTouchListener

@AndroidEntryPoint
class OneUIActivity : HiltBindingActivity<ActivityOneUiBinding>(ActivityOneUiBinding::inflate) {
    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics

    @Inject
    lateinit var exoPlayerManager: ExoPlayerManager

    /**
     * Stays null until setupBilling runs; purchaseSku and onDestroy reach it only through safe
     * calls, so a missing manager just makes those calls do nothing.
     */
    private var billingManager: BillingManager? = null

    @Inject
    lateinit var glideManager: RequestManager

    /**
     * Both view models are created lazily on first access and are scoped to this activity, so they
     * survive the orientation changes that rotateClick and applyFullscreenUi request.
     */
    val oneUIViewModel by viewModels<OneUIViewModel>()
    val subtitleViewModel by viewModels<SubtitleViewModel>()

    /**
     * Bound in onCreate from R.id.controlLayout. Any access before that throws
     * UninitializedPropertyAccessException, which is why observeDataSettings and setupPanel run
     * after the bind.
     */
    private lateinit var controlBinding: PlayerControlsBinding
    /**
     * Snapshot of the music stream volume taken on ACTION_DOWN. A swipe computes its new volume
     * relative to this snapshot, not to the live level, so each drag distance maps to a single
     * offset from where the touch began.
     */
    private var streamVolume = 0
    /**
     * Set in onCreate from the STREAM_MUSIC maximum and stays 0 before that. The volume swipe uses
     * it both as the step scale and as the upper clamp.
     */
    private var maxVolume = 0
    /**
     * Latches to true once a drag qualifies as a vertical swipe, and is cleared on every
     * ACTION_DOWN.
     */
    private var gestureActive = false
    private var scaleDetector: ScaleGestureDetector? = null
    /**
     * Wall-clock millis of the last onPause. Because it starts at 0, the difference on the first
     * resume equals the whole current epoch time, which exceeds any ordinary session timeout.
     */
    private var lastPauseTime = 0L

    /**
     * Destinations on which the bottom bar is shown and the panel uses its taller expanded height;
     * see handleDestinationChanged.
     */
    private val videoFragmentIds = setOf(
        R.id.videoPagerFragment,
        R.id.musicPagerFragment,
        R.id.meFragment
    )

    /**
     * Result launchers have to be registered before the activity reaches STARTED, so they are
     * created as field initialisers, which run during construction. This one is launched from
     * deleteMedia on Android R and later.
     */
    private val deleteRequestLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
        handleDeleteRequestResult(result)
    }

    private val settingsProvider = lazy { SettingsProvider }
    private val playerSettings by lazy { PlayerSettingsProvider() }

    /**
     * Defaults to true and is overwritten in onCreate from the preferVideo setting. It decides
     * which bottom bar currentBottomNav returns and which destination counts as the start
     * destination in onBackPressed.
     */
    private var isVideoMode = true
    /**
     * Brightness level used for the current swipe, in the window's 0..1 range. 0.25 is also the
     * fallback when the window has no brightness override.
     */
    private var brightness = 0.25F

    /**
     * The result code is ignored; handleStorageIntent re-queries the actual storage permission
     * when the launched screen returns.
     */
    private val intentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        handleStorageIntent(it)
    }

    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        handlePermissionResult(granted)
    }

    /**
     * Accumulated pinch factor, where 1 means no zoom. ScaleListener multiplies it on each scale
     * event and snaps it to 5% steps.
     */
    private var zoomScale = 1F

    fun getAudioManager(): AudioManager {
        return getSystemService(AUDIO_SERVICE) as AudioManager
    }

    /**
     * Public accessors let the anonymous touch listener in setupGestures read and write the
     * per-gesture state.
     */
    var isGestureActive: Boolean
        get() = gestureActive
        set(value) {
            gestureActive = value
        }

    var brightnessValue: Float
        get() = brightness
        set(value) {
            brightness = value
        }

    var currentStreamVolume: Int
        get() = streamVolume
        set(value) {
            streamVolume = value
        }

    /**
     * The controller is looked up on every call from the nav_host_fragment view rather than
     * cached.
     */
    fun getNavController(): NavController {
        return Navigation.findNavController(this, R.id.nav_host_fragment)
    }

    fun getVideoFragmentSet(): Set<Int> {
        return videoFragmentIds
    }

    fun getMaximumVolume(): Int {
        return maxVolume
    }

    /**
     * Each option's value is its index in R.array.sortListMusic. The currently stored key is read
     * synchronously with runBlocking so the dialog can open with it preselected, which holds the
     * calling thread until the data store answers. The chosen index is saved through
     * launchInBackground.
     */
    fun sortMusicList() {
        val stringArray = resources.getStringArray(R.array.sortListMusic)
        val sortList = stringArray.mapIndexed { index, item ->
            SelectItem(item, index)
        }
        val title = getString(R.string.sort_by)
        SelectListDialog.newInstance(title, sortList, runBlocking { oneUIViewModel.dataStoreManager.sortMusicKey.get() }) { value ->
            oneUIViewModel.launchInBackground { saveMusicSort(value) }
        }.show(supportFragmentManager, "SelectListDialog")
    }

    /**
     * Same flow as sortMusicList, but it uses R.array.sortList and the sortByKey setting and saves
     * through saveVideoSort.
     */
    fun sortVideoList() {
        val stringArray = resources.getStringArray(R.array.sortList)
        val sortList = stringArray.mapIndexed { index, item ->
            SelectItem(item, index)
        }
        val title = getString(R.string.sort_by)
        SelectListDialog.newInstance(title, sortList, runBlocking { oneUIViewModel.dataStoreManager.sortByKey.get() }) { value ->
            oneUIViewModel.launchInBackground { saveVideoSort(value) }
        }.show(supportFragmentManager, "SelectListDialog")
    }

    /**
     * A single lazily created dialog instance is reused for every show and hide request.
     */
    private val waitingDialog by lazy { WaitingDialog() }

    fun waitingDialogFragment(): WaitingDialog = waitingDialog

    /** Subtitle text size in sp for an index of R.array.subtitleTextSize (2 is the default). */
    fun subtitleTextSize(index: Int): Float = 12f + 3f * index

    /**
     * Posts the toggle through ThreadUtils.runOnMain, so callers off the main thread can use it.
     */
    fun setWaitingDialog(show: Boolean) {
        ThreadUtils.runOnMain(WaitingDialogToggle(show, this))
    }

    /**
     * Needs at least two loaded products. An empty sku buys the product at index 1. For example,
     * with one product loaded the error dialog appears and nothing is bought; with three loaded
     * and sku "" the second product's productId is purchased.
     */
    fun purchaseSku(sku: String) {
        val skuDetails = oneUIViewModel.productInfo.value ?: emptyList()
        if (skuDetails.size < 2) {
            MessageDialog.newInstance(
                getString(R.string.error),
                getString(R.string.buy_error)
            ).show(supportFragmentManager, "")
            return
        }
        if (sku.isEmpty()) {
            billingManager?.purchase(this, skuDetails[1].productId)
        } else {
            billingManager?.purchase(this, sku)
        }
    }

    /**
     * Publishes the permission result so observers of storagePermission can react.
     */
    private fun handlePermissionResult(hasPermission: Boolean) {
        oneUIViewModel.storagePermission.value = hasPermission
    }

    /**
     * Reads the shared uri from EXTRA_STREAM, using the typed getParcelableExtra on Android 13 and
     * later and the untyped call plus a cast before that. If there is no extra it falls back to
     * intent.data. A missing MIME type is passed on as an empty string.
     */
    private fun handleIntent(intent: Intent?) {
        val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)
        } else {
            intent?.getParcelableExtra(Intent.EXTRA_STREAM) as? Uri
        } ?: intent?.data // an "open with" (ACTION_VIEW) intent carries the uri as its data
        if (uri != null) {
            val type = intent?.type ?: ""
            oneUIViewModel.addMediaFromUri(this, type, uri)
        }
        Timber.d(
            "handleIntent  ${
                intent?.action ?: null
            }"
        )
    }

    /**
     * Back is handled in priority order: leave fullscreen, then collapse an expanded panel, then
     * finish if the current destination is the mode's start page, otherwise navigate back
     * normally. For example, in video mode on musicPagerFragment the last branch calls
     * super.onBackPressed.
     */
    override fun onBackPressed() {
        if (oneUIViewModel.fullscreen.value.orFalse()) {
            oneUIViewModel.fullscreen.value = false
        } else if (binding.slidingLayout.isPanelExpanded()) {
            binding.slidingLayout.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
        } else {
            val startId = if (isVideoMode) R.id.videoPagerFragment else R.id.musicPagerFragment
            val startDest = getNavController().currentDestination
            if (startDest != null && startId == startDest.id) {
                finish()
            } else {
                super.onBackPressed()
            }
        }
    }

    /**
     * Order matters here. controlBinding must be bound before observeDataSettings, whose
     * fullscreen observer uses it, and setupPanel is posted to the content view's queue so that it
     * runs after onCreate has returned.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupBilling()
        setupWindow()
        // Read synchronously because currentBottomNav, called on the very next line, depends on
        // it.
        isVideoMode = runBlocking { oneUIViewModel.dataStoreManager.preferVideo.get() }
        currentBottomNav().isVisible = true

        oneUIViewModel.handleFirstOpen()
        // Ties the selected bar's items to the NavController; the destination listener below keeps
        // bar visibility and panel height in step with navigation.
        NavigationUI.setupWithNavController(currentBottomNav(), getNavController())
        getNavController().addOnDestinationChangedListener { _, destination, args ->
            handleDestinationChanged(destination, args)
        }

        // Only clears a pending restore flag; nothing else is done with it here.
        if (exoPlayerManager.needRestore.value == true) {
            exoPlayerManager.needRestore.value = false
        }
        controlBinding = PlayerControlsBinding.bind(
            findViewById(R.id.controlLayout)
        )
        binding.content.post {
            setupPanel()
        }
        observeDataSettings()
        setupStateObservers()
        // Needed before any volume swipe, since it scales the step and clamps the result.
        maxVolume = getAudioManager().getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        // Handles the launch intent; later intents arrive through onNewIntent.
        handleIntent(intent)
        // Collects pause requests for as long as lifecycleScope lives, which ends when the
        // activity is destroyed.
        lifecycleScope.launch {
            exoPlayerManager.pauseRequestFlow.collectLatest(PauseRequestCollector(this@OneUIActivity))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Released after super.onDestroy; the null-safe call covers the case where setupBilling
        // never ran.
        billingManager?.release()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    override fun onPause() {
        super.onPause()
        lastPauseTime = System.currentTimeMillis()
    }

    /**
     * Logs an OPEN_APP event only when the time since the last pause exceeds
     * DurationFormatter.sessionTimeout(). A quick return from another app does not count as a new
     * session.
     */
    override fun onResume() {
        super.onResume()
        val curTime = System.currentTimeMillis()
        if (curTime - lastPauseTime > DurationFormatter.sessionTimeout()) {
            sendOpenAppEvent()
        }
    }

    /**
     * Sends the app version and the current locale's language code; when no locale is found the
     * language is an empty string.
     */
    private fun sendOpenAppEvent() {
        val version = versionName()
        val language = LocaleUtils.getCurrentLocale(this)?.language ?: ""
        val params = bundleOf("version" to version, "language" to language)
        firebaseAnalytics.logEvent("OPEN_APP", params)
    }

    /**
     * Called from setupPanel once controlBinding exists. Both the mini-player and full-player
     * buttons go to the same ExoPlayerManager calls.
     */
    private fun bindClickListeners() {
        binding.dragViewVideo.videoCloseMiniAction.setOnClickListener { closePlayer(it) }
        binding.dragViewVideo.videoPausePlayMiniAction.setOnClickListener { togglePlayPauseClick(it) }
        controlBinding.actionPrev.setOnClickListener { previousClick(it) }
        controlBinding.actionNext.setOnClickListener { nextClick(it) }
        binding.dragViewMusic.musicPlayerCollapseNameValue.setOnClickListener { collapsePanelClick(it) }
        binding.dragViewMusic.musicTimerAction.setOnClickListener { sleepTimerClick(it) }
        binding.dragViewMusic.musicPlayerCollapseCloseAction.setOnClickListener { closeMusicClick(it) }
        binding.dragViewMusic.musicPlayerCollapsePauseAction.setOnClickListener { musicPlayPauseClick(it) }
        binding.dragViewMusic.musicPauseOrPlayAction.setOnClickListener { musicToggleClick(it) }
        binding.dragViewMusic.musicPlayerCollapseNextAction.setOnClickListener { musicNextClick(it) }
        binding.dragViewMusic.musicPlayerCollapsePreviousAction.setOnClickListener { musicPrevClick(it) }
        binding.dragViewMusic.musicPreviousAction.setOnClickListener { musicPrevSecondClick(it) }
        binding.dragViewMusic.musicNextAction.setOnClickListener { videoNextClick(it) }
        binding.dragViewMusic.musicQueueAction.setOnClickListener { queueClick(it) }
        binding.dragViewMusic.musicVolumeAction.setOnClickListener { volumeAdjustClick(it) }
        binding.dragViewMusic.musicMoreAction.setOnClickListener { menuClick(it) }
        binding.dragViewMusic.musicShuffleAction.setOnClickListener { shuffleClick(it) }
        binding.dragViewMusic.musicRepeatAction.setOnClickListener { repeatClick(it) }
        binding.dragViewMusic.musicSeekbar.setOnSeekBarChangeListener(
            object : EmptySeekBarListener() {
                // fromUser is not checked, so the time label also follows programmatic progress
                // updates from the progress ticker. It only updates while a player exists.
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    super.onProgressChanged(seekBar, progress, fromUser)
                    if (exoPlayerManager.exoPlayer != null) {
                        binding.dragViewMusic.musicCurrentValue.text = formatDuration(progress.toLong())
                    }
                }

                // Seeks once, when the finger lifts, instead of on every progress change while
                // dragging. Progress is in milliseconds because the seekbar's max is set from the
                // track duration.
                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    super.onStopTrackingTouch(seekBar)
                    val player = exoPlayerManager.exoPlayer
                    if (player != null && seekBar != null) {
                        player.seekTo(seekBar.progress.toLong())
                    }
                }
            }
        )
    }

    /**
     * Hides the panel, puts back the bottom-bar translation that onPanelSlide applied, and stops
     * the playback service.
     */
    private fun closePlayer(v: View) {
        binding.slidingLayout.panelState = SlidingUpPanelLayout.PanelState.HIDDEN
        currentBottomNav().translationY = 0F
        stopService(Intent(this, VideoPlayerService::class.java))
    }

    private fun togglePlayPauseClick(v: View) {
        exoPlayerManager.togglePlayPause()
    }

    /**
     * The argument of playNextOrPrevious picks the direction: true moves to the next item and
     * false to the previous one.
     */
    private fun previousClick(v: View) {
        exoPlayerManager.playNextOrPrevious(false)
    }

    private fun nextClick(v: View) {
        exoPlayerManager.playNextOrPrevious(true)
    }

    private fun collapsePanelClick(v: View) {
        binding.slidingLayout.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
    }

    /**
     * Loads the stored sleep-timer index in the background and hands the result to
     * TimerDialogLauncher.
     */
    private fun sleepTimerClick(v: View) {
        oneUIViewModel.launchWithResult({ loadSleepTimerIndex() }, TimerDialogLauncher(this))
    }

    /**
     * Same steps as closePlayer, for the music panel's close button.
     */
    private fun closeMusicClick(v: View) {
        binding.slidingLayout.panelState = SlidingUpPanelLayout.PanelState.HIDDEN
        currentBottomNav().translationY = 0F
        stopService(Intent(this, VideoPlayerService::class.java))
    }

    private fun musicPlayPauseClick(v: View) {
        exoPlayerManager.togglePlayPause()
    }

    private fun musicToggleClick(v: View) {
        exoPlayerManager.togglePlayPause()
    }

    private fun musicNextClick(v: View) {
        exoPlayerManager.playNextOrPrevious(true)
    }

    private fun musicPrevClick(v: View) {
        exoPlayerManager.playNextOrPrevious(false)
    }

    private fun musicPrevSecondClick(v: View) {
        exoPlayerManager.playNextOrPrevious(false)
    }

    private fun videoNextClick(v: View) {
        exoPlayerManager.playNextOrPrevious(true)
    }

    /**
     * Opens the queue screen through the NavController, not as a dialog.
     */
    private fun queueClick(v: View) {
        getNavController().navigate(R.id.queueListFragment)
    }

    /**
     * ADJUST_SAME together with FLAG_SHOW_UI brings up the system volume panel without changing
     * the level.
     */
    private fun volumeAdjustClick(v: View) {
        getAudioManager().adjustVolume(AudioManager.ADJUST_SAME, AudioManager.FLAG_SHOW_UI)
    }

    /**
     * Menu item selections are routed to MenuActionHandler.
     */
    private fun menuClick(v: View) {
        showPopupMenu(v, R.menu.media_playing_menu, MenuActionHandler(this))
    }

    private fun shuffleClick(v: View) {
        oneUIViewModel.handleClickShuffle()
    }

    private fun repeatClick(v: View) {
        oneUIViewModel.handleClickRepeat()
    }

    /**
     * Assumes locked already holds a value; if it is null, the !! throws.
     */
    private fun toggleLockClick(v: View) {
        val value = oneUIViewModel.locked.value!!
        oneUIViewModel.locked.value = !value
    }

    /**
     * Flips the requested orientation based on the current configuration; any orientation other
     * than portrait, such as square, leads to portrait.
     */
    private fun rotateClick(v: View) {
        requestedOrientation = if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    private fun moreClick(v: View) {
        PlayerSettingFragment().show(supportFragmentManager, "PlayerSettingFragment")
    }

    private fun playPauseClick(v: View) {
        exoPlayerManager.togglePlayPause()
    }

    /**
     * While locked, every control except the lock button is hidden. The rotate button also needs
     * fullscreen, and the lock button shows only in fullscreen, whatever the lock state. The lock
     * icon shows the unlock image while locked.
     */
    private fun updateLockedControls(locked: Boolean) {
        val reverseLocked = !locked

        controlBinding.actionBack.visibility = if (reverseLocked) ConstraintLayout.VISIBLE else ConstraintLayout.GONE
        controlBinding.actionPrev.visibility = if (reverseLocked) ConstraintLayout.VISIBLE else ConstraintLayout.GONE
        controlBinding.actionNext.visibility = if (reverseLocked) ConstraintLayout.VISIBLE else ConstraintLayout.GONE
        controlBinding.exoPlayAndPause.visibility = if (reverseLocked) ConstraintLayout.VISIBLE else ConstraintLayout.GONE
        controlBinding.actionReSizeScreen.visibility = if (reverseLocked) ConstraintLayout.VISIBLE else ConstraintLayout.GONE
        controlBinding.actionFullscreen.visibility = if (reverseLocked) ConstraintLayout.VISIBLE else ConstraintLayout.GONE
        controlBinding.tvVideoName.visibility = if (reverseLocked) ConstraintLayout.VISIBLE else ConstraintLayout.GONE
        controlBinding.actionRotate.visibility = if (reverseLocked && oneUIViewModel.fullscreen.value.orFalse()) ConstraintLayout.VISIBLE else ConstraintLayout.GONE
        controlBinding.actionMore.visibility = if (reverseLocked) ConstraintLayout.VISIBLE else ConstraintLayout.GONE
        controlBinding.bottomControlLayout.visibility = if (reverseLocked) ConstraintLayout.VISIBLE else ConstraintLayout.GONE
        controlBinding.actionLock.visibility = if (oneUIViewModel.fullscreen.value.orFalse()) ConstraintLayout.VISIBLE else ConstraintLayout.GONE
        controlBinding.actionLock.setImageResource(if (locked) R.drawable.ic_play_unlock else R.drawable.ic_play_lock)
    }

    /**
     * Runs for each prepared item. It reattaches the shared ExoPlayer to the view and the
     * double-tap overlay and sets the click listeners again, each replacing the previous one.
     * Subtitles stay visible only when the item has a non-empty subtitle path whose file exists.
     */
    private fun setupPlayerView(currentPlayer: TrackModel) {
        Timber.d("tag_play  initializePlayer ${currentPlayer.title}")
        binding.dragViewVideo.playerView.controllerAutoShow = false
        binding.dragViewVideo.playerView.useController = true
        binding.dragViewVideo.playerView.player = exoPlayerManager.exoPlayer
        exoPlayerManager.exoPlayer?.let {
            binding.dragViewVideo.youTubeOverlay.setPlayer(it)
        }
        val subtitleView = binding.dragViewVideo.playerView.subtitleView
        subtitleView?.isVisible = currentPlayer.subTitlePath.isNotEmpty() && File(currentPlayer.subTitlePath).exists()

        controlBinding.actionBack.setOnClickListener {
            togglePlayerPanel(it)
        }
        controlBinding.actionFullscreen.setOnClickListener {
            toggleFullscreen(it)
        }
        controlBinding.actionReSizeScreen.setOnClickListener {
            toggleResize(it)
        }
    }

    /**
     * In fullscreen, back only leaves fullscreen; otherwise it collapses the panel to the mini
     * player.
     */
    private fun togglePlayerPanel(v: View) {
        if (oneUIViewModel.fullscreen.value == true) {
            oneUIViewModel.fullscreen.value = false
        } else {
            binding.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED)
        }
    }

    /**
     * A null value counts as not fullscreen, so the first press enters fullscreen.
     */
    private fun toggleFullscreen(v: View) {
        val isFullscreen = oneUIViewModel.fullscreen.value ?: false
        oneUIViewModel.fullscreen.value = !isFullscreen
    }

    /**
     * With no stored mode the current mode counts as FIT, so the first press selects FILL.
     */
    private fun toggleResize(v: View) {
        val currentMode = exoPlayerManager.resizeMode.value ?: AspectRatioFrameLayout.RESIZE_MODE_FIT
        // Any mode other than FIT switches to FIT, so this button only toggles between FIT and FILL.
        exoPlayerManager.resizeMode.value =
            if (currentMode == AspectRatioFrameLayout.RESIZE_MODE_FIT) AspectRatioFrameLayout.RESIZE_MODE_FILL
            else AspectRatioFrameLayout.RESIZE_MODE_FIT
    }

    /**
     * The flow collectors run in lifecycleScope until the activity is destroyed. collectLatest
     * drops the work for an older value when a newer one arrives.
     */
    private fun observeDataSettings() {
        oneUIViewModel.adStateFlow.observe(this) { }
        lifecycleScope.launch {
            oneUIViewModel.isAdEnable.flow.collectLatest(PurchaseStateCollector(this@OneUIActivity))
        }
        lifecycleScope.launch {
            oneUIViewModel.dataStoreManager.themeValue.flow.collectLatest(ThemeCollector(this@OneUIActivity))
        }
        // Shuffle and repeat buttons and the subtitle size follow their stored values.
        lifecycleScope.launch {
            oneUIViewModel.shuffleMode.flow.collectLatest { ShuffleIconUpdater(this@OneUIActivity)(it) }
        }
        lifecycleScope.launch {
            oneUIViewModel.repeatModeLive.flow.collectLatest { RepeatIconUpdater(this@OneUIActivity)(it) }
        }
        lifecycleScope.launch {
            oneUIViewModel.dataStoreManager.subtitleTextSize.flow.collectLatest { SubtitleSizeUpdater(this@OneUIActivity)(it) }
        }
        // The pair's second element is the subtitle file path. An empty path hides the subtitle
        // view and clears the path on the current item, so a later prepareMedia does not load it
        // again.
        exoPlayerManager.subtitleLive.observe(this) { subtitle ->
            if (subtitle.second.isNotEmpty()) {
                exoPlayerManager.currentVideo?.let { item ->
                    // reopen the current item at the same position so the new subtitle is loaded
                    item.lastPlayed = exoPlayerManager.exoPlayer?.currentPosition ?: 0L
                    item.subTitlePath = subtitle.second
                    exoPlayerManager.prepareMedia(item)
                }
                // The view is shown here because setupPlayerView's file-exists check ran before
                // this subtitle was chosen.
                binding.dragViewVideo.playerView.subtitleView?.visibility = View.VISIBLE
            } else {
                exoPlayerManager.currentVideo?.subTitlePath = ""
                binding.dragViewVideo.playerView.subtitleView?.visibility = View.GONE
            }
        }
        // The bottom bar reappears after fullscreen only on destinations in videoFragmentIds. The
        // resize mode is reapplied with the current video size because its choice depends on
        // fullscreen.
        oneUIViewModel.fullscreen.observe(this) { isFullscreen ->
            currentBottomNav().isVisible =
                !isFullscreen && getNavController().currentDestination?.id in getVideoFragmentSet()
            controlBinding.actionFullscreen.setImageResource(
                if (isFullscreen) R.drawable.ic_video_control_fullscreen_exit
                else R.drawable.ic_video_control_fullscreen
            )
            applyFullscreenUi(isFullscreen)
            exoPlayerManager.exoPlayer?.videoSize?.let {
                applyVideoResize(it, isFullscreen)
            }
        }
    }

    /**
     * Connects ExoPlayerManager and view-model LiveData to the views, each observer bound to this
     * activity's lifecycle.
     */
    private fun setupStateObservers() {
        val playerStateObserver = Observer<Int> { stateRes ->
            binding.dragViewVideo.playerView.resizeMode = stateRes
        }
        exoPlayerManager.resizeMode.observe(this, playerStateObserver)
        // Shows the remaining sleep time in whichever player is visible. Values of 1000 ms or less
        // count as no timer: 1000 clears the label, while 61000 is formatted and shown.
        val timeLeftObserver = Observer<Long> { timer ->
            if (binding.dragViewMusic.root.isVisible) {
                if (timer > 1000) {
                    binding.dragViewMusic.musicTimerAction.text = formatDuration(timer)
                } else {
                    binding.dragViewMusic.musicTimerAction.text = ""
                }
            } else if (binding.dragViewVideo.root.isVisible) {
                if (timer > 1000) {
                    controlBinding.actionTimer.isVisible = true
                    controlBinding.actionTimer.text = formatDuration(timer)
                } else {
                    controlBinding.actionTimer.isVisible = false
                }
            }
        }
        exoPlayerManager.sleepTimerLeftLive.observe(this, timeLeftObserver)

        // A selection from any list plays that one track as a single-item playlist.
        val nowPlayingObserver = Observer<TrackModel> { song ->
            playItem(song, listOf(song))
        }
        oneUIViewModel.selectedItemFlow.observe(this, nowPlayingObserver)

        // The ticker's value is ignored; each tick reads position and duration straight from the
        // player. A negative duration, which means it is not known yet, leaves the end-time label
        // unchanged.
        val progressObserver = Observer<Int> {
            val player = exoPlayerManager.exoPlayer ?: return@Observer
            binding.dragViewMusic.musicSeekbar.progress = player.currentPosition.toInt()
            if (player.duration >= 0) {
                binding.dragViewMusic.musicEndTimeValue.text = formatDuration(player.duration)
            }
            if (player.currentPosition >= 0) {
                binding.dragViewMusic.musicCurrentValue.text = formatDuration(player.currentPosition)
            }
        }
        oneUIViewModel.progressTicker.observe(this, progressObserver)

        // Records the video's size in the sliding layout, where applyFullscreenUi reads it to
        // choose the orientation. It also copies the player's duration onto the current item.
        val videoSizeObserver = Observer<VideoSize> { currentPlay ->
            binding.slidingLayout.setWidthPlayer(currentPlay.width)
            binding.slidingLayout.setHeightPlayer(currentPlay.height)
            applyVideoResize(currentPlay, oneUIViewModel.fullscreen.value.orFalse())
            // Fullscreen layout is redone only while the panel is expanded, because the collapsed
            // mini player keeps its own size.
            if (binding.slidingLayout.isPanelExpanded()) {
                applyFullscreenUi(oneUIViewModel.fullscreen.value.orFalse())
            }
            val lastPlayer = exoPlayerManager.currentVideo ?: return@Observer
            lastPlayer.duration = exoPlayerManager.exoPlayer?.duration ?: 0L
            lastPlayer.index = currentPlay.width
            lastPlayer.position = currentPlay.height
        }
        exoPlayerManager.videoSizeLive.observe(this, videoSizeObserver)

        val isPlayingObserver = Observer<Boolean> { isPlaying ->
            updatePlayingState(isPlaying)
        }
        exoPlayerManager.isPlayingLive.observe(this, isPlayingObserver)
    }

    /**
     * In fullscreen the user's resize choice is used, with FILL as the default. Otherwise wide and
     * square videos use FIT and tall ones FILL: 1920x1080 gives FIT and 1080x1920 gives FILL.
     */
    private fun applyVideoResize(videoSize: VideoSize, isFullscreen: Boolean) {
        if (isFullscreen) {
            binding.dragViewVideo.playerView.resizeMode = exoPlayerManager.resizeMode.value ?: AspectRatioFrameLayout.RESIZE_MODE_FILL
        } else {
            if (videoSize.width >= videoSize.height) {
                binding.dragViewVideo.playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
            } else {
                binding.dragViewVideo.playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
            }
        }
    }

    /**
     * Chosen by isVideoMode, which is fixed after onCreate, so one bar is used throughout.
     */
    internal fun currentBottomNav(): BottomNavigationView {
        return if (isVideoMode) binding.navView else binding.navViewMusic
    }

    /**
     * Sizes are read once, when this posted setup runs. targetVideoSize is the extra height the
     * music artwork grows by: with a screen height of 2000 and a mini height of 200 it is 800, so
     * at full expansion the artwork is 1000 px tall.
     */
    private fun setupPanel() {
        val bottomOffset = resources.getDimensionPixelOffset(R.dimen.action_bar_height)
        val screenWidth = screenSize.first
        val screenHeight = screenSize.second
        val initSize = resources.getDimensionPixelOffset(R.dimen.mini_player_height)
        val initMusicWidth = resources.getDimensionPixelOffset(R.dimen.mini_player_music_width)
        val initVideoWidth = resources.getDimensionPixelOffset(R.dimen.mini_player_width)
        val targetVideoSize = screenHeight / 2 - initSize
        val padding1 = resources.getDimensionPixelSize(R.dimen.space_4)
        val padding2 = resources.getDimensionPixelSize(R.dimen.space_24)
        binding.slidingLayout.addPanelSlideListener(object : SlidingUpPanelLayout.PanelSlideListener {
            override fun onPanelSlide(panel: View, slideOffset: Float) {
                // Negative offsets occur when the panel slides below its collapsed position toward
                // hidden; they are ignored so no size shrinks below the mini-player size.
                if (slideOffset < 0) return
                // The bottom bar slides down in step with the panel, reaching the full
                // action_bar_height at offset 1.
                currentBottomNav().translationY = bottomOffset * slideOffset
                if (exoPlayerManager.isVideoPlaying) {
                    // Video uses screenOrientationSize, the longer side of the layout, as the
                    // target height instead of the fixed half-screen height used for music.
                    positionVideoPlayer(slideOffset, screenWidth, screenOrientationSize(), initSize, initVideoWidth)
                    // darken the status bar as the panel opens
                    val calAlpha = (slideOffset * 255).roundToInt()
                    // The range check keeps the alpha valid if the offset ever goes above 1, since
                    // 1.2 would give 306.
                    if (calAlpha in 0..255) {
                        window.statusBarColor = ColorUtils.setAlphaComponent(Color.BLACK, calAlpha)
                    }
                } else {
                    // The width doubles for every 0.15 of offset: with an initMusicWidth of 100,
                    // an offset of 0.3 gives 300. Once the width reaches the screen width it
                    // switches to MATCH_PARENT.
                    val cx = ((initMusicWidth * (1 + slideOffset / 0.15)).roundToInt())
                    val cy = (initSize + slideOffset * targetVideoSize).roundToInt()
                    val ccx = if (cx >= screenWidth) ViewGroup.LayoutParams.MATCH_PARENT else cx
                    // The icon padding grows from space_4 at offset 0 to space_4 + space_24 at
                    // full expansion.
                    val padding = (padding1 + slideOffset * padding2).roundToInt()
                    binding.dragViewMusic.musicPlayerIconContainer.setPadding(padding, padding, padding, padding)
                    binding.dragViewMusic.musicPlayerIconContainer.setSize(ccx, cy)
                }
            }

            override fun onPanelStateChanged(
                panel: View,
                previousState: SlidingUpPanelLayout.PanelState?,
                newState: SlidingUpPanelLayout.PanelState?
            ) {
                // Repeated reports of the same state are skipped, so an ad reload or a status-bar
                // change does not run twice.
                if (previousState == newState) return
                if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                    binding.dragViewVideo.playerView.hideController()
                }
                // Player controls appear only in the expanded state; collapsing also hides an open
                // controller first.
                controlBinding.container.isVisible = newState == SlidingUpPanelLayout.PanelState.EXPANDED
                if (exoPlayerManager.isVideoPlaying) {
                    // While video plays and the theme is light, dark status-bar icons are used
                    // when the panel is collapsed or hidden, and cleared when it expands over the
                    // black status bar set in onPanelSlide. Android R and later use
                    // WindowInsetsController; older releases toggle the systemUiVisibility flag.
                    if (isAndroidR()) {
                        if ((newState == SlidingUpPanelLayout.PanelState.COLLAPSED ||
                                newState == SlidingUpPanelLayout.PanelState.HIDDEN) && !isDarkMode()
                        ) {
                            window.decorView.windowInsetsController?.setSystemBarsAppearance(
                                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                            )
                        } else if (newState == SlidingUpPanelLayout.PanelState.EXPANDED) {
                            window.decorView.windowInsetsController?.setSystemBarsAppearance(
                                0,
                                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                            )
                        }
                    } else {
                        if ((newState == SlidingUpPanelLayout.PanelState.COLLAPSED ||
                                newState == SlidingUpPanelLayout.PanelState.HIDDEN) && !isDarkMode()
                        ) {
                            window.decorView.systemUiVisibility =
                                window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        } else if (newState == SlidingUpPanelLayout.PanelState.EXPANDED) {
                            window.decorView.systemUiVisibility =
                                window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                        }
                    }
                } else {
                    // For music the ad area is refreshed on every state change, because
                    // showNativeAd depends on whether the panel is expanded.
                    showNativeAd(oneUIViewModel.nativeAd.value)
                }

                // Expanding triggers fetchIns every time, and a native-ad load only for music.
                if (newState == SlidingUpPanelLayout.PanelState.EXPANDED) {
                    oneUIViewModel.fetchIns(this@OneUIActivity)
                    if (!exoPlayerManager.isVideoPlaying) {
                        oneUIViewModel.loadNativeAd(this@OneUIActivity)
                    }
                }
                // Mirrors the new state into ExoPlayerManager; a null state leaves the last one in
                // place.
                if (newState != null) {
                    exoPlayerManager.panelState = newState
                }
            }
        })

        // Placed after controlBinding is known to be bound, because the listeners reference both
        // bindings.
        bindClickListeners()

        controlBinding.actionLock.setOnClickListener { toggleLockClick(it) }
        controlBinding.actionRotate.setOnClickListener { rotateClick(it) }
        controlBinding.actionMore.setOnClickListener { moreClick(it) }
        controlBinding.exoPlayAndPause.setOnClickListener { playPauseClick(it) }

        // These observers are registered inside the posted setup, so they first deliver after the
        // panel listener and click handlers are in place.
        oneUIViewModel.locked.observe(this, Observer { locked -> updateLockedControls(locked) })
        oneUIViewModel.nativeAd.observe(this, Observer { ads -> showNativeAd(ads) })
        exoPlayerManager.currentItemLive.observe(this, Observer { playingSong -> updateTrackUi(playingSong) })
        // Only a prepared item with a non-null curModel rebuilds the player view.
        exoPlayerManager.preparedItemLive.observe(this, Observer { playing ->
            playing?.curModel?.let { setupPlayerView(it) }
        })
        // The lambda's second argument tells slideUpViewUpdate whether this is the first emission.
        // Null playlists are ignored.
        exoPlayerManager.playlistLive.observeWithFreshFlag(this) { songList: List<TrackModel>?, isFirst: Boolean ->
            if (songList != null) {
                // Launched in a coroutine because slideUpViewUpdate suspends; each emission starts
                // its own launch.
                lifecycleScope.launch { slideUpViewUpdate(songList, isFirst) }
            }
        }
        // A non-empty path hides an open panel, pauses playback and opens flvPlayerFragment with
        // the path under "ARG_FRAG"; an empty path does nothing.
        oneUIViewModel.flvPathLive.observe(this, Observer { s ->
            if (s.isNotEmpty()) {
                if (binding.slidingLayout.panelState != SlidingUpPanelLayout.PanelState.HIDDEN) {
                    binding.slidingLayout.panelState = SlidingUpPanelLayout.PanelState.HIDDEN
                    currentBottomNav().translationY = 0F
                    exoPlayerManager.pausePlayback()
                }
                getNavController().navigate(R.id.flvPlayerFragment, bundleOf("ARG_FRAG" to s))
            }
        })
        setupGestures()
    }

    /**
     * The ad can only replace the artwork while the panel is expanded. Collapsed, or with no ad,
     * the container is hidden and the artwork is shown.
     */
    private fun showNativeAd(ad: NativeAd?) {
        val showPlayerAd = binding.slidingLayout.isPanelExpanded()
        if (!showPlayerAd) {
            binding.dragViewMusic.nativeAdContainer.isVisible = false
            binding.dragViewMusic.musicPlayerIcon.isVisible = true
            return
        }
        if (ad != null) {
            oneUIViewModel.populateNativeAd(this, ad, binding.dragViewMusic.nativeAdContainer, 0)
            binding.dragViewMusic.musicPlayerIcon.isVisible = false
        } else {
            binding.dragViewMusic.nativeAdContainer.isVisible = false
            binding.dragViewMusic.musicPlayerIcon.isVisible = true
        }
    }

    /**
     * Ignores items whose index falls outside the current playlist. With no playlist the size is
     * -1, the range is empty and every item is skipped; with a 3-item list, cur = 3 is skipped.
     * Video items (isDefaultKind) update the video titles and subtitle file id, and other items
     * update the music views.
     */
    private fun updateTrackUi(item: PlayingModel?) {
        item ?: return
        val playlistSize = exoPlayerManager.playlistLive.value?.size ?: -1
        if (item.cur !in 0 until playlistSize) return
        val itemPlaying = item.curModel ?: return
        if (itemPlaying.isDefaultKind) {
            binding.dragViewVideo.playVideoName.text = itemPlaying.name
            binding.dragViewVideo.playVideoName.isSelected = true
            controlBinding.tvVideoName.text = itemPlaying.name
            subtitleViewModel.setFileId(itemPlaying.fileId)
        } else {
            glideManager.loadUriInto(itemPlaying.uri, binding.dragViewMusic.musicPlayerIcon)
            binding.dragViewMusic.musicSeekbar.max = itemPlaying.duration.toInt()
            binding.dragViewMusic.musicPlayerTitleValue.text = itemPlaying.title
            binding.dragViewMusic.musicPlayerTitleValue.isSelected = true
            binding.dragViewMusic.musicPlayerCollapseNameValue.isSelected = true
            binding.dragViewMusic.musicPlayerCollapseNameValue.text = itemPlaying.title
            binding.dragViewMusic.musicPlayerAlbumValue.text = itemPlaying.artist
        }
    }

    /**
     * The screen is kept on only while playing. The ad timer runs only for music playback. All
     * four play and pause buttons are updated together.
     */
    private fun updatePlayingState(isPlaying: Boolean) {
        if (isPlaying) {
            if (!exoPlayerManager.isVideoPlaying) {
                oneUIViewModel.startAdTimer()
            }
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            if (!exoPlayerManager.isVideoPlaying) {
                oneUIViewModel.stopAdTimer()
            }
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        controlBinding.exoPlayAndPause.setImageResource(if (isPlaying) R.drawable.ic_video_control_pause else R.drawable.ic_video_control_play)
        if (isPlaying) binding.dragViewVideo.videoPausePlayMiniAction.setImageResource(R.drawable.ic_media_pause) else binding.dragViewVideo.videoPausePlayMiniAction.setImageResource(R.drawable.ic_play_resume)
        binding.dragViewMusic.musicPauseOrPlayAction.setImageResource(if (isPlaying) R.drawable.ic_media_pause_circle else R.drawable.ic_media_play_circle)
        if (isPlaying) binding.dragViewMusic.musicPlayerCollapsePauseAction.setImageResource(R.drawable.ic_media_pause) else binding.dragViewMusic.musicPlayerCollapsePauseAction.setImageResource(R.drawable.ic_play_resume)
    }

    /**
     * Uses the longer side so the expanded video height is the same in either orientation.
     */
    private fun screenOrientationSize(): Int {
        return binding.slidingLayout.height.coerceAtLeast(binding.slidingLayout.width)
    }

    /**
     * Width doubles for each 0.15 of offset: with an initWidth of 160, offset 0.15 gives 320,
     * switching to MATCH_PARENT once it reaches screenWidth. Height moves linearly from initSize
     * at offset 0 to screenHeight at offset 1.
     */
    private fun positionVideoPlayer(currentOffset: Float, screenWidth: Int, screenHeight: Int, initSize: Int, initWidth: Int) {
        val cx = (initWidth * (1 + currentOffset / 0.15)).roundToInt()
        val heightRange = (screenHeight - initSize * 1F)
        val cy = (currentOffset * heightRange + initSize).roundToInt()
        val ccx = if (cx >= screenWidth) ViewGroup.LayoutParams.MATCH_PARENT else cx
        binding.dragViewVideo.playerContainer.setSize(ccx, cy)
    }

    /**
     * The fullscreen orientation follows the player size recorded by the videoSize observer: wide
     * or square video gets landscape with side padding, and tall video stays portrait with top
     * padding only. Drag is locked so the panel cannot be pulled down in fullscreen.
     */
    private fun applyFullscreenUi(isFullscreen: Boolean) {
        controlBinding.actionLock.isVisible = isFullscreen
        controlBinding.actionRotate.isVisible = isFullscreen
        if (isFullscreen) {
            controlBinding.actionBack.rotation = 90F
        } else {
            controlBinding.actionBack.rotation = 0F
        }
        if (isFullscreen) {
            setFullScreen(true)
            var orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            if (binding.slidingLayout.widthPlayer >= binding.slidingLayout.heightPlayer) {
                val horizontalPadding = resources.getDimensionPixelSize(R.dimen.dp_36)
                val topPadding = resources.getDimensionPixelSize(R.dimen.space_10)
                controlBinding.container.setPadding(horizontalPadding, topPadding, horizontalPadding, 0)
            } else {
                val topPadding = resources.getDimensionPixelSize(R.dimen.dp_36)
                controlBinding.container.setPadding(0, topPadding, 0, 0)
                orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
            requestedOrientation = orientation
            binding.slidingLayout.setLockDrag(true)
            binding.dragViewVideo.playerContainer.setMatchParent()
        } else {
            controlBinding.container.setPadding(0, 0, 0, 0)
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            setFullScreen(false)
            binding.slidingLayout.setLockDrag(false)
            val screenWidth = screenSize.first
            val initSize = resources.getDimensionPixelOffset(R.dimen.mini_player_height)
            val initWidth = resources.getDimensionPixelOffset(R.dimen.mini_player_width)
            // Posted, so the layout's size is read by screenOrientationSize when the block runs,
            // after the portrait request, rather than now.
            binding.content.post {
                positionVideoPlayer(1F, screenWidth, screenOrientationSize(), initSize, initWidth)
            }
        }
    }

    /**
     * The expanded height is used on destinations where the bottom bar shows, and the collapsed
     * height everywhere else.
     */
    private fun applyPanelHeight(isVideoFragmentShown: Boolean) {
        val heightSize = if (isVideoFragmentShown) {
            resources.getDimensionPixelOffset(R.dimen.s_panel_height_expand)
        } else {
            resources.getDimensionPixelOffset(R.dimen.s_panel_height_collapse)
        }
        binding.slidingLayout.setPanelHeight(heightSize)
    }

    /**
     * videoFragmentIds holds three ids, so the size check always passes and visibility depends
     * only on the destination.
     */
    private fun handleDestinationChanged(destination: NavDestination, args: Bundle?) {
        val show = destination.id in videoFragmentIds && videoFragmentIds.size > 1
        currentBottomNav().isVisible = show
        // Also while the panel is hidden, so it first shows at its destination's height.
        applyPanelHeight(show)
    }

    /**
     * lastVideo is set before the service starts and before playback begins.
     */
    fun playItem(itemPlaying: TrackModel, songList: List<TrackModel>) {
        exoPlayerManager.lastVideo = itemPlaying
        startService(Intent(this, VideoPlayerService::class.java))
        exoPlayerManager.playVideoList(itemPlaying, songList)
    }

    /**
     * Thresholds are scaled by display density so swipes need the same physical distance on every
     * screen.
     */
    private fun setupGestures() {
        scaleDetector = ScaleGestureDetector(this, ScaleListener())
        val scale = resources.displayMetrics.density
        binding.dragViewVideo.playerView.setOnTouchListener(
            object : GestureTouchListener(this) {
                // startY is the touch-down position. Swipes that begin in the bottom tenth of the
                // screen height never activate.
                private var startY = 0F
                private var maxSize = this@OneUIActivity.screenSize.second
                override fun onScrolled(e1: MotionEvent, e2: MotionEvent) {
                    super.onScrolled(e1, e2)
                    // Moving down gives a positive dragY, and step is subtracted, so swiping up
                    // raises the level. At density 2, an upward drag of 350 px gives step -100:
                    // the volume rises by the full maxVolume and brightness by 1.0, both then
                    // clamped.
                    val dragY = e2.y - e1.y
                    val step = dragY / (1.75 * scale)
                    // Activates after a vertical drag longer than 25 dp that is more than three
                    // times the horizontal movement, starts above 90% of the screen height and
                    // occurs while the gesture overlay is hidden. Once active it stays active
                    // until the next ACTION_DOWN.
                    if (!isGestureActive) {
                        isGestureActive =
                            abs(dragY) > 25 * scale && abs(dragY) > 3 * abs(e2.x - e1.x)
                            && startY < maxSize * 0.9 && binding.dragViewVideo.gestureLayout.isVisible.not()
                    }
                    if (isGestureActive) {
                        // The right half of the oriented screen controls volume and the left half
                        // brightness.
                        if (e1.x > this@OneUIActivity.orientedScreenSize.first / 2) {
                            var volume =
                                (currentStreamVolume - step * maxVolume / 100).roundToInt()
                            if (volume < 0) {
                                volume = 0
                            } else if (volume > maxVolume) {
                                volume = maxVolume
                            }
                            // VolumeSetter is posted through ThreadUtils.runOnMain.
                            ThreadUtils.runOnMain(VolumeSetter(this@OneUIActivity, volume))
                            // Shown as a percentage of maxVolume: with a maxVolume of 15, a volume
                            // of 9 shows 60%.
                            val percent =
                                ((volume * 100.toFloat()) / maxVolume).roundToInt()
                            binding.dragViewVideo.gestureValue.text = "$percent%"
                            if (percent > 50) {
                                binding.dragViewVideo.gestureIcon.setImageResource(R.drawable.ic_volume_up)
                            } else {
                                binding.dragViewVideo.gestureIcon.setImageResource(R.drawable.ic_volume)
                            }
                        } else { // Adjusting brightness
                            binding.dragViewVideo.gestureIcon.setImageResource(R.drawable.ic_brightness)
                            var b: Float =
                                (brightnessValue - step / 100).toFloat()
                            if (b < 0.0) {
                                b = 0.0f
                            } else if (b > 1.0) {
                                b = 1.0f
                            }
                            setScreenBrightness(b)
                            val percent = (b * 100).roundToInt()
                            binding.dragViewVideo.gestureValue.text = "$percent%"
                        }
                        if (binding.dragViewVideo.gestureLayout.isVisible.not()) {
                            binding.dragViewVideo.gestureLayout.visibility = View.VISIBLE
                        }
                    }
                }

                // A single tap toggles the controller, so a second tap hides controls that are
                // already fully shown.
                override fun onSingleTap() {
                    super.onSingleTap()
                    if (binding.dragViewVideo.playerView.isControllerFullyVisible) {
                        binding.dragViewVideo.playerView.hideController()
                    } else {
                        binding.dragViewVideo.playerView.showController()
                    }
                }

                // Double taps go to the overlay with their coordinates.
                override fun onDoubleTapDetected(e: MotionEvent) {
                    super.onDoubleTapDetected(e)
                    binding.dragViewVideo.youTubeOverlay.handleTap(e.x, e.y)
                }

                // On ACTION_DOWN the baselines for this gesture are captured. A negative window
                // brightness means no override, so 0.25 is used instead. ACTION_UP hides the
                // overlay. Every event is also fed to the pinch detector.
                override fun onTouchEventReceived(e: MotionEvent) {
                    super.onTouchEventReceived(e)

                    when (e.action) {
                        MotionEvent.ACTION_DOWN -> {
                            isGestureActive = false
                            brightnessValue = window?.attributes?.screenBrightness ?: -1f
                            if (brightnessValue < 0.00f) {
                                brightnessValue = 0.25f
                            }
                            startY = e.y
                            currentStreamVolume = getAudioManager()
                                .getStreamVolume(AudioManager.STREAM_MUSIC)
                        }
                        MotionEvent.ACTION_UP -> {
                            binding.dragViewVideo.gestureLayout.visibility = View.GONE
                        }
                    }
                    scaleDetector?.onTouchEvent(e)
                }
            }
        )
        // The overlay controls its own visibility through these callbacks.
        binding.dragViewVideo.youTubeOverlay.setOverlayListener(object : YouTubeOverlay.OverlayListener {
            override fun onShow() {
                binding.dragViewVideo.youTubeOverlay.visibility = View.VISIBLE
            }

            override fun onHide() {
                binding.dragViewVideo.youTubeOverlay.visibility = View.GONE
            }
        })
        // While the controller is visible, touches are not passed to the sliding panel, so taps on
        // the controls don't drag it.
        binding.dragViewVideo.playerView.setControllerVisibilityListener(
            StyledPlayerView.ControllerVisibilityListener { visibility ->
                onControllerVisibilityChanged(visibility)
            }
        )
    }

    private fun onControllerVisibilityChanged(visibility: Int) {
        Timber.d("onVisibilityChanged $visibility")
        binding.slidingLayout.setTouchEnabled(visibility != View.VISIBLE)
    }

    /**
     * The attributes are assigned back to the window, since editing the returned object alone does
     * not apply the new brightness.
     */
    private fun setScreenBrightness(brightnessValue: Float) {
        val d = window.attributes
        d.screenBrightness = brightnessValue
        window.attributes = d
    }

    /**
     * The factor accumulates on every event but is applied only when the integer percent is a
     * multiple of 5. 1.23 gives 123 and is skipped; 1.25 gives 125 and scales the zoom layout to
     * 1.25. The result is clamped to 0.25..6.
     */
    private inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            with(this@OneUIActivity) {
                zoomScale *= detector.scaleFactor
                val percent = (zoomScale * 100).toInt()
                // apply the zoom in 5% steps, limited to 25%..600%
                if (percent % 5 == 0) {
                    zoomScale = percent / 100f
                    zoomScale = 0.25f.coerceAtLeast(zoomScale.coerceAtMost(6f))
                    val zoomLayout = findViewById<View>(R.id.zoom_layout)
                    zoomLayout.scaleX = zoomScale
                    zoomLayout.scaleY = zoomScale
                    binding.dragViewVideo.gestureLayout.visibility = View.VISIBLE
                    binding.dragViewVideo.gestureValue.text = "${percent.coerceIn(25, 600)}%"
                    binding.dragViewVideo.gestureIcon.setImageResource(R.drawable.ic_zoom_player)
                }
                return true
            }
        }

        /**
         * Ending the pinch hides the percentage overlay.
         */
        override fun onScaleEnd(detector: ScaleGestureDetector) {
            binding.dragViewVideo.gestureLayout.visibility = View.GONE
            super.onScaleEnd(detector)
        }
    }

    /**
     * Starts Mobile Ads and creates the billing manager with the six product ids. Purchases and
     * loaded products go to the view model; an empty product list is ignored, so earlier product
     * info stays.
     */
    private fun setupBilling() {
        MobileAds.initialize(this)
        val skuIds = listOf("0", "1", "2", "3", "4", "5")
        val billingManager = BillingManager(
            this,
            skuIds,
            licenseKey = "YOUR_BASE64_LICENSE_KEY",
            enableLogging = true
        )

        billingManager.setListener(object : BillingListener {
            override fun onPurchased(purchaseInfo: PurchaseInfo) {
                oneUIViewModel.onProductPurchased(purchaseInfo)
            }

            override fun onProductsLoaded(purchases: List<Purchase>) {
                if (purchases.isNotEmpty()) {
                    oneUIViewModel.updateProductInfo(purchases)
                }
            }
        })
        this.billingManager = billingManager
    }

    /**
     * Only RESULT_OK reloads media; a cancel leaves pendingDeleteItems as they were.
     */
    private fun handleDeleteRequestResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            oneUIViewModel.handleDeleteFileSuccess()
        }
    }

    /**
     * Whatever the result, the permission is checked again, because the launched screen may have
     * changed it.
     */
    private fun handleStorageIntent(result: ActivityResult) {
        oneUIViewModel.storagePermission.value = hasStoragePermission()
    }

    /**
     * Replaces pendingDeleteItems with this batch and builds content uris from each fileId under
     * the video or audio collection, chosen by isDefaultKind.
     */
    fun deleteMedia(mediaList: List<TrackModel>, isSdk30: Boolean) {
        oneUIViewModel.pendingDeleteItems.clear()
        oneUIViewModel.pendingDeleteItems.addAll(mediaList)
        val uriList = mediaList.map {
            Uri.withAppendedPath(
                if (it.isDefaultKind) MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                else MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, it.fileId
            )
        }

        // When isAndroidR() is true, the system delete confirmation from
        // MediaStore.createDeleteRequest is shown. Media is reloaded only if the user confirms
        // with RESULT_OK.
        if (isAndroidR()) {
            val intentSender = MediaStore.createDeleteRequest(contentResolver, uriList)
            deleteRequestLauncher.launch(IntentSenderRequest.Builder(intentSender).build())
        } else {
            // Below Android R, isSdk30 decides whether the app's own confirm dialog is shown
            // first. With false, the files are deleted at once. In both branches
            // handleDeleteFileSuccess runs once, after the loop.
            if (isSdk30) {
                ConfirmDialog.newInstance(getString(R.string.delete), getString(R.string.delete_media_warning), getString(R.string.ok), getString(R.string.cancel)) {
                    for (item in mediaList) {
                        val file = File(item.path)
                        if (file.exists()) {
                            file.delete()
                        }
                    }
                    oneUIViewModel.handleDeleteFileSuccess()
                }.show(supportFragmentManager, "ConfirmDialog")
            } else {
                val paths = mediaList.map { it.path }
                for (path in paths) {
                    val file = File(path)
                    if (file.exists()) {
                        file.delete()
                    }
                }
                oneUIViewModel.handleDeleteFileSuccess()
            }
        }
    }
}
