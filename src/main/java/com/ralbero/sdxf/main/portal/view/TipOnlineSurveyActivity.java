/*
 * Shows survey items as a horizontal carousel that snaps one item at a time, with previous and
 * next buttons and an "index of count" label. initView wires the buttons and requests the data.
 * onGetData then builds the list, attaches a PagerSnapHelper, sets the first button states and
 * adds a scroll listener. That listener writes mCurrentIndex and refreshes the label and buttons,
 * and the buttons read mCurrentIndex to pick their scroll target.
 */
package com.ralbero.sdxf.main.portal.view;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralbero.sdxf.R;
import com.ralbero.sdxf.base.BaseActivity;
import com.ralbero.sdxf.databinding.ActivityTipOnlineSurveyBinding;
import com.ralbero.sdxf.main.courseCenter.model.bean.RelativeContentQueryBean;
import com.ralbero.sdxf.main.portal.adapter.OnlineSurveyAdapter;
import com.ralbero.sdxf.main.portal.presenter.TipOnlineSurveyPresenter;
import com.ralbero.sdxf.main.portal.view.IView.ITipOnlineSurveyView;
import com.ralbero.sdxf.widget.recyclerView.divider.LearningRecycleViewDivider;

/**
 * 提示：在线民调
 *
 */
public class TipOnlineSurveyActivity extends BaseActivity<ITipOnlineSurveyView, TipOnlineSurveyPresenter> implements ITipOnlineSurveyView {
    private ActivityTipOnlineSurveyBinding mBinding;

    /**
     * Position of the first visible item, rewritten on every scroll callback; it stays 0 until the
     * list first scrolls.
     */
    private int mCurrentIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_tip_online_survey);
        initView();
    }

    private void initView() {
        mBinding.backLl.setOnClickListener(mBackListener);

        mBinding.last.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Steps back one item. The button is disabled at position 0, so the target does
                // not go below 0 once the listener has run.
                mBinding.recyclerView.smoothScrollToPosition(mCurrentIndex - 1);
            }
        });

        mBinding.next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Steps forward one item. The listener disables this button when the last item is
                // showing.
                mBinding.recyclerView.smoothScrollToPosition(mCurrentIndex + 1);
            }
        });

        // The request is sent before the loading indicator is raised; the result arrives in
        // onGetData.
        getPresenter().getData();
        showLoading(0);

    }

    @Override
    protected TipOnlineSurveyPresenter createPresenter() {
        return new TipOnlineSurveyPresenter();
    }

    @Override
    public void showErr() {

    }

    @Override
    public void showData() {

    }

    @Override
    public void onGetData(RelativeContentQueryBean bean) {
        // Horizontal and not reversed, so position 0 is the leftmost item.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mBinding.recyclerView.setLayoutManager(layoutManager);
        LearningRecycleViewDivider divider = new LearningRecycleViewDivider(this, 0, 2, "#EBEBEB");
        mBinding.recyclerView.addItemDecoration(divider);
        OnlineSurveyAdapter adapter = new OnlineSurveyAdapter(this, bean.getContent());
        mBinding.recyclerView.setAdapter(adapter);
        // The snap helper settles each fling on a single item, so the list behaves like a pager.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(mBinding.recyclerView);

        // Before any scroll the list sits on its first item, so "last" starts disabled and "next"
        // is enabled whenever there is at least one item. The scroll listener recomputes both from
        // the first scroll onward.
        mBinding.last.setEnabled(false);
        if (bean.getContent().size() > 0) {
            mBinding.next.setEnabled(true);
        } else {
            mBinding.next.setEnabled(false);
        }

        mBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager l = (LinearLayoutManager) recyclerView.getLayoutManager();
                // The first visible position becomes the current item, which after snapping is the
                // item on screen.
                int adapterNowPos = l.findFirstVisibleItemPosition();
                int allItems = l.getItemCount();
                mCurrentIndex = adapterNowPos;
                // The label is 1-based: position 2 shows "3", next to the total count.
                mBinding.index.setText(String.valueOf(adapterNowPos + 1));
                mBinding.count.setText(String.valueOf(allItems));

                // Example with 5 items at position 4: "last" is enabled (4 > 0) and "next" is
                // disabled (4 + 1 < 5 is false).
                mBinding.last.setEnabled(adapterNowPos > 0);
                mBinding.next.setEnabled(adapterNowPos+1 < allItems);
            }

        });
    }


}
