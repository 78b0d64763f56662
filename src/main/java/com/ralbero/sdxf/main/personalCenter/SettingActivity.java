/*
 * Runs the settings screen, sending each row either to the presenter or to another screen.
 * onCreate binds the layout and wires the click handlers, then asks the presenter for the cache
 * size, which comes back through onCacheSizeGet and is written into the size label. onResume asks
 * the presenter for the login state every time the screen comes to the front, so the logout row
 * also tracks a login made in LoginActivity. Logging out sets RESULT_OK before finishing, so a
 * screen that opened this one for a result can react.
 */
package com.ralbero.sdxf.main.personalCenter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.ralbero.sdxf.R;
import com.ralbero.sdxf.base.BaseActivity;
import com.ralbero.sdxf.databinding.ActivitySettingBinding;
import com.ralbero.sdxf.main.personalCenter.presenter.SettingPresenter;
import com.ralbero.sdxf.main.personalCenter.view.ISettingView;

public class SettingActivity extends BaseActivity<ISettingView, SettingPresenter> implements ISettingView {

    private ActivitySettingBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initView, because every listener is attached through
        // mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();

        // This runs in onResume rather than onCreate, so the row is shown again after the user
        // comes back from the login screen.
        if (getPresenter().isLoginIn()) {
            mBinding.loginOut.setVisibility(View.VISIBLE);
        } else {
            mBinding.loginOut.setVisibility(View.GONE);
        }
    }

    private void initView() {
        mBinding.backLl.setOnClickListener(mBackListener);
        mBinding.resetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A user who is not logged in is sent to log in first instead of to the
                // reset-password screen.
                if (!getPresenter().isLoginIn()) {
                    Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(SettingActivity.this, ResetPasswordActivity.class);
                    startActivity(intent);
                }
            }
        });
        mBinding.cache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the cache needs confirmation; the cancel button has a null listener, so
                // it only dismisses the dialog.
                new AlertDialog.Builder(SettingActivity.this)
                        .setTitle("是否清除缓存数据？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getPresenter().clearCache();
                            }
                        }).setNegativeButton("取消", null)
                        .create()
                        .show();
            }
        });


        mBinding.aboutUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SettingActivity.this, AboutUsActivity.class);
                startActivity(intent);
            }
        });

        mBinding.loginOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().loginOut();
                // The result is set before finish so that it is delivered to the caller.
                setResult(RESULT_OK);
                finish();
            }
        });

        // The size label stays unset until the presenter answers through onCacheSizeGet.
        getPresenter().getCacheSize();

    }

    @Override
    protected SettingPresenter createPresenter() {
        return new SettingPresenter();
    }

    @Override
    public void showErr() {

    }

    @Override
    public void showData() {

    }

    @Override
    public void onCacheSizeGet(String cacheSize) {
        // The string is shown exactly as the presenter formatted it.
        mBinding.tvCacheSize.setText(cacheSize);
    }
}
