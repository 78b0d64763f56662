package com.ralbero.sdxf.activity.login;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.infrastructure.utils.ActivityJumpHelper;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.base.AppBaseActivity;
import com.ralbero.sdxf.engine.HAccountManager;

/**
 * 首次启动的引导页：几页介绍，最后一页的按钮记下已看过引导并进入登录页
 */
public class GuideActivity extends AppBaseActivity {

    private ViewPager viewPager;
    private Button btnEnter;

    private String[] pageTexts = {"看\n课程视频 随时学习", "听\n党章播报 随身收听", "读\n书籍文章 掌上阅读"};
    private int[] pageColors = {0xFFD32F2F, 0xFFE64A19, 0xFFC62828};

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.act_login_guide);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        btnEnter = (Button) findViewById(R.id.btnEnter);

        viewPager.setAdapter(new GuidePagerAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                btnEnter.setVisibility(position == pageTexts.length - 1 ? View.VISIBLE : View.GONE);
            }
        });
        btnEnter.setVisibility(pageTexts.length == 1 ? View.VISIBLE : View.GONE);
        btnEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HAccountManager.sharedInstance().setIsGuidePlay("1");
                ActivityJumpHelper.startActivity(GuideActivity.this, LoginActivity.class);
                finish();
            }
        });
    }

    @Override
    protected void loadData() {

    }

    private class GuidePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pageTexts.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            TextView page = new TextView(context);
            page.setGravity(Gravity.CENTER);
            page.setTextSize(24);
            page.setTextColor(0xFFFFFFFF);
            page.setBackgroundColor(pageColors[position]);
            page.setText(pageTexts[position]);
            container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
