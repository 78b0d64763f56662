package com.ralbero.sdxf.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * A search bar: one input line on a light grey strip.
 */
public class SearchLayout extends LinearLayout {

    public SearchLayout(Context context) {
        this(context, null);
    }

    public SearchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.parseColor("#F2F2F2"));
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);

        EditText input = new EditText(context);
        input.setSingleLine(true);
        input.setHint("搜索");
        input.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        input.setBackgroundColor(Color.WHITE);
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }
}
