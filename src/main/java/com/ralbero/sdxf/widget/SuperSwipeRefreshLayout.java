package com.ralbero.sdxf.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Pull-to-refresh container for one content child. Pulling the content down while it is at its
 * top moves it and reveals the header view above it. The listener hears the pull distance, whether
 * releasing now would refresh (the pull reaches the header's height), and onRefresh when the user
 * lets go past that point. The header then stays shown until setRefreshing(false).
 */
public class SuperSwipeRefreshLayout extends ViewGroup {
    /**
     * Pull distance per finger distance.
     */
    private static final float DRAG_RATE = 0.5f;
    private static final int DEFAULT_TRIGGER_DP = 64;

    private final FrameLayout mHeaderContainer;
    private View mTarget;
    private OnPullRefreshListener mListener;
    private final int mTouchSlop;

    private boolean mRefreshing;
    private int mOffset;
    private boolean mBeingDragged;
    private float mDownY;
    /**
     * Last value given to onPullEnable during the current drag: -1 none yet, 0 false, 1 true.
     */
    private int mEnableState = -1;
    private ValueAnimator mAnimator;

    public SuperSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SuperSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeaderContainer = new FrameLayout(context);
        addView(mHeaderContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public interface OnPullRefreshListener {
        void onRefresh();

        void onPullDistance(int distance);

        void onPullEnable(boolean enable);
    }

    public void setOnPullRefreshListener(OnPullRefreshListener listener) {
        mListener = listener;
    }

    public void setHeaderView(View child) {
        mHeaderContainer.removeAllViews();
        if (child != null) {
            mHeaderContainer.addView(child, new FrameLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * true shows the header as refreshing without calling onRefresh; false hides it.
     */
    public void setRefreshing(boolean refreshing) {
        mRefreshing = refreshing;
        animateOffsetTo(refreshing ? getTriggerDistance() : 0);
    }

    private View getTarget() {
        if (mTarget == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != mHeaderContainer) {
                    mTarget = child;
                    break;
                }
            }
        }
        return mTarget;
    }

    private int getTriggerDistance() {
        int height = mHeaderContainer.getMeasuredHeight();
        if (height > 0) {
            return height;
        }
        return (int) (DEFAULT_TRIGGER_DP * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        mHeaderContainer.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        View target = getTarget();
        if (target != null) {
            target.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int headerHeight = mHeaderContainer.getMeasuredHeight();
        mHeaderContainer.layout(left, top - headerHeight, left + mHeaderContainer.getMeasuredWidth(), top);
        View target = getTarget();
        if (target != null) {
            target.layout(left, top, left + target.getMeasuredWidth(), top + target.getMeasuredHeight());
        }
        applyOffset();
    }

    private boolean canChildScrollUp() {
        View target = getTarget();
        return target != null && target.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mRefreshing || getTarget() == null || canChildScrollUp()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfPulled(ev.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mBeingDragged = false;
                break;
        }
        return mBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mRefreshing || getTarget() == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mBeingDragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                startDragIfPulled(ev.getY());
                if (mBeingDragged) {
                    float pulled = (ev.getY() - mDownY) * DRAG_RATE;
                    int distance = (int) Math.max(0, Math.min(pulled, getTriggerDistance() * 2));
                    setOffset(distance);
                    if (mListener != null) {
                        mListener.onPullDistance(distance);
                        int enable = distance >= getTriggerDistance() ? 1 : 0;
                        if (enable != mEnableState) {
                            mEnableState = enable;
                            mListener.onPullEnable(enable == 1);
                        }
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mBeingDragged) {
                    mBeingDragged = false;
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && mOffset >= getTriggerDistance()) {
                        setRefreshing(true);
                        if (mListener != null) {
                            mListener.onRefresh();
                        }
                    } else {
                        animateOffsetTo(0);
                    }
                }
                return false;
        }
        return true;
    }

    private void startDragIfPulled(float y) {
        if (!mBeingDragged && y - mDownY > mTouchSlop) {
            mBeingDragged = true;
            mDownY += mTouchSlop;
            mEnableState = -1;
            if (mAnimator != null) {
                mAnimator.cancel();
            }
        }
    }

    private void animateOffsetTo(int offset) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(mOffset, offset);
        mAnimator.setDuration(200);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Integer) animation.getAnimatedValue());
            }
        });
        mAnimator.start();
    }

    private void setOffset(int offset) {
        mOffset = offset;
        applyOffset();
    }

    private void applyOffset() {
        mHeaderContainer.setTranslationY(mOffset);
        View target = getTarget();
        if (target != null) {
            target.setTranslationY(mOffset);
        }
    }
}
