/*
 * Collects a login name and an email and asks the presenter to start password recovery with them.
 * The confirm button stays disabled until both fields hold text. The presenter's start and
 * complete callbacks lock and relabel the button around the request, and a successful request
 * closes the screen.
 */
package com.ralbero.sdxf.main.personalCenter;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ralbero.sdxf.R;
import com.ralbero.sdxf.base.BaseActivity;
import com.ralbero.sdxf.databinding.ActivityRetrievePasswordBinding;
import com.ralbero.sdxf.main.personalCenter.presenter.RetrievePasswordPresenter;
import com.ralbero.sdxf.main.personalCenter.view.IRetrievePasswordView;

/**
 * 找回密码
 */

public class RetrievePasswordActivity extends BaseActivity<IRetrievePasswordView, RetrievePasswordPresenter>
        implements IRetrievePasswordView {

    private ActivityRetrievePasswordBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_retrieve_password);
        initView();
    }

    private void initView() {
        mBinding.backLl.setOnClickListener(mBackListener);
        mBinding.loginName.addTextChangedListener(textWatcher);
        mBinding.email.addTextChangedListener(textWatcher);
        mBinding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPassword();
            }
        });
    }

    /**
     * Both fields share this watcher. Only afterTextChanged acts; the other two callbacks are
     * required by the interface.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            isEmpty();
        }
    };

    private void isEmpty() {
        String loginName = mBinding.loginName.getText().toString();
        String email = mBinding.email.getText().toString();
        // Only emptiness is checked here, so the email's format is not validated on this screen.
        if (TextUtils.isEmpty(loginName) || TextUtils.isEmpty(email)) {
            mBinding.confirm.setEnabled(false);
        } else {
            mBinding.confirm.setEnabled(true);
        }
    }

    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    @Override
    protected RetrievePasswordPresenter createPresenter() {
        return new RetrievePasswordPresenter();
    }

    @Override
    public void showErr() {

    }

    @Override
    public void showData() {

    }

    /**
     * Hides the keyboard and passes the raw field texts on. Locking the button is left to
     * onSetPasswordStart rather than done here.
     */
    public void setPassword() {
        hideSoftInput();
        String loginName = mBinding.loginName.getText().toString();
        String email = mBinding.email.getText().toString();
        getPresenter().setPassword(loginName, email);
    }

    @Override
    public void onSetPasswordStart() {
        mBinding.confirm.setEnabled(false);
        mBinding.confirm.setText("提交中...");
    }

    @Override
    public void onSetPasswordSuccess() {
        // Success closes this screen and returns to the one that opened it.
        finish();
    }

    @Override
    public void onSetPasswordComplete() {
        mBinding.confirm.setEnabled(true);
        mBinding.confirm.setText("确认");
    }
}
