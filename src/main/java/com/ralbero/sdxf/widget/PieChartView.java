package com.ralbero.sdxf.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Pie (or ring) chart: each item gets a slice sized by its value and drawn in its colour,
 * clockwise from 12 o'clock. innerRadius is the hole's share of the radius (0 = full pie).
 */
public class PieChartView extends View {
    private final List<ItemType> mItems = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private float mInnerRadius;

    public PieChartView(Context context) {
        this(context, null);
    }

    public PieChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
    }

    public void setInnerRadius(float innerRadius) {
        mInnerRadius = innerRadius;
        invalidate();
    }

    public void addItemType(ItemType itemType) {
        mItems.add(itemType);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int total = 0;
        for (ItemType item : mItems) {
            total += item.value;
        }
        if (total <= 0) {
            return;
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = Math.min(width, height) / 2f;
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        // Each slice is a stroke centred between the hole and the outer edge.
        float inner = radius * mInnerRadius;
        float ringWidth = radius - inner;
        float mid = inner + ringWidth / 2f;
        mRect.set(cx - mid, cy - mid, cx + mid, cy + mid);
        mPaint.setStrokeWidth(ringWidth);

        float start = -90f;
        for (ItemType item : mItems) {
            float sweep = 360f * item.value / total;
            mPaint.setColor(item.color);
            canvas.drawArc(mRect, start, sweep, false, mPaint);
            start += sweep;
        }
    }

    /**
     * One slice: its label, its value and its colour.
     */
    public static class ItemType {
        private String type;
        private int value;
        private int color;

        public ItemType(String type, int value, int color) {
            this.type = type;
            this.value = value;
            this.color = color;
        }
    }
}
