// Stand-in for ImmersionBar (com.gyf.barlibrary, status bar styling): written from this app's callers, not the real library.
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Collects status bar settings for one activity and applies them with the plain window API on
 * init(): status bar colour, light status bar (dark icons), fitsSystemWindows on the content view
 * and adjustResize for the keyboard.
 */
public class ImmersionBar {
    private final Activity mActivity;
    private int mStatusBarColorRes;
    private boolean mColorSet;
    private boolean mDarkFont;
    private float mDarkFontAlpha;
    private boolean mFitsSystemWindows;
    private boolean mKeyboardEnable;

    private ImmersionBar(Activity activity) {
        mActivity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(fragment.getActivity());
    }

    public ImmersionBar statusBarColor(int colorRes) {
        mStatusBarColorRes = colorRes;
        mColorSet = true;
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean darkFont) {
        return statusBarDarkFont(darkFont, 0f);
    }

    /**
     * Where dark status bar icons are not available, the status bar colour is darkened by alpha
     * instead, so light icons stay readable.
     */
    public ImmersionBar statusBarDarkFont(boolean darkFont, float alpha) {
        mDarkFont = darkFont;
        mDarkFontAlpha = alpha;
        return this;
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        mFitsSystemWindows = fits;
        return this;
    }

    /**
     * The status bar is never drawn over the content here, so a title bar needs no extra padding.
     */
    public ImmersionBar titleBar(View view) {
        return this;
    }

    public ImmersionBar keyboardEnable(boolean enable) {
        mKeyboardEnable = enable;
        return this;
    }

    public void init() {
        if (mActivity == null) {
            return;
        }
        Window window = mActivity.getWindow();
        if (mColorSet) {
            int color = ContextCompat.getColor(mActivity, mStatusBarColorRes);
            if (mDarkFont && Build.VERSION.SDK_INT < Build.VERSION_CODES.M && mDarkFontAlpha > 0) {
                color = blendBlack(color, mDarkFontAlpha);
            }
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility();
            if (mDarkFont) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }
        if (mFitsSystemWindows) {
            ViewGroup content = (ViewGroup) mActivity.findViewById(android.R.id.content);
            View target = content.getChildCount() > 0 ? content.getChildAt(0) : content;
            target.setFitsSystemWindows(true);
        }
        if (mKeyboardEnable) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    /**
     * Nothing is held beyond the activity reference; kept for the callers' onDestroy.
     */
    public void destroy() {
    }

    private static int blendBlack(int color, float alpha) {
        float keep = 1 - alpha;
        return Color.argb(Color.alpha(color), (int) (Color.red(color) * keep),
                (int) (Color.green(color) * keep), (int) (Color.blue(color) * keep));
    }
}
