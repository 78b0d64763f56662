/*
 * Declares a player contract shaped like android.media.MediaPlayer. Callers give it a source
 * through one of the setDataSource overloads and drive it with prepareAsync, start, pause, seekTo,
 * stop, reset and release. Events come back through the nested listener interfaces, each
 * registered with its matching setOn...Listener method. Every callback receives the IMediaPlayer
 * that raised it, so one listener object can serve several players. The integer constants at the
 * end are the info and error codes; as interface fields they are implicitly public, static and
 * final even where the modifiers are not written.
 */
package com.media;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Map;

public interface IMediaPlayer {
    public abstract void setDisplay(SurfaceHolder paramSurfaceHolder);

    public abstract void setSurface(Surface paramSurface);

    /**
     * Of the data-source overloads, only the String form declares no checked exception. The
     * FileDescriptor form throws IOException and both Context and Uri forms throw
     * FileNotFoundException, so their callers must catch or rethrow.
     */
    public abstract void setDataSource(FileDescriptor paramFileDescriptor)
            throws IOException;

    public void setDataSource(String mediaUrl) ;

    public abstract void setDataSource(Context paramContext, Uri paramUri,
                                       Map<String, String> paramMap) throws FileNotFoundException;

    public abstract void setDataSource(Context paramContext, Uri paramUri)
            throws FileNotFoundException;

    public abstract void prepareAsync();

    public abstract void start();

    public abstract void stop();

    public abstract void pause();

    public abstract void setScreenOnWhilePlaying(boolean paramBoolean);

    public abstract int getVideoWidth();

    public abstract int getVideoHeight();

    public abstract boolean isPlaying();

    /**
     * Positions and durations are long here, while android.media.MediaPlayer uses int for seekTo,
     * getCurrentPosition and getDuration. Passing values between the two therefore needs an
     * explicit narrowing cast.
     */
    public abstract void seekTo(long paramLong);

    public abstract long getCurrentPosition();

    public abstract long getDuration();

    public abstract void release();

    public abstract void reset();

    public abstract void setAudioStreamType(int paramInt);


    public abstract void setLooping(boolean paramBoolean);

    public abstract boolean isLooping();

    public abstract void setOnPreparedListener(OnPreparedListener paramOnPreparedListener);

    public abstract void setOnCompletionListener(OnCompletionListener paramOnCompletionListener);

    public abstract void setOnBufferingUpdateListener(OnBufferingUpdateListener paramOnBufferingUpdateListener);

    public abstract void setOnSeekCompleteListener(OnSeekCompleteListener paramOnSeekCompleteListener);

    public abstract void setOnVideoSizeChangedListener(OnVideoSizeChangedListener paramOnVideoSizeChangedListener);

    public abstract void setVolume(float paramFloat1, float paramFloat2);


    public abstract void setOnErrorListener(OnErrorListener paramOnErrorListener);


    public abstract void setOnInfoListener(OnInfoListener paramOnInfoListener);

    public abstract void refresh();

    public abstract int getAudioSessionId();

    /**
     * The result uses the framework's own MediaPlayer.TrackInfo type, so this contract still
     * depends on android.media even though every other member uses plain or locally declared
     * types.
     */
    public abstract MediaPlayer.TrackInfo[] getTrackInfo();

    public static abstract interface OnInfoListener {
        /**
         * This callback and onError return a boolean while the other callbacks return void, so
         * only these two let the listener report a result back to the player.
         */
        public abstract boolean onInfo(IMediaPlayer paramIMediaPlayer, int paramInt1, int paramInt2);
    }

    public static abstract interface OnErrorListener {
        public abstract boolean onError(IMediaPlayer paramIMediaPlayer, int paramInt1, int paramInt2);
    }

    public static abstract interface OnVideoSizeChangedListener {
        /**
         * The two ints are delivered together in one call, so a listener gets both values from the
         * same event rather than reading them separately from getVideoWidth and getVideoHeight.
         */
        public abstract void onVideoSizeChanged(IMediaPlayer paramIMediaPlayer, int paramInt1, int paramInt2);
    }

    public static abstract interface OnSeekCompleteListener {
        public abstract void onSeekComplete(IMediaPlayer paramIMediaPlayer);
    }

    public static abstract interface OnBufferingUpdateListener {
        public abstract void onBufferingUpdate(IMediaPlayer paramIMediaPlayer, int paramInt);
    }

    public static abstract interface OnCompletionListener {
        public abstract void onCompletion(IMediaPlayer paramIMediaPlayer);
    }

    public static abstract interface OnPreparedListener{
        public abstract void onPrepared(IMediaPlayer paramIMediaPlayer);

    }



    /**
     * Info codes fall in separate bands: 1 to 3, the 700s for lagging, buffering and bandwidth,
     * the 800s for stream properties, the 900s for subtitles, and 10001 upward for rotation and
     * audio start.
     */
    static final int MEDIA_INFO_UNKNOWN = 1;
    static final int MEDIA_INFO_STARTED_AS_NEXT = 2;
    static final int MEDIA_INFO_VIDEO_RENDERING_START = 3;
    static final int MEDIA_INFO_VIDEO_TRACK_LAGGING = 700;
    static final int MEDIA_INFO_BUFFERING_START = 701;
    static final int MEDIA_INFO_BUFFERING_END = 702;
    static final int MEDIA_INFO_NETWORK_BANDWIDTH = 703;

    /**
     * Bad interleaving means that a media has been improperly interleaved or not
     * interleaved at all, e.g has all the video samples first then all the audio
     * ones. Video is playing but a lot of disk seek may be happening.
     */
    static final int MEDIA_INFO_BAD_INTERLEAVING = 800;

    /**
     * The media is not seekable (e.g live stream).
     */
    static final int MEDIA_INFO_NOT_SEEKABLE = 801;

    /**
     * A new set of metadata is available.
     */
    static final int MEDIA_INFO_METADATA_UPDATE = 802;

    /**
     * MEDIA_ERROR_UNKNOWN shares the value 1 with MEDIA_INFO_UNKNOWN, so a bare int cannot tell
     * the two sets apart without knowing which callback it came with.
     */
    static final int MEDIA_ERROR_UNKNOWN = 1;
    /**
     * Apart from 1 and 100, the error codes are negative (-1004, -1007, -1010, -110), so handlers
     * cannot separate errors from info codes by sign alone.
     */
    static final int MEDIA_ERROR_SERVER_DIED = 100;

    /**
     * File or network related operation errors.
     */
    static final int MEDIA_ERROR_IO = -1004;
    /**
     * Bitstream is not conforming to the related coding standard or file spec.
     */
    static final int MEDIA_ERROR_MALFORMED = -1007;
    /**
     * Bitstream is conforming to the related coding standard or file spec, but
     * the media framework does not support the feature.
     */
    static final int MEDIA_ERROR_UNSUPPORTED = -1010;
    /**
     * Some operation takes too long to complete.
     */
    static final int MEDIA_ERROR_TIMED_OUT = -110;


    static final int MEDIA_INFO_VIDEO_ROTATION_CHANGED = 10001;


    static final int MEDIA_INFO_AUDIO_RENDERING_START = 10002;

    //播放器字幕
    static final int MEDIA_INFO_TIMED_TEXT_ERROR = 900;

    /**
     * Subtitle problems use the info constants 900 to 902 rather than the error set, so code that
     * only listens for errors will not see them.
     */
    static final int MEDIA_INFO_UNSUPPORTED_SUBTITLE = 901;

    static final int MEDIA_INFO_SUBTITLE_TIMED_OUT = 902;



}
