/*
 * Gives the activity_learning_test_tow layout a binding whose public fields reference its views,
 * including the CardSlidePanel at slot 4. A binding is built either through bind, which accepts
 * only a root tagged with this layout's marker, or through DataBindingUtil.inflate. In both cases
 * the constructor fills every field from one mapBindings pass over the root. invalidateAll,
 * hasPendingBindings and executeBindings share one dirty flag guarded by the binding's lock, and
 * none of them write view content.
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
import com.ralbero.sdxf.widget.infinatecard.CardSlidePanel;
import com.zhy.autolayout.AutoLinearLayout;

public class ActivityLearningTestTowBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slot numbers for each view id; slot 0 is the root and is absent here, so the six ids take
     * slots 1 to 6.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Any nonzero value means a rebind is pending; the constructor's invalidateAll turns this
     * starting value into 1.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final LinearLayout backLl;
    @NonNull
    public final CardSlidePanel imageSlidePanel;
    @NonNull
    public final TextView learningTestCurrentPaper;
    @NonNull
    public final AutoLinearLayout learningTestFilterLl;
    @NonNull
    public final TextView learningTestTotalPaper;
    @NonNull
    public final TextView learningTestTxt;
    @NonNull
    private final AutoLinearLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.back_ll, 1);
        sViewsWithIds.put(R.id.learning_test_filter_ll, 2);
        sViewsWithIds.put(R.id.learning_test_txt, 3);
        sViewsWithIds.put(R.id.image_slide_panel, 4);
        sViewsWithIds.put(R.id.learning_test_current_paper, 5);
        sViewsWithIds.put(R.id.learning_test_total_paper, 6);
    }

    public ActivityLearningTestTowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable fields are declared to the base class, matching onFieldChange, which
        // never asks for a rebind.
        super(bindingComponent, root, 0);
        // The array length 7 covers the six ids plus the root.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.backLl = (LinearLayout) bindings[1];
        this.imageSlidePanel = (CardSlidePanel) bindings[4];
        this.learningTestCurrentPaper = (TextView) bindings[5];
        this.learningTestFilterLl = (AutoLinearLayout) bindings[2];
        this.learningTestTotalPaper = (TextView) bindings[6];
        this.learningTestTxt = (TextView) bindings[3];
        this.mboundView0 = (AutoLinearLayout) bindings[0];
        // Drops the layout marker from the root's plain tag once the views are mapped.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding marked dirty, so hasPendingBindings reports true until the first
        // executeBindings.
        invalidateAll();
    }

    public void invalidateAll() {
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

    /**
     * Stores nothing and returns true for every id and value.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Clearing under the lock means a concurrent invalidateAll either lands before the
            // reset and is consumed, or lands after it and marks the binding dirty again.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityLearningTestTowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLearningTestTowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil returning the binding class tied to this layout id.
        return (ActivityLearningTestTowBinding) DataBindingUtil.inflate(inflater, R.layout.activity_learning_test_tow, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLearningTestTowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLearningTestTowBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then sends the root through bind for the
        // tag check.
        return bind(inflater.inflate(R.layout.activity_learning_test_tow, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityLearningTestTowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLearningTestTowBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The comparison is made on the literal, so a null tag simply fails it and the exception
        // below is thrown.
        if ("layout/activity_learning_test_tow_0".equals(view.getTag())) {
            return new ActivityLearningTestTowBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
