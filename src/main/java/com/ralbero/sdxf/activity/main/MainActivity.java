/*
 * Hosts the app's four main tabs in a pager with swiping turned off, kept in step with a row of
 * bottom radio buttons. A button click records its tab in viewPagerNum and switches the page, a
 * page change checks the matching button, and onResume reapplies viewPagerNum. On Wi-Fi it asks
 * the server for the newest version code; when that is higher than the installed one, it reuses a
 * cached APK for that version or downloads one. It then shows an install dialog only if the
 * package name and signatures match the running app. Downloaded files are cleared in onDestroy
 * unless a download in this instance succeeded.
 */
package com.ralbero.sdxf.activity.main;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import cn.bingoogolapple.badgeview.BGABadgeRadioButton;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.infrastructure.utils.AppManager;
import com.infrastructure.utils.SystemUtils;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.adapter.FragmentAdapter;
import com.ralbero.sdxf.base.AppBaseActivity;
import com.ralbero.sdxf.engine.Constants;
import com.ralbero.sdxf.engine.NetworkConfig;
import com.ralbero.sdxf.ui.UnableScrollbleViewPager;
import com.ralbero.sdxf.utils.SharedPreferenceHelper;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Arrays;

import okhttp3.Call;

public class MainActivity extends AppBaseActivity {

    /**
     * Page positions of the four tabs; the click handler and onPageSelected both map radio buttons
     * to these indices.
     */
    public static final int TAB_HOME_PAGE = 0;
    public static final int TAB_CHANNEL = 1;
    public static final int TAB_EVENT = 2;
    public static final int TAB_MINE = 3;

    // 底部布局的高度
    public int buttonMenuHeight;
    
    private LinearLayout llBottom;
    private UnableScrollbleViewPager viewPager;
    private FragmentAdapter adapter;
    private BGABadgeRadioButton rbtnHomePage;
    private BGABadgeRadioButton rbtnChannel;
    private BGABadgeRadioButton rbtnEvent;
    private BGABadgeRadioButton rbtnMine;
    /**
     * Tab last chosen by a button click or by onNewIntent, reapplied in every onResume; the
     * default 0 opens the first tab. Page changes made any other way do not update it.
     */
    private int viewPagerNum = 0;
    /**
     * Set only when downLoadApk finishes a download, so onDestroy keeps the downloaded files.
     */
    private boolean isDownloadSuccess;
    
