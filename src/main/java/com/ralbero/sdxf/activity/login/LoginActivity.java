/*
 * Login screen with two swipeable tabs, one fragment for individual members and one for
 * organizations, linked to a SmartTabLayout strip. When HAccountManager holds a stored user, the
 * account type saved with it picks which tab opens first. The title bar's right button opens
 * TesterLoginCaptureActivity.
 */
package com.ralbero.sdxf.activity.login;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.infrastructure.ui.TitleBar;
import com.infrastructure.utils.ActivityJumpHelper;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.base.AppBaseActivity;
import com.ralbero.sdxf.engine.HAccountManager;
import com.ralbero.sdxf.fargment.LoginOrganizationFragment;
import com.ralbero.sdxf.fargment.LoginPersonalFragment;
import com.ralbero.sdxf.zxing.activity.TesterLoginCaptureActivity;

public class LoginActivity extends AppBaseActivity {

    /**
     * These page indexes follow the order in which initViews adds the fragments to the adapter, so
     * reordering those add calls means changing these values too.
     */
    public static final int TAB_PERSONAL = 0;
    public static final int TAB_ORGANIZATION = 1;


    private ViewPager viewPager;

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.act_login);

        TitleBar titleBar = (TitleBar) findViewById(R.id.titleBar);
        titleBar.setRigntOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityJumpHelper.startActivity(LoginActivity.this, TesterLoginCaptureActivity.class);
            }
        });


        viewPager = (ViewPager) findViewById(R.id.viewpager);

        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(),
                FragmentPagerItems.with(this)
                        .add(R.string.party_member, LoginPersonalFragment.class)
                        .add(R.string.party_organization, LoginOrganizationFragment.class)
                        .create());
        viewPager.setAdapter(adapter);
        // A limit of 2 keeps both fragments alive, so switching tabs does not recreate the other
        // login form.
        viewPager.setOffscreenPageLimit(2);


        SmartTabLayout viewPagerTab = (SmartTabLayout) findViewById(R.id.viewpagertab);
        viewPagerTab.setViewPager(viewPager);
        addListener();


        String storeUser = HAccountManager.sharedInstance().getUser();
        if (storeUser != null) {

            String type = HAccountManager.sharedInstance().getType();
            // "person" selects the member tab and "group" the organization tab; any other type
            // leaves the pager on its first page.
            if (type.equals("person")) {

                viewPager.setCurrentItem(TAB_PERSONAL);

            } else if (type.equals("group")) {

                viewPager.setCurrentItem(TAB_ORGANIZATION);

            }
        }

    }


    @Override
    protected void loadData() {
    }


    private void addListener() {
        // All three callbacks are empty, so page changes do nothing beyond the pager's own
        // handling.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }


}
