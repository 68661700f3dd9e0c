/*
 * Builds and refreshes an ongoing media-style notification for a track and mirrors play state and
 * metadata into an attached MediaSessionCompat. The instance holds two pieces of shared state, the
 * session and the notification builder. attachSession should come before buildNotification so the
 * style gets the session token. buildNotification creates the builder that updateNotification
 * later edits and reposts, so updates before the first build only reach the session. The four
 * notification buttons send intents to VideoPlayerService, and release tears the state down.
 */
package com.elrero.oneui.presentation.feature.player

import android.Manifest
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.media.app.NotificationCompat.MediaStyle
import app.model.TrackModel
import com.elrero.oneui.presentation.base.OneUIActivity
import com.elrero.oneui.presentation.worker.service.VideoPlayerService
import com.elrero.videoplayer.R

class MediaNotificationManager(private val context: Context) {
    /**
     * Null until attachSession is called, and every session update is skipped through safe calls
     * while it is null.
     */
    private var mediaSession: MediaSessionCompat? = null
    /**
     * Created by buildNotification and reused by updateNotification so texts and actions persist
     * across refreshes; release nulls it.
     */
    private var notificationBuilder: NotificationCompat.Builder? = null

    private fun buildAction(action: String, isButtonPlay: Boolean): NotificationCompat.Action {
        return NotificationCompat.Action.Builder(
            actionIcon(action, isButtonPlay),
            action,
            servicePendingIntent(action)
        ).build()
    }

    /**
     * For PLAY_PAUSE_GO, isButtonPlay true means media is playing, so the pause icon is shown;
     * updateNotification with isPlaying=false gives ic_media_play. Unknown actions fall back to
     * the play icon.
     */
    private fun actionIcon(action: String, isButtonPlay: Boolean): Int {
        return when (action) {
            "PREV_GO" -> R.drawable.ic_play_previous
            "PLAY_PAUSE_GO" -> {
                if (isButtonPlay) {
                    R.drawable.ic_media_pause
                } else {
                    R.drawable.ic_media_play
                }

            }

            "NEXT_GO" -> R.drawable.ic_play_next
            "CLOSE_GO" -> R.drawable.ic_media_close
            else -> R.drawable.ic_media_play
        }
    }

    private val notificationManager: NotificationManagerCompat
        get() = NotificationManagerCompat.from(context)

    /**
     * All four actions share one request code and target, but their Intent actions differ, so the
     * system keeps them as distinct PendingIntents and the service can tell which button was
     * pressed.
     */
    private fun servicePendingIntent(action: String): PendingIntent {
        val intent = Intent(context, VideoPlayerService::class.java).apply { this.action = action }
        return PendingIntent.getService(
            context,
            PENDINGINTENT_REQUEST_CODE,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * The advertised action set is fixed; only state, position and speed change between calls.
     */
    private fun updatePlaybackState(state: Int, position: Long, speed: Float) {
        val stateBuilder = PlaybackStateCompat.Builder().setActions(
            PlaybackStateCompat.ACTION_STOP or PlaybackStateCompat.ACTION_PLAY
                    or PlaybackStateCompat.ACTION_PAUSE
                    or PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
                    or PlaybackStateCompat.ACTION_SKIP_TO_NEXT
                    or PlaybackStateCompat.ACTION_SEEK_TO
                    or PlaybackStateCompat.ACTION_PLAY_PAUSE
        )
        stateBuilder.setState(state, position, speed)
        mediaSession?.setPlaybackState(stateBuilder.build())
    }

    /**
     * Session metadata is updated at once, but the builder's new title, text and icon show only
     * when updateNotification rebuilds and posts it.
     */
    private fun updateMetadata(mediaModel: TrackModel) {
        val metaData = MediaMetadataCompat.Builder()
            .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, mediaModel.duration)
            .putString(MediaMetadataCompat.METADATA_KEY_TITLE, mediaModel.name)
            .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, mediaModel.name).build()
        mediaSession?.setMetadata(metaData)
        notificationBuilder?.setLargeIcon(mediaModel.bitmap)?.setContentText(mediaModel.folder)
            ?.setContentTitle(mediaModel.name)
    }

    /**
     * Replaces any previous builder and returns the notification without posting it. Actions sit
     * at indices 0 PREV, 1 PLAY_PAUSE, 2 NEXT and 3 CLOSE; updateNotification depends on this
     * order.
     */
    fun buildNotification(mediaModel: TrackModel): Notification? {
        // CLEAR_TOP with SINGLE_TOP brings an existing OneUIActivity forward instead of stacking a
        // new one.
        val intent = Intent(context, OneUIActivity::class.java).apply {
            flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
        val pendingIntent = PendingIntent.getActivity(
            context,
            PENDINGINTENT_REQUEST_CODE,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )
        val mediaStyle = MediaStyle().setMediaSession(mediaSession?.sessionToken)
            .setShowActionsInCompactView(0, 1, 2)
        notificationBuilder = NotificationCompat.Builder(
            context,
            context.getString(R.string.channel_id)
        ).setContentTitle(mediaModel.name).setContentText(mediaModel.folder)
            .setContentIntent(pendingIntent).setCategory(Notification.CATEGORY_TRANSPORT)
            .setVisibility(NotificationCompat.VISIBILITY_PRIVATE).setOngoing(true)
            .setShowWhen(true).setOnlyAlertOnce(false).setPriority(NotificationCompat.PRIORITY_HIGH)
            .setSmallIcon(R.drawable.ic_eq_note).addAction(buildAction("PREV_GO", false))
            .addAction(buildAction("PLAY_PAUSE_GO", true)).addAction(buildAction("NEXT_GO", false))
            .addAction(buildAction("CLOSE_GO", false)).setStyle(mediaStyle)
            .setLargeIcon(mediaModel.bitmap)
        return notificationBuilder?.build()
    }

    /**
     * Session teardown runs only while the session is active, but both references are cleared in
     * every case.
     */
    fun release() {
        mediaSession?.let {
            if (it.isActive) {
                it.setActive(false)
                it.setCallback(null)
                it.setMediaButtonReceiver(null)
                it.release()
            }
        }
        notificationBuilder = null
        mediaSession = null
    }

    fun attachSession(mediaSession: MediaSessionCompat?) {
        this.mediaSession = mediaSession
    }


    /**
     * The context argument is used only for the permission check; posting goes through the
     * constructor's context.
     */
    fun updateNotification(
        context: Context,
        isPlaying: Boolean,
        mediaModel: TrackModel?,
        currentPosition: Long,
        playbackSpeed: Float
    ) {
        if (mediaModel != null) updateMetadata(mediaModel)
        notificationBuilder?.let {
            // Overwrites slot 1 in place, so only the play/pause icon changes; isPlaying=true
            // shows ic_media_pause.
            it.mActions.set(1, buildAction("PLAY_PAUSE_GO", isPlaying))
            updatePlaybackState(
                if (isPlaying) PlaybackStateCompat.STATE_PLAYING else PlaybackStateCompat.STATE_PAUSED,
                currentPosition,
                playbackSpeed
            )
            // Without POST_NOTIFICATIONS granted nothing is posted, although the session's state
            // and metadata are still updated.
            if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                notificationManager.notify(NOTIFICATION_ID, it.build())
            }
        }
    }

    companion object {
        /**
         * Reusing this id on each notify replaces the posted notification instead of adding a new
         * one.
         */
        const val NOTIFICATION_ID = 1002
        /**
         * Shared by the activity content intent and the service action intents.
         */
        private const val PENDINGINTENT_REQUEST_CODE = 1001
    }
}
