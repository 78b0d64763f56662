/*
 * Gives typed access to the views of the activity_course_short_video layout. It works the same way
 * as the course movie binding but has 24 slots, and it carries a time text field in place of
 * director, actors and introduction views. The id table assigns each view a slot in the array that
 * mapBindings fills, and the constructor copies those slots into final fields. Instances come from
 * the inflate overloads or from bind, which first checks the root's layout tag. With no binding
 * variables, the single dirty flag only tracks whether a rebind pass is still owed.
 */
package com.ralbero.sdxf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralbero.sdxf.R;

public class ActivityCourseShortVideoBinding extends android.databinding.ViewDataBinding  {

    /**
     * No sub-layouts are included, so mapBindings receives null for includes.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 1 through 23 of the bindings array; slot 0 belongs to the root, which
     * is found by its tag instead of an id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Any id added here must take an index below the 24 passed to mapBindings, or it would
        // fall outside the returned array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_view, 1);
        sViewsWithIds.put(R.id.layout_player, 2);
        sViewsWithIds.put(R.id.player_no_layout_loading, 3);
        sViewsWithIds.put(R.id.play_control_ll, 4);
        sViewsWithIds.put(R.id.video_lock_img, 5);
        sViewsWithIds.put(R.id.play_control_top_ll, 6);
        sViewsWithIds.put(R.id.back_ll, 7);
        sViewsWithIds.put(R.id.tv_video_title, 8);
        sViewsWithIds.put(R.id.video_full_top_ll, 9);
        sViewsWithIds.put(R.id.video_full_collect_img, 10);
        sViewsWithIds.put(R.id.play_control_down_ll, 11);
        sViewsWithIds.put(R.id.btnPlayOrPause, 12);
        sViewsWithIds.put(R.id.tvCurrentTime, 13);
        sViewsWithIds.put(R.id.seekBar, 14);
        sViewsWithIds.put(R.id.tvDuration, 15);
        sViewsWithIds.put(R.id.btnFullScreen, 16);
        sViewsWithIds.put(R.id.layout_loading, 17);
        sViewsWithIds.put(R.id.pb_loading, 18);
        sViewsWithIds.put(R.id.tv_loading_msg, 19);
        sViewsWithIds.put(R.id.course_short_video_title, 20);
        sViewsWithIds.put(R.id.video_collect_img, 21);
        sViewsWithIds.put(R.id.course_short_video_time, 22);
        sViewsWithIds.put(R.id.coures_short_video_recycler, 23);
    }
    // views
    @NonNull
    private final com.zhy.autolayout.AutoLinearLayout mboundView0;
    /**
     * Each public view field is filled once in the constructor from its id's slot, for example
     * tvVideoTitle from slot 8.
     */
    @NonNull
    public final android.widget.LinearLayout backLl;
    @NonNull
    public final android.widget.ImageView btnFullScreen;
    @NonNull
    public final android.widget.ImageView btnPlayOrPause;
    @NonNull
    public final android.support.v7.widget.RecyclerView couresShortVideoRecycler;
    @NonNull
    public final android.widget.TextView courseShortVideoTime;
    @NonNull
    public final android.widget.TextView courseShortVideoTitle;
    @NonNull
    public final android.widget.RelativeLayout layoutLoading;
    @NonNull
    public final android.widget.FrameLayout layoutPlayer;
    @NonNull
    public final com.zhy.autolayout.AutoRelativeLayout layoutView;
    @NonNull
    public final android.widget.ProgressBar pbLoading;
    @NonNull
    public final android.widget.LinearLayout playControlDownLl;
    @NonNull
    public final android.widget.RelativeLayout playControlLl;
    @NonNull
    public final android.widget.LinearLayout playControlTopLl;
    @NonNull
    public final android.widget.LinearLayout playerNoLayoutLoading;
    @NonNull
    public final android.widget.SeekBar seekBar;
    @NonNull
    public final android.widget.TextView tvCurrentTime;
    @NonNull
    public final android.widget.TextView tvDuration;
    @NonNull
    public final android.widget.TextView tvLoadingMsg;
    @NonNull
    public final android.widget.TextView tvVideoTitle;
    @NonNull
    public final android.widget.ImageView videoCollectImg;
    @NonNull
    public final android.widget.ImageView videoFullCollectImg;
    @NonNull
    public final android.widget.LinearLayout videoFullTopLl;
    @NonNull
    public final android.widget.ImageView videoLockImg;

