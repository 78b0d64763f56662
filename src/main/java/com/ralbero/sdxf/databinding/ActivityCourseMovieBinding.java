/*
 * Gives typed access to the views of the activity_course_movie layout. The static id table tells
 * mapBindings which array slot each id-bearing view goes to, and the constructor copies those
 * slots into final fields. Instances come from the inflate overloads, which all end in
 * DataBindingUtil.inflate or in bind, and bind accepts only a root view whose tag names this
 * layout. The layout has no binding variables, so the dirty flag only records that one rebind pass
 * is owed. invalidateAll sets that flag, hasPendingBindings reads it and executeBindings clears
 * it, each under the instance lock.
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

public class ActivityCourseMovieBinding extends android.databinding.ViewDataBinding  {

    /**
     * The layout includes no sub-layouts, so null is what mapBindings receives for includes.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array mapBindings returns; slots run from 1 to 25, and
     * slot 0 is left for the root, which is found by its layout tag rather than by an id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // A new id added here needs a slot index below the count passed to mapBindings in the
        // constructor, since that count sizes the returned array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_view, 1);
        sViewsWithIds.put(R.id.layout_player, 2);
        sViewsWithIds.put(R.id.player_no_layout_loading, 3);
        sViewsWithIds.put(R.id.play_control_ll, 4);
        sViewsWithIds.put(R.id.video_lock_img, 5);
        sViewsWithIds.put(R.id.play_control_top_ll, 6);
        sViewsWithIds.put(R.id.back_ll, 7);
        sViewsWithIds.put(R.id.movie_video_title, 8);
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
        sViewsWithIds.put(R.id.course_movie_title, 20);
        sViewsWithIds.put(R.id.video_collect_img, 21);
        sViewsWithIds.put(R.id.course_movie_director, 22);
        sViewsWithIds.put(R.id.course_movie_actors, 23);
        sViewsWithIds.put(R.id.course_movie_introdu_ll, 24);
        sViewsWithIds.put(R.id.coures_movie_recycler, 25);
    }
    // views
    @NonNull
    private final com.zhy.autolayout.AutoLinearLayout mboundView0;
    /**
     * Each public view field is assigned once in the constructor from the slot its id maps to, for
     * example backLl from slot 7.
     */
    @NonNull
    public final android.widget.LinearLayout backLl;
    @NonNull
    public final android.widget.ImageView btnFullScreen;
    @NonNull
    public final android.widget.ImageView btnPlayOrPause;
    @NonNull
    public final android.support.v7.widget.RecyclerView couresMovieRecycler;
    @NonNull
    public final android.widget.TextView courseMovieActors;
    @NonNull
    public final android.widget.TextView courseMovieDirector;
    @NonNull
    public final android.widget.LinearLayout courseMovieIntroduLl;
    @NonNull
    public final android.widget.TextView courseMovieTitle;
    @NonNull
    public final android.widget.RelativeLayout layoutLoading;
    @NonNull
    public final android.widget.FrameLayout layoutPlayer;
    @NonNull
    public final com.zhy.autolayout.AutoRelativeLayout layoutView;
    @NonNull
    public final android.widget.TextView movieVideoTitle;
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
    public final android.widget.ImageView videoCollectImg;
    @NonNull
    public final android.widget.ImageView videoFullCollectImg;
    @NonNull
    public final android.widget.LinearLayout videoFullTopLl;
    @NonNull
    public final android.widget.ImageView videoLockImg;

    /**
     * Passes 0 observable fields to the superclass, then asks for 26 slots, one more than the
     * highest index in sViewsWithIds (25), so every mapped view and the root at slot 0 fit.
     */
    public ActivityCourseMovieBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);
        this.backLl = (android.widget.LinearLayout) bindings[7];
        this.btnFullScreen = (android.widget.ImageView) bindings[16];
        this.btnPlayOrPause = (android.widget.ImageView) bindings[12];
        this.couresMovieRecycler = (android.support.v7.widget.RecyclerView) bindings[25];
        this.courseMovieActors = (android.widget.TextView) bindings[23];
        this.courseMovieDirector = (android.widget.TextView) bindings[22];
        this.courseMovieIntroduLl = (android.widget.LinearLayout) bindings[24];
        this.courseMovieTitle = (android.widget.TextView) bindings[20];
        this.layoutLoading = (android.widget.RelativeLayout) bindings[17];
        this.layoutPlayer = (android.widget.FrameLayout) bindings[2];
        this.layoutView = (com.zhy.autolayout.AutoRelativeLayout) bindings[1];
        this.mboundView0 = (com.zhy.autolayout.AutoLinearLayout) bindings[0];
        // Once the root has been located, its layout tag is cleared, so the tag that bind checked
        // no longer sits on this view.
        this.mboundView0.setTag(null);
        this.movieVideoTitle = (android.widget.TextView) bindings[8];
        this.pbLoading = (android.widget.ProgressBar) bindings[18];
        this.playControlDownLl = (android.widget.LinearLayout) bindings[11];
        this.playControlLl = (android.widget.RelativeLayout) bindings[4];
        this.playControlTopLl = (android.widget.LinearLayout) bindings[6];
        this.playerNoLayoutLoading = (android.widget.LinearLayout) bindings[3];
        this.seekBar = (android.widget.SeekBar) bindings[14];
        this.tvCurrentTime = (android.widget.TextView) bindings[13];
        this.tvDuration = (android.widget.TextView) bindings[15];
        this.tvLoadingMsg = (android.widget.TextView) bindings[19];
        this.videoCollectImg = (android.widget.ImageView) bindings[21];
        this.videoFullCollectImg = (android.widget.ImageView) bindings[10];
        this.videoFullTopLl = (android.widget.LinearLayout) bindings[9];
        this.videoLockImg = (android.widget.ImageView) bindings[5];
        // Registers this binding on the root view, then marks it dirty so that a rebind is
        // scheduled.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the all-ones starting value of mDirtyFlags with 0x1, the only flag the mapping
     * defines, before requesting a rebind. The write is locked because executeBindings reads and
     * clears the same field.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings has run, because mDirtyFlags starts as
     * all ones and invalidateAll leaves it at 0x1.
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
     * The layout declares no variables, so nothing is stored, and every id gets the same true
     * result.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    /**
     * No observable fields are registered (the constructor passed 0), so no field change ever asks
     * for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and zeroes the flags under the lock, so a concurrent invalidateAll is either seen now
     * or left for the next pass. With no expressions in the layout, there is nothing to apply
     * afterwards.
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
     * Uses the default binding component and otherwise behaves like the four-argument overload.
     */
    @NonNull
    public static ActivityCourseMovieBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates the layout by its resource id into the given parent, attaching it
     * only when attachToRoot is true, and the result is cast to this binding type.
     */
    @NonNull
    public static ActivityCourseMovieBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityCourseMovieBinding) DataBindingUtil.inflate(inflater, R.layout.activity_course_movie, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCourseMovieBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so no parent layout params are applied, then goes through bind and
     * its tag check.
     */
    @NonNull
    public static ActivityCourseMovieBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_course_movie, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCourseMovieBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Rejects any view whose tag is not this layout's root tag. A view from another layout, or a
     * root whose tag the constructor already cleared, fails with the tag in the message, for
     * example "view tag isn't correct on view:null".
     */
    @NonNull
    public static ActivityCourseMovieBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_course_movie_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCourseMovieBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
