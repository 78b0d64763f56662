// Stand-in for com.infrastructure (ui: button showing the seconds left until a deadline): written from this app's callers, not the real library.
package com.infrastructure.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * startCountDown(endMillis) shows "<n>秒" each second until endMillis, then the text given to
 * setTextString. isCountDown() is true in between.
 */
public class CountDownButton extends Button {

    private long endMillis;
    private String textString;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long left = endMillis - System.currentTimeMillis();
            if (left > 0) {
                setText(((left + 999) / 1000) + "秒");
                postDelayed(this, Math.min(1000, left));
            } else {
                endMillis = 0;
                if (textString != null) {
                    setText(textString);
                }
            }
        }
    };

    public CountDownButton(Context context) {
        super(context);
    }

    public CountDownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isCountDown() {
        return endMillis > System.currentTimeMillis();
    }

    public void setTextString(String text) {
        this.textString = text;
    }

    public void startCountDown(long endMillis) {
        this.endMillis = endMillis;
        removeCallbacks(tick);
        tick.run();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
