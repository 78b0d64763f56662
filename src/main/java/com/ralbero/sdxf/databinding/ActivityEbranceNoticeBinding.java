/*
 * Gives typed access to the root and the five views in the id table of the notice list screen: a
 * layout holding a TextView, a refresh container around a RecyclerView, and one more LinearLayout.
 * The constructor fills the fields from one mapBindings walk and marks the binding dirty. The
 * static inflate and bind methods all lead to the constructor after a marker-tag check. Nothing is
 * bound, so a rebind only resets the dirty flags.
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

public class ActivityEbranceNoticeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 5 hold the five ids and slot 0 is the root, which is why the constructor asks
     * mapBindings for 6 slots. For example, R.id.ebrance_notice_recycler sits in slot 5 and
     * becomes ebranceNoticeRecycler.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_ll, 1);
        sViewsWithIds.put(R.id.ebrance_notice_filter_ll, 2);
        sViewsWithIds.put(R.id.ebrance_notice_filter_txt, 3);
        sViewsWithIds.put(R.id.ebrance_notice_refresh, 4);
        sViewsWithIds.put(R.id.ebrance_notice_recycler, 5);
    }

    /**
     * Starts at -1 so that a new binding reports pending work. invalidateAll sets it to 0x1 and
     * executeBindings resets it to 0, always under the instance lock.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final com.zhy.autolayout.AutoLinearLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout backLl;
    /**
     * This refresh container's type comes from the app's own widget package. The constructor's
     * cast requires the layout to use exactly this type at that id.
     */
    @NonNull
    public final com.ralbero.sdxf.widget.SuperSwipeRefreshLayout ebranceNoticeRefresh;
    @NonNull
    public final com.zhy.autolayout.AutoLinearLayout ebranceNoticeFilterLl;
    @NonNull
    public final android.widget.TextView ebranceNoticeFilterTxt;
    @NonNull
    public final android.support.v7.widget.RecyclerView ebranceNoticeRecycler;

    public ActivityEbranceNoticeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // A single walk of the tree fills all 6 slots before any field is read.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.backLl = (android.widget.LinearLayout) bindings[1];
        this.ebranceNoticeRefresh = (com.ralbero.sdxf.widget.SuperSwipeRefreshLayout) bindings[4];
        this.ebranceNoticeFilterLl = (com.zhy.autolayout.AutoLinearLayout) bindings[2];
        this.ebranceNoticeFilterTxt = (android.widget.TextView) bindings[3];
        this.ebranceNoticeRecycler = (android.support.v7.widget.RecyclerView) bindings[5];
        this.mboundView0 = (com.zhy.autolayout.AutoLinearLayout) bindings[0];
        // Clears the marker string from the root, the same string bind() checks.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests the first rebind only after every field has been assigned.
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
        // Any nonzero flag, set at construction or by invalidateAll, counts as pending until
        // executeBindings resets it.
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
        // The super constructor was told to observe 0 fields, so there is never a change to react
        // to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are swapped to 0 under the lock; with no bound expressions, no views change
        // afterwards.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static com.ralbero.sdxf.databinding.ActivityEbranceNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.ralbero.sdxf.databinding.ActivityEbranceNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters; with true, the inflated
        // view is also added to it.
        return android.databinding.DataBindingUtil.<com.ralbero.sdxf.databinding.ActivityEbranceNoticeBinding>inflate(inflater, com.ralbero.sdxf.R.layout.activity_ebrance_notice, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static com.ralbero.sdxf.databinding.ActivityEbranceNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.ralbero.sdxf.databinding.ActivityEbranceNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind(), so the marker check guards this
        // path as well.
        return bind(inflater.inflate(com.ralbero.sdxf.R.layout.activity_ebrance_notice, null, false), bindingComponent);
    }
    @NonNull
    public static com.ralbero.sdxf.databinding.ActivityEbranceNoticeBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.ralbero.sdxf.databinding.ActivityEbranceNoticeBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any tag other than this layout's marker string, including null, throws and reports the
        // tag that was found.
        if (!"layout/activity_ebrance_notice_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.ralbero.sdxf.databinding.ActivityEbranceNoticeBinding(bindingComponent, view);
    }
}
