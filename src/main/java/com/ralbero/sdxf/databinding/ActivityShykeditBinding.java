/*
 * Binds the views of the activity_shykedit form layout to typed fields. These are a
 * cancel/title/complete header, text inputs for name, address and theme, start and end time rows
 * each made of a chooser, a value and an arrow, a theme count row, and summary and attendance
 * rows. A static table gives each id'd view a slot, mapBindings fills an array of those slots from
 * the inflated tree, and the constructor casts each slot into its field. The inflate and bind
 * overloads are the entry points, and bind refuses any root not tagged as this layout. No
 * variables or observable fields exist, so a rebind only clears the dirty flag and the views keep
 * what callers put in them.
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

public class ActivityShykeditBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EditText address;
    @NonNull
    public final AutoLinearLayout attendance;
    @NonNull
    public final TextView cancel;
    @NonNull
    public final TextView complete;
    @NonNull
    public final TextView endTime;
    @NonNull
    public final ImageView endTimeArrow;
    @NonNull
    public final AutoLinearLayout endTimeChoose;
    @NonNull
    public final AutoLinearLayout itemAttendancePath;
    @NonNull
    public final AutoLinearLayout itemSummary;
    @NonNull
    public final EditText name;
    @NonNull
    public final TextView startTime;
    @NonNull
    public final ImageView startTimeArrow;
    @NonNull
    public final AutoLinearLayout startTimeChoose;
    @NonNull
    public final TextView summary;
    @NonNull
    public final EditText theme;
    @NonNull
    public final TextView themeCount;
    @NonNull
    public final AutoLinearLayout themeCountLayout;
    @NonNull
    public final TextView title;
    /**
     * -1 makes a new binding pending. invalidateAll sets 1, executeBindings sets 0, and
     * hasPendingBindings tests for nonzero.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final AutoLinearLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow this order from 1 to 18, and slot 0 is the root. The constructor assigns
        // fields alphabetically, not in slot order, so each cast must use the index given here.
        sViewsWithIds.put(R.id.cancel, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.complete, 3);
        sViewsWithIds.put(R.id.name, 4);
        // Example: startTimeChoose is slot 5 and the startTime value it holds is slot 6. Swapping
        // the two numbers would cast an AutoLinearLayout to TextView and throw ClassCastException
        // in the constructor.
        sViewsWithIds.put(R.id.startTimeChoose, 5);
        sViewsWithIds.put(R.id.startTime, 6);
        sViewsWithIds.put(R.id.startTimeArrow, 7);
        sViewsWithIds.put(R.id.endTimeChoose, 8);
        sViewsWithIds.put(R.id.endTime, 9);
        sViewsWithIds.put(R.id.endTimeArrow, 10);
        sViewsWithIds.put(R.id.address, 11);
        sViewsWithIds.put(R.id.theme, 12);
        sViewsWithIds.put(R.id.themeCountLayout, 13);
        sViewsWithIds.put(R.id.themeCount, 14);
        sViewsWithIds.put(R.id.itemSummary, 15);
        sViewsWithIds.put(R.id.summary, 16);
        sViewsWithIds.put(R.id.itemAttendancePath, 17);
        sViewsWithIds.put(R.id.attendance, 18);
    }

    public ActivityShykeditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 19 = one root slot + 18 ids. An id missing from the inflated layout leaves its slot and
        // field null.
        Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.address = (EditText) bindings[11];
        this.attendance = (AutoLinearLayout) bindings[18];
        this.cancel = (TextView) bindings[1];
        this.complete = (TextView) bindings[3];
        this.endTime = (TextView) bindings[9];
        this.endTimeArrow = (ImageView) bindings[10];
        this.endTimeChoose = (AutoLinearLayout) bindings[8];
        this.itemAttendancePath = (AutoLinearLayout) bindings[17];
        this.itemSummary = (AutoLinearLayout) bindings[15];
        this.mboundView0 = (AutoLinearLayout) bindings[0];
        // The root's layout tag is dropped after bind has checked it, and setRootTag then ties
        // this binding to the root view.
        this.mboundView0.setTag(null);
        this.name = (EditText) bindings[4];
        this.startTime = (TextView) bindings[6];
        this.startTimeArrow = (ImageView) bindings[7];
        this.startTimeChoose = (AutoLinearLayout) bindings[5];
        this.summary = (TextView) bindings[16];
        this.theme = (EditText) bindings[12];
        this.themeCount = (TextView) bindings[14];
        this.themeCountLayout = (AutoLinearLayout) bindings[13];
        this.title = (TextView) bindings[2];
        setRootTag(root);
        // Must stay after the field assignments, because it schedules a rebind of this instance.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR: 1 is the only flag bit this binding has.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings write it
            // under.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Keeps no variable and returns true for any id.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observable fields were declared to the super constructor, so this always reports no
        // change.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Clears pending state only. The form's text fields are not touched, so user input is
            // not overwritten by a rebind.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityShykeditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShykeditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_shykedit, attaches it to root when attachToRoot is
        // true, and returns this type.
        return (ActivityShykeditBinding) DataBindingUtil.inflate(inflater, R.layout.activity_shykedit, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityShykeditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShykeditBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent, so the root's XML layout parameters are not applied, then
        // wraps the view through bind.
        return bind(inflater.inflate(R.layout.activity_shykedit, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityShykeditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShykeditBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only an exact match of the root's tag with this layout's tag passes. A null tag or
        // another layout's tag reaches the RuntimeException below.
        if ("layout/activity_shykedit_0".equals(view.getTag())) {
            return new ActivityShykeditBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
