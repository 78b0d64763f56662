/*
 * Binds the fragment_personal_center layout and exposes its twenty id-mapped views as typed
 * fields: a search button, the profile image with a login prompt and user info, a message icon
 * with its dot, party-related rows, a watch-history list and several menu entries. bind checks the
 * root's layout tag, and the constructor pulls every view out of a 21-slot array built by
 * mapBindings before setting the one dirty bit. Nothing in the layout is bound to data, so the
 * rebind cycle only sets and clears that bit.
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

import com.ralbero.sdxf.R;
import com.ralbero.sdxf.widget.CircleImageView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class FragmentPersonalCenterBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id is given a fixed slot from 1 to 20, and the constructor casts slot n to the
        // matching field. Slot 0 is reserved for the root, which is not listed here.
        sViewsWithIds.put(R.id.btnSearch, 1);
        sViewsWithIds.put(R.id.personImage, 2);
        sViewsWithIds.put(R.id.login, 3);
        sViewsWithIds.put(R.id.userInfoLayout, 4);
        sViewsWithIds.put(R.id.personName, 5);
        sViewsWithIds.put(R.id.personTitle, 6);
        sViewsWithIds.put(R.id.personPioneerIndex, 7);
        sViewsWithIds.put(R.id.messageContainer, 8);
        sViewsWithIds.put(R.id.personMessage, 9);
        sViewsWithIds.put(R.id.personMessageDot, 10);
        sViewsWithIds.put(R.id.partySpirit, 11);
        sViewsWithIds.put(R.id.partyRank, 12);
        sViewsWithIds.put(R.id.myBranch, 13);
        sViewsWithIds.put(R.id.partyMsg, 14);
        sViewsWithIds.put(R.id.information, 15);
        sViewsWithIds.put(R.id.watchHistory, 16);
        sViewsWithIds.put(R.id.watchHistoryRecyclerView, 17);
        sViewsWithIds.put(R.id.collection, 18);
        sViewsWithIds.put(R.id.eBranch, 19);
        sViewsWithIds.put(R.id.setting, 20);
    }
    // views
    @NonNull
    public final ImageView btnSearch;
    @NonNull
    public final AutoLinearLayout collection;
    @NonNull
    public final AutoLinearLayout eBranch;
    @NonNull
    public final AutoLinearLayout information;
    @NonNull
    public final TextView login;
    /**
     * The root layout is not in sViewsWithIds, so it is held privately under a generated name and
     * read from slot 0.
     */
    @NonNull
    private final AutoLinearLayout mboundView0;
    @NonNull
    public final AutoRelativeLayout messageContainer;
    @NonNull
    public final AutoRelativeLayout myBranch;
    @NonNull
    public final TextView partyMsg;
    @NonNull
    public final TextView partyRank;
    @NonNull
    public final AutoRelativeLayout partySpirit;
    /**
     * This is typed as the project's own CircleImageView, so the view with id personImage in the
     * layout must be that class or the cast in the constructor fails.
     */
    @NonNull
    public final CircleImageView personImage;
    @NonNull
    public final ImageView personMessage;
    @NonNull
    public final View personMessageDot;
    @NonNull
    public final TextView personName;
    @NonNull
    public final TextView personPioneerIndex;
    @NonNull
    public final TextView personTitle;
    @NonNull
    public final AutoLinearLayout setting;
    @NonNull
    public final AutoLinearLayout userInfoLayout;
    @NonNull
    public final AutoLinearLayout watchHistory;
    @NonNull
    public final RecyclerView watchHistoryRecyclerView;

    /**
     * Initialised to all ones, so before construction completes the binding reads as having
     * pending work. invalidateAll then replaces this with 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentPersonalCenterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 21 slots: the root at 0 plus twenty mapped ids at 1 to 20. The count must stay one above
        // the highest slot in sViewsWithIds, or that id's slot falls outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.btnSearch = (ImageView) bindings[1];
        this.collection = (AutoLinearLayout) bindings[18];
        this.eBranch = (AutoLinearLayout) bindings[19];
        this.information = (AutoLinearLayout) bindings[15];
        this.login = (TextView) bindings[3];
        this.mboundView0 = (AutoLinearLayout) bindings[0];
        // Clears the layout tag that bind has already verified; setRootTag then keeps this binding
        // on the root.
        this.mboundView0.setTag(null);
        this.messageContainer = (AutoRelativeLayout) bindings[8];
        this.myBranch = (AutoRelativeLayout) bindings[13];
        this.partyMsg = (TextView) bindings[14];
        this.partyRank = (TextView) bindings[12];
        this.partySpirit = (AutoRelativeLayout) bindings[11];
        this.personImage = (CircleImageView) bindings[2];
        this.personMessage = (ImageView) bindings[9];
        this.personMessageDot = (View) bindings[10];
        this.personName = (TextView) bindings[5];
        this.personPioneerIndex = (TextView) bindings[7];
        this.personTitle = (TextView) bindings[6];
        this.setting = (AutoLinearLayout) bindings[20];
        this.userInfoLayout = (AutoLinearLayout) bindings[4];
        this.watchHistory = (AutoLinearLayout) bindings[16];
        this.watchHistoryRecyclerView = (RecyclerView) bindings[17];
        setRootTag(root);
        // Sets the dirty bit and schedules a rebind right away, so even a binding with no
        // expressions runs executeBindings once.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Synchronised because executeBindings clears the same field under this monitor.
            // Setting the flag before requestRebind ensures the scheduled pass finds work pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether the initial all-ones value or 0x1 from invalidateAll, reports
            // pending work until executeBindings zeroes it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables in the layout, every id is answered with true and the value is
        // discarded.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field change, since no observable field is bound.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear happen under one lock, so an invalidate that comes in after this
            // point is kept for the next pass. The copy is not read afterward because nothing is
            // bound.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    @NonNull
    public static FragmentPersonalCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPersonalCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Routes through DataBindingUtil, which inflates into the given parent when attachToRoot
        // is true and then builds this binding.
        return DataBindingUtil.<FragmentPersonalCenterBinding>inflate(inflater, R.layout.fragment_personal_center, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentPersonalCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPersonalCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and sends the detached view through bind, so the tag check below
        // still applies.
        return bind(inflater.inflate(R.layout.fragment_personal_center, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentPersonalCenterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPersonalCenterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root inflated from this layout is tagged layout/fragment_personal_center_0. Any other
        // tag, including none, throws a RuntimeException that shows the tag found, instead of
        // producing a binding over the wrong view tree.
        if (!"layout/fragment_personal_center_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPersonalCenterBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
