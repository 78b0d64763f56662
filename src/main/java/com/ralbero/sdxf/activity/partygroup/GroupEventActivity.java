package com.ralbero.sdxf.activity.partygroup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.infrastructure.ui.TitleBar;
import com.infrastructure.utils.ActivityJumpHelper;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.base.AppBaseActivity;
import com.ralbero.sdxf.fargment.CompleteEventFragment;
import com.ralbero.sdxf.fargment.SigninningEventFragment;
import com.ralbero.sdxf.fargment.SignuppingEventFragment;

/**
 * 党组织的活动管理：报名中、签到中、已完成三个标签页，标题栏右侧创建活动
 */
public class GroupEventActivity extends AppBaseActivity {

    //viewPager
    private ViewPager viewPager;
    private FragmentPagerItemAdapter adapter;

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        this.setContentView(R.layout.act_group_event);
        TitleBar titleBar = (TitleBar) findViewById(R.id.titleBar);
        titleBar.setTitle("活动管理");
        titleBar.setRightText("创建");
        titleBar.setRigntOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityJumpHelper.startActivityForResult(GroupEventActivity.this, AddEventActivity.class, 1);
            }
        });

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        //初始化适配器
        adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), FragmentPagerItems.with(this)
                .add("报名中", SignuppingEventFragment.class)
                .add("签到中", SigninningEventFragment.class)
                .add("已完成", CompleteEventFragment.class)
                .create());
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(3);
        SmartTabLayout viewPagerTab = (SmartTabLayout) findViewById(R.id.viewpagertab);
        viewPagerTab.setViewPager(viewPager);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 创建成功后让当前标签页重新拉取列表（列表页对请求码1的成功结果会重新拉取）
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            Fragment page = adapter.getPage(viewPager.getCurrentItem());
            if (page != null) {
                page.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
