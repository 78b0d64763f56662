/*
 * Gives the activity_message_detail layout a binding whose five public fields point at its views,
 * with tvTitle typed as JustifyTextView. The root reaches the constructor through bind, after its
 * marker tag is checked, or through DataBindingUtil.inflate. One mapBindings pass then fills every
 * field. A lock-guarded dirty flag links invalidateAll, hasPendingBindings and executeBindings,
 * and none of these write view content.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralbero.sdxf.R;
import com.ralbero.sdxf.widget.JustifyTextView;
import com.zhy.autolayout.AutoLinearLayout;

public class ActivityMessageDetailBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * The five ids take slots 1 to 5; slot 0 is the root and has no entry.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    @NonNull
    public final LinearLayout backLl;
    @NonNull
    private final AutoLinearLayout mboundView0;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final JustifyTextView tvTitle;

    static {
        sViewsWithIds.put(R.id.back_ll, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_time, 4);
        sViewsWithIds.put(R.id.tv_content, 5);
    }

    public ActivityMessageDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Length 6 is the five ids plus the root at slot 0.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.backLl = (LinearLayout) bindings[1];
        this.mboundView0 = (AutoLinearLayout) bindings[0];
        // Clears the marker string from the root's plain tag after mapping.
        this.mboundView0.setTag(null);
        this.title = (TextView) bindings[2];
        this.tvContent = (TextView) bindings[5];
        this.tvTime = (TextView) bindings[4];
        // Slot 3 has to hold a JustifyTextView in the layout, or this cast throws
        // ClassCastException.
        this.tvTitle = (JustifyTextView) bindings[3];
        setRootTag(root);
        // Leaves the flag at 1, so hasPendingBindings is true until executeBindings runs.
        invalidateAll();
    }

    public void invalidateAll() {
        // The lock pairs with the one in executeBindings, so setting and clearing the flag never
        // interleave.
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
        // Keeps no variable and returns true for any id.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered in the constructor, so this never requests a
        // rebind.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Resets the flag; there are no expressions, so no view is touched.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMessageDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_message_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and then checks the tag through bind.
        return bind(inflater.inflate(R.layout.activity_message_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMessageDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMessageDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag or any other tag fails here, and the exception message shows the tag found.
        if ("layout/activity_message_detail_0".equals(view.getTag())) {
            return new ActivityMessageDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
