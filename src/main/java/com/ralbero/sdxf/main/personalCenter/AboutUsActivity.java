/*
 * About screen: shows the application's name and version as the PackageManager reports them,
 * under a title bar whose back button closes the screen.
 */
package com.ralbero.sdxf.main.personalCenter;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.ralbero.sdxf.R;
import com.ralbero.sdxf.base.BaseActivity;
import com.ralbero.sdxf.main.personalCenter.presenter.AboutUsPresenter;
import com.ralbero.sdxf.main.personalCenter.view.IAboutUsView;

public class AboutUsActivity extends BaseActivity<IAboutUsView, AboutUsPresenter> implements IAboutUsView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        initView();
    }

    private void initView() {
        findViewById(R.id.back_ll).setOnClickListener(mBackListener);
        PackageManager packageManager = getPackageManager();
        TextView tvAppName = findViewById(R.id.tv_app_name);
        tvAppName.setText(packageManager.getApplicationLabel(getApplicationInfo()));
        TextView tvVersion = findViewById(R.id.tv_version);
        try {
            String versionName = packageManager.getPackageInfo(getPackageName(), 0).versionName;
            tvVersion.setText("版本 " + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected AboutUsPresenter createPresenter() {
        return new AboutUsPresenter(this);
    }

    @Override
    public void showErr() {

    }

    @Override
    public void showData() {

    }
}
