// Stand-in for com.infrastructure (ui: GridView without scroll bars that measures all its rows): written from this app's callers, not the real library.
package com.infrastructure.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class NoBarGridView extends GridView {

    public NoBarGridView(Context context) {
        super(context);
        setVerticalScrollBarEnabled(false);
    }

    public NoBarGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