    @Override
    protected void initVariables() {
        // The -1 default means no "pagenum" extra, so any negative value is ignored; the page is
        // applied only if the pager already exists when this runs.
        int pageNum = getIntent().getIntExtra("pagenum", -1);
        if(-1 < pageNum && viewPager != null) {
            viewPager.setCurrentItem(pageNum);
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.act_main);
        llBottom = (LinearLayout) findViewById(R.id.llBottom);
        viewPager = (UnableScrollbleViewPager)findViewById(R.id.viewpager);

        rbtnHomePage = (BGABadgeRadioButton) findViewById(R.id.rbtnHomePage);
        rbtnChannel = (BGABadgeRadioButton) findViewById(R.id.rbtnChannel);
        rbtnEvent =(BGABadgeRadioButton)findViewById(R.id.rbtnEvent);
        rbtnMine = (BGABadgeRadioButton) findViewById(R.id.rbtnMine);

        rbtnHomePage.setOnClickListener(mOnClickListener);
        rbtnChannel.setOnClickListener(mOnClickListener);
        rbtnEvent.setOnClickListener(mOnClickListener);
        rbtnMine.setOnClickListener(mOnClickListener);
        adapter = new FragmentAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // A limit of 4 pages on each side keeps all four tab fragments alive once they are
        // created.
        viewPager.setOffscreenPageLimit(4);
        addListener();
        // 禁止横向滑动
        viewPager.setNoScroll(true);
        
        // The update check runs only on Wi-Fi; on other networks it is skipped until the activity
        // is created again.
        if (SystemUtils.isWIFINetwork(context)) {
            checkVersion();
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        int pageNum = intent.getIntExtra("pagenum", -1);
        if(-1 < pageNum) {
            // viewPagerNum follows pageNum so the following onResume keeps the requested page.
            viewPagerNum = pageNum;
            // False turns off the scroll animation, so the requested tab appears at once.
            viewPager.setCurrentItem(pageNum, false);
        }
    }

    private void addListener(){
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int id) {
                // Checking the button here keeps the bottom bar in step when the page is changed
                // from code; any index outside 0..3 leaves the buttons unchanged.
                switch (id){
                    case TAB_HOME_PAGE:
                        rbtnHomePage.setChecked(true);
                        break;
                    case TAB_CHANNEL:
                        rbtnChannel.setChecked(true);
                        break;
                    case TAB_EVENT:
                        rbtnEvent.setChecked(true);
                        break;
                    case TAB_MINE:
                        rbtnMine.setChecked(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()){
                case R.id.rbtnHomePage:
                    viewPagerNum = TAB_HOME_PAGE;
                    viewPager.setCurrentItem(viewPagerNum);
                    break;
                case R.id.rbtnChannel:
                    viewPagerNum = TAB_CHANNEL;
                    viewPager.setCurrentItem(viewPagerNum);
                    break;
                case R.id.rbtnEvent:
                    viewPagerNum = TAB_EVENT;
                    viewPager.setCurrentItem(viewPagerNum);
                    break;
                case R.id.rbtnMine:
                    viewPagerNum = TAB_MINE;
                    viewPager.setCurrentItem(viewPagerNum);
                    break;
            }
        }
    };

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            // Only the avatar-change action is handled, and it is only logged.
            if ("com.ralbero.sdxf.MineDataActivity.ACTION_CHANGE_AVATAR".equals(action)) {
                Log.d("ACTION_CHANGE_AVATAR", "test");
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Restores the recorded tab; for example, after onNewIntent with pagenum 2, the third tab
        // is shown on return.
        viewPager.setCurrentItem(viewPagerNum);
        
        // Registered here and unregistered in onPause, so the receiver is live only while the
        // activity is in the foreground. Unregistering a receiver that was never registered throws
        // IllegalArgumentException, so the two calls must stay paired.
        registerReceiver(mBroadcastReceiver, makeBroadcastIntentFilter());
    }

    @Override
    public void onPause() {
        super.onPause();
        
        unregisterReceiver(mBroadcastReceiver);
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        
        // When nothing was downloaded in this instance, every file in the download directory is
        // deleted, including an APK cached by an earlier run.
        if (!isDownloadSuccess) {
            File dirFile = new File(Constants.DOWNLOAD_DIR);
            File[] files = dirFile.listFiles();
            if (files != null && files.length > 0) {
                for (File file : files) {
                    file.delete();
                }
            }
        }
    }
    
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        
        if (hasFocus) {
            // Read once the window has focus, after layout has measured the bar; until then the
            // field stays 0.
            buttonMenuHeight = llBottom.getHeight();
        }
    }

    public int getViewPagerNum() {
        return viewPagerNum;
    }

