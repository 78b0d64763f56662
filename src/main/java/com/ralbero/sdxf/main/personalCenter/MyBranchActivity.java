/*
 * Shows the user's party branch. One presenter call supplies the branch name and image. A second
 * supplies the members, who are tallied by political status into a pie chart and count labels.
 * Members with a position are also shown in a horizontal list sorted by position code. Both
 * requests are issued together in initView, and their callbacks arrive separately and update
 * separate views.
 */
package com.ralbero.sdxf.main.personalCenter;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.erongdu.wireless.tools.utils.StringUtil;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.base.BaseActivity;
import com.ralbero.sdxf.base.enums.PoliticalTypeEnum;
import com.ralbero.sdxf.base.enums.PositionEnum;
import com.ralbero.sdxf.common.image.GlideApp;
import com.ralbero.sdxf.databinding.ActivityMyBranchBinding;
import com.ralbero.sdxf.main.eBranch.model.bean.PartyInfoBean;
import com.ralbero.sdxf.main.eBranch.model.bean.PartyMemberBean;
import com.ralbero.sdxf.main.personalCenter.adapter.MyBranchAdapter;
import com.ralbero.sdxf.main.personalCenter.presenter.MyBranchPresenter;
import com.ralbero.sdxf.main.personalCenter.view.IMyBranchView;
import com.ralbero.sdxf.main.portal.view.DividerItemDecoration;
import com.ralbero.sdxf.widget.PieChartView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MyBranchActivity extends BaseActivity<IMyBranchView, MyBranchPresenter>
        implements IMyBranchView {
    private ActivityMyBranchBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_branch);
        initView();
    }

    private void initView() {
        mBinding.backLl.setOnClickListener(mBackListener);
        getPresenter().getPartyInfo();
        getPresenter().getPartyMember();
        showLoading(0);
    }

    @Override
    protected MyBranchPresenter createPresenter() {
        return new MyBranchPresenter();
    }

    @Override
    public void showErr() {

    }

    @Override
    public void showData() {

    }

    @Override
    public void onPartyInfoGet(PartyInfoBean bean) {
        // A null bean leaves the branch name and image as the layout defines them.
        if (bean != null) {
            mBinding.tvBranch.setText(bean.getPartyName());
            // The same drawable is used as placeholder and error image, so a failed load looks
            // like the loading state.
            GlideApp.with(this)
                    .load(bean.getIconUrl())
                    .placeholder(R.drawable.p_1080_522)
                    .error(R.drawable.p_1080_522)
                    .into(mBinding.ivBranch);
        }
    }

    @Override
    public void onPartyMemberGet(List<PartyMemberBean.MemberBean> data) {
        // Each member falls into exactly one counter: the zhengshi code, the yubei code, or
        // everything else. Unmatched codes are tallied as positive and labeled with the jijifenzi
        // description.
        int full = 0;
        int part = 0;
        int positive = 0;
        for (PartyMemberBean.MemberBean member : data) {
            if (member.getPolicital() == PoliticalTypeEnum.zhengshi.getCode()) {
                full++;
            } else if (member.getPolicital() == PoliticalTypeEnum.yubei.getCode()) {
                part++;
            } else {
                positive++;
            }
        }

        mBinding.chart.setInnerRadius(0.4f);
        // Empty categories are skipped so the chart gets no zero-sized slice; for example, 5 full,
        // 0 part and 2 others give two slices.
        if (full != 0) {
            mBinding.chart.addItemType(new PieChartView.ItemType(PoliticalTypeEnum.zhengshi.getDesc(), full, Color.parseColor("#c8372c")));
        }
        if (part != 0) {
            mBinding.chart.addItemType(new PieChartView.ItemType(PoliticalTypeEnum.yubei.getDesc(), part, Color.parseColor("#f8837a")));
        }
        if (positive != 0) {
            mBinding.chart.addItemType(new PieChartView.ItemType(PoliticalTypeEnum.jijifenzi.getDesc(), positive, Color.parseColor("#ffd6d3")));
        }
        // invalidate makes the chart redraw with the items just added.
        mBinding.chart.invalidate();

        // data.size() equals full + part + positive because the loop counts every member exactly
        // once.
        mBinding.tvPartyMembers.setText(data.size() + "人");
        mBinding.tvPartyFull.setText(full + "人");
        mBinding.tvPartyPart.setText(part + "人");
        mBinding.tvPartyPositive.setText(positive + "人");

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.recyclerView.setLayoutManager(manager);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, 0, -1, 16);
        mBinding.recyclerView.addItemDecoration(dividerItemDecoration);

        // Keeps members whose parsed job code maps to a PositionEnum other than wu; a job string
        // that fails to parse is treated as 0 before the lookup.
        List<PartyMemberBean.MemberBean> jobs = new ArrayList<>();
        for (PartyMemberBean.MemberBean bean : data) {
            if (PositionEnum.valueOf(StringUtil.parseInt(bean.getJob(), 0)) != PositionEnum.wu) {
                jobs.add(bean);
            }
        }
        // Sorts ascending by parsed job code, so codes "3", "1", "2" end up in the order 1, 2, 3.
        Collections.sort(jobs, new Comparator<PartyMemberBean.MemberBean>() {
            @Override
            public int compare(PartyMemberBean.MemberBean o1, PartyMemberBean.MemberBean o2) {
                return StringUtil.parseInt(o1.getJob(), 0) - StringUtil.parseInt(o2.getJob(), 0);
            }
        });
        MyBranchAdapter adapter = new MyBranchAdapter(this, jobs);
        mBinding.recyclerView.setAdapter(adapter);
    }
}
