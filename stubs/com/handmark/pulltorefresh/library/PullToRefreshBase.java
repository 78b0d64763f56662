// Stand-in for the app's modified pull-to-refresh library (com.handmark.pulltorefresh.library.PullToRefreshBase): written from this app's callers, not the real library.
package com.handmark.pulltorefresh.library;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A vertical container: a header (above the top edge), the refreshable view and a footer (below the
 * bottom edge). Dragging down while the refreshable view is at its top (or up while it is at its end,
 * if the mode allows) scrolls the container to show the header (footer) by half the finger's travel;
 * letting go past the header's height starts a refresh and calls the listener, letting go earlier
 * springs back. onRefreshComplete hides it again.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    private static final float FRICTION = 0.5f;
    private static final long SCROLL_MS = 200;

    private final T refreshableView;
    private final Indicator header;
    private final Indicator footer;
    private final int indicatorHeight;
    private final int touchSlop;

    private Mode mode = Mode.PULL_FROM_START;
    private Mode currentMode = Mode.PULL_FROM_START;
    private OnRefreshListener<T> onRefreshListener;
    private boolean refreshing;
    private boolean headerShown;
    private boolean dragging;
    private float initialX;
    private float initialY;
    private ValueAnimator scrollAnimator;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        indicatorHeight = dp(60);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        header = new Indicator(context, "下拉刷新", "释放刷新", "正在刷新");
        LayoutParams headerParams = new LayoutParams(LayoutParams.MATCH_PARENT, indicatorHeight);
        headerParams.topMargin = -indicatorHeight;
        super.addView(header, -1, headerParams);

        refreshableView = createRefreshableView(context, attrs);
        // the view was built from this container's attributes (e.g. a list's divider); only the
        // look is wanted from them, not the container's id or visibility
        refreshableView.setVisibility(VISIBLE);
        super.addView(refreshableView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));

        footer = new Indicator(context, "上拉加载更多", "释放加载更多", "正在加载");
        LayoutParams footerParams = new LayoutParams(LayoutParams.MATCH_PARENT, indicatorHeight);
        footerParams.bottomMargin = -indicatorHeight;
        super.addView(footer, -1, footerParams);
    }

    /** Builds the view that is pulled; the same attributes as this container's are passed. */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** Whether the refreshable view shows its top, so a pull down may start. */
    protected abstract boolean isReadyForPullStart();

    /** Whether the refreshable view shows its end, so a pull up may start. */
    protected abstract boolean isReadyForPullEnd();

    /** Views declared inside this one in a layout go into the refreshable view. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        ((ViewGroup) refreshableView).addView(child, index, params);
    }

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final void setMode(Mode mode) {
        this.mode = mode;
        currentMode = mode == Mode.BOTH ? Mode.PULL_FROM_START : mode;
    }

    /** The direction of the current (or last) refresh: PULL_FROM_START or PULL_FROM_END. */
    public final Mode getCurrentMode() {
        return currentMode;
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
    }

    /** True while the current refresh was started by pulling the header down from the top. */
    public final boolean isHeaderShown() {
        return headerShown;
    }

    public final void onRefreshComplete() {
        if (!refreshing) {
            return;
        }
        refreshing = false;
        headerShown = false;
        header.showPull();
        footer.showPull();
        smoothScrollTo(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (mode == Mode.DISABLED || refreshing) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialX = event.getX();
                initialY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    startDragIfPulled(event);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mode == Mode.DISABLED || refreshing) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // nothing inside took the touch: follow it in case it becomes a pull
                initialX = event.getX();
                initialY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    startDragIfPulled(event);
                }
                if (dragging) {
                    int distance = pullDistance(event.getY());
                    indicator().showPullOrRelease(distance >= indicatorHeight);
                    scrollTo(0, currentMode == Mode.PULL_FROM_START ? -distance : distance);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (pullDistance(event.getY()) >= indicatorHeight) {
                        startRefreshing();
                    } else {
                        smoothScrollTo(0);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    private void startDragIfPulled(MotionEvent event) {
        float dy = event.getY() - initialY;
        float dx = event.getX() - initialX;
        if (Math.abs(dy) <= touchSlop || Math.abs(dy) <= Math.abs(dx)) {
            return;
        }
        if (dy > 0 && (mode == Mode.PULL_FROM_START || mode == Mode.BOTH) && isReadyForPullStart()) {
            currentMode = Mode.PULL_FROM_START;
            dragging = true;
        } else if (dy < 0 && (mode == Mode.PULL_FROM_END || mode == Mode.BOTH) && isReadyForPullEnd()) {
            currentMode = Mode.PULL_FROM_END;
            dragging = true;
        }
        if (dragging) {
            cancelScroll();
            // measure the pull from here, so it starts from nothing
            initialY = event.getY();
        }
    }

    private int pullDistance(float y) {
        float moved = currentMode == Mode.PULL_FROM_START ? y - initialY : initialY - y;
        return Math.round(Math.max(0f, moved) * FRICTION);
    }

    private void startRefreshing() {
        refreshing = true;
        headerShown = currentMode == Mode.PULL_FROM_START;
        indicator().showRefreshing();
        smoothScrollTo(headerShown ? -indicatorHeight : indicatorHeight);
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        }
    }

    private Indicator indicator() {
        return currentMode == Mode.PULL_FROM_START ? header : footer;
    }

    private void smoothScrollTo(int y) {
        cancelScroll();
        if (getScrollY() == y) {
            return;
        }
        scrollAnimator = ValueAnimator.ofInt(getScrollY(), y);
        scrollAnimator.setDuration(SCROLL_MS);
        scrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo(0, (Integer) animation.getAnimatedValue());
            }
        });
        scrollAnimator.start();
    }

    private void cancelScroll() {
        if (scrollAnimator != null) {
            scrollAnimator.cancel();
            scrollAnimator = null;
        }
    }

    private int dp(int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }

    /** The header or footer: a small spinner (shown while refreshing) and a label. */
    private class Indicator extends LinearLayout {
        private final ProgressBar progressBar;
        private final TextView label;
        private final String pullText;
        private final String releaseText;
        private final String refreshingText;

        Indicator(Context context, String pullText, String releaseText, String refreshingText) {
            super(context);
            this.pullText = pullText;
            this.releaseText = releaseText;
            this.refreshingText = refreshingText;
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER);

            progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
            progressBar.setVisibility(GONE);
            addView(progressBar, new LayoutParams(dp(20), dp(20)));

            label = new TextView(context);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            label.setTextColor(Color.parseColor("#666666"));
            label.setText(pullText);
            LayoutParams labelParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            labelParams.leftMargin = dp(8);
            addView(label, labelParams);
        }

        void showPullOrRelease(boolean release) {
            label.setText(release ? releaseText : pullText);
        }

        void showPull() {
            progressBar.setVisibility(GONE);
            label.setText(pullText);
        }

        void showRefreshing() {
            progressBar.setVisibility(VISIBLE);
            label.setText(refreshingText);
        }
    }
}
