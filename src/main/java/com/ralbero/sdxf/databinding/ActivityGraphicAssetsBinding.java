/*
 * Gives the activity_graphic_assets layout a binding object whose public fields point straight at
 * its views. The static inflate and bind methods either inflate the layout or accept an inflated
 * root, check the root's marker tag and construct the binding. The constructor fills every field
 * from the slot array that mapBindings returns. The only mutable state is the dirty flag:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and both hold the
 * binding's own lock while touching it.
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

public class ActivityGraphicAssetsBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array from mapBindings; slot 0 belongs to the root, so
     * these seven ids fill slots 1 to 7.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    @NonNull
    public final LinearLayout backLl;
    @NonNull
    public final TextView graphicAssetsDesc;
    @NonNull
    public final ImageView graphicAssetsImg;
    @NonNull
    public final TextView graphicAssetsTime;
    @NonNull
    public final TextView graphicAssetsTitle;
    @NonNull
    public final AutoLinearLayout graphicAssetsWatchLl;
    @NonNull
    private final AutoLinearLayout mboundView0;
    @NonNull
    public final TextView title;

    static {
        sViewsWithIds.put(R.id.back_ll, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.graphic_assets_title, 3);
        sViewsWithIds.put(R.id.graphic_assets_time, 4);
        sViewsWithIds.put(R.id.graphic_assets_watch_ll, 5);
        sViewsWithIds.put(R.id.graphic_assets_img, 6);
        sViewsWithIds.put(R.id.graphic_assets_desc, 7);
    }

    public ActivityGraphicAssetsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 8 is the seven mapped ids plus the root at slot 0.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // Each cast has to match the view type in the layout, otherwise construction fails with a
        // ClassCastException.
        this.backLl = (LinearLayout) bindings[1];
        this.graphicAssetsDesc = (TextView) bindings[7];
        this.graphicAssetsImg = (ImageView) bindings[6];
        this.graphicAssetsTime = (TextView) bindings[4];
        this.graphicAssetsTitle = (TextView) bindings[3];
        this.graphicAssetsWatchLl = (AutoLinearLayout) bindings[5];
        this.mboundView0 = (AutoLinearLayout) bindings[0];
        // Clears the root's plain tag, which carried the marker string that bind checked.
        this.mboundView0.setTag(null);
        this.title = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Setting 1 under the lock keeps it from racing with the reset in executeBindings;
            // requestRebind then runs outside the lock.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * For example, just after construction the flag is 1 and this returns true; after
     * executeBindings it is 0 and this returns false.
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
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Only the flag is reset; no view is written, since the binding holds no variables or
            // expressions.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityGraphicAssetsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGraphicAssetsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityGraphicAssetsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_graphic_assets, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityGraphicAssetsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGraphicAssetsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_graphic_assets, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityGraphicAssetsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGraphicAssetsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag, or one from another layout, fails this check and reaches the
        // RuntimeException, whose message shows the tag found.
        if ("layout/activity_graphic_assets_0".equals(view.getTag())) {
            return new ActivityGraphicAssetsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
