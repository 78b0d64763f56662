// Stand-in for Vitamio (io.vov.vitamio.widget.MediaController, the app's variant with a full-screen button): written from this app's callers, not the real library.
package io.vov.vitamio.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Locale;

/**
 * A control bar put at the bottom of the given container: play/pause, elapsed/total time, a seek
 * bar and a full-screen button whose click goes to the listener set by setFullScreenListener.
 * While shown it refreshes itself once a second.
 */
public class MediaController extends FrameLayout {
    private final Button playButton;
    private final TextView timeText;
    private final SeekBar seekBar;
    private VideoView videoView;
    private View.OnClickListener fullScreenListener;

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            refresh();
            if (getVisibility() == View.VISIBLE) {
                postDelayed(this, 1000);
            }
        }
    };

    /** The boolean's meaning is not visible from the callers; it is not used. */
    public MediaController(Context context, boolean flag, FrameLayout container) {
        super(context);
        setBackgroundColor(Color.argb(0x99, 0, 0, 0));
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        playButton = new Button(context);
        playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoView != null) {
                    if (videoView.isPlaying()) {
                        videoView.pause();
                    } else {
                        videoView.start();
                    }
                }
            }
        });
        bar.addView(playButton);

        timeText = new TextView(context);
        timeText.setTextColor(Color.WHITE);
        bar.addView(timeText);

        seekBar = new SeekBar(context);
        seekBar.setMax(1000);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (fromUser && videoView != null) {
                    videoView.seekTo(videoView.getDuration() * progress / 1000);
                    refresh();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        bar.addView(seekBar, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));

        Button fullScreenButton = new Button(context);
        fullScreenButton.setText("全屏");
        fullScreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fullScreenListener != null) {
                    fullScreenListener.onClick(v);
                }
            }
        });
        bar.addView(fullScreenButton);

        if (container != null) {
            container.addView(this, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        refresh();
    }

    public void setFullScreenListener(View.OnClickListener listener) {
        fullScreenListener = listener;
    }

    void setVideoView(VideoView videoView) {
        this.videoView = videoView;
        refresh();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        removeCallbacks(ticker);
        if (visibility == View.VISIBLE) {
            post(ticker);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(ticker);
        super.onDetachedFromWindow();
    }

    void refresh() {
        long position = videoView != null ? videoView.getCurrentPosition() : 0;
        long duration = videoView != null ? videoView.getDuration() : 0;
        playButton.setText(videoView != null && videoView.isPlaying() ? "暂停" : "播放");
        timeText.setText(format(position) + "/" + format(duration));
        seekBar.setProgress(duration > 0 ? (int) (position * 1000 / duration) : 0);
    }

    private static String format(long ms) {
        long s = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }
}
