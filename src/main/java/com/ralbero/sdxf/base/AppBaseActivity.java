/*
 * Base activity that creates a loading dialog, runs the subclass's data load once when the window
 * first gains focus, and sends the user to login after a cookie error or after more than thirty
 * minutes away. It shares one pause time with the rest of the app through HuApplication: every
 * pause stores the time and every resume compares against it. It also keeps the app's font scale
 * at the default, whatever the system setting.
 */
package com.ralbero.sdxf.base;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.support.v7.app.AlertDialog;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.infrastructure.activity.BaseActivity;
import com.infrastructure.utils.ActivityJumpHelper;
import com.infrastructure.utils.AppManager;
import com.ralbero.sdxf.activity.login.LoginActivity;
import com.ralbero.sdxf.engine.HuApplication;
import com.ralbero.sdxf.ui.AnimationListLoadProgress;
import com.zhy.http.okhttp.OkHttpUtils;

public abstract class AppBaseActivity extends BaseActivity {

    /**
     * Created in initUi, so it stays null until then; the show and dismiss helpers check for null
     * for that reason.
     */
    public AnimationListLoadProgress loadingProgress;
    /**
     * Must be set through setRunAnimAtFirst before the window first gains focus, or the dialog is
     * not shown automatically.
     */
    private boolean isRunAnimAtFirst = false;
    /**
     * Latches to false on the first focus gain so loadData runs only once, not on every later
     * refocus.
     */
    private boolean hasFocusFirst = true;

    @Override
    public void initUi() {
        super.initUi();
        loadingProgress = new AnimationListLoadProgress(context);
    }

    public void setRunAnimAtFirst() {
        this.isRunAnimAtFirst = true;
    }

    public boolean getIsRunAnimAtFirst() {
        return this.isRunAnimAtFirst;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Window focus arrives after the first layout, so loadData starts once the screen is
        // visible. If the flag is set, the loading dialog is shown right after the load has been
        // started.
        if (hasFocus && hasFocusFirst) {
            hasFocusFirst = false;
            loadData();
            if (isRunAnimAtFirst) {
                showLoadingProgress();
            }
        }
    }

    public void showLoadingProgress() {
        if (loadingProgress != null && !loadingProgress.isShowing()) {
            loadingProgress.show();
        }
    }

    public void dismissLoadingProgress() {
        if (loadingProgress != null && loadingProgress.isShowing()) {
            loadingProgress.dismiss();
        }
    }

    /**
     * Shows a dialog. On confirm it cancels the OkHttp requests tagged with this context, clears
     * the persisted cookies and opens LoginActivity with NeedCallback set to true. This activity
     * is left on the stack.
     */
    public void onCookieExpired() {
        new AlertDialog.Builder(AppBaseActivity.this)
                .setTitle("出错啦").setMessage("Cookie过期，请重新登录")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        OkHttpUtils.getInstance().cancelTag(context);

                        // The jar is built over the app context's shared-preference store, so
                        // clear() removes the cookies stored there, not just ones held in memory.
                        PersistentCookieJar cookieJar = new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(AppBaseActivity.this.getApplicationContext()));
                        cookieJar.clear();

                        Intent intent = new Intent(AppBaseActivity.this, LoginActivity.class);
                        intent.putExtra("NeedCallback", true);
                        startActivity(intent);
                    }
                })
                .show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the dialog so it is not left showing on a destroyed activity.
        dismissLoadingProgress();
    }

    @Override
    public void onResume() {
        super.onResume();
        long resumeTime = System.currentTimeMillis();
        long pauseTime = HuApplication.sharedInstance().getPauseTime();

        // 30 * 60 * 1000 = 1,800,000 ms. For example, pausing at 1,000,000 and resuming at
        // 2,900,000 gives a gap of 1,900,000 ms, which sends the user to login. Because pause time
        // is app-wide, the gap can span different activities. Only a positive stored time triggers
        // the check.
        if (pauseTime > 0 && resumeTime - pauseTime > 30 * 60 * 1000) {
            // The login screen is started before finishAllActivity is called.
            ActivityJumpHelper.startActivity(this, LoginActivity.class);
            AppManager.sharedInstance().finishAllActivity();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        HuApplication.sharedInstance().setPauseTime(System.currentTimeMillis());
    }

    /**
     * 禁止应用字体大小变化对应用的影响
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // getResources is called only for its side effect of resetting the configuration.
        if (newConfig.fontScale != 1) {
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {// 禁止app字体大小跟随系统字体大小调节
        Resources resources = super.getResources();
        if (resources.getConfiguration().fontScale != 1) {// 非默认值
            Configuration configuration = new Configuration();
            // setToDefaults resets every field of the new configuration, fontScale included, to
            // its default of 1.
            configuration.setToDefaults();// 设置默认
            resources.updateConfiguration(configuration,
                    resources.getDisplayMetrics());
        }
        return resources;
    }
}
