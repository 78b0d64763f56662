/*
 * Wraps the activity_tv_video layout in a binding object that exposes thirty id-tagged views as
 * typed public fields: the player frame, its control bars, the loading overlay, the text and image
 * views and two RecyclerViews. The static inflate and bind methods produce or accept a root view
 * and check its layout tag. They then call the constructor, which finds every view in one
 * mapBindings walk using the id-to-slot table. The binding holds no variables or observables, so
 * its only state is a dirty flag recording whether a rebind pass is pending. Callers use the
 * public fields directly after construction.
 */
package com.ralbero.sdxf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ralbero.sdxf.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class ActivityTvVideoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout backLl;
    @NonNull
    public final ImageView btnFullScreen;
    @NonNull
    public final ImageView btnPlayNext;
    @NonNull
    public final ImageView btnPlayOrPause;
    @NonNull
    public final RecyclerView couresMovieRecycler;
    @NonNull
    public final LinearLayout courseMovieIntroduLl;
    @NonNull
    public final TextView courseTvActors;
    @NonNull
    public final TextView courseTvItems;
    @NonNull
    public final LinearLayout courseTvNumMoreLl;
    @NonNull
    public final RecyclerView courseTvNumRecycler;
    @NonNull
    public final TextView courseTvTitle;
    @NonNull
    public final TextView courseTvUpdateItems;
    @NonNull
    public final RelativeLayout layoutLoading;
    @NonNull
    public final FrameLayout layoutPlayer;
    @NonNull
    public final AutoRelativeLayout layoutView;
    /**
     * The root view, held privately; callers reach it through getRoot() of the base class.
     */
    @NonNull
    private final AutoLinearLayout mboundView0;
    /**
     * Pending-rebind marker guarded by this binding's monitor; nonzero means a rebind has been
     * requested and executeBindings has not yet cleared it.
     */
    private long mDirtyFlags;
    @NonNull
    public final ProgressBar pbLoading;
    @NonNull
    public final LinearLayout playControlDownLl;
    @NonNull
    public final RelativeLayout playControlLl;
    @NonNull
    public final LinearLayout playControlTopLl;
    @NonNull
    public final LinearLayout playerNoLayoutLoading;
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final TextView tvCurrentTime;
    @NonNull
    public final TextView tvDuration;
    @NonNull
    public final TextView tvLoadingMsg;
    @NonNull
    public final TextView tvNumChooseTv;
    @NonNull
    public final TextView tvVideoTitle;
    @NonNull
    public final ImageView videoCollectImg;
    @NonNull
    public final ImageView videoFullCollectImg;
    @NonNull
    public final LinearLayout videoFullTopLl;
    @NonNull
    public final ImageView videoLockImg;

    static {
        sViewsWithIds = new SparseIntArray();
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
        sViewsWithIds.put(R.id.btnPlayNext, 13);
        sViewsWithIds.put(R.id.tvCurrentTime, 14);
        sViewsWithIds.put(R.id.seekBar, 15);
        sViewsWithIds.put(R.id.tvDuration, 16);
        sViewsWithIds.put(R.id.btnFullScreen, 17);
        sViewsWithIds.put(R.id.tv_num_choose_tv, 18);
        sViewsWithIds.put(R.id.layout_loading, 19);
        sViewsWithIds.put(R.id.pb_loading, 20);
        sViewsWithIds.put(R.id.tv_loading_msg, 21);
        sViewsWithIds.put(R.id.course_tv_title, 22);
        sViewsWithIds.put(R.id.video_collect_img, 23);
        sViewsWithIds.put(R.id.course_tv_update_items, 24);
        sViewsWithIds.put(R.id.course_tv_items, 25);
        sViewsWithIds.put(R.id.course_tv_actors, 26);
        sViewsWithIds.put(R.id.course_movie_introdu_ll, 27);
        sViewsWithIds.put(R.id.course_tv_num_more_ll, 28);
        sViewsWithIds.put(R.id.course_tv_num_recycler, 29);
        sViewsWithIds.put(R.id.coures_movie_recycler, 30);
    }

    public ActivityTvVideoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // The count 31 is the root slot plus the thirty ids above. For example, R.id.seekBar maps
        // to 15, so bindings[15] is cast to SeekBar and stored in seekBar. Each cast throws
        // ClassCastException if the layout declares a different view type under that id.
        Object[] bindings = mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds);
        this.backLl = (LinearLayout) bindings[7];
        this.btnFullScreen = (ImageView) bindings[17];
        this.btnPlayNext = (ImageView) bindings[13];
        this.btnPlayOrPause = (ImageView) bindings[12];
        // The assignments follow field order rather than slot order; only the index on each line
        // ties a field to its id.
        this.couresMovieRecycler = (RecyclerView) bindings[30];
        this.courseMovieIntroduLl = (LinearLayout) bindings[27];
        this.courseTvActors = (TextView) bindings[26];
        this.courseTvItems = (TextView) bindings[25];
        this.courseTvNumMoreLl = (LinearLayout) bindings[28];
        this.courseTvNumRecycler = (RecyclerView) bindings[29];
        this.courseTvTitle = (TextView) bindings[22];
        this.courseTvUpdateItems = (TextView) bindings[24];
        this.layoutLoading = (RelativeLayout) bindings[19];
        this.layoutPlayer = (FrameLayout) bindings[2];
        this.layoutView = (AutoRelativeLayout) bindings[1];
        // Slot 0 always holds the root view, which carries the layout tag checked in bind.
        this.mboundView0 = (AutoLinearLayout) bindings[0];
        // Clears that layout tag once the mapping is done, and setRootTag then links this binding
        // to the root so it can be looked up from the view.
        this.mboundView0.setTag(null);
        this.pbLoading = (ProgressBar) bindings[20];
        this.playControlDownLl = (LinearLayout) bindings[11];
        this.playControlLl = (RelativeLayout) bindings[4];
        this.playControlTopLl = (LinearLayout) bindings[6];
        this.playerNoLayoutLoading = (LinearLayout) bindings[3];
        this.seekBar = (SeekBar) bindings[15];
        this.tvCurrentTime = (TextView) bindings[14];
        this.tvDuration = (TextView) bindings[16];
        this.tvLoadingMsg = (TextView) bindings[21];
        this.tvNumChooseTv = (TextView) bindings[18];
        this.tvVideoTitle = (TextView) bindings[8];
        this.videoCollectImg = (ImageView) bindings[23];
        this.videoFullCollectImg = (ImageView) bindings[10];
        this.videoFullTopLl = (LinearLayout) bindings[9];
        this.videoLockImg = (ImageView) bindings[5];
        setRootTag(root);
        // Overwrites the -1 set above with 1 and asks for the first executeBindings pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assignment happens under the lock because invalidateAll may run on a different
            // thread from executeBindings, which reads and clears the same field.
            this.mDirtyFlags = 1;
        }
        // Called outside the lock; requestRebind schedules the pass and does not run it inline.
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings clears the flag, and again after each
     * invalidateAll.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is registered here, so no field change
        // triggers a rebind.
        return false;
    }

    /**
     * Resets the flag to 0 under the lock; no view is updated, since the layout binds no
     * expressions.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityTvVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTvVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil resolves the binding class from R.layout.activity_tv_video and may
        // attach the result to root when attachToRoot is true; the cast holds only while that
        // layout maps to this class.
        return (ActivityTvVideoBinding) DataBindingUtil.inflate(inflater, R.layout.activity_tv_video, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityTvVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTvVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then runs the same tag check as bind.
        return bind(inflater.inflate(R.layout.activity_tv_video, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityTvVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTvVideoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with this exact layout marker is accepted; any other tag, including
        // null, throws RuntimeException naming the tag that was found.
        if ("layout/activity_tv_video_0".equals(view.getTag())) {
            return new ActivityTvVideoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
