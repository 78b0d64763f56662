/*
 * Gives typed field access to the views of the activity_retrieve_password layout, so callers do
 * not look them up by id. The static table gives each id'd view a slot. The constructor has
 * mapBindings fill those slots from the inflated tree and casts each slot into its field. The
 * inflate overloads end in bind or DataBindingUtil, and bind accepts only a root tagged for this
 * layout. No data is bound: the dirty flag only goes from set to cleared, so setting the text of
 * loginName or email is left to the caller.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ralbero.sdxf.R;
import com.zhy.autolayout.AutoLinearLayout;

public class ActivityRetrievePasswordBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout backLl;
    @NonNull
    public final Button confirm;
    @NonNull
    public final EditText email;
    @NonNull
    public final EditText loginName;
    @NonNull
    public final AutoLinearLayout verificationCodeLayout;
    /**
     * Starts at -1 so the binding counts as pending before the constructor's invalidateAll sets it
     * to 1. executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final FrameLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is kept for the root view, so these five ids take slots 1 to 5. Each number must
        // match the index cast in the constructor.
        sViewsWithIds.put(R.id.back_ll, 1);
        sViewsWithIds.put(R.id.verificationCodeLayout, 2);
        sViewsWithIds.put(R.id.loginName, 3);
        sViewsWithIds.put(R.id.email, 4);
        sViewsWithIds.put(R.id.confirm, 5);
    }

    public ActivityRetrievePasswordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 6 is one root slot plus five id slots. An id absent from the inflated tree
        // leaves its slot, and so its field, null.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.backLl = (LinearLayout) bindings[1];
        this.confirm = (Button) bindings[5];
        this.email = (EditText) bindings[4];
        this.loginName = (EditText) bindings[3];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clearing the layout tag on the root means a later bind on this same view fails the tag
        // check.
        this.mboundView0.setTag(null);
        this.verificationCodeLayout = (AutoLinearLayout) bindings[2];
        setRootTag(root);
        // Runs last, after every field is assigned, because the rebind it schedules works on this
        // finished instance.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value means pending. 1 is the only bit this binding uses.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is stored, and every id gets true.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Only the flag is reset. No view is written, so the views keep whatever callers set
            // on them.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityRetrievePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRetrievePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityRetrievePasswordBinding) DataBindingUtil.inflate(inflater, R.layout.activity_retrieve_password, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityRetrievePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRetrievePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent, the root element's XML layout parameters are not applied. The view
        // is then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.activity_retrieve_password, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityRetrievePasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRetrievePasswordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Example: an untagged view has getTag() null, which fails equals and ends in the
        // exception with a message ending "null".
        if ("layout/activity_retrieve_password_0".equals(view.getTag())) {
            return new ActivityRetrievePasswordBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
