/*
 * Holds typed references to the views of the activity_shykattendance layout, among them text views
 * for name, creator, branch, time and address, an ImageView for qrCode, and two text views used as
 * save and share buttons. The class-level id table assigns each view a slot, the constructor fills
 * the slots through mapBindings, and each field is cast from its slot. Callers get an instance
 * from inflate, which either delegates to DataBindingUtil or inflates and passes the result to
 * bind, or from bind on an existing tagged root. Filling the views with content is left to the
 * caller, since executeBindings only clears the pending flag.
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

public class ActivityShykattendanceBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView address;
    @NonNull
    public final LinearLayout backLl;
    @NonNull
    public final TextView branch;
    @NonNull
    public final TextView btnSave;
    @NonNull
    public final TextView btnShare;
    @NonNull
    public final TextView creator;
    @NonNull
    public final TextView name;
    @NonNull
    public final ImageView qrCode;
    @NonNull
    public final TextView time;
    /**
     * Dirty flag: -1 at construction, 1 after invalidateAll, 0 after executeBindings.
     * hasPendingBindings reports true for any nonzero value.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final AutoLinearLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Nine ids take slots 1 to 9. Slot 0 is reserved for the root, which has no id entry here.
        sViewsWithIds.put(R.id.back_ll, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.creator, 3);
        sViewsWithIds.put(R.id.branch, 4);
        sViewsWithIds.put(R.id.time, 5);
        sViewsWithIds.put(R.id.address, 6);
        sViewsWithIds.put(R.id.qrCode, 7);
        sViewsWithIds.put(R.id.btnSave, 8);
        sViewsWithIds.put(R.id.btnShare, 9);
    }

    public ActivityShykattendanceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Array length 10 = root slot + 9 id slots. An id in this table that the layout lacks
        // leaves a null slot, and its field is then null.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.address = (TextView) bindings[6];
        this.backLl = (LinearLayout) bindings[1];
        this.branch = (TextView) bindings[4];
        this.btnSave = (TextView) bindings[8];
        this.btnShare = (TextView) bindings[9];
        this.creator = (TextView) bindings[3];
        this.mboundView0 = (AutoLinearLayout) bindings[0];
        // The root's layout tag is cleared once it has been checked in bind. A second bind on this
        // view throws instead of building a second binding.
        this.mboundView0.setTag(null);
        this.name = (TextView) bindings[2];
        this.qrCode = (ImageView) bindings[7];
        this.time = (TextView) bindings[5];
        // setRootTag stores this binding on the root before invalidateAll schedules the first
        // rebind.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // requestRebind schedules executeBindings rather than running it inside this call.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checked under the lock that invalidateAll and executeBindings use when writing the
            // flag.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored for any variable id, and the call reports true.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered, so there is never a field change to act on.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // The flag reset is the whole rebind. qrCode and the text views are not written here.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityShykattendanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShykattendanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Casts DataBindingUtil's result to this type. That result is the binding for the
        // activity_shykattendance view it inflated.
        return (ActivityShykattendanceBinding) DataBindingUtil.inflate(inflater, R.layout.activity_shykattendance, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityShykattendanceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShykattendanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and validates the root through bind.
        return bind(inflater.inflate(R.layout.activity_shykattendance, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityShykattendanceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShykattendanceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Example: bind on a view inflated from another layout fails this equals check and throws
        // with that view's tag in the message.
        if ("layout/activity_shykattendance_0".equals(view.getTag())) {
            return new ActivityShykattendanceBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
