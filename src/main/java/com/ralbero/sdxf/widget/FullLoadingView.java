/*
 * Draws one bitmap scaled to a square view and turns it in fixed steps to form a spinner. A
 * ValueAnimator cycles an integer frame index, the update listener stores it and invalidates, and
 * onDraw turns the index into a rotation angle. start() and stop() create and discard the
 * animator. When auto animation is on, attaching, detaching and visibility changes call them.
 */
package com.ralbero.sdxf.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.ralbero.sdxf.R;

public class FullLoadingView extends View {
    private static final int DEFAULT_FRAME_COUNT = 8;

    private int mSize;
    private ValueAnimator mAnimator;
    private Matrix mMatrix;
    private Bitmap mBitmap;
    /**
     * Number of steps per full turn; onDraw divides by it, so it must not be zero.
     */
    private int mFrame;//帧数
    private int mAnimateValue = 0;
    private boolean mAutoAni;

    /**
     * Every animator that start() creates gets this same instance, so stop() can detach it by
     * reference.
     */
    private ValueAnimator.AnimatorUpdateListener mUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            mAnimateValue = (Integer) animation.getAnimatedValue();
            invalidate();
        }
    };

    public FullLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.FullLoadingView);
        float scale = context.getResources().getDisplayMetrics().density;
        // The default size is 25dp in pixels, rounded by adding 0.5 before truncation; at density
        // 3 that is 75.
        mSize = typedArray.getDimensionPixelSize(3, (int) (25.0F * scale + 0.5));
        final Drawable ratio = typedArray.getDrawable(0);
        // Only bitmap drawables are used; any other drawable leaves mBitmap null, and onDraw then
        // paints nothing.
        if (ratio instanceof BitmapDrawable) {
            mBitmap = ((BitmapDrawable) ratio).getBitmap();
        }
        mFrame = typedArray.getInt(2, DEFAULT_FRAME_COUNT);
        mAutoAni = typedArray.getBoolean(1, true);
        typedArray.recycle();
        mMatrix = new Matrix();
    }

    public FullLoadingView(Context context, int size, @DrawableRes int resId) {
        // Chaining through the attribute constructor with no attributes applies its defaults
        // first, including auto animation on and eight frames, before the size and bitmap are
        // overridden.
        this(context);
        mSize = size;
        final Drawable drawable = ContextCompat.getDrawable(context, resId);
        if (drawable instanceof BitmapDrawable) {
            mBitmap = ((BitmapDrawable) drawable).getBitmap();
        }
    }

    public FullLoadingView(Context context) {
        this(context, null);
    }

    public FullLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setSize(int size) {
        mSize = size;
        // The size only takes effect through onMeasure, hence a layout request rather than a plain
        // redraw.
        requestLayout();
    }

    public void start() {
        if (mAnimator == null) {
            // The value steps through frame indices 0 to frame count minus one, so each index maps
            // to one rotation step; the end value equals a full turn, which draws as frame 0.
            mAnimator = ValueAnimator.ofInt(0, mFrame);
            mAnimator.addUpdateListener(mUpdateListener);
            mAnimator.setDuration(600);
            mAnimator.setRepeatMode(ValueAnimator.RESTART);
            mAnimator.setRepeatCount(ValueAnimator.INFINITE);
            mAnimator.setInterpolator(new LinearInterpolator());
            mAnimator.start();
        } else if (!mAnimator.isStarted()) {
            mAnimator.start();
        }
    }

    public void stop() {
        if (mAnimator != null) {
            mAnimator.removeUpdateListener(mUpdateListener);
            mAnimator.removeAllUpdateListeners();
            mAnimator.cancel();
            // Dropping the animator makes the next start() build a new one with the current frame
            // count; resetting the value draws the idle image unrotated.
            mAnimator = null;
            mAnimateValue = 0;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Parent constraints are ignored: the view is always mSize by mSize pixels.
        setMeasuredDimension(mSize, mSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap != null) {
            // Rotation is about the bitmap's centre, and the result is then scaled to the view
            // width. Example: eight frames and value 3 give 3 * 360 / 8 = 135 degrees, so the
            // image jumps in 45-degree steps.
            mMatrix.postTranslate(-mBitmap.getWidth() / 2, -mBitmap.getHeight() / 2);
            mMatrix.postRotate((mAnimateValue * 360) / mFrame);
            mMatrix.postTranslate(mBitmap.getWidth() / 2, mBitmap.getHeight() / 2);
            //根据view的size适配bitmap的size
            final float scale = getWidth() * 1.0f / mBitmap.getWidth();
            mMatrix.postScale(scale, scale);
            canvas.drawBitmap(mBitmap, mMatrix, null);
            // The matrix is reused and post calls accumulate, so it must be cleared after each
            // draw.
            mMatrix.reset();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mAutoAni) {
            start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mAutoAni) {
            stop();
        }
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (mAutoAni) {
            if (visibility == VISIBLE) {
                start();
            } else {
                stop();
            }
        }
    }
}
