/*
 * Wraps the activity_user_info layout in a binding object that exposes eleven id-tagged views as
 * typed public fields: two text buttons, two edit fields, two choosing rows, a CircleImageView and
 * several text views. The static inflate and bind methods produce or accept a root view and check
 * its layout tag. They then build the binding, whose constructor locates every view in one
 * mapBindings walk using the id-to-slot table. Nothing is data-bound, so the remaining state is a
 * dirty flag that only tracks whether a rebind pass is pending.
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
import android.widget.TextView;

import com.ralbero.sdxf.R;
import com.ralbero.sdxf.widget.CircleImageView;
import com.zhy.autolayout.AutoLinearLayout;

public class ActivityUserInfoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView cancel;
    @NonNull
    public final TextView complete;
    @NonNull
    public final EditText etEmail;
    @NonNull
    public final EditText etMobile;
    @NonNull
    public final AutoLinearLayout imageChoose;
    @NonNull
    public final CircleImageView ivIcon;
    @NonNull
    private final AutoLinearLayout mboundView0;
    /**
     * Pending-rebind marker guarded by this binding's monitor; zero means no rebind is waiting.
     */
    private long mDirtyFlags;
    @NonNull
    public final AutoLinearLayout timeChoose;
    @NonNull
    public final TextView tvLoginName;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPartyTime;
    @NonNull
    public final TextView tvPosition;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cancel, 1);
        sViewsWithIds.put(R.id.complete, 2);
        sViewsWithIds.put(R.id.image_choose, 3);
        sViewsWithIds.put(R.id.iv_icon, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.tv_login_name, 6);
        sViewsWithIds.put(R.id.et_mobile, 7);
        sViewsWithIds.put(R.id.et_email, 8);
        sViewsWithIds.put(R.id.tv_position, 9);
        sViewsWithIds.put(R.id.time_choose, 10);
        sViewsWithIds.put(R.id.tv_party_time, 11);
    }

    public ActivityUserInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // The count 12 is the root slot plus the eleven ids; for example, R.id.et_mobile maps to
        // 7, so bindings[7] becomes etMobile as an EditText. A mismatched view type under an id
        // makes its cast throw ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.cancel = (TextView) bindings[1];
        this.complete = (TextView) bindings[2];
        this.etEmail = (EditText) bindings[8];
        this.etMobile = (EditText) bindings[7];
        this.imageChoose = (AutoLinearLayout) bindings[3];
        this.ivIcon = (CircleImageView) bindings[4];
        this.mboundView0 = (AutoLinearLayout) bindings[0];
        // Clears the root's layout tag after mapping, and setRootTag then associates this binding
        // with the root view.
        this.mboundView0.setTag(null);
        this.timeChoose = (AutoLinearLayout) bindings[10];
        this.tvLoginName = (TextView) bindings[6];
        this.tvName = (TextView) bindings[5];
        this.tvPartyTime = (TextView) bindings[11];
        this.tvPosition = (TextView) bindings[9];
        setRootTag(root);
        // Replaces the -1 set above with 1 and schedules the first executeBindings pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Called outside the lock, so the scheduling call never runs while the monitor is held.
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings clears the flag, and again after each
     * invalidateAll.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is registered, so no field change leads to a
        // rebind.
        return false;
    }

    /**
     * Clears the flag under the lock so that hasPendingBindings becomes false; no view value is
     * set.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the binding class registered for R.layout.activity_user_info, so
        // this cast holds only while that layout maps to this class.
        return (ActivityUserInfoBinding) DataBindingUtil.inflate(inflater, R.layout.activity_user_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then applies the same tag check as bind.
        return bind(inflater.inflate(R.layout.activity_user_info, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityUserInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUserInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag must equal this exact layout marker; any other tag, including null, throws
        // RuntimeException rather than binding an unrelated view.
        if ("layout/activity_user_info_0".equals(view.getTag())) {
            return new ActivityUserInfoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
