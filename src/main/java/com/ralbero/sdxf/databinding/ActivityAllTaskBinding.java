/*
 * Holds direct references to the views of the activity_all_task layout, so calling code can reach
 * the back button, title, filter row, refresh container and list without looking them up. The
 * inflate overloads either delegate to DataBindingUtil or inflate the layout detached and pass it
 * to bind. bind checks the root's layout tag before the constructor copies the mapped views into
 * fields by the indexes in sViewsWithIds. No variables are declared, so the invalidateAll,
 * hasPendingBindings and executeBindings cycle only sets and clears a flag.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralbero.sdxf.R;
import com.ralbero.sdxf.widget.SuperSwipeRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;

public class ActivityAllTaskBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array mapBindings returns. Slot 0 belongs to the root,
     * so the ids take slots 1 to 6.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RecyclerView allTaskRecycler;
    @NonNull
    public final SuperSwipeRefreshLayout allTaskRefresh;
    @NonNull
    public final LinearLayout backLl;
    @NonNull
    private final AutoLinearLayout mboundView0;
    @NonNull
    public final AutoLinearLayout taskFilterLl;
    @NonNull
    public final TextView taskFilterTxt;
    @NonNull
    public final TextView title;
    /**
     * Starts with all bits set until the constructor's invalidateAll narrows it to 1. Any nonzero
     * value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_ll, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.task_filter_ll, 3);
        sViewsWithIds.put(R.id.task_filter_txt, 4);
        sViewsWithIds.put(R.id.all_task_refresh, 5);
        sViewsWithIds.put(R.id.all_task_recycler, 6);
    }

    public ActivityAllTaskBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 7 covers the root plus six ids. R.id.all_task_recycler was given 6 above, so
        // bindings[6] becomes allTaskRecycler.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        allTaskRecycler = (RecyclerView) bindings[6];
        allTaskRefresh = (SuperSwipeRefreshLayout) bindings[5];
        backLl = (LinearLayout) bindings[1];
        mboundView0 = (AutoLinearLayout) bindings[0];
        // Clears the layout tag on the root that bind matched against.
        mboundView0.setTag(null);
        taskFilterLl = (AutoLinearLayout) bindings[3];
        taskFilterTxt = (TextView) bindings[4];
        title = (TextView) bindings[2];
        // Records this binding on the root view so that it can later be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from interleaving with the read-and-reset in executeBindings.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    /**
     * The layout has no variables, yet true comes back for every id and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable fields are registered, so every id reports no change and no rebind is
     * triggered.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Only consumes the pending flag. There are no expressions to evaluate, so views keep
            // whatever callers set on them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityAllTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAllTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil creates the binding itself, and with attachToRoot true the inflated view
        // is added to root.
        return (com.ralbero.sdxf.databinding.ActivityAllTaskBinding) DataBindingUtil.inflate(inflater, com.ralbero.sdxf.R.layout.activity_all_task, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAllTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAllTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and hands the bare view to bind, which runs the tag check.
        return bind(inflater.inflate(com.ralbero.sdxf.R.layout.activity_all_task, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityAllTaskBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAllTaskBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from activity_all_task carries this tag. Any other view, untagged
        // ones included, gets a RuntimeException.
        if (!"layout/activity_all_task_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.ralbero.sdxf.databinding.ActivityAllTaskBinding(bindingComponent, view);
    }
}
