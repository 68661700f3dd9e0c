/*
 * Screens call this contract instead of the activity. In BaseNavigator, many methods with the same
 * signature forward to one implementation, so changing it changes every alias.
 */
package navigation

import android.os.Bundle
import app.model.TrackModel

/**
 * The shared actions every screen asks of the activity: play, delete, share, properties, sort,
 * premium, analytics, loading, fullscreen, permissions, theme and back. BaseNavigator carries them
 * out through OneUIActivity.
 */
interface AppNavigator {
    /**
     * BaseNavigator sends all four to the analytics log, using the first argument as the event
     * name.
     */
    fun navigate(event: String, params: Bundle?)
    fun logEvent(event: String, params: Bundle?)
    fun trackScreen(screen: String, params: Bundle?)
    fun onScreenShown(screen: String, params: Bundle?)

    /**
     * BaseNavigator only logs an open_media event for these, so none of them starts playback.
     */
    fun trackAnalytics(item: TrackModel, from: String)
    fun trackItemOpened(item: TrackModel, from: String)
    fun trackMediaClick(item: TrackModel, from: String)
    fun showDetails(item: TrackModel, from: String)
    fun onMediaOpened(item: TrackModel, from: String)
    fun openPlayer(item: TrackModel, from: String)

    /**
     * All seven forward to the activity's playItem with the item and its list.
     */
    fun openPlayer(item: TrackModel, list: List<TrackModel>)
    fun openVideoPlayer(item: TrackModel, list: List<TrackModel>)
    fun playTrack(item: TrackModel, list: List<TrackModel>)
    fun playVideo(item: TrackModel, list: List<TrackModel>)
    fun playMedia(item: TrackModel, list: List<TrackModel>)
    fun play(item: TrackModel, list: List<TrackModel>)
    fun openItem(item: TrackModel, list: List<TrackModel>)

    /**
     * All five reach the activity's deleteMedia, with canUndo passed through unchanged.
     */
    fun delete(items: List<TrackModel>, canUndo: Boolean)
    fun deleteTracks(items: List<TrackModel>, canUndo: Boolean)
    fun deleteMedia(items: List<TrackModel>, canUndo: Boolean)
    fun confirmDelete(items: List<TrackModel>, canUndo: Boolean)
    fun removeTracks(items: List<TrackModel>, canUndo: Boolean)

    /**
     * share guesses the MIME type from the name, and an unknown type goes to the video share.
     */
    fun share(path: String)
    fun shareFile(path: String)
    fun shareVideo(path: String)
    fun shareAudio(path: String)

    fun showProperties(item: TrackModel)
    fun properties(item: TrackModel)

    /**
     * These are not aliases: openSort sorts the video list, and showSortOptions sorts the music
     * list.
     */
    fun openSort()
    fun showSortOptions()

    fun openPremium(sku: String)
    fun donate(sku: String)

    fun onThemeChanged(theme: Int)
    fun onPreferenceChanged()
    fun applyStartTheme(theme: Int)

    fun showLoading(show: Boolean)
    fun setFullscreen(fullscreen: Boolean)
    fun onPermissionDenied()
    fun openAppSettings()
    fun openOverlaySettings()
    fun onItemsMoved()
    fun navigateBack()
    fun onPlaybackFinished()
}
