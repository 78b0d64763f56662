/*
 * Binds the views of the activity_branch_edit layout: cancel and complete buttons, an image picker
 * row with its image, an EditText for the content and a count label. The static inflate and bind
 * methods lead to the constructor, which takes each view from the mapBindings result at the slot
 * given in sViewsWithIds. bind first rejects views lacking this layout's root tag. No variables
 * exist, so executeBindings only resets the dirty flag that invalidateAll sets.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralbero.sdxf.R;
import com.zhy.autolayout.AutoLinearLayout;

public class ActivityBranchEditBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slot table for mapBindings, with ids at 1 to 6 and slot 0 for the root.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView cancel;
    @NonNull
    public final TextView complete;
    /**
     * The only editable view here. Reading or watching its text is left to the caller.
     */
    @NonNull
    public final EditText content;
    @NonNull
    public final TextView count;
    @NonNull
    public final ImageView image;
    @NonNull
    public final AutoLinearLayout imageChoose;
    @NonNull
    private final AutoLinearLayout mboundView0;
    /**
     * Every bit is set at start, the constructor narrows it to 1, and a completed executeBindings
     * leaves 0.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cancel, 1);
        sViewsWithIds.put(R.id.complete, 2);
        sViewsWithIds.put(R.id.imageChoose, 3);
        sViewsWithIds.put(R.id.image, 4);
        sViewsWithIds.put(R.id.content, 5);
        sViewsWithIds.put(R.id.count, 6);
    }

    public ActivityBranchEditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots are six ids plus the root. R.id.count maps to 6, so bindings[6] becomes
        // count.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        cancel = (TextView) bindings[1];
        complete = (TextView) bindings[2];
        content = (EditText) bindings[5];
        count = (TextView) bindings[6];
        image = (ImageView) bindings[4];
        imageChoose = (AutoLinearLayout) bindings[3];
        mboundView0 = (AutoLinearLayout) bindings[0];
        // The root's layout tag is cleared after mapping.
        mboundView0.setTag(null);
        // Ties this binding to the root view so that the view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // The rebind runs later through executeBindings, not within this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until the first executeBindings.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id even though this layout has no variables to store.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a default arm exists, so the result is always false.
        switch (localFieldId) {
            default:
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the pending flag under the lock, which is all this binding needs to
            // do.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityBranchEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBranchEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates activity_branch_edit through DataBindingUtil, attaching to root only if
        // attachToRoot is true.
        return (com.ralbero.sdxf.databinding.ActivityBranchEditBinding) DataBindingUtil.inflate(inflater, com.ralbero.sdxf.R.layout.activity_branch_edit, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBranchEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBranchEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A detached inflate that still goes through bind's tag check.
        return bind(inflater.inflate(com.ralbero.sdxf.R.layout.activity_branch_edit, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityBranchEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBranchEditBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag "layout/activity_branch_edit_0" identifies this layout's root, and any other
        // view fails with a RuntimeException.
        if (!"layout/activity_branch_edit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.ralbero.sdxf.databinding.ActivityBranchEditBinding(bindingComponent, view);
    }
}
