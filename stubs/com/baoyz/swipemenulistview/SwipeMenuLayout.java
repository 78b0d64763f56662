// Stand-in for SwipeMenuListView (com.baoyz.swipemenulistview, a row with its menu): written from this app's callers, not the real library.
package com.baoyz.swipemenulistview;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A list row: the adapter's view at full width with the menu laid out just right of it. The row
 * is opened by scrolling it left by the menu's width.
 */
class SwipeMenuLayout extends ViewGroup {
    private View contentView;
    private final LinearLayout menuView;
    private int menuWidth;
    int position;

    SwipeMenuLayout(View content, final SwipeMenu menu, final SwipeMenuListView listView) {
        super(listView.getContext());
        menuView = new LinearLayout(getContext());
        menuView.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < menu.getMenuItems().size(); i++) {
            SwipeMenuItem item = menu.getMenuItem(i);
            TextView button = new TextView(getContext());
            button.setGravity(Gravity.CENTER);
            button.setBackground(item.getBackground());
            button.setText(item.getTitle());
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTitleSize());
            button.setTextColor(item.getTitleColor());
            final int index = i;
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listView.onMenuItemClicked(position, menu, index);
                }
            });
            menuView.addView(button, new LinearLayout.LayoutParams(item.getWidth(), LinearLayout.LayoutParams.MATCH_PARENT));
            menuWidth += item.getWidth();
        }
        addView(menuView);
        setContentView(content);
    }

    View getContentView() {
        return contentView;
    }

    void setContentView(View content) {
        if (content == contentView) {
            return;
        }
        if (contentView != null) {
            removeView(contentView);
        }
        contentView = content;
        if (content.getLayoutParams() == null) {
            content.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        addView(content, 0);
    }

    int getMenuWidth() {
        return menuWidth;
    }

    void setOpen(boolean open) {
        scrollTo(open ? menuWidth : 0, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        LayoutParams lp = contentView.getLayoutParams();
        contentView.measure(widthMeasureSpec, getChildMeasureSpec(heightMeasureSpec, 0, lp.height));
        int width = contentView.getMeasuredWidth();
        int height = contentView.getMeasuredHeight();
        menuView.measure(MeasureSpec.makeMeasureSpec(menuWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        contentView.layout(0, 0, width, height);
        menuView.layout(width, 0, width + menuWidth, height);
    }
}
