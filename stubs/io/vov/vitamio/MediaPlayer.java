// Stand-in for Vitamio (io.vov.vitamio, player): written from this app's callers, not the real library. Decodes nothing: a clock-driven player that "plays" on a main-thread Handler for a fixed length.
package io.vov.vitamio;

import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * A player without a decoder. Its position runs on the uptime clock while it plays, scaled by the
 * playback speed. The length is read from the file's metadata for a local file and is 30 minutes
 * otherwise. Listeners are called on the main thread; isPlaying may be read from any thread.
 */
public class MediaPlayer {
    public static final int MEDIA_INFO_BUFFERING_START = 701;
    public static final int MEDIA_INFO_BUFFERING_END = 702;

    static final long DEFAULT_DURATION = 30 * 60 * 1000L;

    public interface OnInfoListener {
        boolean onInfo(MediaPlayer mp, int what, int extra);
    }

    public interface OnPreparedListener {
        void onPrepared(MediaPlayer mp);
    }

    public interface OnCompletionListener {
        void onCompletion(MediaPlayer mp);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String path;
    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private volatile boolean prepared;
    private volatile boolean playing;
    private volatile long duration;
    private volatile long basePosition;
    private volatile long anchorTime;
    private volatile float speed = 1f;

    private final Runnable prepareTask = new Runnable() {
        @Override
        public void run() {
            duration = readDuration(path);
            basePosition = 0;
            prepared = true;
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared(MediaPlayer.this);
            }
        }
    };

    private final Runnable completionTask = new Runnable() {
        @Override
        public void run() {
            basePosition = duration;
            playing = false;
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion(MediaPlayer.this);
            }
        }
    };

    public void setDataSource(String path) {
        this.path = path;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    /** Reports prepared on the next pass of the main loop. */
    public void prepareAsync() {
        prepared = false;
        handler.post(prepareTask);
    }

    public boolean isPrepared() {
        return prepared;
    }

    public boolean isPlaying() {
        return playing;
    }

    /** Starts or resumes the clock; after the end it starts again from 0. */
    public void start() {
        if (!prepared || playing) {
            return;
        }
        if (basePosition >= duration) {
            basePosition = 0;
        }
        anchorTime = SystemClock.uptimeMillis();
        playing = true;
        scheduleCompletion();
    }

    public void pause() {
        if (playing) {
            basePosition = getCurrentPosition();
            playing = false;
            handler.removeCallbacks(completionTask);
        }
    }

    /** Halts the clock and keeps the position; a later start resumes from there. */
    public void stop() {
        pause();
    }

    public void setPlaybackSpeed(float speed) {
        if (playing) {
            basePosition = getCurrentPosition();
            anchorTime = SystemClock.uptimeMillis();
        }
        this.speed = speed;
        if (playing) {
            scheduleCompletion();
        }
    }

    public void seekTo(long msec) {
        basePosition = Math.max(0, Math.min(msec, duration));
        if (playing) {
            anchorTime = SystemClock.uptimeMillis();
            scheduleCompletion();
        }
    }

    public long getCurrentPosition() {
        if (!playing) {
            return basePosition;
        }
        long pos = basePosition + (long) ((SystemClock.uptimeMillis() - anchorTime) * speed);
        return Math.min(pos, duration);
    }

    public long getDuration() {
        return prepared ? duration : 0;
    }

    public void release() {
        handler.removeCallbacks(prepareTask);
        handler.removeCallbacks(completionTask);
        playing = false;
        prepared = false;
    }

    private void scheduleCompletion() {
        handler.removeCallbacks(completionTask);
        handler.postDelayed(completionTask, (long) ((duration - basePosition) / speed));
    }

    /** The length of a local file from its metadata, else the fixed length. */
    private static long readDuration(String path) {
        if (path != null && (path.startsWith("/") || path.startsWith("file:"))) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(path.startsWith("file:") ? Uri.parse(path).getPath() : path);
                String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                if (value != null && Long.parseLong(value) > 0) {
                    return Long.parseLong(value);
                }
            } catch (RuntimeException e) {
                // not a readable media file: the fixed length is used
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                    // nothing to free
                }
            }
        }
        return DEFAULT_DURATION;
    }
}
