/*
 * Builds a study portal screen with three sections: recommended content, a grid of at most four TV
 * folders, and a topical list. onCreate inflates the layout through data binding, and then
 * initView wires the buttons and fires three presenter requests. Each result comes back through
 * its own callback (onGetRecommend, onGetTV, onGetTopical), and that callback sets up the matching
 * RecyclerView. The three "all" buttons open fuller screens for each section.
 */
package com.ralbero.sdxf.main.portal.view;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.ralbero.sdxf.R;
import com.ralbero.sdxf.base.BaseActivity;
import com.ralbero.sdxf.databinding.ActivityTipMemberStudyBinding;
import com.ralbero.sdxf.main.courseCenter.model.bean.FolderQueryBean;
import com.ralbero.sdxf.main.courseCenter.model.bean.RelativeContentQueryBean;
import com.ralbero.sdxf.main.portal.adapter.PortalPartyTvAdapter;
import com.ralbero.sdxf.main.portal.adapter.TipMemStudyRecomAdapter;
import com.ralbero.sdxf.main.portal.adapter.TopicalsAdapter;
import com.ralbero.sdxf.main.portal.presenter.TipMemberStudyPresenter;
import com.ralbero.sdxf.main.portal.view.IView.ITipMemberStudyView;

/**
 * 提示：会员学习页面
 *
 */
public class TipMemberStudyActivity extends BaseActivity<ITipMemberStudyView, TipMemberStudyPresenter> implements ITipMemberStudyView {

    /**
     * Assigned in onCreate before initView runs; every other member reaches its views through this
     * binding.
     */
    private ActivityTipMemberStudyBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout and returns its binding, which must exist before initView attaches
        // listeners.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_tip_member_study);
        initView();
    }

    private void initView() {
        mBinding.backLl.setOnClickListener(mBackListener);
        // Opens the monthly recommendation screen with no extras.
        mBinding.allRecommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(TipMemberStudyActivity.this, MonthRecommendActivity.class);
                startActivity(intent);
            }
        });

        mBinding.allTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the full TV folder list with no extras; the button is only visible when
                // more than four folders exist.
                Intent intent=new Intent(TipMemberStudyActivity.this,PartyTvMoreContentActivity.class);
                startActivity(intent);
            }
        });

        mBinding.allTopical.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // newInstance returns an Intent carrying the code and a title, and the code is the
                // same one passed to getTopical below.
                Intent intent = TipTopicalEduActivity.newInstance(TipMemberStudyActivity.this, "1160","精选专题");
                startActivity(intent);
            }
        });
        // The loading indicator is raised before the three requests start.
        showLoading(0);
        // The three requests are independent, and each fills only its own section when its
        // callback arrives, in whatever order they return.
        getPresenter().getRecommend();
        getPresenter().getTV();
        getPresenter().getTopical("1160");

    }

    @Override
    protected TipMemberStudyPresenter createPresenter() {
        return new TipMemberStudyPresenter();
    }

    @Override
    public void showErr() {

    }

    @Override
    public void showData() {

    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public void onGetRecommend(RelativeContentQueryBean data) {
        // The layout manager, divider and adapter are set when the response arrives, not in
        // initView. With nested scrolling off, the list moves with the enclosing page instead of
        // scrolling on its own.
        mBinding.recommendRecyclerView.setLayoutManager(getVerticalLinearLayout());
        mBinding.recommendRecyclerView.addItemDecoration(getVerticalGreyDivider());
        mBinding.recommendRecyclerView.setNestedScrollingEnabled(false);
        // TipMemStudyRecomAdapter takes the list before the code, while TopicalsAdapter below
        // takes the code first.
        TipMemStudyRecomAdapter adapter = new TipMemStudyRecomAdapter(this, data.getContent(),"1160");
        mBinding.recommendRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onGetTV(FolderQueryBean data) {
        mBinding.partyTv.setNestedScrollingEnabled(false);
        // Four columns, matching the at most four folders shown here.
        mBinding.partyTv.setLayoutManager(new GridLayoutManager(this, 4));
        // subList caps the grid at the first four folders: with 6 folders, min(4, 6) = 4 are
        // shown, and with 3 folders all 3 are.
        mBinding.partyTv.setAdapter(new PortalPartyTvAdapter(this, data.getFolder().subList(0, Math.min(4, data.getFolder().size()))));
        mBinding.partyTv.setNestedScrollingEnabled(false);

        // The "all" button appears only when folders exist beyond the four shown: 5 makes it
        // visible, while 4 hides it.
        if (data.getFolder().size() > 4) {
            mBinding.allTV.setVisibility(View.VISIBLE);
        } else {
            mBinding.allTV.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetTopical(RelativeContentQueryBean data) {
        mBinding.topicalRecyclerView.setLayoutManager(getVerticalLinearLayout());
        mBinding.topicalRecyclerView.addItemDecoration(getVerticalGreyDivider());
        mBinding.topicalRecyclerView.setNestedScrollingEnabled(false);
        // The code comes before the list here, the reverse of TipMemStudyRecomAdapter's argument
        // order.
        TopicalsAdapter adapter = new TopicalsAdapter(this, "1160", data.getContent());
        mBinding.topicalRecyclerView.setAdapter(adapter);
    }
}
