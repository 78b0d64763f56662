/*
 * Wraps the inflated fragment_first layout and gives typed references to its fifteen views, from
 * the swipe-refresh root through the banner, notice rows and channel list. Callers get an instance
 * from inflate or bind, and bind rejects any view whose root tag does not name this layout. The
 * constructor fills a slot array by id and casts each slot into its field. The layout declares no
 * bound variables, so the dirty-flag bookkeeping has a single bit and executeBindings only clears
 * it without touching any view.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.youth.banner.Banner;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.widget.SuperSwipeRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class FragmentFirstBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each layout id maps to a slot in the array that mapBindings fills. Slot 0 is kept for
        // the root, which has no entry here, so these fourteen ids take slots 1 to 14.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.banner, 2);
        sViewsWithIds.put(R.id.banner_placeholder, 3);
        sViewsWithIds.put(R.id.tip, 4);
        sViewsWithIds.put(R.id.notice, 5);
        sViewsWithIds.put(R.id.message_tip_img, 6);
        sViewsWithIds.put(R.id.msg1, 7);
        sViewsWithIds.put(R.id.tv_msg_title1, 8);
        sViewsWithIds.put(R.id.tv_msg_time_1, 9);
        sViewsWithIds.put(R.id.msg2, 10);
        sViewsWithIds.put(R.id.tv_msg_title2, 11);
        sViewsWithIds.put(R.id.tv_msg_time2, 12);
        sViewsWithIds.put(R.id.notice_line, 13);
        sViewsWithIds.put(R.id.channel_recycler, 14);
    }
    // views
    @NonNull
    public final Banner banner;
    @NonNull
    public final ImageView bannerPlaceholder;
    @NonNull
    public final RecyclerView channelRecycler;
    @NonNull
    public final AutoLinearLayout container;
    @NonNull
    public final ImageView messageTipImg;
    @NonNull
    public final AutoLinearLayout msg1;
    @NonNull
    public final AutoLinearLayout msg2;
    @NonNull
    public final AutoRelativeLayout notice;
    @NonNull
    public final View noticeLine;
    @NonNull
    public final SuperSwipeRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView tip;
    @NonNull
    public final TextView tvMsgTime1;
    @NonNull
    public final TextView tvMsgTime2;
    @NonNull
    public final TextView tvMsgTitle1;
    @NonNull
    public final TextView tvMsgTitle2;

    /**
     * Starts with every bit set, so the binding counts as pending until invalidateAll in the
     * constructor narrows it to the single flag 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentFirstBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 15 is the slot count: the root at slot 0 plus the fourteen mapped ids. An index above 14
        // in sViewsWithIds would need this count raised to match.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.banner = (Banner) bindings[2];
        this.bannerPlaceholder = (ImageView) bindings[3];
        this.channelRecycler = (RecyclerView) bindings[14];
        this.container = (AutoLinearLayout) bindings[1];
        this.messageTipImg = (ImageView) bindings[6];
        this.msg1 = (AutoLinearLayout) bindings[7];
        this.msg2 = (AutoLinearLayout) bindings[10];
        this.notice = (AutoRelativeLayout) bindings[5];
        this.noticeLine = (View) bindings[13];
        this.refreshLayout = (SuperSwipeRefreshLayout) bindings[0];
        // Clears the root's layout tag once bind has matched it; setRootTag then stores this
        // binding on the root view.
        this.refreshLayout.setTag(null);
        this.tip = (RecyclerView) bindings[4];
        this.tvMsgTime1 = (TextView) bindings[9];
        this.tvMsgTime2 = (TextView) bindings[12];
        this.tvMsgTitle1 = (TextView) bindings[8];
        this.tvMsgTitle2 = (TextView) bindings[11];
        setRootTag(root);
        // Sets the one dirty bit and schedules a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // The lock keeps this write from racing executeBindings, which reads and clears the
            // same field. The flag is set before requestRebind so the scheduled pass sees it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id returns true and the value is dropped
        // without being stored.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under one lock means an invalidate that arrives after this
            // point stays set for the next pass. The copied flags are never read because there are
            // no expressions to evaluate.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    @NonNull
    public static FragmentFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentFirstBinding>inflate(inflater, R.layout.fragment_first, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentFirstBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and passes the result to bind, so this path goes through the
        // same tag check as a direct bind.
        return bind(inflater.inflate(R.layout.fragment_first, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentFirstBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentFirstBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root inflated from this layout carries the tag layout/fragment_first_0. A view from
        // another layout, or one with no tag, fails here with a RuntimeException that shows the
        // tag it actually has.
        if (!"layout/fragment_first_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentFirstBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
