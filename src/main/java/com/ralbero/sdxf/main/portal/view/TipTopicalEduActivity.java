/*
 * Lists topical content for a code and title passed in the intent, with the same paging scheme as
 * the study star list. The scroll listener asks for further pages, refresh restarts at page 1, and
 * onDataGet merges each response into mData. hideLoading rolls back a load-more that ended without
 * a page. This screen also overrides showLoading and hideLoading to drive its own AVLoadingDialog.
 * newInstance builds the intent that starts it.
 */
package com.ralbero.sdxf.main.portal.view;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.erongdu.wireless.tools.utils.ToastUtil;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.base.BaseRefreshActivity;
import com.ralbero.sdxf.databinding.ActivityTipTopicalEduBinding;
import com.ralbero.sdxf.main.courseCenter.model.bean.RelativeContentQueryBean;
import com.ralbero.sdxf.main.portal.adapter.TopicalsAdapter;
import com.ralbero.sdxf.main.portal.presenter.TipTopicalEduPresenter;
import com.ralbero.sdxf.main.portal.view.IView.ITipTopicalEduView;
import com.ralbero.sdxf.widget.SuperSwipeRefreshLayout;
import com.ralbero.sdxf.widget.dialog.AVLoadingDialog;
import com.ralbero.sdxf.widget.recyclerView.OnScrollListener;
import com.ralbero.sdxf.widget.recyclerView.adapter.LoadMoreAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 专题教育
 */
public class TipTopicalEduActivity extends BaseRefreshActivity<ITipTopicalEduView, TipTopicalEduPresenter> implements ITipTopicalEduView, SuperSwipeRefreshLayout.OnPullRefreshListener {

    /**
     * Extra keys written by newInstance and read back in onCreate.
     */
    private final static String EXTRA_CODE = "extra_code";
    private final static String EXTRA_NAME = "extra_name";


    /**
     * Returns an Intent rather than an activity; the caller passes it to startActivity.
     */
    public static Intent newInstance(Context context, String code, String strName) {
        Intent intent = new Intent(context, TipTopicalEduActivity.class);
        intent.putExtra(EXTRA_CODE, code);
        intent.putExtra(EXTRA_NAME, strName);
        return intent;

    }

    private ActivityTipTopicalEduBinding mBinding;

    /**
     * 1-based number of the last page requested. Load-more raises it, refresh resets it to 1, and
     * hideLoading lowers it after a load-more that ended still loading.
     */
    private int mPageIndex = 1;

    /**
     * Total item count from the latest response, the limit the load-more check compares mData
     * against.
     */
    private int mTotalCount;

    /**
     * Handed to TopicalsAdapter at construction and refilled in place by onDataGet before
     * notifying mLoadMoreAdapter.
     */
    private List<RelativeContentQueryBean.ContentListBean> mData = new ArrayList<>();

    private LoadMoreAdapter mLoadMoreAdapter;

    private String mCode;

    /**
     * Built in initView. showLoading and hideLoading check it for null because they can be reached
     * through the base class.
     */
    private AVLoadingDialog mLoadingDialog;

    private String mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both extras are read before initView uses them for the title, the adapter and the
        // requests.
        mCode = getIntent().getStringExtra(EXTRA_CODE);
        mTitle = getIntent().getStringExtra(EXTRA_NAME);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_tip_topical_edu);
        initView();
    }

    @Override
    protected TipTopicalEduPresenter createPresenter() {
        return new TipTopicalEduPresenter();
    }

    private void initView() {
        pullRefresh();
        mBinding.backLl.setOnClickListener(mBackListener);
        mBinding.title.setText(mTitle);

        // The dialog is built before the showLoading call at the end of initView, so that call can
        // find it.
        mLoadingDialog = new AVLoadingDialog.Builder(this).create();

        mBinding.recyclerView.setLayoutManager(this.getVerticalLinearLayout());
        mBinding.recyclerView.addItemDecoration(this.getVerticalGreyDivider());
        TopicalsAdapter adapter = new TopicalsAdapter(this, mCode, mData);
        mLoadMoreAdapter = new LoadMoreAdapter(adapter, this);
        mBinding.recyclerView.setAdapter(mLoadMoreAdapter);

        mBinding.recyclerView.addOnScrollListener(new OnScrollListener() {
            @Override
            public void onLoadMore() {
                // State 1 marks a request in flight, so further scroll callbacks are ignored until
                // it ends.
                if (mLoadMoreAdapter.getLoadState() != 1) {
                    mLoadMoreAdapter.setLoadState(1);
                    // The page is advanced before the check. Example: with 30 total and 20 held,
                    // the next page is requested, while with 30 held the state becomes 3 and
                    // nothing is sent.
                    mPageIndex++;
                    if (mData.size() < mTotalCount) {
                        getPresenter().getData(mCode, mPageIndex);
                    } else {
                        mLoadMoreAdapter.setLoadState(3);
                    }
                }
            }
        });

        // First request, with mPageIndex at 1, so onDataGet starts from an empty list.
        getPresenter().getData(mCode, mPageIndex);
        showLoading(0);

    }

    @Override
    public void showLoading(int type) {
        // The dialog is shown only if it is not already up, so repeated calls do not reopen it.
        if (null != mLoadingDialog && !mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // Dismisses only a dialog that is showing; then the load-more rollback below runs.
        if (null != mLoadingDialog && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        // Called when a page request ends, whatever its outcome. A load-more still marked loading
        // got no page, so its index is taken back and the next scroll asks for it again.
        if (mLoadMoreAdapter.getLoadState() == 1) {
            if (mPageIndex > 1) {
                mPageIndex--;
            }
            mLoadMoreAdapter.setLoadState(2);
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.toast(msg);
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
    public void onDataGet(RelativeContentQueryBean data) {
        // Only the loading state 1 is cleared here; state 3 from an exhausted list is left as it
        // is. Because this runs before hideLoading, a load-more that did return a page keeps its
        // advanced index.
        if (mLoadMoreAdapter.getLoadState() == 1) {
            mLoadMoreAdapter.setLoadState(2);
        }
        if (data != null) {
            // The total is taken from each response so later load-more checks use the current
            // count.
            mTotalCount = data.getItems();
            // A page-1 response, whether first load or refresh, replaces the list, and later pages
            // append.
            if (mPageIndex == 1) {
                mData.clear();
            }
            if (data.getContent() != null) {
                mData.addAll(data.getContent());
            }
            mLoadMoreAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public SuperSwipeRefreshLayout getRefreshLayout() {
        // Lets the refresh base class reach the pull-to-refresh layout defined in this screen's
        // binding.
        return mBinding.refreshLayout;
    }

    @Override
    public void refresh() {
        // Resetting to page 1 makes the next onDataGet clear mData before adding results.
        mPageIndex = 1;
        getPresenter().getData(mCode, mPageIndex);
    }
}
