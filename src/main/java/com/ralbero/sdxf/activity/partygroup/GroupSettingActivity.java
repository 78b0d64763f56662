/*
 * Settings screen with three rows that open the feedback, about and help screens, and an exit
 * button that logs the user out and restarts the app. One listener serves all four views and picks
 * the branch by comparing the clicked view's identity. Exit works in order: it drops pending
 * tagged requests, clears the stored cookies, finishes every activity, launches the app's entry
 * activity, and then kills the current process.
 */
package com.ralbero.sdxf.activity.partygroup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.infrastructure.utils.ActivityJumpHelper;
import com.infrastructure.utils.AppManager;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.activity.mine.setting.AboutActivity;
import com.ralbero.sdxf.activity.mine.setting.FeedbackActivity;
import com.ralbero.sdxf.activity.mine.setting.HelpActivity;
import com.ralbero.sdxf.base.AppBaseActivity;
import com.zhy.http.okhttp.OkHttpUtils;

public class GroupSettingActivity extends AppBaseActivity {

  private Button btnExit;
  private TextView tvFeedback;
  private TextView tvAbout;
  private TextView tvHelp;

  private OnClickListener mOnClickListener = new OnClickListener() {
    @Override
    public void onClick(View v) {
      if (v == btnExit) {
        // Drops pending OkHttpUtils requests tagged with this context, so their callbacks don't
        // run during the teardown below.
        OkHttpUtils.getInstance().cancelTag(context);
        // This jar is built over the same SharedPreferences-backed persistor, so clear() wipes the
        // saved cookies and the restarted app starts without a session.
        PersistentCookieJar persistentCookieJar = new PersistentCookieJar(new SetCookieCache(),
            new SharedPrefsCookiePersistor(getApplicationContext()));
        persistentCookieJar.clear();

        // 杀进程重启
        AppManager.sharedInstance().finishAllActivity();
        // Launches the app's launcher activity.
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        // NEW_TASK is added because every activity has just been finished, so no task is left for
        // the new launch to join.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        // The launch has already been handed to the system, so killing the process afterwards
        // makes the app start fresh without in-memory state.
        android.os.Process.killProcess(android.os.Process.myPid());
      } else if (v == tvFeedback) {
        ActivityJumpHelper.startActivity(GroupSettingActivity.this, FeedbackActivity.class);
      } else if (v == tvAbout) {
        ActivityJumpHelper.startActivity(GroupSettingActivity.this, AboutActivity.class);
      } else if (v == tvHelp) {
        ActivityJumpHelper.startActivity(GroupSettingActivity.this, HelpActivity.class);
      }
    }
  };

  @Override
  protected void initVariables() {

  }

  @Override
  protected void initViews(Bundle savedInstanceState) {

    setContentView(R.layout.act_group_setting);

    btnExit = (Button) findViewById(R.id.btnExit);
    tvFeedback = (TextView) findViewById(R.id.tvFeedback);
    tvAbout = (TextView) findViewById(R.id.tvAbout);
    tvHelp = (TextView) findViewById(R.id.tvHelp);

    btnExit.setOnClickListener(mOnClickListener);
    tvFeedback.setOnClickListener(mOnClickListener);
    tvAbout.setOnClickListener(mOnClickListener);
    tvHelp.setOnClickListener(mOnClickListener);

  }

  @Override
  protected void loadData() {

  }
}
