/*
 * Runs the settings screen. One shared listener sends each row's click to a sub-screen, to logout,
 * or to the update check. The update path is a chain: getVersionCode asks the server for the
 * latest version, doNewVersionUpdate shows a dialog, downFile fetches the APK while the pBar
 * spinner shows progress, and installApk hands the file to the package installer. pBar is created
 * in the dialog's positive button before downFile uses it, so downFile depends on that order.
 * Requests here are tagged with context, so the logout path can cancel them together.
 */
package com.ralbero.sdxf.activity.mine.setting;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.infrastructure.utils.ActivityJumpHelper;
import com.infrastructure.utils.AppManager;
import com.infrastructure.utils.SystemUtils;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.base.AppBaseActivity;
import com.ralbero.sdxf.engine.Constants;
import com.ralbero.sdxf.engine.NetworkConfig;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;

import okhttp3.Call;

public class SettingActivity extends AppBaseActivity {
    private Button btnExit;
    private TextView tvMyData;
    private TextView tvFeedback;
    private TextView tvAbout;
    private TextView tvHelp;
    private TextView tvChangePass;
    private TextView tvUpdate;
    /**
     * Installed version code, captured when the update row is clicked. The retry button in exit
     * reuses it to rerun the server check.
     */
    private int currentVersionCode;
    /**
     * Download spinner. It is built only in the update dialog's positive button, then shown and
     * updated by downFile and its callbacks, and cancelled on install or on download error.
     */
    private ProgressDialog pBar;
    private boolean isDownloadSuccess;

    /**
     * A single listener serves every row and tells them apart by comparing the clicked view with
     * the stored fields. Those fields must therefore be assigned in initViews before any click
     * arrives.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if(v == btnExit) {
                // Cancels in-flight requests tagged with this context, including the version check
                // and the APK download below, before logging out.
                OkHttpUtils.getInstance().cancelTag(context);
                // A jar over the SharedPreferences cookie store; clearing it removes the persisted
                // cookies.
                PersistentCookieJar cookieJar = new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(getApplicationContext()));
                cookieJar.clear();
                // Closes the tracked activities, starts the app's launch activity in a new task,
                // and then kills the current process, so the app comes back from a fresh process.
                AppManager.sharedInstance().finishAllActivity();
                Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                android.os.Process.killProcess(android.os.Process.myPid());
            } else if(v == tvMyData) {
                ActivityJumpHelper.startActivity(SettingActivity.this, MineDataActivity.class);
            } else if(v == tvFeedback) {
                ActivityJumpHelper.startActivity(SettingActivity.this, FeedbackActivity.class);
            } else if(v == tvAbout) {
                ActivityJumpHelper.startActivity(SettingActivity.this, AboutActivity.class);
            } else if(v == tvHelp) {
                ActivityJumpHelper.startActivity(SettingActivity.this, HelpActivity.class);
            } else if(v == tvChangePass) {
                ActivityJumpHelper.startActivity(SettingActivity.this, ChangePasswordActivity.class);
            } else if(v == tvUpdate) {
                // Reads the installed version code at click time rather than once at startup, and
                // passes it to the server comparison.
                currentVersionCode = SystemUtils.getVersionCode(context);
                getVersionCode(currentVersionCode);
            }
        }
    };
    @Override
    protected void initVariables() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.act_setting);
        btnExit = (Button) findViewById(R.id.btnExit);
        tvMyData = (TextView) findViewById(R.id.tvMyData);
        tvFeedback = (TextView) findViewById(R.id.tvFeedback);
        tvAbout = (TextView) findViewById(R.id.tvAbout);
        tvHelp = (TextView) findViewById(R.id.tvHelp);
        tvChangePass = (TextView) findViewById(R.id.tvChangePass);
        tvUpdate = (TextView) findViewById(R.id.tvUpdate);
        btnExit.setOnClickListener(mOnClickListener);
        tvMyData.setOnClickListener(mOnClickListener);
        tvFeedback.setOnClickListener(mOnClickListener);
        tvAbout.setOnClickListener(mOnClickListener);
        tvHelp.setOnClickListener(mOnClickListener);
        tvChangePass.setOnClickListener(mOnClickListener);
        tvUpdate.setOnClickListener(mOnClickListener);
    }

    @Override
    protected void loadData() {

    }

    /**
     * Fetches the latest release for the sdxf channel and compares its integer version with
     * cVersionCode. For example, installed 12 and server version 13 open the update dialog with
     * the patch URL and illustration text. A server version of 12 or lower only shows the
     * up-to-date toast.
     */
    private void getVersionCode(final int cVersionCode) {
        showLoadingProgress();
        OkHttpUtils.get()
                .url(NetworkConfig.GET_NEW_CURRENT_VERSION)
                .addParams("channel", "sdxf")
                .tag(context)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        dismissLoadingProgress();
                        toast("获取当前版本号失败，请稍后重试！");
                    }

