/*
 * Gives direct access to the views of the activity_article_detail layout: back button, header
 * title, article title, time, count, three images, body text and source line. Views come from the
 * layout either through DataBindingUtil.inflate or through a detached inflate followed by bind.
 * bind verifies the root tag, and then the constructor pulls each view out of the mapBindings
 * array at the index registered in the static block. With no variables or observable fields,
 * rebinding amounts to clearing a dirty flag.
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
import com.ralbero.sdxf.widget.JustifyTextView;
import com.zhy.autolayout.AutoLinearLayout;

public class ActivityArticleDetailBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slot numbers for mapBindings, 1 to 10 in layout order, with slot 0 left for the root.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout backLl;
    @NonNull
    public final ImageView ivMain;
    @NonNull
    public final ImageView ivMain2;
    @NonNull
    public final ImageView ivMain3;
    @NonNull
    private final AutoLinearLayout mboundView0;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvNum;
    @NonNull
    public final TextView tvSource;
    @NonNull
    public final TextView tvTime;
    /**
     * A JustifyTextView rather than a plain TextView, so the cast in the constructor depends on
     * the layout declaring that class for tv_title.
     */
    @NonNull
    public final JustifyTextView tvTitle;
    /**
     * -1 sets every bit until invalidateAll in the constructor replaces it with 1, and
     * executeBindings brings it to 0.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_ll, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_time, 4);
        sViewsWithIds.put(R.id.tv_num, 5);
        sViewsWithIds.put(R.id.iv_main, 6);
        sViewsWithIds.put(R.id.iv_main2, 7);
        sViewsWithIds.put(R.id.iv_main3, 8);
        sViewsWithIds.put(R.id.tv_content, 9);
        sViewsWithIds.put(R.id.tv_source, 10);
    }

    public ActivityArticleDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array length 11 is ten ids plus the root. R.id.tv_source maps to 10, so bindings[10]
        // becomes tvSource.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        backLl = (LinearLayout) bindings[1];
        ivMain = (ImageView) bindings[6];
        ivMain2 = (ImageView) bindings[7];
        ivMain3 = (ImageView) bindings[8];
        mboundView0 = (AutoLinearLayout) bindings[0];
        // Removes the root's layout tag once the views have been mapped.
        mboundView0.setTag(null);
        title = (TextView) bindings[2];
        tvContent = (TextView) bindings[9];
        tvNum = (TextView) bindings[5];
        tvSource = (TextView) bindings[10];
        tvTime = (TextView) bindings[4];
        tvTitle = (JustifyTextView) bindings[3];
        // Attaches this binding to the root so that the view can lead back to it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Schedules executeBindings, and until it runs hasPendingBindings reports true.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock as the reset in executeBindings, so it never sees a
        // half-finished update.
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id without storing anything, because the layout declares none.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has only a default arm, so every field id falls through to false.
        switch (localFieldId) {
            default:
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies the flags and zeroes them inside the lock. The copy is unused because there
            // are no bound expressions.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate the layout and build the binding, attaching to root only
        // when asked.
        return (com.ralbero.sdxf.databinding.ActivityArticleDetailBinding) DataBindingUtil.inflate(inflater, com.ralbero.sdxf.R.layout.activity_article_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes null as the parent, so the view is not attached anywhere, and then checks it
        // through bind.
        return bind(inflater.inflate(com.ralbero.sdxf.R.layout.activity_article_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityArticleDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityArticleDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view not inflated from activity_article_detail lacks this tag and triggers a
        // RuntimeException naming the tag it had.
        if (!"layout/activity_article_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.ralbero.sdxf.databinding.ActivityArticleDetailBinding(bindingComponent, view);
    }
}
