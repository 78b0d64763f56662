/*
 * Holds typed references to the views of the fragment_learning_task layout: a search icon, a
 * swipe-refresh layout around a nested scroll view, user header views, several task text views and
 * two recycler lists. An instance comes from inflate or bind, and bind first checks the root tag.
 * The constructor then reads fourteen id-mapped views, plus the root, out of one slot array. The
 * layout binds no expressions, so setVariable, onFieldChange and executeBindings make no view
 * updates, and the single dirty bit only records whether a pass is still pending.
 */
package com.ralbero.sdxf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralbero.sdxf.R;
import com.ralbero.sdxf.widget.SuperSwipeRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;

public class FragmentLearningTaskBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps each layout id to its slot in the array that mapBindings returns. Slot 0 belongs to
        // the root, so the fourteen ids here use slots 1 to 14, and each constructor cast below
        // must use the same slot.
        sViewsWithIds.put(R.id.search, 1);
        sViewsWithIds.put(R.id.learning_refresh, 2);
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.learning_head_img, 4);
        sViewsWithIds.put(R.id.learning_user_name, 5);
        sViewsWithIds.put(R.id.learning_time, 6);
        sViewsWithIds.put(R.id.learning_task_credit, 7);
        sViewsWithIds.put(R.id.learning_task_unlearn, 8);
        sViewsWithIds.put(R.id.learning_task_learning, 9);
        sViewsWithIds.put(R.id.learning_task_learned, 10);
        sViewsWithIds.put(R.id.learing_task_all_task, 11);
        sViewsWithIds.put(R.id.learning_my_task_recycler, 12);
        sViewsWithIds.put(R.id.learing_task_learning_task, 13);
        sViewsWithIds.put(R.id.learning_class_recycler, 14);
    }
    // views
    @NonNull
    public final TextView learingTaskAllTask;
    @NonNull
    public final TextView learingTaskLearningTask;
    @NonNull
    public final RecyclerView learningClassRecycler;
    @NonNull
    public final ImageView learningHeadImg;
    @NonNull
    public final RecyclerView learningMyTaskRecycler;
    @NonNull
    public final SuperSwipeRefreshLayout learningRefresh;
    @NonNull
    public final TextView learningTaskCredit;
    @NonNull
    public final TextView learningTaskLearned;
    @NonNull
    public final TextView learningTaskLearning;
    @NonNull
    public final TextView learningTaskUnlearn;
    @NonNull
    public final TextView learningTime;
    @NonNull
    public final TextView learningUserName;
    /**
     * The root has no entry in sViewsWithIds, so it gets this private generated name and is taken
     * from slot 0 rather than through a mapped id.
     */
    @NonNull
    private final AutoLinearLayout mboundView0;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final ImageView search;

    /**
     * Starts as all ones, so hasPendingBindings would report true even before the constructor
     * resets it to the single bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentLearningTaskBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The slot count 15 covers the root plus the fourteen ids mapped above. Adding an id with
        // slot 15 would also need this count raised to 16.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.learingTaskAllTask = (TextView) bindings[11];
        this.learingTaskLearningTask = (TextView) bindings[13];
        this.learningClassRecycler = (RecyclerView) bindings[14];
        this.learningHeadImg = (ImageView) bindings[4];
        this.learningMyTaskRecycler = (RecyclerView) bindings[12];
        // The refresh layout is not the root here; it sits at slot 2, inside the root linear
        // layout.
        this.learningRefresh = (SuperSwipeRefreshLayout) bindings[2];
        this.learningTaskCredit = (TextView) bindings[7];
        this.learningTaskLearned = (TextView) bindings[10];
        this.learningTaskLearning = (TextView) bindings[9];
        this.learningTaskUnlearn = (TextView) bindings[8];
        this.learningTime = (TextView) bindings[6];
        this.learningUserName = (TextView) bindings[5];
        this.mboundView0 = (AutoLinearLayout) bindings[0];
        // Drops the layout tag from the root after bind has checked it, leaving the tag free for
        // setRootTag to attach this binding.
        this.mboundView0.setTag(null);
        this.scrollView = (NestedScrollView) bindings[3];
        this.search = (ImageView) bindings[1];
        setRootTag(root);
        // Forces one executeBindings pass after construction, even though this layout has nothing
        // to bind.
        invalidateAll();
    }

    public void invalidateAll() {
        // Writes the flag under the same monitor that executeBindings uses to clear it, so neither
        // side sees a half-finished update.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means an invalidate has not yet been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variable id, and the value is not kept anywhere.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout observes no fields, so changes are never turned into dirty bits.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags together keeps a later invalidate for the next pass.
            // The local copy goes unused because there are no bound expressions.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    @NonNull
    public static FragmentLearningTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentLearningTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent supplied, DataBindingUtil both inflates and binds, using attachToRoot to
        // decide whether the new view is added to that parent.
        return DataBindingUtil.<FragmentLearningTaskBinding>inflate(inflater, R.layout.fragment_learning_task, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentLearningTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentLearningTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent the view is inflated detached and then goes through bind, so the tag
        // check still applies.
        return bind(inflater.inflate(R.layout.fragment_learning_task, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentLearningTaskBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentLearningTaskBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root tagged layout/fragment_learning_task_0. Any other tag, or a missing
        // one, throws and reports the tag that was found.
        if (!"layout/fragment_learning_task_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLearningTaskBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
