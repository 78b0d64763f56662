/*
 * Lays out its children like a FrameLayout but, when both ratio values are non-zero and exactly
 * one side is fixed, forces the other side to match that ratio. The values are read once in the
 * constructor, and onMeasure rewrites the free side's spec to EXACTLY before delegating.
 */
package com.ralbero.sdxf.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.ralbero.sdxf.R;

public class AspectRatioLayout extends FrameLayout {
    private int heightWidget;
    private int widthWidget;

    public AspectRatioLayout(@NonNull Context context) {
        this(context, null);
    }

    public AspectRatioLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AspectRatioLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The two values are read by position in the styleable; a missing attribute yields 0,
        // which turns the ratio off.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.AspectRatioLayout);
        heightWidget = typedArray.getInt(0, 0);
        widthWidget = typedArray.getInt(1,0);
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        boolean isWidthExactly = (View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.EXACTLY);
        boolean isHeightExactly = (View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.EXACTLY);

        if (heightWidget == 0||widthWidget==0){
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        // Only a single fixed side is rescaled; when both or neither side is EXACTLY, the specs
        // pass through unchanged.
        if (isWidthExactly && !isHeightExactly) {
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            // Example: widthWidget 16, heightWidget 9 and an exact width of 1080 give 1080 / 16 *
            // 9 = 607.5, truncated to 607.
            int height = (int) ((width * 1.0 / widthWidget) * heightWidget);
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        } else if (!isWidthExactly && isHeightExactly) {
            int height = View.MeasureSpec.getSize(heightMeasureSpec);
            int width = (int) ((height * 1.0 / heightWidget) * widthWidget);
            widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
