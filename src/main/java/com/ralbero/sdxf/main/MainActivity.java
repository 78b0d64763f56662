/*
 * The main screen: hosts the tab fragments in one container under a bottom tab bar and switches
 * between them with show/hide, so each keeps its state. The learning and e-branch tabs need a
 * logged-in user: for a logged-out user they open LoginActivity and show the tab after a login.
 */
package com.ralbero.sdxf.main;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralbero.sdxf.MyApplication;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.base.MySupportActivity;
import com.ralbero.sdxf.databinding.ActivityMainBinding;
import com.ralbero.sdxf.main.courseCenter.view.CourseCenterFragment;
import com.ralbero.sdxf.main.eBranch.view.EBranchFragment;
import com.ralbero.sdxf.main.learningTask.view.LearningTaskFragment;
import com.ralbero.sdxf.main.personalCenter.LoginActivity;
import com.ralbero.sdxf.main.personalCenter.PersonalCenterFragment;
import com.ralbero.sdxf.main.portal.HomeFragment;

import me.yokeyword.fragmentation.SupportFragment;

public class MainActivity extends MySupportActivity {
    private static final String EXTRA_PAGE = "page";
    private static final int REQUEST_LOGIN = 1;
    /**
     * Pages in tab order; createIntent takes these numbers (3 = course centre).
     */
    private static final int PAGE_HOME = 0;
    private static final int PAGE_EBRANCH = 1;
    private static final int PAGE_LEARNING = 2;
    private static final int PAGE_COURSE = 3;
    private static final int PAGE_PERSONAL = 4;
    private static final String[] TITLES = {"首页", "e支部", "学习", "课程中心", "我的"};

    private ActivityMainBinding mBinding;
    private final SupportFragment[] mFragments = new SupportFragment[TITLES.length];
    private final TextView[] mTabs = new TextView[TITLES.length];
    private int mCurrent = -1;
    private int mPendingPage = -1;

    public static Intent createIntent(Context context, int page) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(EXTRA_PAGE, page);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        for (int page = 0; page < TITLES.length; page++) {
            SupportFragment fragment = newPage(page);
            SupportFragment restored = findFragment(fragment.getClass());
            mFragments[page] = restored != null ? restored : fragment;
            mTabs[page] = addTab(page);
        }
        if (savedInstanceState == null) {
            loadMultipleRootFragment(R.id.container, PAGE_HOME, mFragments);
        }
        mCurrent = PAGE_HOME;
        mTabs[PAGE_HOME].setSelected(true);
        showPage(getIntent().getIntExtra(EXTRA_PAGE, PAGE_HOME));
    }

    /**
     * The tab fragment of a page.
     */
    private SupportFragment newPage(int page) {
        switch (page) {
            case PAGE_HOME:
                return HomeFragment.newInstance();
            case PAGE_EBRANCH:
                return EBranchFragment.newInstance();
            case PAGE_LEARNING:
                return LearningTaskFragment.newInstance();
            case PAGE_COURSE:
                return CourseCenterFragment.newInstance();
            default:
                return PersonalCenterFragment.newInstance();
        }
    }

    private TextView addTab(final int page) {
        TextView tab = new TextView(this);
        tab.setText(TITLES[page]);
        tab.setGravity(Gravity.CENTER);
        tab.setTextColor(getResources().getColorStateList(R.color.main_tab_text));
        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPage(page);
            }
        });
        mBinding.tabs.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        return tab;
    }

    private void showPage(int page) {
        if (page < 0 || page >= TITLES.length || page == mCurrent) {
            return;
        }
        if ((page == PAGE_LEARNING || page == PAGE_EBRANCH) && !MyApplication.isLogin) {
            mPendingPage = page;
            startActivityForResult(LoginActivity.createIntent(this, false), REQUEST_LOGIN);
            return;
        }
        showHideFragment(mFragments[page], mFragments[mCurrent]);
        mTabs[mCurrent].setSelected(false);
        mTabs[page].setSelected(true);
        mCurrent = page;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        showPage(intent.getIntExtra(EXTRA_PAGE, mCurrent));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_LOGIN && resultCode == RESULT_OK && mPendingPage >= 0) {
            showPage(mPendingPage);
        }
        mPendingPage = -1;
    }
}
