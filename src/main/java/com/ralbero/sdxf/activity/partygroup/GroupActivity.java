/*
 * Main screen of a group account. It fills its header from cached values in HAccountManager and
 * opens a different screen for each tapped row. All rows share mOnClickListener, which compares
 * the tapped view with each field and builds an Intent with the extras the target expects, mostly
 * the account id under "gid" or "id". The title bar's right button opens CaptureActivity. Pressing
 * back asks for confirmation, then cancels pending requests, deletes stored cookies and exits the
 * app.
 */
package com.ralbero.sdxf.activity.partygroup;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.infrastructure.ui.TitleBar;
import com.infrastructure.utils.ActivityJumpHelper;
import com.infrastructure.utils.AppManager;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.activity.mine.GuidanceActivity;
import com.ralbero.sdxf.base.AppBaseActivity;
import com.ralbero.sdxf.engine.HAccountManager;
import com.ralbero.sdxf.zxing.activity.CaptureActivity;
import com.zhy.http.okhttp.OkHttpUtils;

public class GroupActivity extends AppBaseActivity {
    private TitleBar titleBar;

    private TextView tvGroupName;
    private TextView tvInfo;
    private TextView tvPersonCnt;
    private TextView tvGroupCnt;
    private RelativeLayout rlMyMessage;
    private RelativeLayout rlMyGroup;
    private RelativeLayout rlCommunist;
    private RelativeLayout rlStudy;
    private RelativeLayout rlActivity;
    private RelativeLayout rlSetting;
    private RelativeLayout rlMySubordinateGroup;
    private RelativeLayout rlMyIdQR;

    private RelativeLayout rlMonthSummary;
    private RelativeLayout rlYearSummary;

