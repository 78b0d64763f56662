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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralbero.sdxf.R;
import com.ralbero.sdxf.widget.PieChartView;

/**
 * Binding for activity_my_branch; with no variables it only exposes views by id.
 */
public class ActivityMyBranchBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout backLl;
    @NonNull
    public final PieChartView chart;
    @NonNull
    public final ImageView ivBranch;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvBranch;
    @NonNull
    public final TextView tvPartyFull;
    @NonNull
    public final TextView tvPartyMembers;
    @NonNull
    public final TextView tvPartyPart;
    @NonNull
    public final TextView tvPartyPositive;
    /**
     * -1 keeps hasPendingBindings true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each value is a mapBindings slot and has to match the constructor's cast index.
        sViewsWithIds.put(R.id.back_ll, 1);
        sViewsWithIds.put(R.id.ivBranch, 2);
        sViewsWithIds.put(R.id.tvBranch, 3);
        sViewsWithIds.put(R.id.chart, 4);
        sViewsWithIds.put(R.id.tvPartyMembers, 5);
        sViewsWithIds.put(R.id.tvPartyFull, 6);
        sViewsWithIds.put(R.id.tvPartyPart, 7);
        sViewsWithIds.put(R.id.tvPartyPositive, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
    }

    public ActivityMyBranchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 10 covers slots 0 to 9, with slot 0 for the root.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        backLl = (LinearLayout) bindings[1];
        chart = (PieChartView) bindings[4];
        ivBranch = (ImageView) bindings[2];
        mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tag before setRootTag lets the root hold this binding.
        mboundView0.setTag(null);
        recyclerView = (RecyclerView) bindings[9];
        tvBranch = (TextView) bindings[3];
        tvPartyFull = (TextView) bindings[6];
        tvPartyMembers = (TextView) bindings[5];
        tvPartyPart = (TextView) bindings[7];
        tvPartyPositive = (TextView) bindings[8];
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
    public static ActivityMyBranchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyBranchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMyBranchBinding) DataBindingUtil.inflate(inflater, R.layout.activity_my_branch, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMyBranchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyBranchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_my_branch, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMyBranchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyBranchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Casting by slot is only valid for views inflated from activity_my_branch, hence this check.
        if (!"layout/activity_my_branch_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyBranchBinding(bindingComponent, view);
    }
}
