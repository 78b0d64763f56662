// Stand-in for Vitamio (io.vov.vitamio.widget.VideoView): written from this app's callers, not the real library. Shows no picture: plays on the stand-in MediaPlayer's clock.
package io.vov.vitamio.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import io.vov.vitamio.MediaPlayer;

/**
 * A black view driving a clock player. setVideoPath opens the source and onPrepared follows on
 * the main loop; playback begins once start has been asked for (before or after preparing);
 * onCompletion comes when the length is reached. stopPlayback frees the player but keeps the
 * path, so a later start opens it again (at the position given by seekTo).
 */
public class VideoView extends View {
    private String path;
    private MediaPlayer player;
    private boolean targetPlaying;
    private long seekWhenPrepared;
    private MediaPlayer.OnPreparedListener onPreparedListener;
    private MediaPlayer.OnCompletionListener onCompletionListener;
    private MediaPlayer.OnInfoListener onInfoListener;
    private MediaController mediaController;
    private int bufferSize;
    private int videoLayout;
    private float aspectRatio;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setBackgroundColor(Color.BLACK);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    public void setVideoPath(String path) {
        this.path = path;
        seekWhenPrepared = 0;
        openVideo();
    }

    private void openVideo() {
        if (player != null) {
            player.release();
        }
        player = new MediaPlayer();
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (seekWhenPrepared > 0) {
                    mp.seekTo(seekWhenPrepared);
                    seekWhenPrepared = 0;
                }
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared(mp);
                }
                if (targetPlaying) {
                    mp.start();
                }
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                targetPlaying = false;
                if (onCompletionListener != null) {
                    onCompletionListener.onCompletion(mp);
                }
            }
        });
        player.setDataSource(path);
        player.prepareAsync();
    }

    /** Stored only: the stand-in shows no picture, so there is nothing to lay out. */
    public void setVideoLayout(int layout, float aspectRatio) {
        this.videoLayout = layout;
        this.aspectRatio = aspectRatio;
    }

    /** Stored only: the clock player does not buffer. */
    public void setBufferSize(int bufferSize) {
        this.bufferSize = bufferSize;
    }

    public void setMediaController(MediaController controller) {
        mediaController = controller;
        controller.setVideoView(this);
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    /** Kept, but never called: the clock player has no buffering to report. */
    public void setOnInfoListener(MediaPlayer.OnInfoListener listener) {
        onInfoListener = listener;
    }

    public void start() {
        targetPlaying = true;
        if (player == null) {
            if (path != null) {
                openVideo();
            }
        } else if (player.isPrepared()) {
            player.start();
        }
        if (mediaController != null) {
            mediaController.refresh();
        }
    }

    public void pause() {
        targetPlaying = false;
        if (player != null) {
            player.pause();
        }
        if (mediaController != null) {
            mediaController.refresh();
        }
    }

    public void seekTo(long msec) {
        if (player != null && player.isPrepared()) {
            player.seekTo(msec);
        } else {
            seekWhenPrepared = msec;
        }
    }

    public long getCurrentPosition() {
        return player != null && player.isPrepared() ? player.getCurrentPosition() : 0;
    }

    public long getDuration() {
        return player != null ? player.getDuration() : 0;
    }

    public boolean isPlaying() {
        MediaPlayer p = player;
        return p != null && p.isPlaying();
    }

    public void stopPlayback() {
        if (player != null) {
            player.release();
            player = null;
        }
        targetPlaying = false;
        if (mediaController != null) {
            mediaController.refresh();
        }
    }

    /** A touch shows or hides the controller. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mediaController != null && event.getActionMasked() == MotionEvent.ACTION_UP) {
            mediaController.setVisibility(mediaController.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            return true;
        }
        return mediaController != null || super.onTouchEvent(event);
    }
}
