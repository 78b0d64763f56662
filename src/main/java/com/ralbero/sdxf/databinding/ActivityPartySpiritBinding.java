/*
 * Gives the party spirit screen typed access to its twenty-six identified views: a back container,
 * many text views for names, rates and counts, and one ScoreView. Construction goes through
 * inflate or bind, and both end in the constructor, which maps the tree once and assigns each
 * field from a fixed array slot. No variables or observed fields exist, so rebinding only toggles
 * the dirty flag and never sets any view content.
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
import com.ralbero.sdxf.widget.ScoreView;
import com.zhy.autolayout.AutoLinearLayout;

public class ActivityPartySpiritBinding extends ViewDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 1 through 26 follow the order of the puts, and slot 0 is the root, which is why the
    // constructor asks mapBindings for 27 entries. Adding an id here means raising that count and
    // assigning the new slot.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.back_ll, 1);
    sViewsWithIds.put(R.id.tv_year, 2);
    sViewsWithIds.put(R.id.tv_time, 3);
    sViewsWithIds.put(R.id.title, 4);
    sViewsWithIds.put(R.id.tv_pioneer, 5);
    sViewsWithIds.put(R.id.tv_name, 6);
    sViewsWithIds.put(R.id.tv_mobile, 7);
    sViewsWithIds.put(R.id.tv_position, 8);
    sViewsWithIds.put(R.id.tv_email, 9);
    sViewsWithIds.put(R.id.tv_party_time, 10);
    sViewsWithIds.put(R.id.tv_party, 11);
    sViewsWithIds.put(R.id.tv_rank, 12);
    sViewsWithIds.put(R.id.view_star, 13);
    sViewsWithIds.put(R.id.scoreBtn, 14);
    sViewsWithIds.put(R.id.tv_score, 15);
    sViewsWithIds.put(R.id.tv_study_rate, 16);
    sViewsWithIds.put(R.id.tv_view_items, 17);
    sViewsWithIds.put(R.id.tv_login_items, 18);
    sViewsWithIds.put(R.id.tv_exam_rate, 19);
    sViewsWithIds.put(R.id.tv_exam_count, 20);
    sViewsWithIds.put(R.id.tv_three_sessions_rate, 21);
    sViewsWithIds.put(R.id.tv_party_day_rate, 22);
    sViewsWithIds.put(R.id.tv_volunteer_rate, 23);
    sViewsWithIds.put(R.id.tv_three_sessions_count, 24);
    sViewsWithIds.put(R.id.tv_party_day_count, 25);
    sViewsWithIds.put(R.id.tv_volunteer_count, 26);
  }

  /**
   * Starts with all bits set, so a new binding counts as pending even before invalidateAll narrows
   * it to one bit.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  public final LinearLayout backLl;
  @NonNull
  private final AutoLinearLayout mboundView0;
  @NonNull
  public final TextView scoreBtn;
  @NonNull
  public final TextView title;
  @NonNull
  public final TextView tvEmail;
  @NonNull
  public final TextView tvExamCount;
  @NonNull
  public final TextView tvExamRate;
  @NonNull
  public final TextView tvLoginItems;
  @NonNull
  public final TextView tvMobile;
  @NonNull
  public final TextView tvName;
  @NonNull
  public final TextView tvParty;
  @NonNull
  public final TextView tvPartyDayCount;
  @NonNull
  public final TextView tvPartyDayRate;
  @NonNull
  public final TextView tvPartyTime;
  @NonNull
  public final TextView tvPioneer;
  @NonNull
  public final TextView tvPosition;
  @NonNull
  public final TextView tvRank;
  @NonNull
  public final TextView tvScore;
  @NonNull
  public final TextView tvStudyRate;
  @NonNull
  public final TextView tvThreeSessionsCount;
  @NonNull
  public final TextView tvThreeSessionsRate;
  @NonNull
  public final TextView tvTime;
  @NonNull
  public final TextView tvViewItems;
  @NonNull
  public final TextView tvVolunteerCount;
  @NonNull
  public final TextView tvVolunteerRate;
  @NonNull
  public final TextView tvYear;
  @NonNull
  public final ScoreView viewStar;

  public ActivityPartySpiritBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Passing 0 as the last argument registers no local field observers, which matches
    // onFieldChange never reporting a change.
    super(bindingComponent, root, 0);
    // For example, tv_volunteer_count was put with 26, so bindings[26] becomes tvVolunteerCount,
    // the last valid slot of the 27.
    final Object[] bindings = mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds);
    this.backLl = (LinearLayout) bindings[1];
    this.mboundView0 = (AutoLinearLayout) bindings[0];
    // The root's layout tag is wiped here. setRootTag below then stores this binding on the root
    // so it can be fetched from the view later.
    this.mboundView0.setTag(null);
    this.scoreBtn = (TextView) bindings[14];
    this.title = (TextView) bindings[4];
    this.tvEmail = (TextView) bindings[9];
    this.tvExamCount = (TextView) bindings[20];
    this.tvExamRate = (TextView) bindings[19];
    this.tvLoginItems = (TextView) bindings[18];
    this.tvMobile = (TextView) bindings[7];
    this.tvName = (TextView) bindings[6];
    this.tvParty = (TextView) bindings[11];
    this.tvPartyDayCount = (TextView) bindings[25];
    this.tvPartyDayRate = (TextView) bindings[22];
    this.tvPartyTime = (TextView) bindings[10];
    this.tvPioneer = (TextView) bindings[5];
    this.tvPosition = (TextView) bindings[8];
    this.tvRank = (TextView) bindings[12];
    this.tvScore = (TextView) bindings[15];
    this.tvStudyRate = (TextView) bindings[16];
    this.tvThreeSessionsCount = (TextView) bindings[24];
    this.tvThreeSessionsRate = (TextView) bindings[21];
    this.tvTime = (TextView) bindings[3];
    this.tvViewItems = (TextView) bindings[17];
    this.tvVolunteerCount = (TextView) bindings[26];
    this.tvVolunteerRate = (TextView) bindings[23];
    this.tvYear = (TextView) bindings[2];
    this.viewStar = (ScoreView) bindings[13];
    setRootTag(root);
    // Schedules the first executeBindings pass through requestRebind.
    invalidateAll();
  }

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
        // A nonzero value means invalidateAll ran, or the initial all-bits value is still in
        // place, and executeBindings has not yet cleared it.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, because no observable was registered in the constructor.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // Clearing under the lock lets hasPendingBindings see zero as soon as this pass starts.
        mDirtyFlags = 0;
    }
  }
  @NonNull
  public static ActivityPartySpiritBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPartySpiritBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // This overload lets DataBindingUtil do the inflation and pick the binding class for the
    // layout, using the given parent and attach flag.
    return DataBindingUtil.<ActivityPartySpiritBinding>inflate(inflater, R.layout.activity_party_spirit, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityPartySpiritBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPartySpiritBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(R.layout.activity_party_spirit, null, false), bindingComponent);
  }

  @NonNull
  public static ActivityPartySpiritBinding bind(@NonNull View view) {
    // Falls back to the application-wide default component when the caller has none.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPartySpiritBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The tag check rejects a view from another layout before any cast in the constructor can fail
    // with a less clear error.
    if (!"layout/activity_party_spirit_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityPartySpiritBinding(bindingComponent, view);
  }
}
