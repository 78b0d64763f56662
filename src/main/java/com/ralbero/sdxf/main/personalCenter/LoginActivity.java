/*
 * Collects an account and password, keeps the login button enabled only while both fields hold
 * text, and hands the pair to the presenter. One shared TextWatcher on both fields re-checks the
 * button after every edit. loginStart disables the button and swaps its label to the in-progress
 * text. The presenter then calls onLoginFail, onLoginSuccess or onLoginComplete, which restore the
 * button or close the screen. A boolean extra read in onCreate decides whether a successful login
 * also opens MainActivity before the activity finishes with RESULT_OK.
 */
package com.ralbero.sdxf.main.personalCenter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.erongdu.wireless.tools.utils.ToastUtil;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.base.BaseActivity;
import com.ralbero.sdxf.databinding.ActivityLoginBinding;
import com.ralbero.sdxf.main.MainActivity;
import com.ralbero.sdxf.main.personalCenter.presenter.LoginPresenter;
import com.ralbero.sdxf.main.personalCenter.view.ILoginView;
import com.ralbero.sdxf.widget.TextWatchAdpter;

public class LoginActivity extends BaseActivity<ILoginView, LoginPresenter> implements ILoginView {
    /**
     * Extra key written by createIntent and read in onCreate; both must use it, or the flag
     * quietly falls back to false.
     */
    private static final String EXTRA_NEED_GO_HOME = "need_go_home";
    /**
     * Idle and in-progress labels for the login button, swapped by loginStart and restored by the
     * login callbacks.
     */
    private static final String LOGIN = "登录";
    private static final String LOGINING = "登录中...";
    private ActivityLoginBinding mBinding;
    /**
     * Toggled by changeVisible; false means the password is masked with
     * PasswordTransformationMethod.
     */
    private boolean mPwdVisible = false;
    private boolean isNeedGoHome = false;
    /**
     * A single watcher instance is attached to both fields, so an edit in either one re-evaluates
     * whether login is allowed.
     */
    private TextWatcher textWatcher = new TextWatchAdpter() {
        @Override
        public void afterTextChanged(Editable s) {
            isCountAndPasswordEmpty();
        }
    };

    /**
     * 跳转到登录页
     * @param isNeedGoHome  倘若登录成功，是否需要跳转到主页
     */
    public static Intent createIntent(Context context, boolean isNeedGoHome) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra(EXTRA_NEED_GO_HOME, isNeedGoHome);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to false when the activity is started without createIntent, so success then
        // only finishes.
        isNeedGoHome = getIntent().getBooleanExtra(EXTRA_NEED_GO_HOME, false);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        initView();
    }

    private void initView() {
        mBinding.backLl.setOnClickListener(mBackListener);
        mBinding.retrievePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, RetrievePasswordActivity.class);
                startActivity(intent);
            }
        });
        mBinding.visible.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeVisible();
            }
        });
        mBinding.login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginStart();
            }
        });
        mBinding.account.addTextChangedListener(textWatcher);
        mBinding.password.addTextChangedListener(textWatcher);
    }

    /**
     * The button is enabled only when both lengths are non-zero; for example, account "a" with an
     * empty password gives lengths 1 and 0, so it stays disabled. Nothing is trimmed, so a field
     * holding only spaces counts as filled.
     */
    private void isCountAndPasswordEmpty() {
        int accountLength = mBinding.account.getText().length();
        int passwordLength = mBinding.password.getText().length();
        mBinding.login.setEnabled((accountLength != 0 && passwordLength != 0));
    }

    private void hideSoftInput() {
        // 隐藏软键盘
        InputMethodManager imm = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses the decor view's window token, so the keyboard hides no matter which field has
            // focus.
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void showErr() {

    }

    @Override
    public void showData() {

    }

    public void changeVisible() {
        // The caret position is saved before the transformation method is swapped and set back
        // afterwards, so it stays where the user left it.
        int selectionStart = mBinding.password.getSelectionStart();
        mPwdVisible = !mPwdVisible;
        if (mPwdVisible) {
            mBinding.visibleImage.setImageResource(R.mipmap.password_visible);
            // HideReturnsTransformationMethod shows the password as plain text;
            // PasswordTransformationMethod below masks it again.
            mBinding.password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            mBinding.visibleImage.setImageResource(R.mipmap.password_invisible);
            mBinding.password.setTransformationMethod(PasswordTransformationMethod.getInstance());

        }
        mBinding.password.setSelection(selectionStart);
    }

    @Override
    public void onLoginFail(String msg) {
        // The enabled state is recomputed from the current field contents instead of being forced
        // on, so a field emptied meanwhile keeps the button disabled.
        mBinding.login.setText(LOGIN);
        isCountAndPasswordEmpty();
        ToastUtil.toast(msg);
    }

    @Override
    public void onLoginSuccess() {
        ToastUtil.toast("登录成功");
        // MainActivity is opened only when the caller asked for it through createIntent.
        if (isNeedGoHome) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
        // RESULT_OK lets a caller that started this screen for a result know the login succeeded.
        setResult(RESULT_OK);
        finish();
    }

    public void loginStart() {
        hideSoftInput();
        mBinding.login.setText(LOGINING);
        // Disabling the button blocks a second request while one is pending; onLoginFail or
        // onLoginComplete turns it back on.
        mBinding.login.setEnabled(false);
        String account = mBinding.account.getText().toString();
        String password = mBinding.password.getText().toString();
        // The raw, untrimmed field text is what the presenter receives.
        getPresenter().login(account, password);
    }

    @Override
    public void onLoginComplete() {
        // Resets the label and recomputes the enabled state from the current field contents.
        mBinding.login.setText(LOGIN);
        isCountAndPasswordEmpty();
    }
}
