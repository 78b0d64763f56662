/*
 * Gives the activity_meeting_detail layout a binding whose 27 public fields and one private root
 * field point straight at its views, among them a RecyclerView, a Button and several LinearLayout
 * groups. bind checks the root's marker tag before constructing. The inflate methods either let
 * DataBindingUtil do that or inflate without a parent and pass the root to bind. The constructor
 * takes every field from one mapBindings pass over the layout. A single dirty flag, set by
 * invalidateAll and cleared by executeBindings under the binding's lock, is the only state that
 * changes after construction.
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
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralbero.sdxf.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class ActivityMeetingDetailBinding extends ViewDataBinding {
    /**
     * There are no included layouts, so mapBindings gets null for them and walks only this
     * layout's own views.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Nonzero while bindings are pending; replaced by 1 in the constructor and reset to 0 by
     * executeBindings.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final LinearLayout backLl;
    @NonNull
    private final AutoRelativeLayout mboundView0;
    @NonNull
    public final TextView meetingDetailAbsenceItems;
    @NonNull
    public final TextView meetingDetailAddress;
    @NonNull
    public final TextView meetingDetailBranchName;
    @NonNull
    public final TextView meetingDetailComeItems;
    @NonNull
    public final TextView meetingDetailCreator;
    @NonNull
    public final Button meetingDetailGuoqiBtn;
    @NonNull
    public final TextView meetingDetailLeaveItems;
    @NonNull
    public final LinearLayout meetingDetailNoStartBtnLl;
    @NonNull
    public final TextView meetingDetailNoStartBtnTxt;
    @NonNull
    public final LinearLayout meetingDetailNoStartLl;
    @NonNull
    public final RecyclerView meetingDetailRecycer;
    @NonNull
    public final LinearLayout meetingDetailStartLl;
    @NonNull
    public final LinearLayout meetingDetailStatusBg;
    @NonNull
    public final ImageView meetingDetailStatusImg;
    @NonNull
    public final TextView meetingDetailStatusTxt;
    @NonNull
    public final FrameLayout meetingDetailSummarFl;
    @NonNull
    public final TextView meetingDetailSummarLabel;
    @NonNull
    public final LinearLayout meetingDetailSummaryLl;
    @NonNull
    public final TextView meetingDetailTime;
    @NonNull
    public final TextView meetingDetailTimeLabel;
    @NonNull
    public final TextView meetingDetailTitle;
    @NonNull
    public final LinearLayout meetingDetailTopLl;
    @NonNull
    public final TextView meetingJionTv;
    @NonNull
    public final TextView meetingLeaveTv;
    @NonNull
    public final TextView meetingSummarTv;
    @NonNull
    public final TextView meetingThemeTv;

    static {
        // Example: meeting_detail_top_ll is put at 1, so the constructor reads meetingDetailTopLl
        // from bindings[1]; changing a slot here means changing the matching index in the
        // constructor.
        sViewsWithIds.put(R.id.meeting_detail_top_ll, 1);
        sViewsWithIds.put(R.id.back_ll, 2);
        sViewsWithIds.put(R.id.meeting_detail_title, 3);
        sViewsWithIds.put(R.id.meeting_detail_creator, 4);
        sViewsWithIds.put(R.id.meeting_detail_status_bg, 5);
        sViewsWithIds.put(R.id.meeting_detail_status_img, 6);
        sViewsWithIds.put(R.id.meeting_detail_status_txt, 7);
        sViewsWithIds.put(R.id.meeting_detail_branch_name, 8);
        sViewsWithIds.put(R.id.meeting_detail_time_label, 9);
        sViewsWithIds.put(R.id.meeting_detail_time, 10);
        sViewsWithIds.put(R.id.meeting_detail_address, 11);
        sViewsWithIds.put(R.id.meeting_theme_tv, 12);
        sViewsWithIds.put(R.id.meeting_detail_summar_fl, 13);
        sViewsWithIds.put(R.id.meeting_detail_summar_label, 14);
        sViewsWithIds.put(R.id.meeting_summar_tv, 15);
        sViewsWithIds.put(R.id.meeting_detail_summary_ll, 16);
        sViewsWithIds.put(R.id.meeting_detail_comeItems, 17);
        sViewsWithIds.put(R.id.meeting_detail_absenceItems, 18);
        sViewsWithIds.put(R.id.meeting_detail_leaveItems, 19);
        sViewsWithIds.put(R.id.meeting_detail_recycer, 20);
        sViewsWithIds.put(R.id.meeting_detail_no_start_ll, 21);
        sViewsWithIds.put(R.id.meeting_leave_tv, 22);
        sViewsWithIds.put(R.id.meeting_jion_tv, 23);
        sViewsWithIds.put(R.id.meeting_detail_no_start_btn_ll, 24);
        sViewsWithIds.put(R.id.meeting_detail_no_start_btn_txt, 25);
        sViewsWithIds.put(R.id.meeting_detail_guoqi_btn, 26);
        sViewsWithIds.put(R.id.meeting_detail_start_ll, 27);
    }

    public ActivityMeetingDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The length 28 is the 27 mapped ids plus the root; every index read below has to stay
        // under it.
        Object[] bindings = mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds);
        // Fields are assigned in name order, not slot order, so each index must be checked against
        // the put calls above rather than by position.
        this.backLl = (LinearLayout) bindings[2];
        this.mboundView0 = (AutoRelativeLayout) bindings[0];
        // Clears the root's plain tag, which still held the layout marker string compared in bind.
        this.mboundView0.setTag(null);
        this.meetingDetailAbsenceItems = (TextView) bindings[18];
        this.meetingDetailAddress = (TextView) bindings[11];
        this.meetingDetailBranchName = (TextView) bindings[8];
        this.meetingDetailComeItems = (TextView) bindings[17];
        this.meetingDetailCreator = (TextView) bindings[4];
        // The casts to Button at slot 26 and to RecyclerView at slot 20 must match the layout's
        // view types, or construction throws ClassCastException.
        this.meetingDetailGuoqiBtn = (Button) bindings[26];
        this.meetingDetailLeaveItems = (TextView) bindings[19];
        this.meetingDetailNoStartBtnLl = (LinearLayout) bindings[24];
        this.meetingDetailNoStartBtnTxt = (TextView) bindings[25];
        this.meetingDetailNoStartLl = (LinearLayout) bindings[21];
        this.meetingDetailRecycer = (RecyclerView) bindings[20];
        this.meetingDetailStartLl = (LinearLayout) bindings[27];
        this.meetingDetailStatusBg = (LinearLayout) bindings[5];
        this.meetingDetailStatusImg = (ImageView) bindings[6];
        this.meetingDetailStatusTxt = (TextView) bindings[7];
        this.meetingDetailSummarFl = (FrameLayout) bindings[13];
        this.meetingDetailSummarLabel = (TextView) bindings[14];
        this.meetingDetailSummaryLl = (LinearLayout) bindings[16];
        this.meetingDetailTime = (TextView) bindings[10];
        this.meetingDetailTimeLabel = (TextView) bindings[9];
        this.meetingDetailTitle = (TextView) bindings[3];
        this.meetingDetailTopLl = (LinearLayout) bindings[1];
        this.meetingJionTv = (TextView) bindings[23];
        this.meetingLeaveTv = (TextView) bindings[22];
        this.meetingSummarTv = (TextView) bindings[15];
        this.meetingThemeTv = (TextView) bindings[12];
        // Records this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // Starts the binding dirty and requests a rebind.
        invalidateAll();
    }

    /**
     * Writes 1 under the lock so it cannot interleave with the read-and-reset in executeBindings;
     * requestRebind is called after the lock is released.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * True after construction or invalidateAll; false once executeBindings has run with no
     * invalidateAll since.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * No variable is kept; any id and value give true.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * The constructor registered zero observable fields, and returning false requests no rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flag and writes nothing to the views, since nothing is bound.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityMeetingDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; attachToRoot decides whether the inflated tree is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMeetingDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil producing this class for this layout id.
        return (ActivityMeetingDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_meeting_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMeetingDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMeetingDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent and false, so the root is not attached anywhere, then validates it
        // through bind.
        return bind(inflater.inflate(R.layout.activity_meeting_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMeetingDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMeetingDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's marker is accepted; a null tag, or a view inflated
        // from another layout, goes to the RuntimeException, whose message includes the tag that
        // was found.
        if ("layout/activity_meeting_detail_0".equals(view.getTag())) {
            return new ActivityMeetingDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
