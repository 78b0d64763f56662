/*
 * Shows one person's events in two swipeable tabs, signed-in and not signed-in, each a fragment
 * that receives the person id. initVariables copies the "id" intent extra into personId, and
 * initViews must run after it because it packs that field into the fragments' arguments. The pager
 * adapter is then handed to a SmartTabLayout, which builds its tab strip from that adapter.
 */
package com.ralbero.sdxf.activity.mine;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.base.AppBaseActivity;
import com.ralbero.sdxf.fargment.UnSigninEventFragment;

public class MyEventActivity extends AppBaseActivity {

    //viewPager
    private ViewPager viewPager;
    //用户id
    private String personId = "";


    @Override
    protected void initVariables() {
        String data = getIntent().getStringExtra("id");
        // A missing or empty extra leaves personId as the empty string, so the fragments always
        // get a non-null id.
        if (data != null && data.length()>0) {
            personId = data;
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        this.setContentView(R.layout.act_my_event);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        Bundle bundle1 = new Bundle();
        // The same Bundle object is passed to both tabs.
        bundle1.putString("id", personId);
        //初始化适配器
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), FragmentPagerItems.with(this)
                .add(R.string.sign_in, SigninEventFragment.class, bundle1)
                .add(R.string.un_sign_in, UnSigninEventFragment.class, bundle1)
                .create());
        viewPager.setAdapter(adapter);
        // A limit of 2 covers both pages, so neither fragment is destroyed when the user swipes
        // between them.
        viewPager.setOffscreenPageLimit(2);
        SmartTabLayout viewPagerTab = (SmartTabLayout) findViewById(R.id.viewpagertab);
        viewPagerTab.setViewPager(viewPager);
        addListener();
    }

    @Override
    protected void loadData() {

    }

    private void addListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public String getPersonId() {
        return personId;
    }
}
