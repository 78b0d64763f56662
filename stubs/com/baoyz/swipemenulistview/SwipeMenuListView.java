// Stand-in for SwipeMenuListView (com.baoyz.swipemenulistview, the list): written from this app's callers, not the real library.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.WrapperListAdapter;

/**
 * A ListView whose rows reveal their menu (made by the SwipeMenuCreator) when swiped left. A row
 * opens when released past half its menu's width; one row is open at a time, and touching another
 * row or clicking a menu item (unless the listener returns true) closes it.
 */
public class SwipeMenuListView extends ListView {
    public static final int DIRECTION_LEFT = 1;

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    public interface OnMenuStateChangeListener {
        void onMenuOpen(int position);

        void onMenuClose(int position);
    }

    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener onMenuItemClickListener;
    private OnMenuStateChangeListener onMenuStateChangeListener;
    private int swipeDirection = DIRECTION_LEFT;
    private int openPosition = -1;

    private final int touchSlop;
    private float downX;
    private float downY;
    private SwipeMenuLayout touchLayout;
    private int touchPosition;
    private boolean swiping;
    private int startScroll;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator creator) {
        menuCreator = creator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        onMenuItemClickListener = listener;
    }

    public void setOnMenuStateChangeListener(OnMenuStateChangeListener listener) {
        onMenuStateChangeListener = listener;
    }

    /** Only DIRECTION_LEFT exists: the menu is on the right of the row. */
    public void setSwipeDirection(int direction) {
        swipeDirection = direction;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    void onMenuItemClicked(int position, SwipeMenu menu, int index) {
        boolean keepOpen = onMenuItemClickListener != null && onMenuItemClickListener.onMenuItemClick(position, menu, index);
        if (!keepOpen) {
            closeOpenMenu();
        }
    }

    private void closeOpenMenu() {
        if (openPosition < 0) {
            return;
        }
        int position = openPosition;
        openPosition = -1;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof SwipeMenuLayout && ((SwipeMenuLayout) child).position == position) {
                ((SwipeMenuLayout) child).setOpen(false);
            }
        }
        if (onMenuStateChangeListener != null) {
            onMenuStateChangeListener.onMenuClose(position);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                swiping = false;
                touchPosition = pointToPosition((int) downX, (int) downY);
                View child = touchPosition == INVALID_POSITION ? null : getChildAt(touchPosition - getFirstVisiblePosition());
                touchLayout = child instanceof SwipeMenuLayout ? (SwipeMenuLayout) child : null;
                if (openPosition >= 0 && openPosition != touchPosition) {
                    closeOpenMenu();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (startSwipe(ev)) {
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (!swiping && action == MotionEvent.ACTION_MOVE) {
            startSwipe(ev);
        }
        if (swiping) {
            if (action == MotionEvent.ACTION_MOVE) {
                int scroll = startScroll - (int) (ev.getX() - downX);
                touchLayout.scrollTo(Math.max(0, Math.min(scroll, touchLayout.getMenuWidth())), 0);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                swiping = false;
                boolean open = touchLayout.getMenuWidth() > 0 && touchLayout.getScrollX() > touchLayout.getMenuWidth() / 2;
                touchLayout.setOpen(open);
                if (open && openPosition != touchPosition) {
                    openPosition = touchPosition;
                    if (onMenuStateChangeListener != null) {
                        onMenuStateChangeListener.onMenuOpen(touchPosition);
                    }
                } else if (!open && openPosition == touchPosition) {
                    closeOpenMenu();
                }
            }
            return true;
        }
        return super.onTouchEvent(ev);
    }

    /** Starts a swipe on a clear sideways move over a row; the list's own gesture is cancelled. */
    private boolean startSwipe(MotionEvent ev) {
        if (swiping || touchLayout == null || swipeDirection != DIRECTION_LEFT) {
            return swiping;
        }
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
            swiping = true;
            startScroll = touchLayout.getScrollX();
            downX = ev.getX();
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
        }
        return swiping;
    }

    /** Wraps each row of the app's adapter with its menu. */
    private class MenuAdapter implements WrapperListAdapter {
        private final ListAdapter adapter;

        MenuAdapter(ListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return adapter;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SwipeMenuLayout layout;
            if (convertView instanceof SwipeMenuLayout) {
                layout = (SwipeMenuLayout) convertView;
                layout.setContentView(adapter.getView(position, layout.getContentView(), parent));
            } else {
                SwipeMenu menu = new SwipeMenu(getContext(), adapter.getItemViewType(position));
                if (menuCreator != null) {
                    menuCreator.create(menu);
                }
                layout = new SwipeMenuLayout(adapter.getView(position, null, parent), menu, SwipeMenuListView.this);
            }
            layout.position = position;
            layout.setOpen(position == openPosition);
            return layout;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return adapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return adapter.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            adapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            adapter.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            return adapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return adapter.isEmpty();
        }
    }
}
