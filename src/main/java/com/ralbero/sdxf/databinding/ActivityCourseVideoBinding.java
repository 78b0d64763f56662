/*
 * Gives typed, direct access to the course video screen's views that appear in the id table, so
 * callers use fields instead of searching the view tree. The static id table fixes a slot number
 * for each id. The constructor walks the inflated tree once through mapBindings, casts each slot
 * into its field and then marks the binding dirty. Every static inflate and bind path ends in that
 * constructor, and bind first requires this layout's marker tag on the view. No variables or
 * observable fields are bound, so a rebind only clears the dirty flags.
 */
package com.ralbero.sdxf.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralbero.sdxf.R;

public class ActivityCourseVideoBinding extends ViewDataBinding {
    /**
     * Null tells mapBindings that there are no included layouts to turn into child bindings, so
     * every slot holds a plain view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that the constructor reads. Slot 0 is reserved
     * for the root, so the ids fill slots 1 to 50, and the slot count of 51 passed to mapBindings
     * must be one more than the highest slot. For example, R.id.seekBar maps to 24, so the
     * constructor reads bindings[24] into seekBar. Adding a view needs three matching edits: a new
     * slot here, a larger count, and a field assignment.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Filled once when the class loads and only read afterwards, so every instance of this
        // binding shares the same table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_view, 1);
        sViewsWithIds.put(R.id.layout_player, 2);
        sViewsWithIds.put(R.id.player_no_layout_loading, 3);
        sViewsWithIds.put(R.id.mn_gesture_volume_layout, 4);
        sViewsWithIds.put(R.id.mn_gesture_iv_player_volume, 5);
        sViewsWithIds.put(R.id.mn_gesture_tv_volume_percentage, 6);
        sViewsWithIds.put(R.id.mn_gesture_progress_layout, 7);
        sViewsWithIds.put(R.id.mn_gesture_iv_progress, 8);
        sViewsWithIds.put(R.id.mn_gesture_tv_progress_time, 9);
        sViewsWithIds.put(R.id.mn_gesture_light_layout, 10);
        sViewsWithIds.put(R.id.mn_gesture_iv_player_light, 11);
        sViewsWithIds.put(R.id.mn_geture_tv_light_percentage, 12);
        sViewsWithIds.put(R.id.play_control_ll, 13);
        sViewsWithIds.put(R.id.video_lock_img, 14);
        sViewsWithIds.put(R.id.play_control_top_ll, 15);
        sViewsWithIds.put(R.id.back_ll, 16);
        sViewsWithIds.put(R.id.tv_video_title, 17);
        sViewsWithIds.put(R.id.video_full_top_ll, 18);
        sViewsWithIds.put(R.id.video_full_collect_img, 19);
        sViewsWithIds.put(R.id.play_control_down_ll, 20);
        sViewsWithIds.put(R.id.btnPlayOrPause, 21);
        sViewsWithIds.put(R.id.btnPlayNext, 22);
        sViewsWithIds.put(R.id.tvCurrentTime, 23);
        sViewsWithIds.put(R.id.seekBar, 24);
        sViewsWithIds.put(R.id.tvDuration, 25);
        sViewsWithIds.put(R.id.btnFullScreen, 26);
        sViewsWithIds.put(R.id.tv_num_choose_tv, 27);
        sViewsWithIds.put(R.id.layout_loading, 28);
        sViewsWithIds.put(R.id.pb_loading, 29);
        sViewsWithIds.put(R.id.tv_loading_msg, 30);
        sViewsWithIds.put(R.id.course_video_title, 31);
        sViewsWithIds.put(R.id.video_collect_img, 32);
        sViewsWithIds.put(R.id.course_video_short_ll, 33);
        sViewsWithIds.put(R.id.course_video_time, 34);
        sViewsWithIds.put(R.id.course_video_movie_ll, 35);
        sViewsWithIds.put(R.id.course_movie_director, 36);
        sViewsWithIds.put(R.id.course_movie_actors, 37);
        sViewsWithIds.put(R.id.course_video_movie_introdu_ll, 38);
        sViewsWithIds.put(R.id.course_video_tv_ll, 39);
        sViewsWithIds.put(R.id.course_tv_update_items, 40);
        sViewsWithIds.put(R.id.course_tv_items, 41);
        sViewsWithIds.put(R.id.course_video_tv_actors, 42);
        sViewsWithIds.put(R.id.course_video_tv_introdu_ll, 43);
        sViewsWithIds.put(R.id.course_tv_num_more_ll, 44);
        sViewsWithIds.put(R.id.course_tv_num_recycler, 45);
        sViewsWithIds.put(R.id.course_video_recommed_line, 46);
        sViewsWithIds.put(R.id.course_video_recommed_ll, 47);
        sViewsWithIds.put(R.id.course_video_recommed_tv, 48);
        sViewsWithIds.put(R.id.coures_short_video_recycler, 49);
        sViewsWithIds.put(R.id.coures_movie_recycler, 50);
    }

    /**
     * Starts at -1, with all bits set, so a new instance already reports pending work.
     * invalidateAll sets it to 0x1 and executeBindings resets it to 0. Every read and write of it
     * happens under the instance lock.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final com.zhy.autolayout.AutoLinearLayout mboundView0;
    @NonNull
    public final android.widget.ImageView btnFullScreen;
    @NonNull
    public final android.widget.TextView courseVideoTitle;
    @NonNull
    public final android.widget.LinearLayout backLl;
    @NonNull
    public final android.widget.TextView tvDuration;
    @NonNull
    public final android.widget.TextView courseTvItems;
    @NonNull
    public final android.widget.SeekBar seekBar;
    @NonNull
    public final android.widget.ImageView mnGestureIvPlayerVolume;
    @NonNull
    public final android.widget.LinearLayout videoFullTopLl;
    @NonNull
    public final android.widget.ImageView videoFullCollectImg;
    @NonNull
    public final android.widget.LinearLayout playControlTopLl;
    @NonNull
    public final android.widget.ProgressBar pbLoading;
    @NonNull
    public final android.widget.TextView courseVideoRecommedTv;
    @NonNull
    public final android.widget.TextView mnGestureTvVolumePercentage;
    @NonNull
    public final com.zhy.autolayout.AutoLinearLayout courseVideoRecommedLl;
    @NonNull
    public final android.widget.TextView courseMovieActors;
    @NonNull
    public final android.widget.ImageView mnGestureIvPlayerLight;
    @NonNull
    public final com.zhy.autolayout.AutoRelativeLayout layoutView;
    @NonNull
    public final android.widget.LinearLayout playControlDownLl;
    @NonNull
    public final android.widget.TextView courseVideoTvActors;
    @NonNull
    public final android.widget.FrameLayout layoutPlayer;
    @NonNull
    public final android.widget.ImageView mnGestureIvProgress;
    @NonNull
    public final android.widget.LinearLayout courseVideoTvLl;
    @NonNull
    public final android.widget.TextView tvNumChooseTv;
    @NonNull
    public final android.widget.RelativeLayout playControlLl;
    @NonNull
    public final android.widget.ImageView btnPlayOrPause;
    @NonNull
    public final android.widget.RelativeLayout mnGestureProgressLayout;
    @NonNull
    public final android.widget.LinearLayout courseVideoShortLl;
    @NonNull
    public final android.widget.LinearLayout courseVideoMovieLl;
    @NonNull
    public final android.support.v7.widget.RecyclerView courseTvNumRecycler;
    @NonNull
    public final android.widget.TextView mnGestureTvProgressTime;
    @NonNull
    public final android.widget.LinearLayout playerNoLayoutLoading;
    @NonNull
    public final android.widget.TextView courseMovieDirector;
    @NonNull
    public final android.widget.ImageView videoCollectImg;
    @NonNull
    public final android.widget.LinearLayout courseTvNumMoreLl;
    @NonNull
    public final android.widget.RelativeLayout mnGestureLightLayout;
    @NonNull
    public final android.widget.RelativeLayout layoutLoading;
    @NonNull
    public final android.widget.TextView tvVideoTitle;
    @NonNull
    public final android.widget.LinearLayout courseVideoTvIntroduLl;
    @NonNull
    public final android.widget.LinearLayout courseVideoMovieIntroduLl;
    @NonNull
    public final android.widget.ImageView videoLockImg;
    @NonNull
    public final android.support.v7.widget.RecyclerView couresMovieRecycler;
    @NonNull
    public final android.widget.TextView tvLoadingMsg;
    @NonNull
    public final android.widget.TextView mnGetureTvLightPercentage;
    @NonNull
    public final android.widget.TextView courseVideoTime;
    @NonNull
    public final android.widget.ImageView btnPlayNext;
    @NonNull
    public final android.support.v7.widget.RecyclerView couresShortVideoRecycler;
    @NonNull
    public final android.widget.RelativeLayout mnGestureVolumeLayout;
    @NonNull
    public final android.view.View courseVideoRecommedLine;
    @NonNull
    public final android.widget.TextView tvCurrentTime;
    @NonNull
    public final android.widget.TextView courseTvUpdateItems;

    /**
     * The super constructor receives 0 as the number of observed fields, which is why
     * onFieldChange never has anything to handle.
     */
    public ActivityCourseVideoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // One pass over the tree under root fills 51 slots: the root in slot 0 and the id-bearing
        // views in the slots given by sViewsWithIds. All later field assignments read from this
        // array, so their order does not matter.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds);
        this.btnFullScreen = (android.widget.ImageView) bindings[26];
        this.courseVideoTitle = (android.widget.TextView) bindings[31];
        this.backLl = (android.widget.LinearLayout) bindings[16];
        this.tvDuration = (android.widget.TextView) bindings[25];
        this.courseTvItems = (android.widget.TextView) bindings[41];
        this.seekBar = (android.widget.SeekBar) bindings[24];
        this.mnGestureIvPlayerVolume = (android.widget.ImageView) bindings[5];
        this.videoFullTopLl = (android.widget.LinearLayout) bindings[18];
        this.videoFullCollectImg = (android.widget.ImageView) bindings[19];
        this.playControlTopLl = (android.widget.LinearLayout) bindings[15];
        this.pbLoading = (android.widget.ProgressBar) bindings[29];
        this.courseVideoRecommedTv = (android.widget.TextView) bindings[48];
        this.mnGestureTvVolumePercentage = (android.widget.TextView) bindings[6];
        this.courseVideoRecommedLl = (com.zhy.autolayout.AutoLinearLayout) bindings[47];
        this.courseMovieActors = (android.widget.TextView) bindings[37];
        this.mnGestureIvPlayerLight = (android.widget.ImageView) bindings[11];
        this.layoutView = (com.zhy.autolayout.AutoRelativeLayout) bindings[1];
        this.playControlDownLl = (android.widget.LinearLayout) bindings[20];
        this.courseVideoTvActors = (android.widget.TextView) bindings[42];
        this.layoutPlayer = (android.widget.FrameLayout) bindings[2];
        this.mnGestureIvProgress = (android.widget.ImageView) bindings[8];
        this.courseVideoTvLl = (android.widget.LinearLayout) bindings[39];
        this.tvNumChooseTv = (android.widget.TextView) bindings[27];
        this.playControlLl = (android.widget.RelativeLayout) bindings[13];
        this.btnPlayOrPause = (android.widget.ImageView) bindings[21];
        this.mnGestureProgressLayout = (android.widget.RelativeLayout) bindings[7];
        this.courseVideoShortLl = (android.widget.LinearLayout) bindings[33];
        this.courseVideoMovieLl = (android.widget.LinearLayout) bindings[35];
        this.courseTvNumRecycler = (android.support.v7.widget.RecyclerView) bindings[45];
        this.mnGestureTvProgressTime = (android.widget.TextView) bindings[9];
        this.playerNoLayoutLoading = (android.widget.LinearLayout) bindings[3];
        this.courseMovieDirector = (android.widget.TextView) bindings[36];
        this.videoCollectImg = (android.widget.ImageView) bindings[32];
        this.courseTvNumMoreLl = (android.widget.LinearLayout) bindings[44];
        this.mnGestureLightLayout = (android.widget.RelativeLayout) bindings[10];
        this.layoutLoading = (android.widget.RelativeLayout) bindings[28];
        this.tvVideoTitle = (android.widget.TextView) bindings[17];
        this.courseVideoTvIntroduLl = (android.widget.LinearLayout) bindings[43];
        this.courseVideoMovieIntroduLl = (android.widget.LinearLayout) bindings[38];
        this.videoLockImg = (android.widget.ImageView) bindings[14];
        this.couresMovieRecycler = (android.support.v7.widget.RecyclerView) bindings[50];
        this.tvLoadingMsg = (android.widget.TextView) bindings[30];
        this.mnGetureTvLightPercentage = (android.widget.TextView) bindings[12];
        this.courseVideoTime = (android.widget.TextView) bindings[34];
        this.btnPlayNext = (android.widget.ImageView) bindings[22];
        this.couresShortVideoRecycler = (android.support.v7.widget.RecyclerView) bindings[49];
        this.mnGestureVolumeLayout = (android.widget.RelativeLayout) bindings[4];
        this.courseVideoRecommedLine = (android.view.View) bindings[46];
        this.tvCurrentTime = (android.widget.TextView) bindings[23];
        this.courseTvUpdateItems = (android.widget.TextView) bindings[40];
        // Slot 0 is the root layout. Clearing its plain tag removes the layout marker string that
        // bind() compares against.
        this.mboundView0 = (com.zhy.autolayout.AutoLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that the data binding library can find it again
        // from the view.
        setRootTag(root);
        // Runs last so that the first rebind is requested only after every field is set.
        invalidateAll();
    }

