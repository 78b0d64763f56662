package com.ralbero.sdxf.activity.book;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

/**
 * 翻页视图：显示当前页图片；拖动时当前页随手指平移，露出要翻到的页，松手后显示翻到的页
 */
public class PageWidget extends View {

    private int mWidth;
    private int mHeight;

    private Bitmap mCurPageBitmap;
    private Bitmap mNextPageBitmap;

    /**
     * 按下位置所在的角（x为0或宽度，y为0或高度）
     */
    private int mCornerX = 0;
    private int mCornerY = 0;

    private float mDownX;
    private float mTouchX;
    private boolean mDragging = false;
    /**
     * 松手后显示翻到的页
     */
    private boolean mShowNext = false;

    public PageWidget(Context context, int width, int height) {
        super(context);
        mWidth = width;
        mHeight = height;
    }

    public void setBitmaps(Bitmap curPage, Bitmap nextPage) {
        mCurPageBitmap = curPage;
        mNextPageBitmap = nextPage;
        mShowNext = false;
        invalidate();
    }

    /**
     * 结束正在进行的拖动
     */
    public void abortAnimation() {
        mDragging = false;
        invalidate();
    }

    /**
     * 按下点在左半屏时从左角翻（向右拖，上一页），否则从右角翻（下一页）
     */
    public void calcCornerXY(float x, float y) {
        mCornerX = x <= mWidth / 2 ? 0 : mWidth;
        mCornerY = y <= mHeight / 2 ? 0 : mHeight;
    }

    public boolean DragToRight() {
        return mCornerX <= 0;
    }

    public boolean doTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mTouchX = mDownX;
                mDragging = true;
                mShowNext = false;
                break;
            case MotionEvent.ACTION_MOVE:
                mTouchX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                mShowNext = true;
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mCurPageBitmap == null) {
            return;
        }
        if (mShowNext && mNextPageBitmap != null) {
            canvas.drawBitmap(mNextPageBitmap, 0, 0, null);
        } else if (mDragging && mNextPageBitmap != null) {
            float dx = mTouchX - mDownX;
            // 向右拖时当前页只能右移，向左拖时只能左移
            if (DragToRight()) {
                dx = Math.max(0, dx);
                canvas.drawBitmap(mNextPageBitmap, dx - mWidth, 0, null);
            } else {
                dx = Math.min(0, dx);
                canvas.drawBitmap(mNextPageBitmap, mWidth + dx, 0, null);
            }
            canvas.drawBitmap(mCurPageBitmap, dx, 0, null);
        } else {
            canvas.drawBitmap(mCurPageBitmap, 0, 0, null);
        }
    }
}
