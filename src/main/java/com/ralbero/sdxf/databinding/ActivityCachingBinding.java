/*
 * Binds the activity_caching layout and exposes its twelve id'd views and the root container as
 * final fields that are filled once at construction. A single mapBindings pass over a 13-slot
 * array locates the views, using the id-to-slot table from the static block, with slot 0 holding
 * the root. The factory methods either inflate the layout and then bind it, or bind an existing
 * view after checking its layout tag. There are no variables, so dirty tracking only records
 * whether a rebind was requested.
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralbero.sdxf.R;
import com.zhy.autolayout.AutoLinearLayout;

public class ActivityCachingBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Resource id to array slot; the constructor's bindings[n] reads depend on these numbers, and
     * slot 0 is never listed because it is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending-rebind marker: -1 at construction, 1 after invalidateAll, 0 once executeBindings has
     * run.
     */
    private long mDirtyFlags;
    @NonNull
    public final LinearLayout backLl;
    @NonNull
    public final TextView btnStartAll;
    @NonNull
    public final AutoLinearLayout cachingLayout;
    @NonNull
    public final FrameLayout controlAllContainer;
    @NonNull
    public final TextView delete;
    @NonNull
    public final LinearLayout editLl;
    @NonNull
    public final TextView editOrCancel;
    @NonNull
    private final AutoLinearLayout mboundView0;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView selectAll;
    @NonNull
    public final AutoLinearLayout selectAndDeleteLayout;
    @NonNull
    public final ProgressBar spaceProgress;
    @NonNull
    public final TextView tvSpace;

    public ActivityCachingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // 13 slots are needed because the root takes 0 and the table holds 12 ids. For example,
        // R.id.controlAllContainer maps to 5, so bindings[5] becomes the FrameLayout field.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.backLl = (LinearLayout) bindings[1];
        this.btnStartAll = (TextView) bindings[6];
        this.cachingLayout = (AutoLinearLayout) bindings[4];
        this.controlAllContainer = (FrameLayout) bindings[5];
        this.delete = (TextView) bindings[10];
        this.editLl = (LinearLayout) bindings[2];
        this.editOrCancel = (TextView) bindings[3];
        this.mboundView0 = (AutoLinearLayout) bindings[0];
        // Removes the layout marker tag once mapping is done, so binding the same root again fails
        // the check in bind().
        this.mboundView0.setTag((Object) null);
        this.recyclerView = (RecyclerView) bindings[7];
        this.selectAll = (TextView) bindings[9];
        this.selectAndDeleteLayout = (AutoLinearLayout) bindings[8];
        this.spaceProgress = (ProgressBar) bindings[11];
        this.tvSpace = (TextView) bindings[12];
        this.setRootTag(root);
        // Leaves the flag at 1 and asks for a rebind, which makes hasPendingBindings true right
        // after construction.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Returns true whatever the id or value, and keeps no state, because no variable fields exist.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Zero fields were registered through the super call, so this never reports a change.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resets the flags under the same lock used by invalidateAll and hasPendingBindings; no views
     * are updated.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityCachingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCachingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityCachingBinding) DataBindingUtil.inflate(inflater, R.layout.activity_caching, root, attachToParent, bindingComponent);
    }

    @NonNull
    public static ActivityCachingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCachingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent the inflated root has no parent layout params; bind() then rejects it
        // if the layout tag is wrong.
        return bind(inflater.inflate(R.layout.activity_caching, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCachingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCachingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Also throws for a null tag or for a view this class has already bound, since that
        // binding cleared the tag.
        if (!"layout/activity_caching_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityCachingBinding(bindingComponent, view);
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_ll, 1);
        sViewsWithIds.put(R.id.edit_ll, 2);
        sViewsWithIds.put(R.id.editOrCancel, 3);
        sViewsWithIds.put(R.id.cachingLayout, 4);
        sViewsWithIds.put(R.id.controlAllContainer, 5);
        sViewsWithIds.put(R.id.btnStartAll, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
        sViewsWithIds.put(R.id.selectAndDeleteLayout, 8);
        sViewsWithIds.put(R.id.selectAll, 9);
        sViewsWithIds.put(R.id.delete, 10);
        sViewsWithIds.put(R.id.spaceProgress, 11);
        sViewsWithIds.put(R.id.tvSpace, 12);
    }
}
