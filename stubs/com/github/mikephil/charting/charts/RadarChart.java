// Stand-in for MPAndroidChart (com.github.mikephil.charting.charts.RadarChart): written from this app's callers, not the real library. Draws the web, the data polygons, values, spoke labels and legend with Canvas/Paint.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

import java.util.Locale;

/**
 * A radar (spider) chart: one spoke per entry index, starting at the top and going clockwise,
 * labelled by the x axis formatter; rings at the y axis label count; each data set as a polygon
 * whose radius is its value over the largest value (from 0 when the y axis starts at zero, else
 * from the smallest). animateXY grows the polygons (y phase) and turns them in (x phase).
 */
public class RadarChart extends View {
    private final Description description = new Description();
    private final XAxis xAxis = new XAxis();
    private final YAxis yAxis = new YAxis();
    private final Legend legend = new Legend();
    private RadarData data;
    private float webLineWidth = 1f;
    private float webLineWidthInner = 1f;
    private int webAlpha = 150;
    private int webColor = Color.GRAY;
    private float phaseX = 1f;
    private float phaseY = 1f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public RadarChart(Context context) {
        super(context);
    }

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RadarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public Description getDescription() {
        return description;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getYAxis() {
        return yAxis;
    }

    public Legend getLegend() {
        return legend;
    }

    /** In dp. */
    public void setWebLineWidth(float width) {
        webLineWidth = width;
    }

    /** In dp. */
    public void setWebLineWidthInner(float width) {
        webLineWidthInner = width;
    }

    /** 0..255. */
    public void setWebAlpha(int alpha) {
        webAlpha = alpha;
    }

    public void setData(RadarData data) {
        this.data = data;
        invalidate();
    }

    public void animateXY(int durationX, int durationY, final Easing.EasingOption easingX, final Easing.EasingOption easingY) {
        ValueAnimator animX = ValueAnimator.ofFloat(0f, 1f);
        animX.setDuration(durationX);
        animX.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phaseX = easingX.getInterpolation(animation.getAnimatedFraction());
                invalidate();
            }
        });
        ValueAnimator animY = ValueAnimator.ofFloat(0f, 1f);
        animY.setDuration(durationY);
        animY.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phaseY = easingY.getInterpolation(animation.getAnimatedFraction());
                invalidate();
            }
        });
        phaseX = 0f;
        phaseY = 0f;
        animX.start();
        animY.start();
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            return;
        }
        int count = 0;
        float max = 0f;
        float min = Float.MAX_VALUE;
        for (IRadarDataSet set : data.getDataSets()) {
            count = Math.max(count, set.getEntryCount());
            for (int i = 0; i < set.getEntryCount(); i++) {
                float v = set.getEntryForIndex(i).getValue();
                max = Math.max(max, v);
                min = Math.min(min, v);
            }
        }
        if (count == 0) {
            return;
        }
        if (yAxis.isStartAtZero() || min >= max) {
            min = Math.min(0f, min);
        }
        float range = max > min ? max - min : 1f;

        paint.setTextSize(dp(xAxis.getTextSize()));
        float legendHeight = legend.isEnabled() && !legend.isDrawInsideEnabled() && hasLegendEntries()
                ? paint.getTextSize() + dp(legend.getYEntrySpace()) : 0f;
        float labelRoom = xAxis.isEnabled() ? paint.getTextSize() * 2 : 0f;
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + legendHeight + (getHeight() - getPaddingTop() - getPaddingBottom() - legendHeight) / 2f;
        float radius = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom() - legendHeight) / 2f - labelRoom;
        if (radius <= 0) {
            return;
        }
        float step = 360f / count;

        // the web: spokes, then the rings
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(webColor);
        paint.setAlpha(webAlpha);
        paint.setStrokeWidth(dp(webLineWidth));
        for (int i = 0; i < count; i++) {
            canvas.drawLine(cx, cy, x(cx, radius, i * step), y(cy, radius, i * step), paint);
        }
        paint.setStrokeWidth(dp(webLineWidthInner));
        int rings = Math.max(1, yAxis.getLabelCount());
        for (int r = 1; r <= rings; r++) {
            float rr = radius * r / rings;
            path.reset();
            for (int i = 0; i < count; i++) {
                float px = x(cx, rr, i * step);
                float py = y(cy, rr, i * step);
                if (i == 0) {
                    path.moveTo(px, py);
                } else {
                    path.lineTo(px, py);
                }
            }
            path.close();
            canvas.drawPath(path, paint);
        }

        // the data polygons and their values
        float turn = (1f - phaseX) * -90f;
        for (IRadarDataSet set : data.getDataSets()) {
            path.reset();
            for (int i = 0; i < set.getEntryCount(); i++) {
                float rr = radius * (set.getEntryForIndex(i).getValue() - min) / range * phaseY;
                float px = x(cx, rr, i * step + turn);
                float py = y(cy, rr, i * step + turn);
                if (i == 0) {
                    path.moveTo(px, py);
                } else {
                    path.lineTo(px, py);
                }
            }
            path.close();
            if (set.isDrawFilledEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getFillColor());
                paint.setAlpha(set.getFillAlpha());
                canvas.drawPath(path, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(dp(set.getLineWidth()));
            canvas.drawPath(path, paint);

            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.BLACK);
            paint.setTextSize(dp(set.getValueTextSize()));
            paint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < set.getEntryCount(); i++) {
                float value = set.getEntryForIndex(i).getValue();
                float rr = radius * (value - min) / range * phaseY;
                canvas.drawText(String.format(Locale.US, "%.1f", value),
                        x(cx, rr, i * step + turn), y(cy, rr, i * step + turn) - dp(2), paint);
            }
        }

        // the spoke labels
        if (xAxis.isEnabled()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(xAxis.getTextColor());
            paint.setTextSize(dp(xAxis.getTextSize()));
            paint.setTextAlign(Paint.Align.CENTER);
            float rr = radius + paint.getTextSize();
            for (int i = 0; i < count; i++) {
                String label = xAxis.getValueFormatter().getFormattedValue(i, xAxis);
                canvas.drawText(label, x(cx, rr, i * step) + dp(xAxis.getXOffset()),
                        y(cy, rr, i * step) + paint.getTextSize() / 2 + dp(xAxis.getYOffset()), paint);
            }
        }

        // the legend: a colour square and the label of each labelled data set, in a row at the top centre
        if (legendHeight > 0) {
            paint.setTextSize(dp(legend.getTextSize()));
            paint.setTextAlign(Paint.Align.LEFT);
            float box = paint.getTextSize();
            float space = dp(legend.getXEntrySpace());
            float width = 0f;
            for (IRadarDataSet set : data.getDataSets()) {
                if (set.getLabel() != null && set.getLabel().length() > 0) {
                    width += box + space / 2 + paint.measureText(set.getLabel()) + space;
                }
            }
            float lx = cx - (width - space) / 2;
            float ly = getPaddingTop() + dp(legend.getYOffset());
            for (IRadarDataSet set : data.getDataSets()) {
                if (set.getLabel() != null && set.getLabel().length() > 0) {
                    paint.setColor(set.getColor());
                    canvas.drawRect(lx, ly, lx + box, ly + box, paint);
                    lx += box + space / 2;
                    paint.setColor(legend.getTextColor());
                    canvas.drawText(set.getLabel(), lx, ly + box, paint);
                    lx += paint.measureText(set.getLabel()) + space;
                }
            }
        }
    }

    private boolean hasLegendEntries() {
        for (IRadarDataSet set : data.getDataSets()) {
            if (set.getLabel() != null && set.getLabel().length() > 0) {
                return true;
            }
        }
        return false;
    }

    /** Angle in degrees clockwise from the top. */
    private static float x(float cx, float r, float angle) {
        return cx + (float) (r * Math.sin(Math.toRadians(angle)));
    }

    private static float y(float cy, float r, float angle) {
        return cy - (float) (r * Math.cos(Math.toRadians(angle)));
    }
}
