/*
 * Exposes the views of the activity_branch layout, including a main image, five star images, name
 * and content texts, and an edit area. inflate either delegates to DataBindingUtil or inflates the
 * layout without a parent and calls bind, and bind accepts only a root tagged for this layout. The
 * constructor then reads each view from the mapBindings array at the slot fixed in the static
 * block. Since nothing is bound to variables, the dirty-flag methods only track whether an empty
 * rebind is pending.
 */
package com.ralbero.sdxf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralbero.sdxf.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class ActivityBranchBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Holds each id's position in the array from mapBindings. Position 0 is the root and 1 to 10
     * are the listed views.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout backLl;
    @NonNull
    public final AutoRelativeLayout edit;
    @NonNull
    public final ImageView ivMain;
    /**
     * ivStar0 to ivStar4 sit at slots 3 to 7 in order, so a row of five stars maps to consecutive
     * array entries.
     */
    @NonNull
    public final ImageView ivStar0;
    @NonNull
    public final ImageView ivStar1;
    @NonNull
    public final ImageView ivStar2;
    @NonNull
    public final ImageView ivStar3;
    @NonNull
    public final ImageView ivStar4;
    /**
     * The root view, reached through slot 0 since it has no entry in the id table.
     */
    @NonNull
    private final AutoLinearLayout mboundView0;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvName;
    /**
     * Begins as all ones, then becomes 1 through invalidateAll and 0 after executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_ll, 1);
        sViewsWithIds.put(R.id.ivMain, 2);
        sViewsWithIds.put(R.id.ivStar0, 3);
        sViewsWithIds.put(R.id.ivStar1, 4);
        sViewsWithIds.put(R.id.ivStar2, 5);
        sViewsWithIds.put(R.id.ivStar3, 6);
        sViewsWithIds.put(R.id.ivStar4, 7);
        sViewsWithIds.put(R.id.tvName, 8);
        sViewsWithIds.put(R.id.tvContent, 9);
        sViewsWithIds.put(R.id.edit, 10);
    }

    public ActivityBranchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Length 11 covers ten ids and the root. R.id.edit was given 10, so bindings[10] becomes
        // the AutoRelativeLayout edit.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        backLl = (LinearLayout) bindings[1];
        edit = (AutoRelativeLayout) bindings[10];
        ivMain = (ImageView) bindings[2];
        ivStar0 = (ImageView) bindings[3];
        ivStar1 = (ImageView) bindings[4];
        ivStar2 = (ImageView) bindings[5];
        ivStar3 = (ImageView) bindings[6];
        ivStar4 = (ImageView) bindings[7];
        mboundView0 = (AutoLinearLayout) bindings[0];
        // Drops the layout tag from the root now that bind has checked it.
        mboundView0.setTag(null);
        tvContent = (TextView) bindings[9];
        tvName = (TextView) bindings[8];
        // Stores this binding on the root view for later lookup from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes the flag under the lock shared with hasPendingBindings and executeBindings.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Asks for executeBindings to run later rather than running it inline.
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
        // Any variable id is reported as set, though nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Has no cases, so no field id can request a rebind.
        switch (localFieldId) {
            default:
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are taken and reset atomically. Nothing else follows because no views
            // depend on variables.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityBranchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBranchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil both inflates activity_branch and returns the binding, adding the view
        // to root when attachToRoot is true.
        return (com.ralbero.sdxf.databinding.ActivityBranchBinding) DataBindingUtil.inflate(inflater, com.ralbero.sdxf.R.layout.activity_branch, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBranchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBranchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflation with a null parent gives a standalone view, which bind then validates.
        return bind(inflater.inflate(com.ralbero.sdxf.R.layout.activity_branch, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityBranchBinding bind(@NonNull View view) {
        // Falls back to the default DataBindingComponent.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBranchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not the activity_branch root marker, including a null tag.
        if (!"layout/activity_branch_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.ralbero.sdxf.databinding.ActivityBranchBinding(bindingComponent, view);
    }
}
