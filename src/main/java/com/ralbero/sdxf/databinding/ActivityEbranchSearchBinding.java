/*
 * Gives typed access to the root and the seven views in the id table of the search screen: an
 * EditText, two TextViews, two RecyclerViews, a refresh container and a layout that holds the
 * second RecyclerView and the clear TextView. The constructor maps the tree once, assigns every
 * field and marks the binding dirty. The static inflate and bind methods all reach the constructor
 * after a marker-tag check. No data is bound, so a rebind only clears the dirty flags.
 */
package com.ralbero.sdxf.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralbero.sdxf.R;

public class ActivityEbranchSearchBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 7 map the ids and slot 0 is the root, giving the count of 8 in the constructor.
     * For example, R.id.historyRecyclerView maps to slot 6, which is read into
     * historyRecyclerView.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_search, 1);
        sViewsWithIds.put(R.id.btnCancel, 2);
        sViewsWithIds.put(R.id.ebranch_search_refresh, 3);
        sViewsWithIds.put(R.id.search_content_recyclerView, 4);
        sViewsWithIds.put(R.id.historyContentView, 5);
        sViewsWithIds.put(R.id.historyRecyclerView, 6);
        sViewsWithIds.put(R.id.btnHistoryClear, 7);
    }

    /**
     * Starts at -1 so that a new binding reports pending work. invalidateAll sets it to 0x1 and
     * executeBindings resets it to 0, always under the instance lock.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView btnCancel;
    @NonNull
    public final android.widget.TextView btnHistoryClear;
    @NonNull
    public final com.zhy.autolayout.AutoLinearLayout historyContentView;
    @NonNull
    public final android.widget.EditText etSearch;
    @NonNull
    public final android.support.v7.widget.RecyclerView historyRecyclerView;
    @NonNull
    public final com.ralbero.sdxf.widget.SuperSwipeRefreshLayout ebranchSearchRefresh;
    @NonNull
    public final android.support.v7.widget.RecyclerView searchContentRecyclerView;

    public ActivityEbranchSearchBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills all 8 slots in one walk of the tree under root.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnCancel = (android.widget.TextView) bindings[2];
        this.btnHistoryClear = (android.widget.TextView) bindings[7];
        this.historyContentView = (com.zhy.autolayout.AutoLinearLayout) bindings[5];
        this.etSearch = (android.widget.EditText) bindings[1];
        this.historyRecyclerView = (android.support.v7.widget.RecyclerView) bindings[6];
        // The assignment order here is free: mapBindings has already filled every slot, so
        // clearing the root's tag before reading slots 3 and 4 changes nothing.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ebranchSearchRefresh = (com.ralbero.sdxf.widget.SuperSwipeRefreshLayout) bindings[3];
        this.searchContentRecyclerView = (android.support.v7.widget.RecyclerView) bindings[4];
        setRootTag(root);
        // The rebind is requested only after all seven view fields and the root are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction or invalidateAll until executeBindings sets the flags
        // back to 0.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields were registered, so every notification reports that no rebind is
        // needed.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are reset in one locked step; with no bound expressions, no view is updated
        // afterwards.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static com.ralbero.sdxf.databinding.ActivityEbranchSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.ralbero.sdxf.databinding.ActivityEbranchSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated view is added to root; otherwise root only supplies
        // layout parameters.
        return android.databinding.DataBindingUtil.<com.ralbero.sdxf.databinding.ActivityEbranchSearchBinding>inflate(inflater, com.ralbero.sdxf.R.layout.activity_ebranch_search, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static com.ralbero.sdxf.databinding.ActivityEbranchSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.ralbero.sdxf.databinding.ActivityEbranchSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with a null parent and attachToRoot false, then passes the view through bind(),
        // so a wrong marker tag throws here too.
        return bind(inflater.inflate(com.ralbero.sdxf.R.layout.activity_ebranch_search, null, false), bindingComponent);
    }
    @NonNull
    public static com.ralbero.sdxf.databinding.ActivityEbranchSearchBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.ralbero.sdxf.databinding.ActivityEbranchSearchBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view without the exact marker string "layout/activity_ebranch_search_0", including one
        // with a null tag, makes bind throw a RuntimeException that shows the tag it found.
        if (!"layout/activity_ebranch_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.ralbero.sdxf.databinding.ActivityEbranchSearchBinding(bindingComponent, view);
    }
}
