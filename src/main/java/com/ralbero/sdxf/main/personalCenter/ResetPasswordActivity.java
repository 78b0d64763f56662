/*
 * Lets a logged-in user change their password through three fields with show/hide toggles and a
 * confirm button. The button's enabled state is re-evaluated on every edit, and submitting
 * validates locally before calling the presenter. Each local rejection restores the button through
 * onResetComplete. On success the stored login is cleared and the login screen opens in a fresh
 * task.
 */
package com.ralbero.sdxf.main.personalCenter;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.erongdu.wireless.tools.utils.ToastUtil;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.base.BaseActivity;
import com.ralbero.sdxf.databinding.ActivityResetPasswordBinding;
import com.ralbero.sdxf.main.personalCenter.modal.LoginModal;
import com.ralbero.sdxf.main.personalCenter.presenter.ResetPasswordPresenter;
import com.ralbero.sdxf.main.personalCenter.view.IResetPasswordView;
import com.ralbero.sdxf.widget.TextWatchAdpter;

public class ResetPasswordActivity extends BaseActivity<IResetPasswordView, ResetPasswordPresenter>
        implements IResetPasswordView {

    private ActivityResetPasswordBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_reset_password);
        initView();
    }

    private void initView() {
        mBinding.backLl.setOnClickListener(mBackListener);
        mBinding.oldPassword.addTextChangedListener(passwordTextWatcher);
        mBinding.password.addTextChangedListener(passwordTextWatcher);
        mBinding.confirmPassword.addTextChangedListener(passwordTextWatcher);
        mBinding.oldPasswordVisible.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeOldPasswordVisible();
            }
        });
        mBinding.passwordVisible.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changePasswordVisible();
            }
        });
        mBinding.confirmPasswordVisible.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeConfirmPasswordVisible();
            }
        });
        mBinding.confirm.setOnClickListener(confirmClickListener);
    }

    /**
     * A single watcher is shared by all three fields, so an edit to any of them re-evaluates the
     * button.
     */
    private TextWatcher passwordTextWatcher = new TextWatchAdpter() {
        @Override
        public void afterTextChanged(Editable s) {
            isPasswordEmpty();
        }
    };

    private void isPasswordEmpty() {
        String oldPassword = mBinding.oldPassword.getText().toString();
        String s = mBinding.password.getText().toString();
        String s1 = mBinding.confirmPassword.getText().toString();
        // Equal length is only a pre-check. For example, abc123 and abc124 enable the button, and
        // resetStart then rejects the mismatch.
        if (TextUtils.isEmpty(oldPassword) || TextUtils.isEmpty(s) || TextUtils.isEmpty(s1) || s.length() != s1.length()) {
            mBinding.confirm.setEnabled(false);
        } else {
            mBinding.confirm.setEnabled(true);
        }
        return;
    }

    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    @Override
    protected ResetPasswordPresenter createPresenter() {
        return new ResetPasswordPresenter();
    }

    @Override
    public void showErr() {

    }

    @Override
    public void showData() {

    }

    /**
     * 首先判断两次提交的密码是否一致，如果一致则提交，不一致不允许提交，关闭软件盘
     */
    public void resetStart() {
        // The button is disabled and relabelled before validation, so each early exit below calls
        // onResetComplete to restore it.
        hideSoftInput();
        mBinding.confirm.setEnabled(false);
        mBinding.confirm.setText("提交中");
        final String oldPassword = mBinding.oldPassword.getText().toString();
        final String s = mBinding.password.getText().toString();
        final String s1 = mBinding.confirmPassword.getText().toString();

        if (!s.equals(s1)) {
            showToast("两次输入的新密码不一致，请重新输入");
            onResetComplete();
        } else {
            // Length is counted in chars and the bounds are inclusive: 6 and 16 pass, while 5 or
            // 17 shows the range toast.
            if (s.length() >= 6 && s.length() <= 16) {
                // Any one of these characters rejects the password. For example, a 10-char
                // password containing < fails here even though its length is valid.
                final char[] cs = {':', ';', '<', '>', '\"', '&', '\\', '%'};
                for (final char c : cs) {
                    if (s.indexOf(c) != -1) {
                        showToast("密码不能包含特殊字符");
                        onResetComplete();
                        return;
                    }
                }
                // Only the new password gets the length and character checks. The old one is sent
                // as typed, and the button rule already keeps it non-empty.
                getPresenter().resetPassword(oldPassword, s);
            } else {
                showToast("密码位数必须在6～16位之间");
                onResetComplete();
            }
        }
    }

    private View.OnClickListener confirmClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            resetStart();
        }
    };

    /**
     * 登出，返回至登陆页
     */
    @Override
    public void onResetSuccess() {
        ToastUtil.toast("修改成功，需要重新登录");

        /**
         * 清除用户数据，返回至登录页
         */
        LoginModal.loginOut();

        // NEW_TASK together with CLEAR_TASK clears the existing task before the login screen
        // starts, so back cannot return to screens from the logged-out session.
        Intent intent = LoginActivity.createIntent(ResetPasswordActivity.this, true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void onResetComplete() {
        mBinding.confirm.setEnabled(true);
        mBinding.confirm.setText("确认提交");
    }

    /**
     * Each field keeps its own visibility flag, starting hidden. The three toggles differ only in
     * which views they touch.
     */
    private boolean mOldPasswordVisible = false;

    public void changeOldPasswordVisible() {

        mOldPasswordVisible = !mOldPasswordVisible;

        // Changing the transformation method can move the cursor, so the position is read first
        // and restored afterwards.
        final int location = mBinding.oldPassword.getSelectionStart();

        if (mOldPasswordVisible) {
            mBinding.oldPasswordVisibleImage.setImageResource(R.mipmap.password_visible);
            mBinding.oldPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

        } else {
            mBinding.oldPasswordVisibleImage.setImageResource(R.mipmap.password_invisible);
            mBinding.oldPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }

        mBinding.oldPassword.setSelection(location);
    }

    private boolean mPasswordVisible = false;

    public void changePasswordVisible() {

        mPasswordVisible = !mPasswordVisible;

        final int location = mBinding.password.getSelectionStart();

        if (mPasswordVisible) {
            mBinding.passwordVisibleImage.setImageResource(R.mipmap.password_visible);
            mBinding.password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

        } else {
            mBinding.passwordVisibleImage.setImageResource(R.mipmap.password_invisible);
            mBinding.password.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }

        mBinding.password.setSelection(location);
    }

    private boolean mConfirmPasswordVisible = false;

    public void changeConfirmPasswordVisible() {

        mConfirmPasswordVisible = !mConfirmPasswordVisible;

        final int location = mBinding.confirmPassword.getSelectionStart();

        if (mConfirmPasswordVisible) {
            mBinding.confirmPasswordVisibleImage.setImageResource(R.mipmap.password_visible);
            mBinding.confirmPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());


        } else {
            mBinding.confirmPasswordVisibleImage.setImageResource(R.mipmap.password_invisible);
            mBinding.confirmPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }

        mBinding.confirmPassword.setSelection(location);
    }
}
