/*
 * Exposes the views of the activity_shyk layout as typed fields: a header with back button, title
 * and filter, a SuperSwipeRefreshLayout wrapping a RecyclerView, and an add button. A static
 * id-to-slot table drives mapBindings in the constructor. Each field is then cast out of its slot.
 * Creation goes through the inflate or bind overloads, which reject a root whose tag is not this
 * layout's. The binding keeps no variables and observes no fields. Its dirty flag only marks that
 * one rebind is pending, which executeBindings clears without touching any view.
 */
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralbero.sdxf.R;
import com.ralbero.sdxf.widget.SuperSwipeRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class ActivityShykBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AutoRelativeLayout add;
    @NonNull
    public final LinearLayout backLl;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SuperSwipeRefreshLayout refreshLayout;
    @NonNull
    public final AutoLinearLayout themePartyFilterLl;
    @NonNull
    public final TextView themePartyFilterTxt;
    @NonNull
    public final TextView title;
    /**
     * Set (nonzero) until executeBindings runs. -1 marks a new instance as pending, and
     * invalidateAll later narrows it to 1.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final AutoLinearLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 7 go to the id'd views in this order, and slot 0 is the root. Changing a
        // number here without changing the matching cast in the constructor puts a view of the
        // wrong type in a field and fails with ClassCastException.
        sViewsWithIds.put(R.id.back_ll, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.theme_party_filter_ll, 3);
        sViewsWithIds.put(R.id.theme_party_filter_txt, 4);
        sViewsWithIds.put(R.id.refreshLayout, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.add, 7);
    }

    public ActivityShykBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 8 slots cover the root plus seven ids. The recyclerView and refreshLayout slots hold
        // whatever views the layout declares, so the RecyclerView still needs its adapter and
        // layout manager from the caller.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.add = (AutoRelativeLayout) bindings[7];
        this.backLl = (LinearLayout) bindings[1];
        this.mboundView0 = (AutoLinearLayout) bindings[0];
        // The root's layout tag has been used up by bind, so it is removed, and setRootTag then
        // ties this binding to the root view.
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[6];
        this.refreshLayout = (SuperSwipeRefreshLayout) bindings[5];
        this.themePartyFilterLl = (AutoLinearLayout) bindings[3];
        this.themePartyFilterTxt = (TextView) bindings[4];
        this.title = (TextView) bindings[2];
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind only once all fields are assigned.
        invalidateAll();
    }

    public void invalidateAll() {
        // Flag writes and reads share the instance lock, so a call from any thread and the
        // scheduled executeBindings see a consistent value.
        synchronized (this) {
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
        // Accepts any variable id and keeps nothing.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor was given 0 observable fields, so no change can ever concern this
        // binding.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityShykBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShykBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_shyk into root when attachToRoot is true and returns
        // this binding type for the new view.
        return (ActivityShykBinding) DataBindingUtil.inflate(inflater, R.layout.activity_shyk, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityShykBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShykBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is passed, so the result is a detached tree whose root carries no parent
        // layout parameters.
        return bind(inflater.inflate(R.layout.activity_shyk, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityShykBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShykBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying exactly this layout's tag passes. A tag of another layout, or a
        // view already bound (its tag cleared), throws.
        if ("layout/activity_shyk_0".equals(view.getTag())) {
            return new ActivityShykBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
