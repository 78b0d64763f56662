package com.ralbero.sdxf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.ralbero.sdxf.R;

/**
 * Binding for activity_search; with no variables it only exposes views by id.
 */
public class ActivitySearchBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView btnCancel;
    @NonNull
    public final TextView btnHistoryClear;
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final LinearLayout historyContentView;
    @NonNull
    public final RecyclerView historyRecyclerView;
    @NonNull
    public final LinearLayout historyView;
    @NonNull
    public final LinearLayout hotContentView;
    @NonNull
    public final RecyclerView hotRecyclerView;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final LinearLayout searchView;
    @NonNull
    public final SlidingTabLayout tableLayout;
    @NonNull
    public final ViewPager viewPager;
    /**
     * -1 keeps hasPendingBindings true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each value is a mapBindings slot and has to match the constructor's cast index.
        sViewsWithIds.put(R.id.et_search, 1);
        sViewsWithIds.put(R.id.btnCancel, 2);
        sViewsWithIds.put(R.id.searchView, 3);
        sViewsWithIds.put(R.id.tableLayout, 4);
        sViewsWithIds.put(R.id.viewPager, 5);
        sViewsWithIds.put(R.id.historyView, 6);
        sViewsWithIds.put(R.id.hotContentView, 7);
        sViewsWithIds.put(R.id.hotRecyclerView, 8);
        sViewsWithIds.put(R.id.historyContentView, 9);
        sViewsWithIds.put(R.id.btnHistoryClear, 10);
        sViewsWithIds.put(R.id.historyRecyclerView, 11);
    }

    public ActivitySearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 12 covers slots 0 to 11, with slot 0 for the root.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        btnCancel = (TextView) bindings[2];
        btnHistoryClear = (TextView) bindings[10];
        etSearch = (EditText) bindings[1];
        historyContentView = (LinearLayout) bindings[9];
        historyRecyclerView = (RecyclerView) bindings[11];
        historyView = (LinearLayout) bindings[6];
        hotContentView = (LinearLayout) bindings[7];
        hotRecyclerView = (RecyclerView) bindings[8];
        mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tag before setRootTag lets the root hold this binding.
        mboundView0.setTag(null);
        searchView = (LinearLayout) bindings[3];
        tableLayout = (SlidingTabLayout) bindings[4];
        viewPager = (ViewPager) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only one dirty bit exists because nothing is data-bound.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables; every id is reported as set although nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags; there is nothing to bind.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySearchBinding) DataBindingUtil.inflate(inflater, R.layout.activity_search, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_search, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Casting by slot is only valid for views inflated from activity_search, hence this check.
        if (!"layout/activity_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySearchBinding(bindingComponent, view);
    }
}
