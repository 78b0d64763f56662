/*
 * Loads one person's five learning scores, draws them as a single filled radar chart, and lets
 * five detail sections be expanded or collapsed with animations. The person id comes from the
 * launching intent, and getInfo sends it as uid. On a "0" code it appends the five scores to
 * yVals1 in a fixed order that matches the axis labels in initRadarChart; initRadarChart then sets
 * up the chart and calls setData, which wraps yVals1 into chart data. Each detail TextView is
 * wrapped in an ExpandView that keeps its own open state. One shared click listener toggles the
 * section that belongs to the tapped button and swaps that button's text.
 */
package com.ralbero.sdxf.activity.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.base.AppBaseActivity;
import com.ralbero.sdxf.engine.NetworkConfig;
import com.ralbero.sdxf.entity.UserInfoEntity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class LearnInfoActivity extends AppBaseActivity {
    private RadarChart mChart;

    private TextView tvSPTJFBtn;
    private TextView tvHDJFBtn;
    private TextView tvXXJFBtn;
    private TextView tvSPSLBtn;
    private TextView tvHYDBtn;

    private TextView tvSPTJF;
    private TextView tvHDJF;
    private TextView tvXXJF;
    private TextView tvSPSL;
    private TextView tvHYD;

    private ExpandView ExpandViewSPTJF;
    private ExpandView ExpandViewHDJF;
    private ExpandView ExpandViewXXJF;
    private ExpandView ExpandViewSPSL;
    private ExpandView ExpandViewHYD;

    /**
     * Stays null when the intent has no non-empty "id" extra, and getInfo then skips the request.
     */
    private String personId;
    private UserInfoEntity userInfoEntity;

    /**
     * Chart entries in axis order. Code here only ever appends to this list, and setData reads the
     * whole list.
     */
    private ArrayList<RadarEntry> yVals1 = new ArrayList<RadarEntry>();

    @Override
    protected void initVariables() {
        String data = getIntent().getStringExtra("id");
        if (data != null && data.length() > 0) {
            personId = data;
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.act_learn_info);

        mChart = (RadarChart) findViewById(R.id.radarchart);

        tvSPTJFBtn = (TextView) findViewById(R.id.tvSPTJFBtn);
        tvHDJFBtn = (TextView) findViewById(R.id.tvHDJFBtn);
        tvXXJFBtn = (TextView) findViewById(R.id.tvXXJFBtn);
        tvSPSLBtn = (TextView) findViewById(R.id.tvSPSLBtn);
        tvHYDBtn = (TextView) findViewById(R.id.tvHYDBtn);

        tvSPTJF = (TextView) findViewById(R.id.tvSPTJF);
        tvHDJF = (TextView) findViewById(R.id.tvHDJF);
        tvXXJF = (TextView) findViewById(R.id.tvXXJF);
        tvSPSL = (TextView) findViewById(R.id.tvSPSL);
        tvHYD = (TextView) findViewById(R.id.tvHYD);

        // Each wrapper hides its TextView at once, so every detail section starts collapsed. The
        // TextViews must be looked up before this point.
        ExpandViewSPTJF = new ExpandView(tvSPTJF);
        ExpandViewHDJF = new ExpandView(tvHDJF);
        ExpandViewXXJF = new ExpandView(tvXXJF);
        ExpandViewSPSL = new ExpandView(tvSPSL);
        ExpandViewHYD = new ExpandView(tvHYD);

        // All five buttons share one listener, which tells them apart by view identity.
        tvSPTJFBtn.setOnClickListener(mOnClickListener);
        tvHDJFBtn.setOnClickListener(mOnClickListener);
        tvXXJFBtn.setOnClickListener(mOnClickListener);
        tvSPSLBtn.setOnClickListener(mOnClickListener);
        tvHYDBtn.setOnClickListener(mOnClickListener);

        userInfoEntity = new UserInfoEntity();
    }

    /**
     * Views are matched by reference against the five button fields, so any other view does
     * nothing. The button text changes after each expand or collapse, so it always names the
     * action the next tap will take.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view == tvSPTJFBtn) {
                if (ExpandViewSPTJF.isExpand()) {
                    ExpandViewSPTJF.collapse();
                    tvSPTJFBtn.setText("展开明细");
                } else {
                    ExpandViewSPTJF.expand();
                    tvSPTJFBtn.setText("收起明细");
                }
            } else if (view == tvHDJFBtn) {
                if (ExpandViewHDJF.isExpand()) {
                    ExpandViewHDJF.collapse();
                    tvHDJFBtn.setText("展开明细");
                } else {
                    ExpandViewHDJF.expand();
                    tvHDJFBtn.setText("收起明细");
                }
            } else if (view == tvXXJFBtn) {
                if (ExpandViewXXJF.isExpand()) {
                    ExpandViewXXJF.collapse();
                    tvXXJFBtn.setText("展开明细");
                } else {
                    ExpandViewXXJF.expand();
                    tvXXJFBtn.setText("收起明细");
                }
            } else if (view == tvSPSLBtn) {
                if (ExpandViewSPSL.isExpand()) {
                    ExpandViewSPSL.collapse();
                    tvSPSLBtn.setText("展开明细");
                } else {
                    ExpandViewSPSL.expand();
                    tvSPSLBtn.setText("收起明细");
                }
            } else if (view == tvHYDBtn) {
                if (ExpandViewHYD.isExpand()) {
                    ExpandViewHYD.collapse();
                    tvHYDBtn.setText("展开明细");
                } else {
                    ExpandViewHYD.expand();
                    tvHYDBtn.setText("收起明细");
                }
            }
        }
    };

    @Override
    protected void loadData() {
        getInfo();
    }

    private void getInfo() {
        showLoadingProgress();
        Map<String, String> params = new HashMap<>();

        // Without a person id no request is made, and the loading progress that was already shown
        // is dismissed again.
        if (personId != null && personId.length() > 0) {
            // The id is sent as the uid query parameter.
            params.put("uid", personId);
            String url = NetworkConfig.RANKING_SCORE_PENTAGON;
            OkHttpUtils
                    .get()
                    .url(url)
                    .params(params)
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            dismissLoadingProgress();
                            e.printStackTrace();
                            toast("拉取信息失败");
                        }

                        @Override
                        public void onResponse(String result, int id) {
                            dismissLoadingProgress();
                            if (result != null && result.length() > 0) {
                                try {
                                    JSONObject resultJSONObject = JSON.parseObject(result);
                                    // A missing "code" field throws a NullPointerException. The
                                    // catch below handles it and shows the failure toast.
                                    if (resultJSONObject.getString("code").equals("0")) {
                                        JSONObject data = resultJSONObject.getJSONObject("data");
                                        if (data != null) {
                                            float province = data.getFloatValue("province");     //学习力
                                            float videos = data.getFloatValue("videos");         //学习量
                                            float stars = data.getFloatValue("stars");           //关注度
                                            float active = data.getFloatValue("active");         //活跃度
                                            float activity = data.getFloatValue("activity");     //参与度

                                            // The order of these calls fixes each score's axis:
                                            // entries 0 to 4 are labelled mActivities[0] to
                                            // mActivities[4] in initRadarChart. getFloatValue
                                            // gives 0 for a missing field, so that point sits at
                                            // the centre.
                                            yVals1.add(new RadarEntry(province));
                                            yVals1.add(new RadarEntry(videos));
                                            yVals1.add(new RadarEntry(stars));
                                            yVals1.add(new RadarEntry(active));
                                            yVals1.add(new RadarEntry(activity));

                                            // The chart is built only after all five entries
                                            // exist. When "data" is absent, the chart gets no data
                                            // at all.
                                            initRadarChart();
                                        }
                                    } else {
                                        if (resultJSONObject.getString("code").equals("403")) {
                                            onCookieExpired();
                                        } else {
                                            toast("拉取信息失败");
                                        }
                                    }
                                } catch (Throwable e) {
                                    e.printStackTrace();
                                    toast("拉取信息失败");
                                }
                            } else {
                                toast("拉取信息失败");
                            }
                        }
                    });
        } else {
            dismissLoadingProgress();
        }

    }

    private void initRadarChart() {
        mChart.getDescription().setEnabled(false);
        mChart.setWebLineWidth(1.5f);
        mChart.setWebLineWidthInner(1f);
        mChart.setWebAlpha(100);

        // Both axes animate for 1400 ms with the same ease-in-out curve.
        mChart.animateXY(1400, 1400, Easing.EasingOption.EaseInOutQuad, Easing.EasingOption.EaseInOutQuad);

        setData();

        XAxis xAxis = mChart.getXAxis();
        // Value值格式化工具 在需要过滤（即需改文字）一切需要显示的值的时候使用
        xAxis.setValueFormatter(new IAxisValueFormatter() {

            private String[] mActivities = new String[]{"学习力", "学习量", "关注度", "活跃度", "参与度"};

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The value is an entry index. The cast and the modulo keep it inside the five
                // labels, e.g. 7.0 gives 7 % 5 = 2, which is the third label.
                return mActivities[(int) value % mActivities.length];
            }

            // 是否显示浮点型详细位数
            @Override
            public int getDecimalDigits() {
                return 0;
            }
        });
        xAxis.setTextSize(12f);
        xAxis.setYOffset(0f);
        xAxis.setXOffset(0f);

        YAxis yAxis = mChart.getYAxis();
        yAxis.setLabelCount(2, false);
        yAxis.setTextSize(15f);
        // The radial axis is hidden, but starting it at zero still anchors the scale, so a score
        // of 0 sits at the centre.
        yAxis.setStartAtZero(true);
        yAxis.setEnabled(false);

        // The only data set has an empty label.
        Legend l = mChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(5f);
        l.setTextColor(Color.WHITE);
    }

    public void setData() {
        RadarDataSet set1 = new RadarDataSet(yVals1, "");
        // Alpha 0 makes the outline transparent, so the shape shows only through its fill, drawn
        // at alpha 180 of 255.
        set1.setColor(Color.argb(00, 223, 48, 49));
        set1.setFillColor(Color.rgb(223, 48, 49));
        set1.setDrawFilled(true);
        set1.setFillAlpha(180);
        set1.setLineWidth(2f);

        // 点击时显示高亮圆圈
        set1.setDrawHighlightCircleEnabled(true);
        // 不显示高亮指示线
        set1.setDrawHighlightIndicators(false);
        set1.setValueTextSize(15f);

        ArrayList<IRadarDataSet> sets = new ArrayList<IRadarDataSet>();
        sets.add(set1);

        // A single data set, so the chart draws one filled polygon.
        RadarData data = new RadarData(sets);
        data.setValueTextSize(8f);
        mChart.setData(data);
        mChart.invalidate();
    }

    /**
     * 自定义展开/收合动画类
     */
    private class ExpandView {
        /**
         * The wrapped view. It is GONE whenever the section is collapsed and no animation is
         * running.
         */
        View view;
        Animation mExpandAnimation;
        Animation mCollapseAnimation;
        /**
         * Flips as soon as an animation starts, not when it ends, so a second tap during an
         * animation reverses it.
         */
        boolean mIsExpand = false;

        public ExpandView(View view) {
            this.view = view;
            this.view.setVisibility(View.GONE);
            initExpandView();
        }

        private void collapse() {
            // The guard makes repeated collapse calls do nothing.
            if (mIsExpand) {
                mIsExpand = false;
                // clearAnimation stops any animation still running on the view before the new one
                // starts.
                view.clearAnimation();
                view.startAnimation(mCollapseAnimation);
            }
        }

        private void expand() {
            if (!mIsExpand) {
                mIsExpand = true;
                view.clearAnimation();
                view.startAnimation(mExpandAnimation);
            }
        }

        private boolean isExpand() {
            return mIsExpand;
        }

        /**
         * 初始化展开收合动画
         */
        private void initExpandView() {
            // Both animations are loaded once per wrapper and reused for every toggle.
            mExpandAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.expand);
            mExpandAnimation.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                    // The view is made visible as the expand animation starts, so the animation
                    // can be seen while it plays.
                    view.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }
            });

            mCollapseAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.collapse);
            mCollapseAnimation.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The view is hidden only at the end, so the collapse animation plays while it
                    // is still visible; GONE then also removes it from the layout.
                    view.setVisibility(View.GONE);
                }
            });
        }
    }
}
