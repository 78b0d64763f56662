/*
 * Binds the activity_collection layout, giving callers field access to its seven id'd views and
 * root container, including a SuperSwipeRefreshLayout that wraps the RecyclerView slot. The
 * constructor fills the fields from one mapBindings pass driven by the static id-to-slot table,
 * and the inflate and bind factories reach it either directly or after a layout-tag check. Dirty
 * tracking only records whether a rebind was requested, since nothing is bound.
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

public class ActivityCollectionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each entry gives a view id its index in the mapBindings result; index 0 belongs to the root
     * and is never listed.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Non-zero while a rebind is pending; executeBindings is the only place that clears it.
     */
    private long mDirtyFlags;
    @NonNull
    public final LinearLayout backLl;
    @NonNull
    public final TextView delete;
    @NonNull
    public final TextView editOrCancel;
    @NonNull
    private final AutoLinearLayout mboundView0;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SuperSwipeRefreshLayout refreshLayout;
    @NonNull
    public final TextView selectAll;
    @NonNull
    public final AutoLinearLayout selectAndDeleteLayout;

    public ActivityCollectionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // 8 = root slot plus the 7 table entries; R.id.refreshLayout was put at 3, so bindings[3]
        // is cast to SuperSwipeRefreshLayout.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.backLl = (LinearLayout) bindings[1];
        this.delete = (TextView) bindings[7];
        this.editOrCancel = (TextView) bindings[2];
        this.mboundView0 = (AutoLinearLayout) bindings[0];
        // After this the root no longer carries the marker tag, and a repeated bind() on it
        // throws.
        this.mboundView0.setTag((Object) null);
        this.recyclerView = (RecyclerView) bindings[4];
        this.refreshLayout = (SuperSwipeRefreshLayout) bindings[3];
        this.selectAll = (TextView) bindings[6];
        this.selectAndDeleteLayout = (AutoLinearLayout) bindings[5];
        this.setRootTag(root);
        // Ensures hasPendingBindings is true until the first executeBindings.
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
     * Every id is reported as handled, with nothing stored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * No observed fields were registered, so this always answers false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the pending flag and does nothing else.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityCollectionBinding) DataBindingUtil.inflate(inflater, R.layout.activity_collection, root, attachToParent, bindingComponent);
    }

    @NonNull
    public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Parentless inflation followed by bind(), so the tag check applies on this path too.
        return bind(inflater.inflate(R.layout.activity_collection, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCollectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCollectionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Fails with a RuntimeException for a null, foreign or already cleared tag.
        if (!"layout/activity_collection_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityCollectionBinding(bindingComponent, view);
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_ll, 1);
        sViewsWithIds.put(R.id.editOrCancel, 2);
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.selectAndDeleteLayout, 5);
        sViewsWithIds.put(R.id.selectAll, 6);
        sViewsWithIds.put(R.id.delete, 7);
    }
}
