/*
 * Wraps the activity_topical layout in a binding object that exposes five id-tagged child views as
 * typed public fields and keeps the root privately. The static bind and inflate methods obtain a
 * root view, check its layout tag and then call the constructor. The constructor makes one
 * mapBindings walk over the tree, guided by the id-to-slot table, to find every view. No variables
 * or observables are bound, so the dirty-flag methods only record whether a rebind pass is still
 * pending.
 */
package com.ralbero.sdxf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.ralbero.sdxf.R;
import com.zhy.autolayout.AutoLinearLayout;

public class ActivityTopicalBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout backLl;
    @NonNull
    public final ImageView ivMain;
    @NonNull
    private final AutoLinearLayout mboundView0;
    /**
     * Pending-rebind marker, read and written only while holding this binding's monitor; zero
     * means no rebind is waiting.
     */
    private long mDirtyFlags;
    @NonNull
    public final SlidingTabLayout tableLayout;
    @NonNull
    public final TextView title;
    @NonNull
    public final ViewPager viewPager;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_ll, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.ivMain, 3);
        sViewsWithIds.put(R.id.tableLayout, 4);
        sViewsWithIds.put(R.id.viewPager, 5);
    }

    public ActivityTopicalBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // The count 6 is the root slot plus the five ids in sViewsWithIds; for example, the view
        // whose id is R.id.title lands in bindings[2] and becomes title. If a view under one of
        // these ids has another type, its cast throws ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.backLl = (LinearLayout) bindings[1];
        this.ivMain = (ImageView) bindings[3];
        this.mboundView0 = (AutoLinearLayout) bindings[0];
        // Clears the root's layout tag once the tree has been mapped, and setRootTag then links
        // this binding to the root view.
        this.mboundView0.setTag(null);
        this.tableLayout = (SlidingTabLayout) bindings[4];
        this.title = (TextView) bindings[2];
        this.viewPager = (ViewPager) bindings[5];
        setRootTag(root);
        // Replaces the -1 set above with 1 and schedules the first executeBindings pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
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
     * Clears the flag under the lock so that hasPendingBindings turns false; no view value is set
     * here.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityTopicalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTopicalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class registered for R.layout.activity_topical, so
        // this cast holds only while that layout maps to this class.
        return (ActivityTopicalBinding) DataBindingUtil.inflate(inflater, R.layout.activity_topical, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityTopicalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTopicalBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach, leaving placement of the returned root to
        // the caller.
        return bind(inflater.inflate(R.layout.activity_topical, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityTopicalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTopicalBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must equal this exact layout marker; any other tag, including null,
        // throws RuntimeException rather than binding an unrelated view.
        if ("layout/activity_topical_0".equals(view.getTag())) {
            return new ActivityTopicalBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
