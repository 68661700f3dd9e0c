// Stands in for Vitamio's VideoView (io.vov.vitamio.widget; Vitamio is not served here): plays a
// uri with the platform MediaPlayer on its surface, keeping the video's aspect ratio. A source
// that cannot be opened reports an error to the error listener; when no listener handles it, a
// dialog shows the platform's own text for a video it cannot play, and closing it counts as
// completion.
package io.vov.vitamio.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import java.io.File;

public class VideoView extends SurfaceView implements android.widget.MediaController.MediaPlayerControl,
        SurfaceHolder.Callback {

    private Uri uri;
    private MediaPlayer player;
    private boolean prepared;
    private boolean startWhenPrepared;
    private boolean surfaceReady;
    private MediaController controller;
    private MediaPlayer.OnPreparedListener preparedListener;
    private MediaPlayer.OnCompletionListener completionListener;
    private MediaPlayer.OnErrorListener errorListener;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    public void setVideoURI(Uri uri) {
        this.uri = uri;
        startWhenPrepared = false;
        open();
        requestLayout();
    }

    public void setMediaController(MediaController controller) {
        if (this.controller != null) {
            this.controller.hide();
        }
        this.controller = controller;
        controller.setMediaPlayer(this);
        controller.setAnchorView(getParent() instanceof View ? (View) getParent() : this);
        controller.setEnabled(prepared);
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        preparedListener = listener;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        completionListener = listener;
    }

    public void setOnErrorListener(MediaPlayer.OnErrorListener listener) {
        errorListener = listener;
    }

    public void stopPlayback() {
        release();
        startWhenPrepared = false;
    }

    private void open() {
        release();
        if (uri == null) {
            return;
        }
        if ("file".equals(uri.getScheme()) && !new File(uri.getPath()).canRead()) {
            post(() -> error(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO));
            return;
        }
        if (!surfaceReady) {
            return;
        }
        player = new MediaPlayer();
        player.setOnPreparedListener(mp -> {
            prepared = true;
            if (controller != null) {
                controller.setEnabled(true);
            }
            if (preparedListener != null) {
                preparedListener.onPrepared(mp);
            }
            requestLayout();
            if (startWhenPrepared) {
                start();
            }
        });
        player.setOnCompletionListener(mp -> {
            if (controller != null) {
                controller.hide();
            }
            if (completionListener != null) {
                completionListener.onCompletion(mp);
            }
        });
        player.setOnErrorListener((mp, what, extra) -> {
            error(what, extra);
            return true;
        });
        try {
            player.setDataSource(getContext(), uri);
            player.setDisplay(getHolder());
            player.setScreenOnWhilePlaying(true);
            player.prepareAsync();
        } catch (Exception e) {
            post(() -> error(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO));
        }
    }

    private void error(int what, int extra) {
        if (controller != null) {
            controller.hide();
        }
        if (errorListener != null && errorListener.onError(player, what, extra)) {
            return;
        }
        if (getWindowToken() != null) {
            Resources system = Resources.getSystem();
            new AlertDialog.Builder(getContext())
                    .setMessage(system.getString(system.getIdentifier("VideoView_error_text_unknown", "string", "android")))
                    .setPositiveButton(android.R.string.ok, (d, w) -> {
                        if (completionListener != null) {
                            completionListener.onCompletion(player);
                        }
                    })
                    .setCancelable(false)
                    .show();
        }
    }

    private void release() {
        if (player != null) {
            player.reset();
            player.release();
            player = null;
        }
        prepared = false;
    }

    @Override
    public void start() {
        if (prepared) {
            player.start();
        }
        startWhenPrepared = true;
    }

    @Override
    public void pause() {
        if (prepared && player.isPlaying()) {
            player.pause();
        }
        startWhenPrepared = false;
    }

    @Override
    public int getDuration() {
        return prepared ? player.getDuration() : -1;
    }

    @Override
    public int getCurrentPosition() {
        return prepared ? player.getCurrentPosition() : 0;
    }

    @Override
    public void seekTo(int position) {
        if (prepared) {
            player.seekTo(position);
        }
    }

    @Override
    public boolean isPlaying() {
        return prepared && player.isPlaying();
    }

    @Override
    public int getBufferPercentage() {
        // Reports 100 once prepared and 0 before, with no buffering progress, unlike Vitamio,
        // which reports how much of a stream has buffered.
        return prepared ? 100 : 0;
    }

    @Override
    public boolean canPause() {
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        return true;
    }

    @Override
    public boolean canSeekForward() {
        return true;
    }

    @Override
    public int getAudioSessionId() {
        return player != null ? player.getAudioSessionId() : 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP && prepared && controller != null) {
            if (controller.isShowing()) {
                controller.hide();
            } else {
                controller.show();
            }
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        int videoWidth = prepared ? player.getVideoWidth() : 0;
        int videoHeight = prepared ? player.getVideoHeight() : 0;
        if (videoWidth > 0 && videoHeight > 0) {
            if ((long) videoWidth * height > (long) width * videoHeight) {
                height = (int) ((long) width * videoHeight / videoWidth);
            } else {
                width = (int) ((long) height * videoWidth / videoHeight);
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        boolean resume = startWhenPrepared;
        open();
        startWhenPrepared = resume;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        if (controller != null) {
            controller.hide();
        }
        release();
    }
}
