/*
 * Exposes the eight id-bearing views of the activity_tip_member_study layout as typed final
 * fields: one LinearLayout, four TextViews and three RecyclerViews. The constructor resolves every
 * view in one mapBindings walk using the id-to-slot table, then records itself on the root and
 * asks for a first binding pass. The layout holds no variables, so the dirty flags only say
 * whether that pass has run, and the pass changes no view. Callers obtain instances through the
 * inflate overloads or through bind, which verifies the root's layout tag.
 */
package com.ralbero.sdxf.databinding;

import android.view.View;

import com.ralbero.sdxf.R;

public class ActivityTipMemberStudyBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 0 is the root and the eight ids fill slots 1 to 8, giving an array size of 9.
        sViewsWithIds.put(R.id.back_ll, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.allRecommend, 3);
        sViewsWithIds.put(R.id.recommendRecyclerView, 4);
        sViewsWithIds.put(R.id.allTV, 5);
        sViewsWithIds.put(R.id.partyTv, 6);
        sViewsWithIds.put(R.id.allTopical, 7);
        sViewsWithIds.put(R.id.topicalRecyclerView, 8);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.TextView allRecommend;
    @android.support.annotation.NonNull
    public final android.widget.TextView allTV;
    @android.support.annotation.NonNull
    public final android.widget.TextView allTopical;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout backLl;
    /**
     * Private root container; getRoot returns it.
     */
    @android.support.annotation.NonNull
    private final com.zhy.autolayout.AutoLinearLayout mboundView0;
    /**
     * Declared as a RecyclerView, so callers must treat it as a list rather than as text, whatever
     * the name suggests.
     */
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView partyTv;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView recommendRecyclerView;
    @android.support.annotation.NonNull
    public final android.widget.TextView title;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView topicalRecyclerView;

    /**
     * -1L marks a pass as pending from the moment the object exists.
     */
    private long mDirtyFlags = -1L;
    public ActivityTipMemberStudyBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // For example, partyTv's id maps to slot 6, so bindings[6] is that view and is cast to
        // RecyclerView below.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.allRecommend = (android.widget.TextView) bindings[3];
        this.allTV = (android.widget.TextView) bindings[5];
        this.allTopical = (android.widget.TextView) bindings[7];
        this.backLl = (android.widget.LinearLayout) bindings[1];
        this.mboundView0 = (com.zhy.autolayout.AutoLinearLayout) bindings[0];
        // With the tag cleared, bind rejects this same root if it is passed in again.
        this.mboundView0.setTag(null);
        this.partyTv = (android.support.v7.widget.RecyclerView) bindings[6];
        this.recommendRecyclerView = (android.support.v7.widget.RecyclerView) bindings[4];
        this.title = (android.widget.TextView) bindings[2];
        this.topicalRecyclerView = (android.support.v7.widget.RecyclerView) bindings[8];
        // Attaches this binding to the root so it can be retrieved from the view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the lone flag bit and schedules executeBindings through the base class.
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
     * No variables exist, so every call answers true and keeps nothing.
     */
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    /**
     * Returns false because no observable field is registered for change callbacks.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swaps the flags to zero under the lock; an invalidateAll after this point sets them
        // again and requests a new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivityTipMemberStudyBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Delegates to DataBindingUtil, which applies root's layout params and attaches the view when
     * attachToRoot is true.
     */
    public static ActivityTipMemberStudyBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityTipMemberStudyBinding>inflate(inflater, com.ralbero.sdxf.R.layout.activity_tip_member_study, root, attachToRoot, bindingComponent);
    }
    public static ActivityTipMemberStudyBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent and binds the detached result.
     */
    public static ActivityTipMemberStudyBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.ralbero.sdxf.R.layout.activity_tip_member_study, null, false), bindingComponent);
    }
    public static ActivityTipMemberStudyBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTipMemberStudyBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects views from another layout, views whose tag was already cleared and untagged
        // views; the literal-first equals avoids a NullPointerException on a null tag.
        if (!"layout/activity_tip_member_study_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTipMemberStudyBinding(bindingComponent, view);
    }

}
