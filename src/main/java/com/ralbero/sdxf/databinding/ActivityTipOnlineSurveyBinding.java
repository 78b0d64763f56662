/*
 * Holds typed references to the six id-bearing views of the activity_tip_online_survey layout: a
 * back container, a RecyclerView, two ImageViews and two TextViews. The constructor fills them
 * from a single mapBindings walk guided by the id-to-slot table, tags the root with this binding
 * and requests an initial pass. The layout declares no variables, so that pass only clears the
 * dirty flags, and the variable and field-change hooks accept or ignore everything. New instances
 * come from the inflate overloads or from bind, which checks the root's layout tag first.
 */
package com.ralbero.sdxf.databinding;

import android.view.View;

import com.ralbero.sdxf.R;

public class ActivityTipOnlineSurveyBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Six ids take slots 1 to 6 and the root takes slot 0, so mapBindings is asked for 7
        // slots.
        sViewsWithIds.put(R.id.back_ll, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.last, 3);
        sViewsWithIds.put(R.id.index, 4);
        sViewsWithIds.put(R.id.count, 5);
        sViewsWithIds.put(R.id.next, 6);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout backLl;
    @android.support.annotation.NonNull
    public final android.widget.TextView count;
    @android.support.annotation.NonNull
    public final android.widget.TextView index;
    @android.support.annotation.NonNull
    public final android.widget.ImageView last;
    /**
     * Root layout kept private; getRoot exposes it.
     */
    @android.support.annotation.NonNull
    private final com.zhy.autolayout.AutoLinearLayout mboundView0;
    @android.support.annotation.NonNull
    public final android.widget.ImageView next;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;

    /**
     * All bits are set, so hasPendingBindings is true until the first pass.
     */
    private long mDirtyFlags = -1L;
    public ActivityTipOnlineSurveyBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // For instance, R.id.next maps to slot 6, so bindings[6] is cast to ImageView for the next
        // field below.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.backLl = (android.widget.LinearLayout) bindings[1];
        this.count = (android.widget.TextView) bindings[5];
        this.index = (android.widget.TextView) bindings[4];
        this.last = (android.widget.ImageView) bindings[3];
        this.mboundView0 = (com.zhy.autolayout.AutoLinearLayout) bindings[0];
        // Drops the layout tag, so a second bind on this root view throws.
        this.mboundView0.setTag(null);
        this.next = (android.widget.ImageView) bindings[6];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        // Makes the binding retrievable from the root view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * One bit stands for the whole layout; requestRebind schedules the pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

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
     * Returns true for any id without storing the value.
     */
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    /**
     * Never requests a rebind, since nothing observable is registered.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The read-and-clear happens in one step under the lock, so a concurrent invalidateAll is
        // not dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivityTipOnlineSurveyBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * attachToRoot decides whether root becomes the parent or only supplies layout params.
     */
    public static ActivityTipOnlineSurveyBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityTipOnlineSurveyBinding>inflate(inflater, com.ralbero.sdxf.R.layout.activity_tip_online_survey, root, attachToRoot, bindingComponent);
    }
    public static ActivityTipOnlineSurveyBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates detached, then runs the tag check in bind.
     */
    public static ActivityTipOnlineSurveyBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.ralbero.sdxf.R.layout.activity_tip_online_survey, null, false), bindingComponent);
    }
    public static ActivityTipOnlineSurveyBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTipOnlineSurveyBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view from another layout, an already-bound root or a null tag all end in this
        // RuntimeException.
        if (!"layout/activity_tip_online_survey_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTipOnlineSurveyBinding(bindingComponent, view);
    }

}