                    @Override
                    public void onResponse(String result, int id) {
                        // The loading spinner is dismissed before parsing, so every branch below,
                        // success or failure, leaves it closed.
                        dismissLoadingProgress();
                        if (result != null && result.length() > 0) {
                            // A non-JSON body, or a missing status key that makes equals run on
                            // null, lands in this catch and shows the same failure toast as a
                            // non-1 status.
                            try {
                                JSONObject resultJSONObject = JSON.parseObject(result);
                                if(resultJSONObject.getString("status").equals("1")) {
                                    // getIntValue gives 0 when version is absent, so a missing
                                    // field is not newer than any positive installed code.
                                    int code = resultJSONObject.getIntValue("version");
                                    if(cVersionCode < code) {
                                        String url = resultJSONObject.getString("patch");
                                        String illustration = resultJSONObject.getString("illustration");
                                        doNewVersionUpdate(url, code, illustration);
                                    } else {
                                        toast("已是最新版本无需更新！");
                                    }
                                } else {
                                    toast("获取更新失败，请稍后重试！");
                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                                toast("获取更新失败，请稍后重试！");
                            }
                        } else {
                            toast("获取更新失败，请稍后重试！");
                        }
                    }
                });
    }

    /** 弹出更新对话框，确认后下载apk文件并执行安装 **/
    private void doNewVersionUpdate(final String url, final int serverVersion, String illustration) {
        // The dialog is non-cancelable, so the user must choose update or quit. The empty-string
        // concatenation turns a null illustration into the text null instead of passing null.
        Dialog dialog = new AlertDialog.Builder(SettingActivity.this).setTitle("软件更新").setMessage("" + illustration)
                .setCancelable(false)
                .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The progress dialog is built here rather than in downFile, so downFile
                        // may only be called after this has run.
                        pBar = new ProgressDialog(SettingActivity.this);
                        pBar.setTitle("正在下载");
                        pBar.setMessage("请稍候...");
                        pBar.setCancelable(false);
                        pBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        downFile(url, serverVersion);
                    }
                })
                .setNegativeButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.cancel();
                    }
                }).create();
        dialog.show();
    }

    /**
     * Downloads the APK into Constants.DOWNLOAD_DIR under a name prefixed with the server version,
     * for example 13sdxfUpdate.apk for version 13.
     */
    void downFile(final String url, final int serverVersion) {
        pBar.show();
        OkHttpUtils.get()
                .url(url)
                .tag(context)
                .build()
                .execute(new FileCallBack(Constants.DOWNLOAD_DIR,
                        serverVersion + "sdxfUpdate.apk") {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        pBar.cancel();
                        // Offers quit or retry. Retry restarts from the version check rather than
                        // resuming this download.
                        exit("下载应用失败");
                    }

                    @Override
                    public void onResponse(File file, int id) {
                        pBar.setMessage("下载完成,开始安装");
                        isDownloadSuccess = true;
                        installApk(file);
                    }

                    @Override
                    public void inProgress(float progress, long total, int id) {
                        // progress is a fraction of the total. For example, 0.456 times 100 is
                        // 45.6, the cast truncates it to 45, and the message shows 45%.
                        int newProgress = (int) (progress * 100.0);
                        pBar.setMessage(newProgress + "%");
                    }
                });
    }

    /** 安装下载好的apk程序 **/
    protected void installApk(File file) {
        // Builds a view intent typed as an Android package archive so the system installer opens
        // the file. The spinner is closed only after the installer has been launched.
        Intent intent = new Intent();
        // 执行动作
        intent.setAction(Intent.ACTION_VIEW);
        // 执行的数据类型
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        startActivity(intent);
        pBar.cancel();
    }

    /**
     * Does nothing when context is null. Otherwise a non-cancelable dialog forces a choice between
     * finishing this screen and rerunning the version check.
     */
    private void exit(String mString) {
        if(context != null) {
            new AlertDialog.Builder(context).setTitle(mString).setCancelable(false)
                    .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }).setNegativeButton("重试", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    getVersionCode(currentVersionCode);
                }
            }).show();
        }
    }
}