    /**
     * The lock makes the flag write atomic with respect to the reset in executeBindings.
     * requestRebind runs outside the lock, so scheduling the rebind never happens while the flags
     * are held.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true whenever any dirty bit is set, which is from construction or invalidateAll
     * until executeBindings resets the flags to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * This binding has no variable fields, so nothing is stored, whatever variableId and value are
     * passed in.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No fields are observed, so no change notification can reach a bound expression, and every
     * call reports that no rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes the pending flags and sets them to 0 in one locked step. There are no bound
     * expressions, so nothing updates the views afterwards. The only effect is that
     * hasPendingBindings turns false.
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
     * Uses the library's default binding component; otherwise the same as the four-argument form.
     */
    @NonNull
    public static com.ralbero.sdxf.databinding.ActivityCourseVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates the course video layout and creates this binding. With attachToRoot
     * true the new view is added to root; with false, root only supplies layout parameters.
     */
    @NonNull
    public static com.ralbero.sdxf.databinding.ActivityCourseVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<com.ralbero.sdxf.databinding.ActivityCourseVideoBinding>inflate(inflater, com.ralbero.sdxf.R.layout.activity_course_video, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent, so the returned root gets no layout parameters derived from a
     * container.
     */
    @NonNull
    public static com.ralbero.sdxf.databinding.ActivityCourseVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent and attachToRoot false, then passes the view to bind(), so the
     * marker check runs on the fresh root.
     */
    @NonNull
    public static com.ralbero.sdxf.databinding.ActivityCourseVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.ralbero.sdxf.R.layout.activity_course_video, null, false), bindingComponent);
    }
    /**
     * Wraps a view that is already inflated, using the default binding component.
     */
    @NonNull
    public static com.ralbero.sdxf.databinding.ActivityCourseVideoBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Accepts only a view whose tag equals this layout's marker string. Any other tag, including
     * null, throws a RuntimeException that shows the tag it found. For example, a root carrying
     * "layout/activity_ebrance_notice_0" is rejected here.
     */
    @NonNull
    public static com.ralbero.sdxf.databinding.ActivityCourseVideoBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_course_video_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.ralbero.sdxf.databinding.ActivityCourseVideoBinding(bindingComponent, view);
    }
}
