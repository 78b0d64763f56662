package com.ralbero.sdxf.widget.infinatecard;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Deck of cards from a CardAdapter, the current card on top and the next ones peeking out below
 * it. Dragging the top card more than a quarter of the panel's width sideways and letting go
 * throws it out: the listener hears onCardVanish(index, type) and then onShow(next index) while
 * cards are left. notifyDataSetChanged on the adapter starts again from the first card.
 */
public class CardSlidePanel extends ViewGroup {
    public static final int VANISH_TYPE_LEFT = 0;
    public static final int VANISH_TYPE_RIGHT = 1;
    private static final int VIEW_COUNT = 3;

    /**
     * The card views, the top card first; the views are reused as the deck moves on.
     */
    private final List<View> mViews = new ArrayList<>();
    private final ViewDragHelper mDragHelper;
    private final int mStackStep;
    private CardAdapter mAdapter;
    private CardSwitchListener mListener;
    private int mShowingIndex;
    private int mDownX;
    private int mDownY;
    /**
     * Direction of the card being thrown out, -1 while none is.
     */
    private int mVanishType = -1;

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            mShowingIndex = 0;
            bindCards();
        }
    };

    public CardSlidePanel(Context context) {
        this(context, null);
    }

    public CardSlidePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        mStackStep = (int) (8 * getResources().getDisplayMetrics().density + 0.5f);
        mDragHelper = ViewDragHelper.create(this, 1.0f, new DragCallback());
    }

    public interface CardSwitchListener {
        void onShow(int index);

        void onCardVanish(int index, int type);
    }

    public void setCardSwitchListener(CardSwitchListener listener) {
        mListener = listener;
    }

    public CardAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(CardAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        mAdapter.registerDataSetObserver(mObserver);
        removeAllViews();
        mViews.clear();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < VIEW_COUNT; i++) {
            View view = inflater.inflate(adapter.getLayoutId(), this, false);
            mViews.add(view);
            // Later cards go under the earlier ones, so the top card is drawn last.
            addView(view, 0);
        }
        mShowingIndex = 0;
        bindCards();
    }

    private void bindCards() {
        int count = mAdapter.getCount();
        for (int i = 0; i < mViews.size(); i++) {
            View view = mViews.get(i);
            int index = mShowingIndex + i;
            if (index < count) {
                mAdapter.bindView(view, index);
                view.setVisibility(VISIBLE);
            } else {
                view.setVisibility(INVISIBLE);
            }
            view.setTranslationY(i * mStackStep);
            view.setScaleX(1f - 0.05f * i);
        }
        requestLayout();
    }

    private void onTopCardVanished() {
        int type = mVanishType;
        mVanishType = -1;
        int index = mShowingIndex;
        mShowingIndex++;
        View gone = mViews.remove(0);
        mViews.add(gone);
        removeView(gone);
        addView(gone, 0);
        if (mListener != null) {
            mListener.onCardVanish(index, type);
        }
        bindCards();
        if (mListener != null && mShowingIndex < mAdapter.getCount()) {
            mListener.onShow(mShowingIndex);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        // Room is left below the top card for the cards peeking out under it.
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom() - (VIEW_COUNT - 1) * mStackStep;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(height, 0), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // A layout pass while a card moves would snap it back to its place.
        if (mDragHelper.getViewDragState() != ViewDragHelper.STATE_IDLE) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(getPaddingLeft(), getPaddingTop(),
                    getPaddingLeft() + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = (int) ev.getX();
            mDownY = (int) ev.getY();
        }
        return mDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = (int) ev.getX();
            mDownY = (int) ev.getY();
        }
        mDragHelper.processTouchEvent(ev);
        return true;
    }

    @Override
    public void computeScroll() {
        if (mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            if (mAdapter == null || mVanishType != -1 || mViews.isEmpty()
                    || child != mViews.get(0) || child.getVisibility() != VISIBLE) {
                return false;
            }
            Rect area = mAdapter.obtainDraggableArea(child);
            return area == null || area.contains(mDownX, mDownY);
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            return left;
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            return top;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return getWidth();
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            return getHeight();
        }

        @Override
        public void onViewReleased(View child, float xvel, float yvel) {
            int dx = child.getLeft() - getPaddingLeft();
            int finalLeft = getPaddingLeft();
            int finalTop = getPaddingTop();
            if (dx > getWidth() / 4) {
                mVanishType = VANISH_TYPE_RIGHT;
                finalLeft = getWidth();
                finalTop = child.getTop();
            } else if (dx < -getWidth() / 4) {
                mVanishType = VANISH_TYPE_LEFT;
                finalLeft = -child.getWidth();
                finalTop = child.getTop();
            }
            // When no move is needed the helper goes idle at once, which completes a throw too.
            if (mDragHelper.settleCapturedViewAt(finalLeft, finalTop)) {
                ViewCompat.postInvalidateOnAnimation(CardSlidePanel.this);
            }
        }

        @Override
        public void onViewDragStateChanged(int state) {
            if (state == ViewDragHelper.STATE_IDLE && mVanishType != -1) {
                // Runs after the current drawing pass, which is where the settling ends.
                post(new Runnable() {
                    @Override
                    public void run() {
                        onTopCardVanished();
                    }
                });
            }
        }
    }
}
