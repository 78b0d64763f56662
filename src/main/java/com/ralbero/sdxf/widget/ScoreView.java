/*
 * Draws a five-axis radar chart: a label at each vertex, five spokes from the centre, a
 * translucent filled polygon for the scores, scale numbers along the top spoke and four concentric
 * pentagon outlines. onMeasure fixes a square size and derives the centre, the label margin and
 * the outer radius. It then turns the saved scores into inward offsets f1 to f5, while setValue1
 * to setValue5 each update one offset. onDraw reads all of this shared state, with scores running
 * from 0 at the centre to maxValue on the outer ring.
 */
package com.ralbero.sdxf.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class ScoreView extends View {
    /**
     * Given in dp and converted to pixels once in the constructor; it caps any side the parent
     * does not fix.
     */
    private int defalutSize = 300;// View默认大小
    private int center;// 中心
    private int count = 5;// 五边形
    /**
     * Margin from the view edge to the outer pentagon. Because one_radius is half the side minus
     * this margin, it is also the y of the top vertex.
     */
    private int str_radius;// 字符串半径
    /**
     * Distance in pixels from the centre to each outer vertex; it stays zero until the first
     * onMeasure.
     */
    private float one_radius;// 五边形半径
    /**
     * Scratch value that each inner-ring method overwrites before use.
     */
    private float distance;
    /**
     * All scores and ring spacing are relative to this value, but the marks text below is fixed
     * and does not follow it.
     */
    private float maxValue = 100f;// 最大值

    private String[] str = {"学习力", "学习量", "掌握度", "活跃度", "参与度"};// 字符
    /**
     * Scale labels drawn from the outer ring (index 0) down to the centre (index 4) along the top
     * spoke.
     */
    private String[] marks = { "100", "75", "50", "25", "0" };

    /**
     * Distance of each score point inward from the outer ring, computed as one_radius * (maxValue
     * - score) / maxValue. f1 is the top vertex, and f2 to f5 go clockwise.
     */
    private float f1, f2, f3, f4, f5;
    /**
     * Index i feeds offset f(i+1); every score starts at 25.
     */
    private float[] scores = {25f, 25f, 25f, 25f, 25f};// 保存的分数

    private Paint str_paint;// 字符画笔
    private Paint mark_Paint;
    private Paint rank_Paint;
    private Paint one_paint;// 画笔
    private Paint center_paint;
    private Rect str_rect;// 字符矩形区域

    public ScoreView(Context context) {
        this(context, null);
    }

    public ScoreView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        defalutSize=dp_px(defalutSize);
        /**
         * 得到字符串的区域，并放到str_rect中
         */
        str_paint = new Paint();
        str_paint.setAntiAlias(true);
        str_paint.setColor(Color.BLACK);
        str_paint.setTextSize(dp_px(13));
        str_rect = new Rect();
        // Only the first label is measured, and only here. Its bounds set the margin and label
        // offsets for every vertex, and setStr does not remeasure.
        str_paint.getTextBounds(str[0], 0, str[0].length(), str_rect);

        mark_Paint = new Paint();
        mark_Paint.setAntiAlias(true);
        mark_Paint.setColor(Color.BLACK);
        mark_Paint.setTextSize(dp_px(8));

        rank_Paint = new Paint();
        rank_Paint.setAntiAlias(true);
        // Alpha 85 of 255 lets the spokes drawn beneath show through the score fill.
        rank_Paint.setColor(Color.argb(85, 255, 0, 0));
        rank_Paint.setStyle(Paint.Style.FILL);

        /**
         * 为五边形设置各种属性
         */
        one_paint = new Paint();
        one_paint.setAntiAlias(true);
        one_paint.setColor(Color.BLACK);
        one_paint.setStrokeWidth(2f);
        one_paint.setStyle(Paint.Style.STROKE);

        /**
         * 为中心直线设置各种属性
         */
        center_paint = new Paint();
        center_paint.setAntiAlias(true);
        center_paint.setColor(Color.BLACK);
    }

    /**
     * 设置每个顶点的文字
     *
     * @param str
     */
    public void setStr(String[] str) {
        // Only arrays with one label per vertex are accepted; anything else, including null, is
        // ignored and the labels stay as they were.
        if (str == null || str.length != count) {
            return;
        } else {
            // The array is kept by reference, so later changes to the caller's array show at the
            // next draw.
            this.str = str;
            invalidate();
        }
    }

    /**
     * 取值范围 0 到 maxValue
     *
     * @param values
     */
    public void setValue1(float values) {
        // Example: one_radius 100 and value 75 give 100 / 100 * 25 = 25, a point one quarter of
        // the way in from the outer ring. These depend on one_radius, which is only set in
        // onMeasure, so the score is kept and each measure recomputes them from it.
        scores[0] = values;
        f1 = one_radius / maxValue * (maxValue - values);
        invalidate();
    }

    public void setValue2(float values) {
        // Same as setValue1, but for the upper-right vertex; setValue3, setValue4 and setValue5
        // follow clockwise through lower right, lower left and upper left.
        scores[1] = values;
        f2 = one_radius / maxValue * (maxValue - values);
        invalidate();
    }

    public void setValue3(float values) {
        scores[2] = values;
        f3 = one_radius / maxValue * (maxValue - values);
        invalidate();
    }

    public void setValue4(float values) {
        scores[3] = values;
        f4 = one_radius / maxValue * (maxValue - values);
        invalidate();
    }

    public void setValue5(float values) {
        scores[4] = values;
        f5 = one_radius / maxValue * (maxValue - values);
        invalidate();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // The order sets the layering: labels and spokes first, then the translucent score fill,
        // then the scale numbers, then the pentagon outlines on top.
        PaintFout(canvas);
        center(canvas);
        PaintRank(canvas);
        PaintMark(canvas);
        onePolygons(canvas);
        twoPolygons(canvas);
        threePolygons(canvas);
        fourPolygons(canvas);
    }

    /**
     * 绘制排名
     *
     * @param canvas
     */
    private void PaintRank(Canvas canvas) {
        Path path = new Path();
        // Each vertex sits at one_radius - f from the centre along its axis, so score 0 collapses
        // to the centre and maxValue reaches the outer ring.
        path.moveTo(center, str_radius + f1);
        // Points use x = center + sin(a) * r and y = center + cos(a) * r, with a measured from
        // straight down. With five axes, a is 108 degrees (upper right, sin about 0.95, cos about
        // -0.31) or 36 degrees (lower right, 0.59 and 0.81), and the minus-sin forms mirror these
        // to the left.
        path.lineTo(
                (float) (center + Math.sin(Math.toRadians(360 / count + 360 / count / 2)) * (one_radius - f2)),
                (float) (Math.cos(Math.toRadians(360 / count + 360 / count / 2)) * (one_radius - f2)) + center);
        path.lineTo((float) (center + Math.sin(Math.toRadians(360 / count / 2)) * (one_radius - f3)),
                (float) (Math.cos(Math.toRadians(360 / count / 2)) * (one_radius - f3)) + center);
        path.lineTo((float) (center - Math.sin(Math.toRadians(360 / count / 2)) * (one_radius - f4)),
                (float) (Math.cos(Math.toRadians(360 / count / 2)) * (one_radius - f4)) + center);
        path.lineTo(
                (float) (center - Math.sin(Math.toRadians(360 / count + 360 / count / 2)) * (one_radius - f5)),
                (float) (Math.cos(Math.toRadians(360 / count + 360 / count / 2)) * (one_radius - f5)) + center);
        path.close();
        canvas.drawPath(path, rank_Paint);

    }

    /**
     * 绘制5个顶点的文字
     *
     * @param canvas
     */
    private void PaintFout(Canvas canvas) {
        // Each label is shifted from its vertex by multiples of the first label's width and height
        // so it sits outside the outline. The top label's baseline is 0.8 text heights above the
        // top vertex.
        canvas.drawText(str[0], center - str_rect.width() / 2, (float) (str_radius - 0.8 * str_rect.height()),
                str_paint);
        canvas.drawText(str[1],
                (float) (center + Math.sin(Math.toRadians(360 / count + 360 / count / 2)) * one_radius
                        + str_rect.height() / 2),
                (float) (Math.cos(Math.toRadians(360 / count + 360 / count / 2)) * one_radius) + center
                        + str_rect.height() / 2,
                str_paint);
        canvas.drawText(str[2],
                (float) (center + Math.sin(Math.toRadians(360 / count / 2)) * one_radius
                        - str_rect.height() / 2 + str_rect.width() / 2),
                (float) (Math.cos(Math.toRadians(360 / count / 2)) * one_radius + center + str_rect.height()),
                str_paint);
        canvas.drawText(str[3],
                (float) (center - Math.sin(Math.toRadians(360 / count / 2)) * one_radius
                        + str_rect.height() / 2 - str_rect.width() * 1.5),
                (float) (Math.cos(Math.toRadians(360 / count / 2)) * one_radius + center + str_rect.height()),
                str_paint);
        canvas.drawText(str[4],
                (float) (center - Math.sin(Math.toRadians(360 / count + 360 / count / 2)) * one_radius
                        - str_rect.height() / 2 - str_rect.width()),
                (float) (Math.cos(Math.toRadians(360 / count + 360 / count / 2)) * one_radius) + center
                        + str_rect.height() / 2,
                str_paint);
    }

    /**
     * 绘制刻度数字
     *
     * @param canvas
     */
    private void PaintMark(Canvas canvas) {
        // Numbers are right-aligned 8dp left of the top spoke, with baselines 4dp below each ring.
        // Ring k lies one_radius * k / 4 below the top vertex, so the last number lands at the
        // centre.
        int mgMarkRight = dp_px(8);
        int mgMarkTop = dp_px(4);

        canvas.drawText(marks[0], center - mark_Paint.measureText(marks[0]) - mgMarkRight, str_radius + mgMarkTop, mark_Paint);
        canvas.drawText(marks[1], center - mark_Paint.measureText(marks[1]) - mgMarkRight, str_radius + one_radius / 4f + mgMarkTop, mark_Paint);
        canvas.drawText(marks[2], center - mark_Paint.measureText(marks[2]) - mgMarkRight, str_radius + one_radius / 2f + mgMarkTop, mark_Paint);
        canvas.drawText(marks[3], center - mark_Paint.measureText(marks[3]) - mgMarkRight, str_radius + one_radius * 3f / 4f + mgMarkTop, mark_Paint);
        canvas.drawText(marks[4], center - mark_Paint.measureText(marks[4]) - mgMarkRight, str_radius + one_radius + mgMarkTop, mark_Paint);
    }

    /**
     * 绘制五边形
     *
     * @param canvas
     */
    private void onePolygons(Canvas canvas) {
        Path path = new Path();
        // The outer ring is at full radius, matching score maxValue, with the same vertex order as
        // the score polygon.
        path.moveTo(center, str_radius);
        path.lineTo((float) (center + Math.sin(Math.toRadians(360 / count + 360 / count / 2)) * one_radius),
                (float) (Math.cos(Math.toRadians(360 / count + 360 / count / 2)) * one_radius) + center);
        path.lineTo((float) (center + Math.sin(Math.toRadians(360 / count / 2)) * one_radius),
                (float) (Math.cos(Math.toRadians(360 / count / 2)) * one_radius) + center);
        path.lineTo((float) (center - Math.sin(Math.toRadians(360 / count / 2)) * one_radius),
                (float) (Math.cos(Math.toRadians(360 / count / 2)) * one_radius) + center);
        path.lineTo((float) (center - Math.sin(Math.toRadians(360 / count + 360 / count / 2)) * one_radius),
                (float) (Math.cos(Math.toRadians(360 / count + 360 / count / 2)) * one_radius) + center);
        path.close();
        canvas.drawPath(path, one_paint);
    }

    private void twoPolygons(Canvas canvas1) {
        // Rings are one_radius / 4 apart, so this one marks score 75; threePolygons and
        // fourPolygons mark 50 and 25.
        distance = one_radius / 4;
        Path path2 = new Path();
        path2.moveTo(center, str_radius + distance);
        path2.lineTo(
                (float) (center + Math.sin(Math.toRadians(360 / count + 360 / count / 2)) * (one_radius - distance)),
                (float) (Math.cos(Math.toRadians(360 / count + 360 / count / 2)) * (one_radius - distance))
                        + center);
        path2.lineTo((float) (center + Math.sin(Math.toRadians(360 / count / 2)) * (one_radius - distance)),
                (float) (Math.cos(Math.toRadians(360 / count / 2)) * (one_radius - distance)) + center);
        path2.lineTo((float) (center - Math.sin(Math.toRadians(360 / count / 2)) * (one_radius - distance)),
                (float) (Math.cos(Math.toRadians(360 / count / 2)) * (one_radius - distance)) + center);
        path2.lineTo(
                (float) (center - Math.sin(Math.toRadians(360 / count + 360 / count / 2)) * (one_radius - distance)),
                (float) (Math.cos(Math.toRadians(360 / count + 360 / count / 2)) * (one_radius - distance))
                        + center);
        path2.close();
        canvas1.drawPath(path2, one_paint);
    }

    private void threePolygons(Canvas canvas1) {
        distance = one_radius / 2;
        Path path3 = new Path();
        path3.moveTo(center, str_radius + distance);
        path3.lineTo(
                (float) (center + Math.sin(Math.toRadians(360 / count + 360 / count / 2)) * (one_radius - distance)),
                (float) (Math.cos(Math.toRadians(360 / count + 360 / count / 2)) * (one_radius - distance))
                        + center);
        path3.lineTo((float) (center + Math.sin(Math.toRadians(360 / count / 2)) * (one_radius - distance)),
                (float) (Math.cos(Math.toRadians(360 / count / 2)) * (one_radius - distance)) + center);
        path3.lineTo((float) (center - Math.sin(Math.toRadians(360 / count / 2)) * (one_radius - distance)),
                (float) (Math.cos(Math.toRadians(360 / count / 2)) * (one_radius - distance)) + center);
        path3.lineTo(
                (float) (center - Math.sin(Math.toRadians(360 / count + 360 / count / 2)) * (one_radius - distance)),
                (float) (Math.cos(Math.toRadians(360 / count + 360 / count / 2)) * (one_radius - distance))
                        + center);
        path3.close();
        canvas1.drawPath(path3, one_paint);
    }

    private void fourPolygons(Canvas canvas1) {
        distance = one_radius / 2 + one_radius / 4;
        Path path4 = new Path();
        path4.moveTo(center, str_radius + distance);
        path4.lineTo(
                (float) (center + Math.sin(Math.toRadians(360 / count + 360 / count / 2)) * (one_radius - distance)),
                (float) (Math.cos(Math.toRadians(360 / count + 360 / count / 2)) * (one_radius - distance))
                        + center);
        path4.lineTo((float) (center + Math.sin(Math.toRadians(360 / count / 2)) * (one_radius - distance)),
                (float) (Math.cos(Math.toRadians(360 / count / 2)) * (one_radius - distance)) + center);
        path4.lineTo((float) (center - Math.sin(Math.toRadians(360 / count / 2)) * (one_radius - distance)),
                (float) (Math.cos(Math.toRadians(360 / count / 2)) * (one_radius - distance)) + center);
        path4.lineTo(
                (float) (center - Math.sin(Math.toRadians(360 / count + 360 / count / 2)) * (one_radius - distance)),
                (float) (Math.cos(Math.toRadians(360 / count + 360 / count / 2)) * (one_radius - distance))
                        + center);
        path4.close();
        canvas1.drawPath(path4, one_paint);
    }

    /**
     * 绘制中心
     *
     * @param canvas
     */
    private void center(Canvas canvas) {
        canvas.save();
        canvas.rotate(0, center, center);

        float startx = center;
        float starty = str_radius;
        float endx = center;
        float endy = center;

        // Here 360 / 5 = 72. The loop draws the top spoke and turns the canvas 72 degrees about
        // the centre, five times, which yields all spokes. save and restore keep the rotation out
        // of later draws.
        float du = 360 / count;
        for (int i = 0; i < count; i++) {
            canvas.drawLine(startx, starty, endx, endy, center_paint);
            canvas.rotate(du, center, center);
        }
        canvas.restore();
    }

    /**
     * 重写测量大小
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super records a measured size first, which setMeasuredDimension below replaces.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // 宽
        //非精确模式下取设置值与默认值中较小者
        if (widthMode == MeasureSpec.EXACTLY) {
            widthSize = widthSize;
        } else {
            // Example: at density 3 the default is 900 px, so an AT_MOST width of 1080 becomes
            // 900.
            widthSize = Math.min(widthSize, defalutSize);
        }
        // 高
        if (heightMode == MeasureSpec.EXACTLY) {
            heightSize = heightSize;
        } else {
            // An UNSPECIFIED height takes the default outright, since that mode's size sets no
            // limit.
            heightSize = heightMode == MeasureSpec.UNSPECIFIED ? defalutSize : Math.min(heightSize, defalutSize);
        }
        //取宽高最小值让view为正方形
        widthSize = Math.min(widthSize, heightSize);
        heightSize = widthSize;
        // 重置宽高等
        center = widthSize / 2;// 中心
        //空出字符宽度加字符高度三分之一的白边
        str_radius = str_rect.width() + str_rect.height() / 3;// 字符半径
        // Example: side 900 and a margin of 130 give 450 - 130 = 320. Both terms are equal here
        // because the sides were just made square, and a side under twice the margin gives a
        // negative radius.
        one_radius = Math.min((widthSize / 2 - str_radius), (heightSize / 2 - str_radius));// 五边形半径取边长最小值

        // 5个值，按保存的分数计算，默认都是25分的状态
        f1 = one_radius / maxValue * (maxValue - scores[0]);
        f2 = one_radius / maxValue * (maxValue - scores[1]);
        f3 = one_radius / maxValue * (maxValue - scores[2]);
        f4 = one_radius / maxValue * (maxValue - scores[3]);
        f5 = one_radius / maxValue * (maxValue - scores[4]);
        setMeasuredDimension(widthSize, heightSize);
    }

    /**
     * Rounds dp to pixels by adding 0.5 before truncating: at density 2.75, 13dp gives 35.75 + 0.5
     * = 36.25, so 36.
     */
    public int dp_px(int values) {
        final float scale = this.getResources().getDisplayMetrics().density;
        return (int) (values * scale + 0.5f);
    }
}
