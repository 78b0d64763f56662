/*
 * Splash screen that decides where the app starts. loadData asks the server for the lowest
 * supported version, and if the installed version code is below it, a dialog that cannot be
 * dismissed forces an update. The update reuses a matching APK in the download folder, or
 * downloads one, and hands it to the system installer. Otherwise jumpTo reads persisted cookies
 * and stored account data to choose the main, group, login or guide screen, and opens it after a
 * one-second delay through mHandler. If MainActivity is already running, this screen is skipped
 * entirely.
 */
package com.ralbero.sdxf.activity.login;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.view.WindowManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.infrastructure.utils.ActivityJumpHelper;
import com.infrastructure.utils.AppManager;
import com.infrastructure.utils.SystemUtils;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.activity.main.MainActivity;
import com.ralbero.sdxf.activity.partygroup.GroupActivity;
import com.ralbero.sdxf.base.AppBaseActivity;
import com.ralbero.sdxf.engine.Constants;
import com.ralbero.sdxf.engine.HAccountManager;
import com.ralbero.sdxf.engine.NetworkConfig;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.FilenameFilter;
import java.util.List;

import okhttp3.Call;
import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class LogoActivity extends AppBaseActivity {

    /**
     * Holds the delayed jump posted by delayJumpTo; onDestroy clears it, so a pending jump cannot
     * open a screen after this activity is gone.
     */
    private Handler mHandler = new Handler();//延迟跳转页面

    /**
     * Kept so the retry button in exit can rerun the version check with the same value.
     */
    private int currentVersionCode;

    /**
     * 升级框
     */
    private ProgressDialog pBar;
    /**
     * 下载是否成功
     */
    private boolean isDownloadSuccess;

    @Override
    protected void initVariables() {
        //若MainActivity已存在，则跳过本页
        try {
            // The class is resolved by name from the package name. If AppManager already tracks a
            // MainActivity, the user is sent there and this screen finishes before any version
            // check.
            if (AppManager.sharedInstance().isActivityExist(Class.forName(context.getPackageName() + ".activity.main.MainActivity"))) {
                ActivityJumpHelper.startActivity(this, MainActivity.class);
                finish();
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.act_login_logo);

        //使状态栏和导航栏透明
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Both translucent flags let the splash layout draw behind the status and navigation bars.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);


    }

    @Override
    protected void loadData() {
        currentVersionCode = SystemUtils.getVersionCode(context);
        getVersionCode(currentVersionCode);

    }


    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    private void getVersionCode(final int cVersionCode) {
        showLoadingProgress();

        OkHttpUtils.get()
                .url(NetworkConfig.GET_NEW_CURRENT_VERSION)
                .addParams("channel", "sdxf")
                .tag(this.context)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        jumpTo();
                    }

                    @Override
                    public void onResponse(String result, int id) {
                        LogoActivity.this.dismissLoadingProgress();
                        if (result != null && result.length() > 0) {

                            try {
                                JSONObject resultJSONObject = JSON.parseObject(result);

                                // Only status "1" can lead to an update; any other status, an
                                // empty body or a parse error goes straight on to jumpTo.
                                if (resultJSONObject.getString("status").equals("1")) {
                                    int code = resultJSONObject.getIntValue("lowest");//最小兼容版本号
                                    // Compares against the lowest compatible version rather than
                                    // the latest. With an installed code of 5 and a lowest of 7
                                    // the update dialog appears, while 7 against 7 continues
                                    // normally.
                                    if (cVersionCode < code) {
                                        int lastVersion = resultJSONObject.getIntValue("version");
                                        String url = resultJSONObject.getString("patch");
                                        String illustration = resultJSONObject.getString("illustration");
                                        doNewVersionUpdate(url, lastVersion, illustration);
                                    } else {

                                        jumpTo();

                                    }
                                } else {

                                    jumpTo();
                                }
                            } catch (Throwable e) {

                                e.printStackTrace();

                                jumpTo();
                            }

                        } else {
                            jumpTo();
                        }
                    }
                });
    }

    private void jumpTo() {

        PersistentCookieJar persistentCookieJar = new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(context.getApplicationContext()));

        // Cookies stored for the server address are taken as the sign of a previous login; an
        // empty list means the user has never logged in or the cookies were cleared.
        List<Cookie> cookies = persistentCookieJar.loadForRequest(HttpUrl.parse(NetworkConfig.SERVER));

        if (!cookies.isEmpty()) {
            //已经保存了cookie
            final String type = HAccountManager.sharedInstance().getType();
            // With cookies but no stored type, the user must log in again; "group" goes to
            // GroupActivity and every other type goes to MainActivity.
            if (type == null) {
                //没有保存用户类型
                delayJumpTo(LoginActivity.class);
            } else if (type.equals("group")) {
                //党组织用户
                delayJumpTo(GroupActivity.class);

            } else {
                delayJumpTo(MainActivity.class);
            }


        } else {

            //无缓存cookie,用户没有登录过
            String isGuidePlay = HAccountManager.sharedInstance().getIsGuidePlay();

            // A null or empty flag means the guide has not been shown yet. The flag is set to "1"
            // before the guide opens, so later launches go to the login screen instead.
            if (isGuidePlay == null || isGuidePlay.length() <= 0) {
                HAccountManager.sharedInstance().setIsGuidePlay("1");
                delayJumpTo(GuideActivity.class);
            } else {
                delayJumpTo(LoginActivity.class);
            }
        }
    }

    /**
     * 延迟跳转，停留本页一秒后打开目标页面并关闭本页
     *
     * @param mClass 目标页面
     */
    private void delayJumpTo(final Class<? extends Activity> mClass) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ActivityJumpHelper.startActivity(LogoActivity.this, mClass);
                finish();
            }
        }, 1000);
    }

    private void doNewVersionUpdate(final String url, final int serverVersion, String illustration) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Back presses and outside taps cannot dismiss the dialog, so the user must either update
        // or leave. Concatenating with "" turns a null illustration into the text "null".
        final AlertDialog dialog = builder.setTitle("软件更新")
                .setMessage("" + illustration)
                .setCancelable(false)
                .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        checkLocalVersion(serverVersion, url);
                    }
                })
                .setNegativeButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {

                        // Leaving finishes only this screen, and no jump to another page is made.
                        finish();

                    }
                })
                .create();// 创建

        // 显示对话框
        dialog.show();
    }

    private void checkLocalVersion(final int serverVersion, final String url) {
        //从文件夹中读取是否有符合服务器版本号的文件
        File installationPackageDir = new File(Constants.DOWNLOAD_DIR);
        // Looks for an already downloaded file named after the server version, for example
        // "8sdxfUpdate.apk" for version 8, which is the same name downFile saves under.
        File[] installationPackageFiles = installationPackageDir.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String filename) {
                //判断是否为要安装的版本的安装包

                return filename.equals(serverVersion + "sdxfUpdate.apk");
            }
        });
        // listFiles returns null when the download directory does not exist, and that case also
        // leads to a fresh download.
        if (installationPackageFiles != null && installationPackageFiles.length > 0) {
            //存在已下载的安装包文件，直接安装
            installApk(installationPackageFiles[0]);
        } else {
            //不存在已下载的文件，下载安装包
            pBar = new ProgressDialog(LogoActivity.this);
            pBar.setTitle("正在下载");
            pBar.setMessage("请稍候...");
            pBar.setCancelable(false);
            pBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            downFile(url, serverVersion);
        }
    }

    void downFile(final String url, final int serverVersion) {
        pBar.show();

        OkHttpUtils.get()
                .url(url)
                .tag(context)
                .build()
                .execute(new FileCallBack(Constants.DOWNLOAD_DIR, serverVersion + "sdxfUpdate.apk") {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        // A failed download offers exit or retry; retry starts again from the
                        // version request instead of resuming the download.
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
                        // The progress fraction becomes a whole percentage, so 0.427 is shown as
                        // "42%".
                        int newProgress = (int) (progress * 100.0);
                        pBar.setMessage(newProgress + "%");
                    }
                });

    }

    //安装apk
    protected void installApk(File file) {
        Intent intent = new Intent();
        //执行动作
        intent.setAction(Intent.ACTION_VIEW);
        //执行的数据类型
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        startActivity(intent);
        // pBar is null when no download has been started in this activity, for example when a
        // previously downloaded file is installed straight away.
        if (pBar != null) {
            pBar.cancel();
        }
    }

    /**
     * 退出
     */
    private void exit(String mString) {
        if (context != null) {
            new AlertDialog.Builder(context)
                    .setTitle(mString)
                    .setCancelable(false)
                    .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    })
                    .setNegativeButton("重试", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Retry reruns the whole version request with the saved version code.
                            getVersionCode(currentVersionCode);
                        }
                    })
                    .show();
        }
    }
}
