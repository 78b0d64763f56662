/*
 * Shows a full-screen popup over the activity's content view with an image that spins without end,
 * and removes it again. show() first closes any popup that is still visible. It then inflates a
 * fresh layout, opens it centred over the content view and starts a rotation. dismiss() cancels
 * that rotation and closes the popup, and isShowing() reports whether a popup is currently up. The
 * Context given to the constructor must be an Activity, because show() casts it to reach the
 * window.
 */
package com.ralbero.sdxf.ui;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.ralbero.sdxf.R;

public class AnimationListLoadProgress {
    private ImageView animationView;

    /**
     * Kept in a field so that dismiss() can cancel the same rotation that show() started.
     */
    RotateAnimation animationDrawable;

    private Context context;
    private LayoutInflater layoutInflater;

    private PopupWindow popupDialog;
    private RelativeLayout layout;
    private RelativeLayout layout_bg;

    public AnimationListLoadProgress(Context context) {
        layoutInflater = LayoutInflater.from(context);
        this.context = context;
    }

    public boolean isShowing() {
        return popupDialog != null && popupDialog.isShowing();
    }

    public void show() {
        // Closing any popup still on screen first keeps repeated calls from stacking overlays; the
        // old popup and views are then replaced.
        dismiss();

        layout = (RelativeLayout) layoutInflater.inflate(
                R.layout.animation_list_loading_dialog, null);

        animationView = (ImageView) layout.findViewById(R.id.loading_dialog);

        layout_bg = (RelativeLayout) layout.findViewById(R.id.bgLayout);

        popupDialog = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        View parentView = ((Activity) context).getWindow().findViewById(
                android.R.id.content);
        popupDialog.showAtLocation(parentView, Gravity.CENTER, 0, 0);

        // The pivot is 0.5 of the view's own width and height, so the image turns about its
        // centre; one full turn lasts 1000 ms, repeats forever and runs at constant speed.
        animationDrawable = new RotateAnimation(0f, 360f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        animationDrawable.setDuration(1000);
        animationDrawable.setRepeatCount(Animation.INFINITE);
        animationDrawable.setFillAfter(true);
        LinearInterpolator lin = new LinearInterpolator();
        animationDrawable.setInterpolator(lin);
        animationView.setAnimation(animationDrawable);
        animationDrawable.startNow();
    }

    public void dismiss() {
        if (popupDialog != null && popupDialog.isShowing()) {
            // The animation is cancelled before the popup closes.
            animationDrawable.cancel();
            popupDialog.dismiss();
        }
    }

    public ImageView getAnimationView() {
        return animationView;
    }

}
