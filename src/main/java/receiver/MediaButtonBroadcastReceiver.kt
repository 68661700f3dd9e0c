/*
 * Reads the key event from a media-button broadcast and starts the player service with an action
 * string. Only key-down events for five key codes do anything; any other input returns without
 * effect.
 */
package receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.KeyEvent
import com.elrero.oneui.presentation.worker.service.VideoPlayerService

/**
 * Turns media-button presses (headset, lock screen, Bluetooth) into the player service's own
 * actions, the same ones its notification buttons send.
 */
class MediaButtonBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != Intent.ACTION_MEDIA_BUTTON) return
        // The typed getParcelableExtra exists only from API 33, so older releases use the
        // deprecated untyped call. A missing event ends the call.
        val event = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT, KeyEvent::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT)
        } ?: return
        // A press also sends a key-up, so filtering on key-down starts the service once per press.
        if (event.action != KeyEvent.ACTION_DOWN) return
        // For example, a headset's single button sends KEYCODE_HEADSETHOOK and is treated like
        // play/pause.
        val action = when (event.keyCode) {
            KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, KeyEvent.KEYCODE_HEADSETHOOK -> "PLAY_PAUSE_GO"
            KeyEvent.KEYCODE_MEDIA_NEXT -> "NEXT_GO"
            KeyEvent.KEYCODE_MEDIA_PREVIOUS -> "PREV_GO"
            KeyEvent.KEYCODE_MEDIA_STOP -> "CLOSE_GO"
            else -> return
        }
        context.startService(Intent(context, VideoPlayerService::class.java).setAction(action))
    }
}
