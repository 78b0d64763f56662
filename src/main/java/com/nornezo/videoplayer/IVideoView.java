/*
 * Declares the contract a video view offers to player code: the Android View to show, playback
 * control and position queries, listener setters that use IMediaPlayer callback types, and
 * free-form key-value settings through setConfig and getConfig.
 */
package com.nornezo.videoplayer;

import android.view.View;

import com.media.IMediaPlayer;

import java.util.Map;

public interface IVideoView {

    View getView();

    void start();
    int setConfig(String key,Object value);

    void resume();

    void pause();

    void suspend();

    void stopPlayback();

    void setVideoPath(String path,Map<String, String> headers);

    void setScaleType(ScaleType type);

    void setOnPreparedListener(IMediaPlayer.OnPreparedListener listener);

    void setOnCompletionListener(IMediaPlayer.OnCompletionListener listener);

    void setOnErrorListener(IMediaPlayer.OnErrorListener listener);

    void setOnSeekCompleteListener(IMediaPlayer.OnSeekCompleteListener listener);

    void setOnInfoListener(IMediaPlayer.OnInfoListener listener);

    int getVideoWidth();

    int getVideoHeight();

    Object getConfig(String key);
    
    boolean isPlaying();

    int getDuration();

    int getCurrentPosition();

    void seekTo(int pos);

    boolean canPause();

    boolean canSeekBackward();

    boolean canSeekForward();

    int  getBufferPercentage();
    /**
     * ScaleType and PreferPlayer give the fixed choices accepted by setScaleType and
     * setPreferPlayer.
     */
    public enum ScaleType {
        fitXY , fitCenter , normal
    }
    public enum PreferPlayer {
        DEFAULT,SYSTEM,IJKPlayer,EXOPlayer,MTKPlayer
    }

    void setPreferPlayer(PreferPlayer player);
}
