/*
 * Gives typed access to the ten id-bearing views of the activity_three_service_edit layout, among
 * them two EditText fields, a project toggle widget and AutoLinearLayout containers. sViewsWithIds
 * assigns each id a slot, and the constructor maps the tree into an 11-slot array. It then casts
 * each slot into a final field, tags the root as bound and requests a first pass. The layout has
 * no variables or expressions, so the dirty-flag bookkeeping only records whether a pass is
 * pending. The parentless inflate overloads hand off to bind, whose tag check runs before
 * construction.
 */
package com.ralbero.sdxf.databinding;

import android.view.View;

import com.ralbero.sdxf.R;

public class ActivityThreeServiceEditBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots run from 1 to 10 in the order the ids are listed; slot 0 belongs to the root,
        // which is why 11 slots are requested.
        sViewsWithIds.put(R.id.cancel, 1);
        sViewsWithIds.put(R.id.complete, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.titleCount, 4);
        sViewsWithIds.put(R.id.imageChoose, 5);
        sViewsWithIds.put(R.id.image, 6);
        sViewsWithIds.put(R.id.content, 7);
        sViewsWithIds.put(R.id.contentCount, 8);
        sViewsWithIds.put(R.id.toggle, 9);
        sViewsWithIds.put(R.id.time, 10);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.TextView cancel;
    @android.support.annotation.NonNull
    public final android.widget.TextView complete;
    @android.support.annotation.NonNull
    public final android.widget.EditText content;
    @android.support.annotation.NonNull
    public final android.widget.TextView contentCount;
    @android.support.annotation.NonNull
    public final android.widget.ImageView image;
    @android.support.annotation.NonNull
    public final com.zhy.autolayout.AutoLinearLayout imageChoose;
    /**
     * Root container, reachable by callers only through getRoot.
     */
    @android.support.annotation.NonNull
    private final com.zhy.autolayout.AutoLinearLayout mboundView0;
    @android.support.annotation.NonNull
    public final android.widget.TextView time;
    @android.support.annotation.NonNull
    public final android.widget.EditText title;
    @android.support.annotation.NonNull
    public final android.widget.TextView titleCount;
    @android.support.annotation.NonNull
    public final com.ralbero.sdxf.widget.IosLikeToggleButton toggle;

    /**
     * -1L sets all bits, so a pass counts as pending before the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    public ActivityThreeServiceEditBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // For example, R.id.toggle was given slot 9, so bindings[9] is the view with that id and
        // is cast to IosLikeToggleButton below. A view of a different type at that slot throws
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.cancel = (android.widget.TextView) bindings[1];
        this.complete = (android.widget.TextView) bindings[2];
        this.content = (android.widget.EditText) bindings[7];
        this.contentCount = (android.widget.TextView) bindings[8];
        this.image = (android.widget.ImageView) bindings[6];
        this.imageChoose = (com.zhy.autolayout.AutoLinearLayout) bindings[5];
        this.mboundView0 = (com.zhy.autolayout.AutoLinearLayout) bindings[0];
        // After this the root no longer carries "layout/activity_three_service_edit_0", so passing
        // the same view to bind a second time throws.
        this.mboundView0.setTag(null);
        this.time = (android.widget.TextView) bindings[10];
        this.title = (android.widget.EditText) bindings[3];
        this.titleCount = (android.widget.TextView) bindings[4];
        this.toggle = (com.ralbero.sdxf.widget.IosLikeToggleButton) bindings[9];
        // Keeps the binding reachable from the root view through DataBindingUtil.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * One flag bit is enough when nothing is bound; requestRebind then schedules executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Non-zero flags, whether the initial -1 or the 0x1 from invalidateAll, mean a pass is still
     * due.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts and drops every variable because the layout has none.
     */
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    /**
     * Nothing observable is tracked, so this returns false and no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step keeps a concurrent invalidateAll from
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivityThreeServiceEditBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot true the new view is added to root; with false, root only supplies layout
     * params.
     */
    public static ActivityThreeServiceEditBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityThreeServiceEditBinding>inflate(inflater, com.ralbero.sdxf.R.layout.activity_three_service_edit, root, attachToRoot, bindingComponent);
    }
    public static ActivityThreeServiceEditBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Parentless inflation: the result is detached and then checked by bind.
     */
    public static ActivityThreeServiceEditBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.ralbero.sdxf.R.layout.activity_three_service_edit, null, false), bindingComponent);
    }
    public static ActivityThreeServiceEditBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityThreeServiceEditBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Fails for a foreign layout, an already-bound root or a null tag; putting the string
        // literal on the left keeps a null tag from causing a NullPointerException.
        if (!"layout/activity_three_service_edit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityThreeServiceEditBinding(bindingComponent, view);
    }

}
