/*
 * Exposes the reset password screen's twelve identified views as typed fields. These are three
 * password EditTexts, each paired with a relative-layout container and an ImageView, plus the back
 * container, the password section and the confirm button. inflate and bind both end in the
 * constructor, which maps the inflated tree into thirteen slots and assigns the fields from them.
 * With nothing bound or observed, invalidateAll, hasPendingBindings and executeBindings only
 * manage a single dirty flag.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralbero.sdxf.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class ActivityResetPasswordBinding extends ViewDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each put fixes the array slot for a view id. confirm sits at 12, the highest, so the array
    // holds 13 entries with the root in slot 0.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.back_ll, 1);
    sViewsWithIds.put(R.id.passwordLayout, 2);
    sViewsWithIds.put(R.id.oldPassword, 3);
    sViewsWithIds.put(R.id.oldPasswordVisible, 4);
    sViewsWithIds.put(R.id.oldPasswordVisibleImage, 5);
    sViewsWithIds.put(R.id.password, 6);
    sViewsWithIds.put(R.id.passwordVisible, 7);
    sViewsWithIds.put(R.id.passwordVisibleImage, 8);
    sViewsWithIds.put(R.id.confirmPassword, 9);
    sViewsWithIds.put(R.id.confirmPasswordVisible, 10);
    sViewsWithIds.put(R.id.confirmPasswordVisibleImage, 11);
    sViewsWithIds.put(R.id.confirm, 12);
  }

  /**
   * A value of -1 sets every bit, which keeps the binding pending until the first executeBindings
   * clears it.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  public final LinearLayout backLl;
  @NonNull
  public final Button confirm;
  @NonNull
  public final EditText confirmPassword;
  @NonNull
  public final AutoRelativeLayout confirmPasswordVisible;
  @NonNull
  public final ImageView confirmPasswordVisibleImage;
  @NonNull
  private final AutoLinearLayout mboundView0;
  @NonNull
  public final EditText oldPassword;
  @NonNull
  public final AutoRelativeLayout oldPasswordVisible;
  @NonNull
  public final ImageView oldPasswordVisibleImage;
  @NonNull
  public final EditText password;
  @NonNull
  public final AutoLinearLayout passwordLayout;
  @NonNull
  public final AutoRelativeLayout passwordVisible;
  @NonNull
  public final ImageView passwordVisibleImage;

  public ActivityResetPasswordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // For instance, passwordVisibleImage was put with 8, so bindings[8] is cast to ImageView.
    // Changing that view's element type in the layout would make this cast throw.
    final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
    this.backLl = (LinearLayout) bindings[1];
    this.confirm = (Button) bindings[12];
    this.confirmPassword = (EditText) bindings[9];
    this.confirmPasswordVisible = (AutoRelativeLayout) bindings[10];
    this.confirmPasswordVisibleImage = (ImageView) bindings[11];
    this.mboundView0 = (AutoLinearLayout) bindings[0];
    // The root's tag is cleared so the layout marker does not remain, and setRootTag then attaches
    // this binding to the root.
    this.mboundView0.setTag(null);
    this.oldPassword = (EditText) bindings[3];
    this.oldPasswordVisible = (AutoRelativeLayout) bindings[4];
    this.oldPasswordVisibleImage = (ImageView) bindings[5];
    this.password = (EditText) bindings[6];
    this.passwordLayout = (AutoLinearLayout) bindings[2];
    this.passwordVisible = (AutoRelativeLayout) bindings[7];
    this.passwordVisibleImage = (ImageView) bindings[8];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0 is used, since there are no variables to track separately.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Reads the flag under the same lock the writers hold, so a value set by invalidateAll on
        // another thread is seen.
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
    // No observables were registered, so no field change can require a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // Zeroing here ends the pending state, and no view is written afterwards.
        mDirtyFlags = 0;
    }
  }
  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityResetPasswordBinding>inflate(inflater, R.layout.activity_reset_password, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflating without a parent means no parent's layout params are applied to the root; bind
    // then checks the root tag.
    return bind(inflater.inflate(R.layout.activity_reset_password, null, false), bindingComponent);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // A null tag, or one from another layout, fails the equals test and throws before
    // construction.
    if (!"layout/activity_reset_password_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityResetPasswordBinding(bindingComponent, view);
  }
}
