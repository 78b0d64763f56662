/*
 * Wraps the inflated activity_cache layout in an object that holds direct references to its
 * seventeen id'd views plus the root container, so callers read views from fields instead of
 * looking them up. The static inflate and bind factories either inflate the layout or take an
 * already inflated view, and the constructor then walks the tree once through mapBindings using
 * the id-to-slot table built in the static block. No variables are bound, so the rebind cycle only
 * sets and clears the dirty flag.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralbero.sdxf.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class ActivityCacheBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view resource id to its slot in the array that mapBindings returns; slot 0 is kept
     * for the root, so the indices read in the constructor must match these entries one for one.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Non-zero means a rebind is pending; it starts at -1, invalidateAll sets it to 1 and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags;
    @NonNull
    public final LinearLayout backLl;
    @NonNull
    public final AutoLinearLayout cachedLayout;
    @NonNull
    public final AutoLinearLayout cachingLayout;
    @NonNull
    public final TextView delete;
    @NonNull
    public final LinearLayout editLl;
    @NonNull
    public final TextView editOrCancel;
    @NonNull
    public final AutoRelativeLayout ivCachingMain;
    @NonNull
    public final TextView ivCachingTitle;
    @NonNull
    private final AutoLinearLayout mboundView0;
    @NonNull
    public final ProgressBar progressBarCaching;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView selectAll;
    @NonNull
    public final AutoLinearLayout selectAndDeleteLayout;
    @NonNull
    public final ProgressBar spaceProgress;
    @NonNull
    public final TextView tvCachingSize;
    @NonNull
    public final TextView tvCachingSpeed;
    @NonNull
    public final TextView tvSpace;
    @NonNull
    public final View viewBg;

    public ActivityCacheBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // 18 is the slot count: the root at 0 plus the 17 ids in sViewsWithIds. For example,
        // R.id.tvCachingSpeed is registered as 7, so bindings[7] is cast to TextView below; if the
        // layout or table changes without updating this count and the indices, a cast hits the
        // wrong view.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.backLl = (LinearLayout) bindings[1];
        this.cachedLayout = (AutoLinearLayout) bindings[11];
        this.cachingLayout = (AutoLinearLayout) bindings[4];
        this.delete = (TextView) bindings[15];
        this.editLl = (LinearLayout) bindings[2];
        this.editOrCancel = (TextView) bindings[3];
        this.ivCachingMain = (AutoRelativeLayout) bindings[5];
        this.ivCachingTitle = (TextView) bindings[6];
        this.mboundView0 = (AutoLinearLayout) bindings[0];
        // Clears the plain tag that bind() checked, so a second bind() on this same root view
        // throws.
        this.mboundView0.setTag((Object) null);
        this.progressBarCaching = (ProgressBar) bindings[9];
        this.recyclerView = (RecyclerView) bindings[12];
        this.selectAll = (TextView) bindings[14];
        this.selectAndDeleteLayout = (AutoLinearLayout) bindings[13];
        this.spaceProgress = (ProgressBar) bindings[16];
        this.tvCachingSize = (TextView) bindings[8];
        this.tvCachingSpeed = (TextView) bindings[7];
        this.tvSpace = (TextView) bindings[17];
        this.viewBg = (View) bindings[10];
        this.setRootTag(root);
        // Sets the dirty flag and requests a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Accepts every variable id and stores nothing, because this class has no variable fields.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * The super call registered zero observed fields, so no field change ever marks the binding
     * dirty.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only consumes the dirty flags; no view is written because nothing is bound.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityCacheBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCacheBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates and builds the binding itself, so this path does not go through
        // bind() below.
        return (ActivityCacheBinding) DataBindingUtil.inflate(inflater, R.layout.activity_cache, root, attachToParent, bindingComponent);
    }

    @NonNull
    public static ActivityCacheBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCacheBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no parent layout params, and then passes
        // through bind(), which checks the layout tag.
        return bind(inflater.inflate(R.layout.activity_cache, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCacheBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCacheBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag, a foreign layout's tag or a view already bound (its tag was cleared) all
        // fail here, and the RuntimeException message names the tag that was found.
        if (!"layout/activity_cache_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityCacheBinding(bindingComponent, view);
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_ll, 1);
        sViewsWithIds.put(R.id.edit_ll, 2);
        sViewsWithIds.put(R.id.editOrCancel, 3);
        sViewsWithIds.put(R.id.cachingLayout, 4);
        sViewsWithIds.put(R.id.ivCachingMain, 5);
        sViewsWithIds.put(R.id.ivCachingTitle, 6);
        sViewsWithIds.put(R.id.tvCachingSpeed, 7);
        sViewsWithIds.put(R.id.tvCachingSize, 8);
        sViewsWithIds.put(R.id.progressBarCaching, 9);
        sViewsWithIds.put(R.id.viewBg, 10);
        sViewsWithIds.put(R.id.cachedLayout, 11);
        sViewsWithIds.put(R.id.recyclerView, 12);
        sViewsWithIds.put(R.id.selectAndDeleteLayout, 13);
        sViewsWithIds.put(R.id.selectAll, 14);
        sViewsWithIds.put(R.id.delete, 15);
        sViewsWithIds.put(R.id.spaceProgress, 16);
        sViewsWithIds.put(R.id.tvSpace, 17);
    }
}
