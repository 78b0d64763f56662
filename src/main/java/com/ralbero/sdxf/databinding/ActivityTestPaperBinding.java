/*
 * Wraps the inflated activity_test_paper layout so callers reach its fifteen id-bearing views
 * through typed final fields instead of repeated lookups. A static table gives each view id a slot
 * number. The constructor walks the view tree once through mapBindings, casts each slot into its
 * field, marks the root as bound and schedules a first binding pass. The layout declares no
 * variables or expressions, so the dirty-flag methods only track whether a pass is pending, and
 * the pass itself writes nothing to the views. Instances come from the inflate and bind factories,
 * which end either in bind's tag check or in DataBindingUtil.inflate.
 */
package com.ralbero.sdxf.databinding;

import android.view.View;

import com.ralbero.sdxf.R;

public class ActivityTestPaperBinding extends android.databinding.ViewDataBinding  {

    /**
     * There are no included sub-layouts, so mapBindings receives null here and has no include
     * slots to fill.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers start at 1 because slot 0 of the bindings array is reserved for the root view;
     * the largest slot, 15, is why the constructor asks for an array of 16.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.back_ll, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.test_paper_count_time, 3);
        sViewsWithIds.put(R.id.test_paper_title, 4);
        sViewsWithIds.put(R.id.test_paper_recycler, 5);
        sViewsWithIds.put(R.id.test_paper_answer_ll, 6);
        sViewsWithIds.put(R.id.test_paper_right_answer, 7);
        sViewsWithIds.put(R.id.test_paper_solution_answer, 8);
        sViewsWithIds.put(R.id.bottom_ll, 9);
        sViewsWithIds.put(R.id.test_paper_right_answer_num, 10);
        sViewsWithIds.put(R.id.test_paper_wrong_answer_num, 11);
        sViewsWithIds.put(R.id.test_paper_current_num, 12);
        sViewsWithIds.put(R.id.test_paper_total_num, 13);
        sViewsWithIds.put(R.id.test_paper_line, 14);
        sViewsWithIds.put(R.id.test_paper_next_btn, 15);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout backLl;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout bottomLl;
    /**
     * The root RelativeLayout stays private; callers reach it through getRoot from the base class.
     */
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout testPaperAnswerLl;
    @android.support.annotation.NonNull
    public final android.widget.TextView testPaperCountTime;
    @android.support.annotation.NonNull
    public final android.widget.TextView testPaperCurrentNum;
    @android.support.annotation.NonNull
    public final android.view.View testPaperLine;
    @android.support.annotation.NonNull
    public final android.widget.Button testPaperNextBtn;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView testPaperRecycler;
    @android.support.annotation.NonNull
    public final android.widget.TextView testPaperRightAnswer;
    @android.support.annotation.NonNull
    public final android.widget.TextView testPaperRightAnswerNum;
    @android.support.annotation.NonNull
    public final android.widget.TextView testPaperSolutionAnswer;
    @android.support.annotation.NonNull
    public final android.widget.TextView testPaperTitle;
    @android.support.annotation.NonNull
    public final android.widget.TextView testPaperTotalNum;
    @android.support.annotation.NonNull
    public final android.widget.TextView testPaperWrongAnswerNum;
    @android.support.annotation.NonNull
    public final android.widget.TextView title;

    /**
     * Starts with every bit set (-1L), so hasPendingBindings reports true from construction until
     * the first executeBindings clears it.
     */
    private long mDirtyFlags = -1L;
    public ActivityTestPaperBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // One traversal fills the array: index 0 holds the root and index n holds the view whose
        // id maps to n in sViewsWithIds. For example, test_paper_next_btn lands at 15 and is cast
        // to Button below. If the view at a slot has a different type, that cast throws
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.backLl = (android.widget.LinearLayout) bindings[1];
        this.bottomLl = (android.widget.LinearLayout) bindings[9];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag that bind checks, so calling bind again on this same root view
        // fails the tag test and throws.
        this.mboundView0.setTag(null);
        this.testPaperAnswerLl = (android.widget.LinearLayout) bindings[6];
        this.testPaperCountTime = (android.widget.TextView) bindings[3];
        this.testPaperCurrentNum = (android.widget.TextView) bindings[12];
        this.testPaperLine = (android.view.View) bindings[14];
        this.testPaperNextBtn = (android.widget.Button) bindings[15];
        this.testPaperRecycler = (android.support.v7.widget.RecyclerView) bindings[5];
        this.testPaperRightAnswer = (android.widget.TextView) bindings[7];
        this.testPaperRightAnswerNum = (android.widget.TextView) bindings[10];
        this.testPaperSolutionAnswer = (android.widget.TextView) bindings[8];
        this.testPaperTitle = (android.widget.TextView) bindings[4];
        this.testPaperTotalNum = (android.widget.TextView) bindings[13];
        this.testPaperWrongAnswerNum = (android.widget.TextView) bindings[11];
        this.title = (android.widget.TextView) bindings[2];
        // Stores this binding on the root view so DataBindingUtil can look it up from the view
        // later.
        setRootTag(root);
        // Queues the first pass; with nothing bound, that pass only clears the dirty flags.
        invalidateAll();
    }

    /**
     * Uses the single flag bit 0x1 because no variable needs a bit of its own, then asks the base
     * class to schedule executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads under the same lock that invalidateAll and executeBindings use; true means a pass has
     * been requested but has not yet run.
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
     * With no layout variables declared, any id and value are accepted and ignored, and the result
     * is true for every call.
     */
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    /**
     * No observable fields are registered, so a change notification never leads to a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and clear happen together under the lock, so an invalidateAll racing with this pass
        // is either consumed now or left set for the next pass, never lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Delegates with the default component from DataBindingUtil.
     */
    public static ActivityTestPaperBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Goes through DataBindingUtil so the parent's layout params apply and attachToRoot decides
     * whether the view is added to root.
     */
    public static ActivityTestPaperBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityTestPaperBinding>inflate(inflater, com.ralbero.sdxf.R.layout.activity_test_paper, root, attachToRoot, bindingComponent);
    }
    public static ActivityTestPaperBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and attachToRoot false, so the root's layout_ attributes have no
     * parent to build params against and the view is not attached anywhere; the caller must add
     * it.
     */
    public static ActivityTestPaperBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.ralbero.sdxf.R.layout.activity_test_paper, null, false), bindingComponent);
    }
    public static ActivityTestPaperBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTestPaperBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Fails for a view not inflated from activity_test_paper and for one already bound, whose
        // tag was cleared to null. Because equals is called on the literal, a null tag fails this
        // test without a NullPointerException.
        if (!"layout/activity_test_paper_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTestPaperBinding(bindingComponent, view);
    }

}