    /**
     * Declares 0 observable fields to the superclass and requests 24 slots, which is the highest
     * mapped index (23) plus one.
     */
    public ActivityCourseShortVideoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.backLl = (android.widget.LinearLayout) bindings[7];
        this.btnFullScreen = (android.widget.ImageView) bindings[16];
        this.btnPlayOrPause = (android.widget.ImageView) bindings[12];
        this.couresShortVideoRecycler = (android.support.v7.widget.RecyclerView) bindings[23];
        this.courseShortVideoTime = (android.widget.TextView) bindings[22];
        this.courseShortVideoTitle = (android.widget.TextView) bindings[20];
        this.layoutLoading = (android.widget.RelativeLayout) bindings[17];
        this.layoutPlayer = (android.widget.FrameLayout) bindings[2];
        this.layoutView = (com.zhy.autolayout.AutoRelativeLayout) bindings[1];
        this.mboundView0 = (com.zhy.autolayout.AutoLinearLayout) bindings[0];
        // Clears the root's layout tag after lookup, so the string that bind tested is gone from
        // the view.
        this.mboundView0.setTag(null);
        this.pbLoading = (android.widget.ProgressBar) bindings[18];
        this.playControlDownLl = (android.widget.LinearLayout) bindings[11];
        this.playControlLl = (android.widget.RelativeLayout) bindings[4];
        this.playControlTopLl = (android.widget.LinearLayout) bindings[6];
        this.playerNoLayoutLoading = (android.widget.LinearLayout) bindings[3];
        this.seekBar = (android.widget.SeekBar) bindings[14];
        this.tvCurrentTime = (android.widget.TextView) bindings[13];
        this.tvDuration = (android.widget.TextView) bindings[15];
        this.tvLoadingMsg = (android.widget.TextView) bindings[19];
        this.tvVideoTitle = (android.widget.TextView) bindings[8];
        this.videoCollectImg = (android.widget.ImageView) bindings[21];
        this.videoFullCollectImg = (android.widget.ImageView) bindings[10];
        this.videoFullTopLl = (android.widget.LinearLayout) bindings[9];
        this.videoLockImg = (android.widget.ImageView) bindings[5];
        // Attaches this binding to the root view and then schedules the first rebind through
        // invalidateAll.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Narrows mDirtyFlags from its all-ones initial value to 0x1, the one defined flag, and then
     * requests a rebind. The lock pairs with the read-and-clear in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Stays true from construction until executeBindings zeroes the flags, since both the initial
     * value and invalidateAll leave them nonzero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * There are no layout variables to hold, so every variable id is answered with true and
     * nothing is kept.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    /**
     * With zero observable fields registered, no field change ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads and zeroes the flags in one locked step, so a flag set during the pass is not lost. No
     * expressions exist, so no view is updated.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Delegates to the four-argument overload with the default binding component.
     */
    @NonNull
    public static ActivityCourseShortVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates this layout into the parent, attaching only when attachToRoot is
     * true, and the result is cast to this binding.
     */
    @NonNull
    public static ActivityCourseShortVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityCourseShortVideoBinding) DataBindingUtil.inflate(inflater, R.layout.activity_course_short_video, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCourseShortVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent and without attaching, then routes through bind so that the root
     * tag is verified.
     */
    @NonNull
    public static ActivityCourseShortVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_course_short_video, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCourseShortVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws when the view's tag differs from this layout's root tag, for instance on a root whose
     * tag was already cleared by a previous binding, which reports "view tag isn't correct on
     * view:null".
     */
    @NonNull
    public static ActivityCourseShortVideoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_course_short_video_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCourseShortVideoBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
