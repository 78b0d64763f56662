package com.ralbero.sdxf.ui.wheelselect;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import com.ralbero.sdxf.ui.wheelselect.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择控件: shows visibleItems rows of its adapter with the current item in the middle row
 * between two lines. Dragging scrolls the rows, a fling keeps them going, and when the scroll stops
 * the nearest row snaps into the middle. The item in the middle is the current item; each change is
 * reported to the changing listeners, the start and end of a scroll to the scrolling listeners, and
 * a tap on a row (without scrolling) to the clicking listeners.
 */
public class WheelView extends View {

    private static final int DEF_VISIBLE_ITEMS = 5;

    /**
     * Time of the snap into the middle row, in ms.
     */
    private static final int JUSTIFY_DURATION = 300;

    private WheelViewAdapter viewAdapter;

    private int currentItem = 0;

    private int visibleItems = DEF_VISIBLE_ITEMS;

    /**
     * Height of one row, from the measured view of the current item.
     */
    private int itemHeight = 0;

    /**
     * Views of the rows from firstItem on; null where a row lies outside the adapter's items and
     * the adapter gives no empty view.
     */
    private final List<View> itemViews = new ArrayList<>();

    private int firstItem;

    /**
     * How far the rows are moved down from their rest position, in px (at most half a row).
     */
    private int scrollingOffset;

    private boolean isScrollingPerformed;

    private boolean isDragging;

    private float lastTouchedY;

    private float downY;

    private final Scroller scroller;

    private int lastScrollY;

    private VelocityTracker velocityTracker;

    private final int touchSlop;

    private final int minFlingVelocity;

    private final Paint linePaint;

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();

    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();

