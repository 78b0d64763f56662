/*
 * Displays the current user's group screen, where only the group name is filled in. It is read
 * from the account singleton while the views are set up, and the other four views keep whatever
 * the layout gives them. No data is loaded here.
 */
package com.ralbero.sdxf.activity.mine;

import android.os.Bundle;
import android.widget.TextView;

import com.ralbero.sdxf.R;
import com.ralbero.sdxf.base.AppBaseActivity;
import com.ralbero.sdxf.engine.HAccountManager;

public class MyGroupActivity extends AppBaseActivity {


    private TextView tvGroupName;
    private TextView tvAddress;
    private TextView tvPersonCnt;
    private TextView tvAcivityCnt;
    private TextView tvInfo;

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        this.setContentView(R.layout.act_my_group);
        tvGroupName = (TextView) findViewById(R.id.tvGroupName);
        tvAddress = (TextView) findViewById(R.id.tvAddress);
        tvPersonCnt = (TextView) findViewById(R.id.tvPersonCnt);
        tvAcivityCnt = (TextView) findViewById(R.id.tvAcivityCnt);
        tvInfo = (TextView) findViewById(R.id.tvInfo);
        String groupName = HAccountManager.sharedInstance().getGroupName();
        // A null or empty name is skipped so the layout's default text stays.
        if (groupName !=null && groupName.length()>0) {
            tvGroupName.setText(groupName);
        }
    }

    @Override
    protected void loadData() {

    }
}
