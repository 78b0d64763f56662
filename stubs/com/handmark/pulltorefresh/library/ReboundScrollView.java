// Stand-in for the app's pull-to-refresh fork (com.handmark.pulltorefresh.library.ReboundScrollView): written from this app's callers, not the real fork.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * A ScrollView that lets its content be dragged past the top or bottom edge (at half the finger's
 * travel) and springs it back when the finger lifts.
 */
public class ReboundScrollView extends ScrollView {
    private static final float RESISTANCE = 0.5f;
    private static final long REBOUND_MS = 300;

    private float lastY;
    private boolean pulling;

    public ReboundScrollView(Context context) {
        super(context);
    }

    public ReboundScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View content = getChildAt(0);
        if (content == null) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                content.animate().cancel();
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - lastY;
                lastY = ev.getY();
                float t = content.getTranslationY();
                if (t > 0 || (t == 0 && dy > 0 && !canScrollVertically(-1))) {
                    content.setTranslationY(Math.max(0f, t + dy * RESISTANCE));
                    pulling = true;
                    return true;
                }
                if (t < 0 || (t == 0 && dy < 0 && !canScrollVertically(1))) {
                    content.setTranslationY(Math.min(0f, t + dy * RESISTANCE));
                    pulling = true;
                    return true;
                }
                if (pulling) {
                    // back inside the edges: let the scroll view track again from here
                    pulling = false;
                    MotionEvent down = MotionEvent.obtain(ev);
                    down.setAction(MotionEvent.ACTION_DOWN);
                    super.dispatchTouchEvent(down);
                    down.recycle();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pulling = false;
                if (content.getTranslationY() != 0) {
                    content.animate().translationY(0f).setDuration(REBOUND_MS).start();
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
