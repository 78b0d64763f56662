package com.ralbero.sdxf.activity.mine;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.infrastructure.ui.TitleBar;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.base.AppBaseActivity;
import com.ralbero.sdxf.fargment.StudyTaskCompleteFragment;
import com.ralbero.sdxf.fargment.StudyTaskUncompleteFragment;

/**
 * 我的学习任务：未完成、已完成两个标签页
 */
public class MyStudyTaskActivity extends AppBaseActivity {

    //viewPager
    private ViewPager viewPager;

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        this.setContentView(R.layout.act_my_study_task);
        TitleBar titleBar = (TitleBar) findViewById(R.id.titleBar);
        titleBar.setTitle("学习任务");
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        //初始化适配器
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), FragmentPagerItems.with(this)
                .add("未完成", StudyTaskUncompleteFragment.class)
                .add("已完成", StudyTaskCompleteFragment.class)
                .create());
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(2);
        SmartTabLayout viewPagerTab = (SmartTabLayout) findViewById(R.id.viewpagertab);
        viewPagerTab.setViewPager(viewPager);
    }

    @Override
    protected void loadData() {

    }
}