    private final List<OnWheelClickedListener> clickingListeners = new ArrayList<>();

    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            invalidateWheel();
        }

        @Override
        public void onInvalidated() {
            invalidateWheel();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        linePaint = new Paint();
        linePaint.setColor(0xFFD0D0D0);
        linePaint.setStrokeWidth(Math.max(1, getResources().getDisplayMetrics().density));
    }

    public WheelViewAdapter getViewAdapter() {
        return viewAdapter;
    }

    /**
     * Shows the items of viewAdapter. The current item is kept, or moved to the last item when the
     * new adapter has fewer items, without telling the changing listeners.
     */
    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        if (this.viewAdapter != null) {
            this.viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        this.viewAdapter = viewAdapter;
        if (this.viewAdapter != null) {
            this.viewAdapter.registerDataSetObserver(dataObserver);
        }
        invalidateWheel();
    }

    public int getVisibleItems() {
        return visibleItems;
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        invalidateWheel();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Puts item index in the middle row; an index outside the adapter's items is ignored.
     */
    public void setCurrentItem(int index) {
        if (viewAdapter == null || index < 0 || index >= viewAdapter.getItemsCount() || index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        scrollingOffset = 0;
        buildItems();
        notifyChangingListeners(old, currentItem);
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void removeChangingListener(OnWheelChangedListener listener) {
        changingListeners.remove(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public void removeScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.remove(listener);
    }

    public void addClickingListener(OnWheelClickedListener listener) {
        clickingListeners.add(listener);
    }

    public void removeClickingListener(OnWheelClickedListener listener) {
        clickingListeners.remove(listener);
    }

    protected void notifyChangingListeners(int oldValue, int newValue) {
        for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
            listener.onChanged(this, oldValue, newValue);
        }
    }

    protected void notifyScrollingListenersAboutStart() {
        for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
            listener.onScrollingStarted(this);
        }
    }

    protected void notifyScrollingListenersAboutEnd() {
        for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
            listener.onScrollingFinished(this);
        }
    }

    protected void notifyClickListenersAboutClick(int item) {
        for (OnWheelClickedListener listener : new ArrayList<>(clickingListeners)) {
            listener.onItemClicked(this, item);
        }
    }

    private int getItemsCount() {
        return viewAdapter != null ? viewAdapter.getItemsCount() : 0;
    }

    /**
     * Rebuilds the rows after a change of adapter, data or visible rows.
     */
    private void invalidateWheel() {
        int count = getItemsCount();
        if (currentItem >= count) {
            currentItem = Math.max(0, count - 1);
        }
        scrollingOffset = 0;
        buildItems();
        requestLayout();
        invalidate();
    }

    /**
     * Makes the views of the rows around the current item: half the visible rows and one more on
     * each side, so that rows moving in while scrolling are there.
     */
    private void buildItems() {
        itemViews.clear();
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        int half = visibleItems / 2 + 1;
        firstItem = currentItem - half;
        for (int i = firstItem; i <= currentItem + half; i++) {
            View view;
            if (i >= 0 && i < count) {
                view = viewAdapter.getItem(i, null, null);
            } else {
                view = viewAdapter.getEmptyItem(null, null);
            }
            itemViews.add(view);
        }
        if (getWidth() > 0) {
            layoutItems(getWidth() - getPaddingLeft() - getPaddingRight());
        }
    }

    /**
     * Measures the row views at the given width and takes the row height from the current item.
     */
    private void layoutItems(int width) {
        for (View view : itemViews) {
            if (view == null) {
                continue;
            }
            if (view.getLayoutParams() == null) {
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
        View current = itemViews.isEmpty() ? null : itemViews.get(currentItem - firstItem);
        if (current != null) {
            itemHeight = current.getMeasuredHeight();
        }
        for (View view : itemViews) {
            if (view != null) {
                view.layout(0, 0, width, itemHeight);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int horizontalPadding = getPaddingLeft() + getPaddingRight();

        int width;
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else {
            int contentWidth = 0;
            for (View view : itemViews) {
                if (view != null) {
                    if (view.getLayoutParams() == null) {
                        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    }
                    view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                    contentWidth = Math.max(contentWidth, view.getMeasuredWidth());
                }
            }
            width = Math.max(contentWidth + horizontalPadding, getSuggestedMinimumWidth());
            if (widthMode == MeasureSpec.AT_MOST) {
                width = Math.min(width, widthSize);
            }
        }

        layoutItems(width - horizontalPadding);

        int height;
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else {
            height = Math.max(itemHeight * visibleItems + getPaddingTop() + getPaddingBottom(), getSuggestedMinimumHeight());
            if (heightMode == MeasureSpec.AT_MOST) {
                height = Math.min(height, heightSize);
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        layoutItems(right - left - getPaddingLeft() - getPaddingRight());
    }

    /**
     * Top of the middle row.
     */
    private int getCenterTop() {
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        return getPaddingTop() + (contentHeight - itemHeight) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (itemViews.isEmpty() || itemHeight == 0) {
            return;
        }
        int centerTop = getCenterTop();
        for (int k = 0; k < itemViews.size(); k++) {
            View view = itemViews.get(k);
            if (view == null) {
                continue;
            }
            int top = centerTop + (firstItem + k - currentItem) * itemHeight + scrollingOffset;
            canvas.save();
            canvas.translate(getPaddingLeft(), top);
            view.draw(canvas);
            canvas.restore();
        }
        canvas.drawLine(0, centerTop, getWidth(), centerTop, linePaint);
        canvas.drawLine(0, centerTop + itemHeight, getWidth(), centerTop + itemHeight, linePaint);
    }

    /**
     * Moves the rows by delta px (down when positive). The current item becomes the one nearest the
     * middle row; the rows stop at the first and the last item.
     */
    private void doScroll(int delta) {
        if (itemHeight == 0 || getItemsCount() == 0) {
            return;
        }
        scrollingOffset += delta;
        int itemsToScroll = Math.round((float) scrollingOffset / itemHeight);
        int pos = currentItem - itemsToScroll;
        int count = getItemsCount();
        if (pos < 0) {
            itemsToScroll = currentItem;
            pos = 0;
        } else if (pos >= count) {
            itemsToScroll = currentItem - (count - 1);
            pos = count - 1;
        }

        int offset = scrollingOffset - itemsToScroll * itemHeight;
        if (pos != currentItem) {
            setCurrentItem(pos);
        }
        scrollingOffset = offset;
        if ((currentItem == 0 && scrollingOffset > 0) || (currentItem == count - 1 && scrollingOffset < 0)) {
            scrollingOffset = 0;
        }
        invalidate();
    }

    private void startScrolling() {
        if (!isScrollingPerformed) {
            isScrollingPerformed = true;
            notifyScrollingListenersAboutStart();
        }
    }

    /**
     * Snaps the nearest row into the middle, or ends the scroll when it is there.
     */
    private void justify() {
        if (Math.abs(scrollingOffset) > 1) {
            lastScrollY = 0;
            scroller.startScroll(0, 0, 0, -scrollingOffset, JUSTIFY_DURATION);
            invalidate();
        } else {
            scrollingOffset = 0;
            isScrollingPerformed = false;
            invalidate();
            notifyScrollingListenersAboutEnd();
        }
    }

    @Override
    public void computeScroll() {
        if (!isScrollingPerformed || isDragging) {
            return;
        }
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            int delta = y - lastScrollY;
            lastScrollY = y;
            if (delta != 0) {
                doScroll(delta);
            }
            boolean atEnd = (currentItem == 0 && scrollingOffset == 0 && delta > 0)
                    || (currentItem == getItemsCount() - 1 && scrollingOffset == 0 && delta < 0);
            if (atEnd) {
                scroller.forceFinished(true);
            }
            if (!scroller.isFinished()) {
                invalidate();
                return;
            }
        }
        justify();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getItemsCount() == 0) {
            return true;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                downY = event.getY();
                lastTouchedY = downY;
                isDragging = true;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (!isScrollingPerformed && Math.abs(event.getY() - downY) < touchSlop) {
                    break;
                }
                startScrolling();
                int delta = (int) (event.getY() - lastTouchedY);
                if (delta != 0) {
                    lastTouchedY += delta;
                    doScroll(delta);
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isDragging = false;
                if (isScrollingPerformed) {
                    velocityTracker.computeCurrentVelocity(1000);
                    int velocity = (int) velocityTracker.getYVelocity();
                    lastScrollY = 0;
                    if (Math.abs(velocity) > minFlingVelocity) {
                        scroller.fling(0, 0, 0, velocity, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                        invalidate();
                    } else {
                        justify();
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP && itemHeight > 0) {
                    int rows = (int) Math.floor((event.getY() - getCenterTop() - scrollingOffset) / (float) itemHeight);
                    int item = currentItem + rows;
                    if (item >= 0 && item < getItemsCount()) {
                        notifyClickListenersAboutClick(item);
                    }
                }
                velocityTracker.recycle();
                velocityTracker = null;
                break;
        }
        return true;
    }
}
