/*
 * Maps a menu item id to a player action: adding the current video to a playlist, opening the
 * equalizer, showing properties or sharing. Each branch reads state from the activity's
 * exoPlayerManager and does nothing when that state is null; other ids are ignored.
 */
package com.elrero.oneui.presentation.base

import androidx.core.content.ContextCompat
import com.elrero.equalizer.EqualizerDialog
import com.elrero.videoplayer.R
import media.chooseplaylist.SelectPlaylistDialogFragment
import properties.PropertiesDialog
import app.utils.showToast
import navigation.BaseNavigator

internal class MenuActionHandler(private val activity: OneUIActivity) : (Int) -> Unit {
    override fun invoke(item: Int) = handleMenuItem(item)
    fun handleMenuItem(item: Int) {
        when (item) {
            R.id.menuAddPlaylist -> {
                // The single current track is wrapped in a list, and a toast confirms when the
                // dialog invokes its callback.
                activity.exoPlayerManager.currentVideo?.let {
                    SelectPlaylistDialogFragment(listOf(it)) { activity.showToast(R.string.done) }.show(activity.supportFragmentManager, "SelectPlaylistDialogFragment")
                }
            }
            R.id.menuEqualizer -> {
                // The equalizer needs the player's audio session id, so it opens only while a
                // player exists.
                activity.exoPlayerManager.exoPlayer?.audioSessionId?.let {
                    EqualizerDialog.newBuilder().setDialogStyle(R.style.DialogEqualizer)
                        .setThemeColor(ContextCompat.getColor(activity, R.color.equalizerThemeColor))
                        .setDarkColor(ContextCompat.getColor(activity, R.color.equalizerDarkColor))
                        .setTextColor(ContextCompat.getColor(activity, R.color.equalizerTextColor))
                        .setAccentColor(ContextCompat.getColor(activity, R.color.equalizerAccentColor))
                        .setAudioSessionId(it).build().show(activity.supportFragmentManager, "Equalizer")
                }
            }
            R.id.menuProperties -> activity.exoPlayerManager.currentVideo?.let { PropertiesDialog.show(activity, it) }
            // Sharing hands only the file path to BaseNavigator.
            R.id.menuShare -> activity.exoPlayerManager.currentVideo?.let { BaseNavigator(activity).share(it.path) }
        }
    }
}
