package navigation

import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.model.TrackModel
import app.utils.openAppSettings
import app.utils.restartApp
import app.utils.shareAudio as shareAudioFile
import app.utils.shareVideo as shareVideoFile
import com.elrero.oneui.presentation.base.OneUIActivity
import com.elrero.videoplayer.R
import com.google.firebase.analytics.FirebaseAnalytics
import dialog.ConfirmDialogFragment
import java.net.URLConnection
import properties.PropertiesDialog

/**
 * One per activity (built by NavigatorProvider, analytics set afterwards by the injector). Every
 * action goes through the hosting OneUIActivity.
 */
class BaseNavigator(private val activity: FragmentActivity) : AppNavigator {

    lateinit var analytics: FirebaseAnalytics

    private val host: OneUIActivity
        get() = activity as OneUIActivity

    override fun logEvent(event: String, params: Bundle?) {
        analytics.logEvent(event, params)
    }

    override fun navigate(event: String, params: Bundle?) = logEvent(event, params)

    override fun trackScreen(screen: String, params: Bundle?) = logEvent(screen, params)

    override fun onScreenShown(screen: String, params: Bundle?) = logEvent(screen, params)

    /** Logs which screen a media item was opened from. */
    override fun trackAnalytics(item: TrackModel, from: String) =
        logEvent("open_media", bundleOf("from" to from, "ext" to item.ext))

    override fun trackItemOpened(item: TrackModel, from: String) = trackAnalytics(item, from)

    override fun trackMediaClick(item: TrackModel, from: String) = trackAnalytics(item, from)

    override fun showDetails(item: TrackModel, from: String) = trackAnalytics(item, from)

    override fun onMediaOpened(item: TrackModel, from: String) = trackAnalytics(item, from)

    override fun openPlayer(item: TrackModel, from: String) = trackAnalytics(item, from)

    override fun play(item: TrackModel, list: List<TrackModel>) = host.playItem(item, list)

    override fun openPlayer(item: TrackModel, list: List<TrackModel>) = play(item, list)

    override fun openVideoPlayer(item: TrackModel, list: List<TrackModel>) = play(item, list)

    override fun playTrack(item: TrackModel, list: List<TrackModel>) = play(item, list)

    override fun playVideo(item: TrackModel, list: List<TrackModel>) = play(item, list)

    override fun playMedia(item: TrackModel, list: List<TrackModel>) = play(item, list)

    override fun openItem(item: TrackModel, list: List<TrackModel>) = play(item, list)

    /** canUndo asks the user to confirm first (on Android 11 and later the system always asks). */
    override fun delete(items: List<TrackModel>, canUndo: Boolean) = host.deleteMedia(items, canUndo)

    override fun deleteTracks(items: List<TrackModel>, canUndo: Boolean) = delete(items, canUndo)

    override fun deleteMedia(items: List<TrackModel>, canUndo: Boolean) = delete(items, canUndo)

    override fun confirmDelete(items: List<TrackModel>, canUndo: Boolean) = delete(items, canUndo)

    override fun removeTracks(items: List<TrackModel>, canUndo: Boolean) = delete(items, canUndo)

    override fun shareVideo(path: String) = activity.shareVideoFile(path)

    override fun shareAudio(path: String) = activity.shareAudioFile(path)

    /** The MIME type guessed from the file name picks the audio or the video share. */
    override fun share(path: String) {
        val type = URLConnection.guessContentTypeFromName(path) ?: ""
        if (type.startsWith("audio")) shareAudio(path) else shareVideo(path)
    }

    override fun shareFile(path: String) = share(path)

    override fun showProperties(item: TrackModel) {
        PropertiesDialog.show(activity, item)
    }

    override fun properties(item: TrackModel) = showProperties(item)

    override fun openSort() = host.sortVideoList()

    override fun showSortOptions() = host.sortMusicList()

    /** An empty sku buys the default product. */
    override fun openPremium(sku: String) = host.purchaseSku(sku)

    override fun donate(sku: String) = host.purchaseSku(sku)

    override fun onThemeChanged(theme: Int) = applyTheme(theme)

    /** WelcomeViewModel passes the stored THEME_VALUE here, so it is applied at start-up. */
    override fun applyStartTheme(theme: Int) = applyTheme(theme)

    /** The start mode (video or music) is read once in onCreate, so the app starts again. */
    override fun onPreferenceChanged() = activity.restartApp()

    override fun showLoading(show: Boolean) = host.setWaitingDialog(show)

    override fun setFullscreen(fullscreen: Boolean) {
        host.oneUIViewModel.fullscreen.value = fullscreen
    }

    /** The activity keeps the denied state; a guide to grant it again leads to the app's settings screen. */
    override fun onPermissionDenied() {
        host.oneUIViewModel.storagePermission.value = false
        ConfirmDialogFragment.newInstance(
            title = activity.getString(R.string.permission),
            content = activity.getString(R.string.guide_to_grant_permission_again),
            okBtnText = activity.getString(R.string.ok),
            cancelBtnText = activity.getString(R.string.cancel),
            onOkCallback = { activity.openAppSettings() },
        ).show(activity.supportFragmentManager, "ConfirmDialog")
    }

    override fun openAppSettings() = onPermissionDenied()

    /** The service shows the floating window; the activity steps aside so it plays on top. */
    override fun openOverlaySettings() {
        activity.moveTaskToBack(true)
    }

    /** SecureFolderFragment, back on top, deletes the moved originals. */
    override fun onItemsMoved() = navigateBack()

    override fun navigateBack() {
        host.getNavController().navigateUp()
    }

    override fun onPlaybackFinished() = navigateBack()

    companion object {
        /** Theme list order: 0 light, 1 dark, any other value follows the system. */
        fun applyTheme(theme: Int) {
            AppCompatDelegate.setDefaultNightMode(
                when (theme) {
                    0 -> AppCompatDelegate.MODE_NIGHT_NO
                    1 -> AppCompatDelegate.MODE_NIGHT_YES
                    else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                }
            )
        }
    }
}
