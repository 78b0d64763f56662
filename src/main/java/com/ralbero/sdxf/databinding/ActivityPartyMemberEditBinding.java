/*
 * Wraps the party member edit screen so callers get typed references to its ten identified views
 * without looking each one up by id. A binding is built by one of the inflate methods or by bind
 * on a root that is already inflated. Every path ends in the constructor, which maps the view tree
 * once into an array indexed by the values in sViewsWithIds and copies each slot into a final
 * field. The class holds no bound variables or observed fields, so invalidateAll,
 * hasPendingBindings and executeBindings only set and clear a flag and never write to a view.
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
import android.widget.EditText;
import android.widget.TextView;

import com.ralbero.sdxf.R;
import com.ralbero.sdxf.widget.CircleImageView;
import com.zhy.autolayout.AutoLinearLayout;

public class ActivityPartyMemberEditBinding extends ViewDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each layout id maps to its slot in the array returned by mapBindings. Slot 0 is kept for the
    // root, so the indices run from 1 to 10, and the array size passed in the constructor must
    // stay one above the largest index.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cancel, 1);
    sViewsWithIds.put(R.id.complete, 2);
    sViewsWithIds.put(R.id.imageChoose, 3);
    sViewsWithIds.put(R.id.image, 4);
    sViewsWithIds.put(R.id.name, 5);
    sViewsWithIds.put(R.id.positionChoose, 6);
    sViewsWithIds.put(R.id.position, 7);
    sViewsWithIds.put(R.id.pionner, 8);
    sViewsWithIds.put(R.id.contactMesses, 9);
    sViewsWithIds.put(R.id.house, 10);
  }

  private long mDirtyFlags = -1L;
  @NonNull
  public final TextView cancel;
  @NonNull
  public final TextView complete;
  @NonNull
  public final AutoLinearLayout contactMesses;
  @NonNull
  public final TextView house;
  @NonNull
  public final CircleImageView image;
  @NonNull
  public final AutoLinearLayout imageChoose;
  @NonNull
  private final AutoLinearLayout mboundView0;
  @NonNull
  public final EditText name;
  @NonNull
  public final EditText pionner;
  @NonNull
  public final TextView position;
  @NonNull
  public final AutoLinearLayout positionChoose;

  public ActivityPartyMemberEditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // With eleven slots, R.id.house resolves to slot 10 and lands in house. A view whose type
    // differs from its cast here makes the constructor throw ClassCastException.
    final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
    this.cancel = (TextView) bindings[1];
    this.complete = (TextView) bindings[2];
    this.contactMesses = (AutoLinearLayout) bindings[9];
    this.house = (TextView) bindings[10];
    this.image = (CircleImageView) bindings[4];
    this.imageChoose = (AutoLinearLayout) bindings[3];
    this.mboundView0 = (AutoLinearLayout) bindings[0];
    // The root's layout tag is cleared before setRootTag marks the root with this binding instead.
    this.mboundView0.setTag(null);
    this.name = (EditText) bindings[5];
    this.pionner = (EditText) bindings[8];
    this.position = (TextView) bindings[7];
    this.positionChoose = (AutoLinearLayout) bindings[6];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting the single bit marks the binding dirty, so hasPendingBindings reports true until
        // executeBindings runs.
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // Reading and zeroing the flags under the same lock keeps a concurrent invalidateAll from
        // being lost.
        mDirtyFlags = 0;
    }
  }
  @NonNull
  public static ActivityPartyMemberEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPartyMemberEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityPartyMemberEditBinding>inflate(inflater, R.layout.activity_party_member_edit, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityPartyMemberEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPartyMemberEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attachment, then relies on bind to confirm that the inflated
    // root carries the expected layout tag.
    return bind(inflater.inflate(R.layout.activity_party_member_edit, null, false), bindingComponent);
  }

  @NonNull
  public static ActivityPartyMemberEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPartyMemberEditBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Any root not inflated from this layout, including one with a null tag, fails here with a
    // RuntimeException that names the tag it found.
    if (!"layout/activity_party_member_edit_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityPartyMemberEditBinding(bindingComponent, view);
  }
}
