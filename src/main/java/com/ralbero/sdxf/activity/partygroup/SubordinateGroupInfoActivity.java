/*
 * Shows a summary of one group: its name, description, person count and group count. It also
 * offers rows that open related screens for that group. The group's data lives in a single
 * GroupDirectoryInfoEntity. It is filled from intent extras when a "name" extra is present, and
 * otherwise fetched from the server by id, after which the text views are refreshed. Every
 * navigation row shares one click listener that reads the id and name from that entity, so those
 * targets see whatever values the entity holds when the row is tapped.
 */
package com.ralbero.sdxf.activity.partygroup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.infrastructure.ui.TitleBar;
import com.infrastructure.utils.ActivityJumpHelper;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.base.AppBaseActivity;
import com.ralbero.sdxf.engine.NetworkConfig;
import com.ralbero.sdxf.entity.GroupDirectoryInfoEntity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class SubordinateGroupInfoActivity extends AppBaseActivity {

    private TitleBar titleBar ;

    private RelativeLayout rlMonthSummary;
    private RelativeLayout rlYearSummary;
    private RelativeLayout rlCommunist ;
    private  TextView tvGroupName ;
    private TextView tvInfo ;
    private RelativeLayout rlMySubordinateGroup ;
    private  TextView tvPersonCnt ;
    private TextView tvGroupCnt ;
    private RelativeLayout rlMyGroup;
    private RelativeLayout rlStudy;
    private RelativeLayout rlMyIdQR ;


    /**
     * Single holder of the group's id, name, info and counts; both the displayed text and every
     * outgoing intent read from it.
     */
    private GroupDirectoryInfoEntity groupDirectoryInfoEntity = new GroupDirectoryInfoEntity() ;

    @Override
    protected void initVariables() {
        Intent intent = getIntent();
        String id = intent.getStringExtra("id");
        // An empty or missing id leaves the entity's id unset; the row handlers check it before
        // some navigations.
        if (id != null && id.length() > 0) {
            groupDirectoryInfoEntity.setId(id);
        }

        String name = intent.getStringExtra("name");
        // The "name" extra decides the source. If it is present, info and counts are taken from
        // extras, and missing counts default to 0. If it is absent, everything is fetched by id.
        if (name != null && name.length() > 0) {
            groupDirectoryInfoEntity.setName(name);

            String info = intent.getStringExtra("info");
            if (info != null && info.length() > 0) {
                groupDirectoryInfoEntity.setInfo(info);
            }

            int ActivityCnt = intent.getIntExtra("groupCnt", 0);
            groupDirectoryInfoEntity.setGroupCnt( ActivityCnt);

            int  PersonCnt = intent.getIntExtra("personCnt", 0);
            groupDirectoryInfoEntity.setPersonCnt( PersonCnt);
        } else{
            // May be called with a null or empty id; getGroupInfo then returns without making a
            // request, and the screen shows whatever the empty entity holds.
            getGroupInfo( id);
        }


    }


    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.act_subordinate_group_info);

        titleBar = (TitleBar) findViewById(R.id.titleBar);
        // The title bar's right action opens GroupActivity without passing any group data.
        titleBar.setRigntOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityJumpHelper.startActivity( SubordinateGroupInfoActivity.this, GroupActivity.class);
            }
        });

        rlMonthSummary = (RelativeLayout) findViewById(R.id.rlMonthSummary);
        rlYearSummary = (RelativeLayout) findViewById(R.id.rlYearSummary);
        rlCommunist = (RelativeLayout) findViewById(R.id.rlCommunist);


        tvGroupName = (TextView) findViewById(R.id.tvGroupName);
        tvInfo = (TextView) findViewById(R.id.tvInfo);


        rlMySubordinateGroup = (RelativeLayout) findViewById(R.id.rlMySubordinateGroup);
        tvPersonCnt = (TextView) findViewById(R.id.tvPersonCnt);
        tvGroupCnt = (TextView) findViewById(R.id.tvGroupCnt);
        rlMyGroup = (RelativeLayout) findViewById(R.id.rlMyGroup);
        rlStudy = (RelativeLayout) findViewById(R.id.rlStudy);
        rlMyIdQR = (RelativeLayout) findViewById(R.id.rlMyIdQR);

        // All rows share mOnClickListener, which tells them apart by comparing the clicked view
        // with these fields.
        rlCommunist.setOnClickListener( mOnClickListener );
        rlMySubordinateGroup.setOnClickListener(  mOnClickListener) ;
        rlMonthSummary.setOnClickListener( mOnClickListener ) ;
        rlYearSummary.setOnClickListener( mOnClickListener );
        rlMyGroup.setOnClickListener(  mOnClickListener );
        rlStudy.setOnClickListener( mOnClickListener );
        rlMyIdQR.setOnClickListener( mOnClickListener );

        // Shows the entity's current values; when the data is fetched instead, onResponse writes
        // these same four views again once the reply arrives.
        tvGroupName.setText(groupDirectoryInfoEntity.getName());
        tvInfo.setText(groupDirectoryInfoEntity.getInfo());
        // Counts are concatenated into Strings because setText(int) would be read as a resource
        // id.
        tvPersonCnt.setText( ""+groupDirectoryInfoEntity.getPersonCnt() );
        tvGroupCnt.setText( ""+groupDirectoryInfoEntity.getGroupCnt() );


    }

    /**
     * Nothing is loaded here; any network fetch is started from initVariables.
     */
    @Override
    protected void loadData() {
    }

    private void getGroupInfo( String gid ) {

        // Sends no request for a null or empty gid, so none of the callbacks run in that case.
        if (gid != null && gid.length() > 0 ) {
            String url = NetworkConfig.ACCOUNT_GROUP_INFO   ;
            OkHttpUtils.get().url(url)
                    .addParams("gid", gid )
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int i) {
                            dismissLoadingProgress();

                            e.printStackTrace();
                            toast("拉取信息失败");
                        }

                        @Override
                        public void onResponse(String response, int i) {

                            dismissLoadingProgress();

                            if (response != null && response.length() > 0) {

                                try {
                                    JSONObject resultJSONObject = JSON.parseObject(response);
                                    // On code "0" the "data" object's fields are copied into the
                                    // entity and then pushed to the views; getIntValue yields 0
                                    // for missing counts. A missing "data" or "code" throws, and
                                    // the catch shows the failure toast.
                                    if (resultJSONObject.getString("code").equals("0")) {

                                        JSONObject data = resultJSONObject.getJSONObject("data");
                                        groupDirectoryInfoEntity.setPersonCnt( data.getIntValue("personCnt"));
                                        groupDirectoryInfoEntity.setName(data.getString("name"));

                                        groupDirectoryInfoEntity.setInfo(data.getString("info"));
                                        groupDirectoryInfoEntity.setGroupCnt( data.getIntValue("groupCnt"));

                                        tvGroupName.setText(groupDirectoryInfoEntity.getName());
                                        tvInfo.setText(groupDirectoryInfoEntity.getInfo());
                                        tvPersonCnt.setText( ""+groupDirectoryInfoEntity.getPersonCnt() );
                                        tvGroupCnt.setText( ""+groupDirectoryInfoEntity.getGroupCnt() );


                                    } else  if( resultJSONObject.getString("code").equals("403")) {
                                        onCookieExpired();
                                    }
                                } catch (Throwable tx) {
                                    tx.printStackTrace();
                                    toast("拉取信息失败");
                                }
                            }
                        }
                    });
        }
    }

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view == rlCommunist) {
                String id = groupDirectoryInfoEntity.getId();
                String name = groupDirectoryInfoEntity.getName() ;
                // The member list opens only when both id and name are non-empty; the name travels
                // under the "group_name" key.
                if (id != null && id.length() > 0 && name != null && name.length() > 0 ) {
                    Intent intent = new Intent();
                    intent.putExtra("id", id);
                    intent.putExtra("group_name", name );
                    intent.setClass(context, MemberListActivity.class);
                    startActivity(intent);
                }
            } else if (view == rlMySubordinateGroup ) {
                String id = groupDirectoryInfoEntity.getId();
                // The subordinate group list requires a non-empty id and receives it as "id".
                if (id != null && id.length() > 0 ) {
                    Intent intent = new Intent();
                    intent.putExtra("id", id);
                    intent.setClass(context, SubordinateGroupListActivity.class);
                    startActivity(intent);
                }
            } else if (view == rlMonthSummary  ) {
                String id = groupDirectoryInfoEntity.getId();
                Intent intent = new Intent();
                intent.putExtra("gid", id);
                // The monthly and yearly rows open the same report screen and differ only in
                // importTag: 1 here for the month, and 0 for the year below. Neither checks the
                // id, so a null id can be passed as "gid".
                intent.putExtra("importTag", 1);
                intent.setClass(context, YearOrMonthReportActivity.class);
                startActivity(intent);
            } else if (view == rlYearSummary  ) {
                String id = groupDirectoryInfoEntity.getId();
                Intent intent = new Intent();
                intent.putExtra("gid", id);
                intent.putExtra("importTag", 0);
                intent.setClass(context, YearOrMonthReportActivity.class);
                startActivity(intent);
            } else if (view == rlMyGroup  ) {
                String id = groupDirectoryInfoEntity.getId();
                Intent intent = new Intent();
                intent.putExtra("gid", id);
                intent.setClass(context, GroupInfoActivity.class);
                startActivity(intent);
            } else if (view == rlStudy  ) {
                String id = groupDirectoryInfoEntity.getId();
                Intent intent = new Intent();
                // The id is passed as "gid"; StudyRankingActivity adopts it only when it is
                // non-empty.
                intent.putExtra("gid", id);
                intent.setClass(context, StudyRankingActivity.class);
                startActivity(intent);
            } else if (view == rlMyIdQR  ) {
                String id = groupDirectoryInfoEntity.getId();
                String name = groupDirectoryInfoEntity.getName();
                Intent intent = new Intent();
                // The QR screen receives both the id and the name, either of which may be null if
                // neither the extras nor the fetch supplied them.
                intent.putExtra("gid", id);
                intent.putExtra("name", name);
                intent.setClass(context, GroupQRActivity.class);
                startActivity(intent);
            }
        }

    };


}
