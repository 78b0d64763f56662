// Stand-in for the Wasu VOD SDK player view (com.nornezo.videoplayer.VideoViewInternal): written from this app's callers, not the real library.
package com.nornezo.videoplayer;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;

import com.media.IMediaPlayer;

import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for the vendor's video player, which is not rebuilt: it reads no media and shows a black view.
 * It keeps the path it is given and plays on its own clock (main-thread uptime): setVideoPath prepares
 * (onPrepared is posted), start runs the position up to LENGTH_MS and then reports onCompletion; the first
 * start after preparing reports the rendering-start infos. seekTo, pause, isPlaying, getCurrentPosition and
 * getDuration work on that clock. Listeners get null as their IMediaPlayer (there is no player object).
 */
public class VideoViewInternal extends FrameLayout implements IVideoView {

    /** Length of every video: the stand-in reads no media, so it cannot know the real one. */
    public static final int LENGTH_MS = 30 * 60 * 1000;

    private static final int ERROR = -1, IDLE = 0, PREPARING = 1, PREPARED = 2, PLAYING = 3, PAUSED = 4, COMPLETED = 5;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, Object> config = new HashMap<>();
    private String path;
    private Map<String, String> headers;
    private ScaleType scaleType = ScaleType.normal;
    private PreferPlayer preferPlayer = PreferPlayer.DEFAULT;

    private int state = IDLE;
    private boolean suspended;
    private boolean startWhenPrepared;
    private boolean renderingStarted;
    /** Position in ms while not playing. */
    private int position;
    /** Uptime at which position 0 was (would have been) played, while playing. */
    private long startedAt;

    private IMediaPlayer.OnPreparedListener onPreparedListener;
    private IMediaPlayer.OnCompletionListener onCompletionListener;
    private IMediaPlayer.OnErrorListener onErrorListener;
    private IMediaPlayer.OnSeekCompleteListener onSeekCompleteListener;
    private IMediaPlayer.OnInfoListener onInfoListener;

    private final Runnable prepared = new Runnable() {
        @Override
        public void run() {
            state = PREPARED;
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared(null);
            }
            if (startWhenPrepared) {
                start();
            }
        }
    };

    private final Runnable completion = new Runnable() {
        @Override
        public void run() {
            position = LENGTH_MS;
            state = COMPLETED;
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion(null);
            }
        }
    };

    public VideoViewInternal(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setVideoPath(String path, Map<String, String> headers) {
        release();
        this.path = path;
        this.headers = headers;
        suspended = false;
        startWhenPrepared = false;
        open();
    }

    private void open() {
        renderingStarted = false;
        if (path == null || path.length() == 0) {
            state = ERROR;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (onErrorListener != null) {
                        onErrorListener.onError(null, IMediaPlayer.MEDIA_ERROR_UNKNOWN, IMediaPlayer.MEDIA_ERROR_IO);
                    }
                }
            });
        } else {
            state = PREPARING;
            handler.post(prepared);
        }
    }

    private boolean inPlayback() {
        return state == PREPARED || state == PLAYING || state == PAUSED || state == COMPLETED;
    }

    @Override
    public void start() {
        if (state == PREPARING) {
            startWhenPrepared = true;
        } else if (state == PREPARED || state == PAUSED || state == COMPLETED) {
            if (position >= LENGTH_MS) {
                position = 0;
            }
            state = PLAYING;
            startedAt = SystemClock.uptimeMillis() - position;
            handler.postDelayed(completion, LENGTH_MS - position);
            if (!renderingStarted) {
                renderingStarted = true;
                info(IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START);
                info(IMediaPlayer.MEDIA_INFO_AUDIO_RENDERING_START);
            }
        }
    }

    private void info(final int what) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onInfoListener != null) {
                    onInfoListener.onInfo(null, what, 0);
                }
            }
        });
    }

    @Override
    public void pause() {
        startWhenPrepared = false;
        if (state == PLAYING) {
            position = getCurrentPosition();
            handler.removeCallbacks(completion);
            state = PAUSED;
        }
    }

    @Override
    public void seekTo(int pos) {
        pos = Math.max(0, Math.min(pos, LENGTH_MS));
        if (state == PREPARING) {
            position = pos;
        } else if (inPlayback()) {
            position = pos;
            if (state == PLAYING) {
                handler.removeCallbacks(completion);
                startedAt = SystemClock.uptimeMillis() - pos;
                handler.postDelayed(completion, LENGTH_MS - pos);
            } else if (state == COMPLETED) {
                state = PAUSED;
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (onSeekCompleteListener != null) {
                        onSeekCompleteListener.onSeekComplete(null);
                    }
                }
            });
        }
    }

    /** Drops the player (position kept); resume() prepares the same path again. */
    @Override
    public void suspend() {
        if (state == PLAYING) {
            position = getCurrentPosition();
        }
        handler.removeCallbacksAndMessages(null);
        state = IDLE;
        suspended = path != null;
    }

    @Override
    public void resume() {
        if (suspended && state == IDLE) {
            suspended = false;
            open();
        }
    }

    @Override
    public void stopPlayback() {
        release();
        suspended = false;
        startWhenPrepared = false;
    }

    private void release() {
        handler.removeCallbacksAndMessages(null);
        state = IDLE;
        position = 0;
    }

    @Override
    public boolean isPlaying() {
        return state == PLAYING;
    }

    @Override
    public int getDuration() {
        return inPlayback() ? LENGTH_MS : -1;
    }

    @Override
    public int getCurrentPosition() {
        if (state == PLAYING) {
            return (int) Math.min(LENGTH_MS, SystemClock.uptimeMillis() - startedAt);
        }
        return position;
    }

    @Override
    public int getBufferPercentage() {
        return inPlayback() ? 100 : 0;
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

    /** No frames are decoded. */
    @Override
    public int getVideoWidth() {
        return 0;
    }

    @Override
    public int getVideoHeight() {
        return 0;
    }

    @Override
    public int setConfig(String key, Object value) {
        config.put(key, value);
        return 0;
    }

    @Override
    public Object getConfig(String key) {
        return config.get(key);
    }

    @Override
    public void setScaleType(ScaleType type) {
        scaleType = type;
    }

    @Override
    public void setPreferPlayer(PreferPlayer player) {
        preferPlayer = player;
    }

    @Override
    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    @Override
    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    @Override
    public void setOnErrorListener(IMediaPlayer.OnErrorListener listener) {
        onErrorListener = listener;
    }

    @Override
    public void setOnSeekCompleteListener(IMediaPlayer.OnSeekCompleteListener listener) {
        onSeekCompleteListener = listener;
    }

    @Override
    public void setOnInfoListener(IMediaPlayer.OnInfoListener listener) {
        onInfoListener = listener;
    }
}