    /**
     * Single handler for all row clicks, matching the tapped view by identity against the fields
     * set in initViews. A new row therefore needs a field assignment and listener there and a
     * branch here.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == rlMyMessage){
                Intent intent = new Intent();
                intent.putExtra("isGroup", true);
                intent.setClass(context, GuidanceActivity.class);
                startActivity(intent);
            }
            else if (v == rlMyGroup){
                String id = HAccountManager.sharedInstance().getId();
                Intent intent = new Intent();
                // The account's own id is sent as "gid" without any check, so a null or empty id
                // is passed through as is.
                intent.putExtra("gid", id);
                intent.setClass(context, GroupInfoActivity.class);
                startActivity(intent);
            }
            else if (v == rlCommunist){
                String id = HAccountManager.sharedInstance().getId();
                String name = HAccountManager.sharedInstance().getName();

                // Opens the member list only when both id and name are non-empty; otherwise the
                // tap does nothing.
                if(id != null && id.length() > 0 && name != null && name.length() > 0 ){
                    Intent intent = new Intent();
                    intent.putExtra("id", id);
                    intent.putExtra("group_name", name);
                    intent.setClass(context, MemberListActivity.class);
                    startActivity(intent);
                }
            }
            else if (v == rlStudy){
                String id = HAccountManager.sharedInstance().getId();
                Intent intent = new Intent();
                intent.putExtra("gid", id);
                intent.setClass(context, StudyRankingActivity.class);
                startActivity(intent);
            }
            else if (v == rlActivity){
                ActivityJumpHelper.startActivity(GroupActivity.this, GroupEventActivity.class);
            }
            else if (v == rlSetting){
                ActivityJumpHelper.startActivity(GroupActivity.this, GroupSettingActivity.class);
            }
            else if (v == rlMySubordinateGroup){
                String id = HAccountManager.sharedInstance().getId();
                // Same guard, but on id alone; a missing id makes the tap do nothing.
                if(id != null && id.length() > 0){
                    Intent intent = new Intent();
                    intent.putExtra("id", id);
                    intent.setClass(context, SubordinateGroupListActivity.class);
                    startActivity(intent);
                }
            }
            else if (v == rlMyIdQR){
                String id = HAccountManager.sharedInstance().getId();
                String name = HAccountManager.sharedInstance().getName();

                // Unlike the guarded rows above, id and name are passed here even when null or
                // empty.
                Intent intent = new Intent();
                intent.putExtra("gid", id);
                intent.putExtra("name", name);
                intent.setClass(context, GroupQRActivity.class);
                startActivity(intent);
            }
            else if (v == rlMonthSummary){
                Intent intent = new Intent();
                // importTag picks the report kind for YearOrMonthReportActivity: 1 for this
                // monthly row and 0 for the yearly row below.
                intent.putExtra("importTag", 1);
                intent.setClass(context, YearOrMonthReportActivity.class);
                startActivity(intent);
            }
            else if (v == rlYearSummary){
                Intent intent = new Intent();
                intent.putExtra("importTag", 0);
                intent.setClass(context, YearOrMonthReportActivity.class);
                startActivity(intent);
            }
        }
    };

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.act_group);

        titleBar = (TitleBar)findViewById(R.id.titleBar);
        // The title bar's right button opens CaptureActivity through ActivityJumpHelper.
        titleBar.setRigntOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityJumpHelper.startActivity(GroupActivity.this, CaptureActivity.class);
            }
        });

        rlMyMessage = (RelativeLayout) findViewById(R.id.rlMyMessage);
        rlMyGroup = (RelativeLayout) findViewById(R.id.rlMyGroup);
        rlCommunist = (RelativeLayout) findViewById(R.id.rlCommunist);
        rlStudy = (RelativeLayout) findViewById(R.id.rlStudy);
        rlActivity = (RelativeLayout) findViewById(R.id.rlActivity);
        rlSetting = (RelativeLayout) findViewById(R.id.rlSetting);

        tvGroupName = (TextView) findViewById(R.id.tvGroupName);
        tvInfo = (TextView) findViewById(R.id.tvInfo);
        rlMySubordinateGroup = (RelativeLayout) findViewById(R.id.rlMySubordinateGroup);
        tvPersonCnt = (TextView) findViewById(R.id.tvPersonCnt);
        tvGroupCnt = (TextView) findViewById(R.id.tvGroupCnt);
        rlMyIdQR = (RelativeLayout) findViewById(R.id.rlMyIdQR);

        rlMonthSummary = (RelativeLayout) findViewById(R.id.rlMonthSummary);
        rlYearSummary = (RelativeLayout) findViewById(R.id.rlYearSummary);

        rlMyMessage.setOnClickListener(mOnClickListener);
        rlMyGroup.setOnClickListener(mOnClickListener);
        rlCommunist.setOnClickListener(mOnClickListener);
        rlStudy.setOnClickListener(mOnClickListener);
        rlActivity.setOnClickListener(mOnClickListener);
        rlSetting.setOnClickListener(mOnClickListener);
        rlMySubordinateGroup.setOnClickListener(mOnClickListener);
        rlMyIdQR.setOnClickListener(mOnClickListener);

        rlMonthSummary.setOnClickListener(mOnClickListener);
        rlYearSummary.setOnClickListener(mOnClickListener);

        // Header fields are filled once, here, from cached account values. Each is set only when
        // non-empty, otherwise the layout's own text stays. They are not refreshed later, because
        // loadData is empty.
        String name = HAccountManager.sharedInstance().getName();
        if(name != null && name.length() > 0){
            tvGroupName.setText(name);
        }

        String info = HAccountManager.sharedInstance().getInfo();
        if(info != null && info.length() > 0){
            tvInfo.setText(info);
        }

        String personCnt = HAccountManager.sharedInstance().getPersonCnt();
        if(personCnt != null && personCnt.length() > 0){
            tvPersonCnt.setText(personCnt);
        }

        String groupCnt = HAccountManager.sharedInstance().getGroupCnt();
        if(groupCnt != null && groupCnt.length() > 0){
            tvGroupCnt.setText(groupCnt);
        }


    }

    /**
     * Nothing loads from the network; everything shown comes from HAccountManager in initViews.
     */
    @Override
    protected void loadData() {

    }

    /**
     * Back never simply finishes this screen: it opens a confirmation dialog instead.
     */
    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(this)
                .setTitle("确认退出吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancels pending OkHttpUtils requests tagged with this context before the
                        // cookies are cleared.
                        OkHttpUtils.getInstance().cancelTag(context);

                        // This jar uses SharedPrefsCookiePersistor over the application context;
                        // clear() removes the cookies it has saved in shared preferences.
                        PersistentCookieJar persistentCookieJar = new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(getApplicationContext()));
                        persistentCookieJar.clear();

                        // Runs last, after requests are cancelled and cookies cleared, and hands
                        // shutdown to AppManager.
                        AppManager.sharedInstance().AppExit(context);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    // Cancel adds nothing beyond the dialog's own dismissal, leaving the user on
                    // this screen.
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                })
                .show();
    }
}
