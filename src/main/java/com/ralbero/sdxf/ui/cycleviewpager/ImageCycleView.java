package com.ralbero.sdxf.ui.cycleviewpager;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告图片自动轮播控件: pages through the banner pictures, one ImageView each, with a row of dots
 * for the current page. With more than one picture it moves on every 3 s and wraps to the first.
 * The listener loads each picture and is told which one was tapped.
 */
public class ImageCycleView extends FrameLayout {

    private static final long CYCLE_DELAY = 3000;

    private final ViewPager mViewPager;

    private final LinearLayout mIndicator;

    private final List<ImageView> mImageViews = new ArrayList<>();

    private final Runnable mCycleTask = new Runnable() {
        @Override
        public void run() {
            if (mImageViews.size() > 1) {
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mImageViews.size());
                postDelayed(this, CYCLE_DELAY);
            }
        }
    };

    public ImageCycleView(Context context) {
        this(context, null);
    }

    public ImageCycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mIndicator = new LinearLayout(context);
        mIndicator.setOrientation(LinearLayout.HORIZONTAL);
        mIndicator.setGravity(Gravity.CENTER_HORIZONTAL);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        params.bottomMargin = dp(8);
        addView(mIndicator, params);

        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }
        });
    }

    /**
     * Shows infoList (again, if called once more) and starts cycling.
     */
    public void setImageResources(ArrayList<ADInfo> infoList, final ImageCycleViewListener imageCycleViewListener) {
        stopImageCycle();
        mImageViews.clear();
        mIndicator.removeAllViews();

        for (int i = 0; i < infoList.size(); i++) {
            final ADInfo info = infoList.get(i);
            final int position = i;
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    imageCycleViewListener.onImageClick(info, position, v);
                }
            });
            imageCycleViewListener.displayImage(info.getUrl(), imageView);
            mImageViews.add(imageView);

            if (infoList.size() > 1) {
                View dot = new View(getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
                params.leftMargin = dp(3);
                params.rightMargin = dp(3);
                mIndicator.addView(dot, params);
            }
        }

        mViewPager.setAdapter(new ImageCycleAdapter());
        updateIndicator(0);
        startImageCycle();
    }

    public void startImageCycle() {
        removeCallbacks(mCycleTask);
        postDelayed(mCycleTask, CYCLE_DELAY);
    }

    public void stopImageCycle() {
        removeCallbacks(mCycleTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopImageCycle();
        super.onDetachedFromWindow();
    }

    private void updateIndicator(int position) {
        for (int i = 0; i < mIndicator.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? 0xFFFFFFFF : 0x88FFFFFF);
            mIndicator.getChildAt(i).setBackground(dot);
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private class ImageCycleAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mImageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = mImageViews.get(position);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * 轮播控件的监听
     */
    public interface ImageCycleViewListener {

        /**
         * The picture at position was tapped.
         */
        void onImageClick(ADInfo info, int position, View imageView);

        /**
         * Loads imageURL into imageView.
         */
        void displayImage(String imageURL, ImageView imageView);
    }
}
