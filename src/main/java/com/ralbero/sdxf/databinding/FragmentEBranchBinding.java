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
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralbero.sdxf.R;
import com.ralbero.sdxf.widget.SuperSwipeRefreshLayout;

/**
 * Binding for fragment_e_branch; with no variables it only exposes views by id.
 */
public class FragmentEBranchBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final GridView ebranceGridView;
    @NonNull
    public final LinearLayout ebranceNoticeRl;
    @NonNull
    public final LinearLayout ebranceNoticeRlDown;
    @NonNull
    public final TextView ebranceNoticeRlDownTime;
    @NonNull
    public final TextView ebranceNoticeRlDownTitle;
    @NonNull
    public final LinearLayout ebranceNoticeRlTop;
    @NonNull
    public final TextView ebranceNoticeRlTopTime;
    @NonNull
    public final TextView ebranceNoticeRlTopTitle;
    @NonNull
    public final View ebranceNoticeSpace;
    @NonNull
    public final TextView eBranceSearch;
    @NonNull
    public final ImageView eBranceTopImg;
    @NonNull
    public final TextView eBranceTopName;
    @NonNull
    public final RecyclerView ebranchDynaRecycler;
    @NonNull
    public final TextView ebranchMyAllTask;
    @NonNull
    public final LinearLayout ebranchMyAllTaskLl;
    @NonNull
    public final RecyclerView ebranchMyTaskRecycler;
    @NonNull
    public final SuperSwipeRefreshLayout eBranchRefresh;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * -1 keeps hasPendingBindings true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each value is a mapBindings slot and has to match the constructor's cast index.
        sViewsWithIds.put(R.id.e_brance_search, 1);
        sViewsWithIds.put(R.id.e_branch_refresh, 2);
        sViewsWithIds.put(R.id.e_brance_top_img, 3);
        sViewsWithIds.put(R.id.e_brance_top_name, 4);
        sViewsWithIds.put(R.id.ebrance_grid_view, 5);
        sViewsWithIds.put(R.id.ebrance_notice_rl, 6);
        sViewsWithIds.put(R.id.ebrance_notice_rl_top, 7);
        sViewsWithIds.put(R.id.ebrance_notice_rl_top_title, 8);
        sViewsWithIds.put(R.id.ebrance_notice_rl_top_time, 9);
        sViewsWithIds.put(R.id.ebrance_notice_rl_down, 10);
        sViewsWithIds.put(R.id.ebrance_notice_rl_down_title, 11);
        sViewsWithIds.put(R.id.ebrance_notice_rl_down_time, 12);
        sViewsWithIds.put(R.id.ebrance_notice_space, 13);
        sViewsWithIds.put(R.id.ebranch_my_all_task_ll, 14);
        sViewsWithIds.put(R.id.ebranch_my_all_task, 15);
        sViewsWithIds.put(R.id.ebranch_my_task_recycler, 16);
        sViewsWithIds.put(R.id.ebranch_dyna_recycler, 17);
    }

    public FragmentEBranchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 18 covers slots 0 to 17, with slot 0 for the root.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        ebranceGridView = (GridView) bindings[5];
        ebranceNoticeRl = (LinearLayout) bindings[6];
        ebranceNoticeRlDown = (LinearLayout) bindings[10];
        ebranceNoticeRlDownTime = (TextView) bindings[12];
        ebranceNoticeRlDownTitle = (TextView) bindings[11];
        ebranceNoticeRlTop = (LinearLayout) bindings[7];
        ebranceNoticeRlTopTime = (TextView) bindings[9];
        ebranceNoticeRlTopTitle = (TextView) bindings[8];
        ebranceNoticeSpace = (View) bindings[13];
        eBranceSearch = (TextView) bindings[1];
        eBranceTopImg = (ImageView) bindings[3];
        eBranceTopName = (TextView) bindings[4];
        ebranchDynaRecycler = (RecyclerView) bindings[17];
        ebranchMyAllTask = (TextView) bindings[15];
        ebranchMyAllTaskLl = (LinearLayout) bindings[14];
        ebranchMyTaskRecycler = (RecyclerView) bindings[16];
        eBranchRefresh = (SuperSwipeRefreshLayout) bindings[2];
        mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tag before setRootTag lets the root hold this binding.
        mboundView0.setTag(null);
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
    public static FragmentEBranchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentEBranchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentEBranchBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_e_branch, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentEBranchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentEBranchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_e_branch, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentEBranchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentEBranchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Casting by slot is only valid for views inflated from fragment_e_branch, hence this check.
        if (!"layout/fragment_e_branch_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentEBranchBinding(bindingComponent, view);
    }
}