    /**
     * 退出时提示
     */
    @Override
    public void onBackPressed() {

        // The positive button exits the whole app through AppManager; the negative button only
        // closes the dialog.
        new AlertDialog.Builder(this)
                .setTitle("确认退出吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        AppManager.sharedInstance().AppExit(context);
                    }

                }).setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).show();
    }
    
    public static IntentFilter makeBroadcastIntentFilter() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.ralbero.sdxf.MineDataActivity.ACTION_CHANGE_AVATAR");
        return intentFilter;
    }

    /**
     * 获取当前版本信息
     */
    private void checkVersion() {
        // 创建访问者对象，接收返回JSON数据
        OkHttpUtils
                .get()
                .url(NetworkConfig.GET_NEW_CURRENT_VERSION)
                .addParams("channel", "sdxf")
                .tag(context)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String result, int id) {

                        // An empty body is skipped. A parse failure, or a missing "status" that
                        // makes equals throw, is caught below and only printed.
                        if (result != null && result.length() > 0) {
                            try {
                                // 1、创建主要JSON数据
                                JSONObject resultJSONObject= JSON.parseObject(result);
                                // 2、取到"status"
                                String status = resultJSONObject.getString("status");
                                // 3、判断"status"
                                if (status.equals("1")) {
                                    // 4、取到APP当前版本
                                    int version = resultJSONObject.getIntValue("version");
                                    // Example: installed code 5 with server version 6 starts the
                                    // update; an equal or lower server value does nothing.
                                    int veraionCode = SystemUtils.getVersionCode(getApplicationContext());
                                    // 5、判断是否要更新APP
                                    if (veraionCode < version) {
                                        // 6、取到APP的更新链接
                                        String patch = resultJSONObject.getString("patch");
                                        String illustration = resultJSONObject.getString("illustration");
                                        checkLocalVersion(version, patch, illustration);
                                    }
                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }

                    }
                });
    }
    
    /**
     * 检查本地是否已有该版本的安装包，没有则下载
     * @param version
     * @param url
     * @param illustration
     */
    private void checkLocalVersion(final int version, final String url, final String illustration) {
        // A cached APK is reused only when its name is exactly the one downLoadApk saves for this
        // version.
        File dirFile = new File(Constants.DOWNLOAD_DIR);
        // Matches only the exact name, e.g. version 12 gives "12sdxfUpdate.apk".
        File[] files = dirFile.listFiles(new FilenameFilter() {

            @Override
            public boolean accept(File dir, String filename) {
                // 文件名为该版本的安装包
                return filename.equals(version + "sdxfUpdate.apk");
            }

        });
        
        // listFiles returns null when the directory is missing or unreadable, so that case also
        // falls through to a fresh download.
        if (files != null && files.length > 0) {
            showInstallationDilog(files[0], illustration);
            
        } else {
            downLoadApk(url, version, illustration);
        }
 
    }
    
    private void downLoadApk(String url, final int version, final String illustration) {
        // Saves the response into the download directory under the same version-prefixed name that
        // checkLocalVersion looks for.
        OkHttpUtils
                .get()
                .url(url)
                .tag(context)
                .build()
                .execute(new FileCallBack(Constants.DOWNLOAD_DIR, version + "sdxfUpdate.apk") {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        // On failure every file in the download directory is removed, not just the
                        // partial APK.
                        File dirFile = new File(Constants.DOWNLOAD_DIR);
                        File[] files = dirFile.listFiles();
                        if (files != null) {
                            for (File file : files) {
                                file.delete();
                            }
                        }
                    }

                    @Override
                    public void onResponse(File file, int id) {
                        // Keeps the file past onDestroy, and resets the prompt flag so the dialog
                        // appears for the newly downloaded package.
                        isDownloadSuccess = true;
                        SharedPreferenceHelper.saveBoolean("isFirstOrUpdate", true);
                        showInstallationDilog(file, illustration);
                    }
                });
    }
    
    /**
     * 提示用户安装更新APK文件
     * @param file
     * @param illustration
     */
    private void showInstallationDilog(final File file, String illustration) {
        // A package that fails the signature check is deleted, so the next check downloads it
        // again instead of finding it cached.
        if (!hasSameSignature(file)) {
            file.delete();
            return;
        }
    	// The flag defaults to true and is set false by the "later" button. A cached APK found on
    	// later launches is then not offered again until a new download sets the flag back to
    	// true.
    	if (SharedPreferenceHelper.getBoolean("isFirstOrUpdate", true)) {
            // 1、创建提示版本更新的对话框
            Dialog dialog = new AlertDialog.Builder(this)
                    .setTitle("软件更新")
                    .setCancelable(false)
                    .setMessage("" + illustration)
                    .setPositiveButton("马上安装", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            installApk(file);
                        }
                    })
                    .setNegativeButton("下次再说", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            SharedPreferenceHelper.saveBoolean("isFirstOrUpdate", false);
                        }
                    })
                    .create();
            // 2、显示对话框
            dialog.show();
        }
    }

    /**
     * Returns true only when the archive can be parsed, carries at least one signature, has this
     * app's package name, and its signature array equals the installed app's. Any exception yields
     * false.
     */
    private boolean hasSameSignature(File apk) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || !getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals compares the signatures element by element in order, so both the count
            // and the order must match.
            return Arrays.equals(archive.signatures, installed.signatures);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    protected void installApk(File apk) {
    	// Hands the APK to the system installer as a file URI with the package-archive MIME type.
    	Intent intent = new Intent();
    	intent.setAction(Intent.ACTION_VIEW);
    	intent.setDataAndType(Uri.fromFile(apk),
                "application/vnd.android.package-archive");
    	startActivity(intent);
    }
}
