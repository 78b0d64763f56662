/*
 * Searches branch news by keyword and shows past search terms until a search runs. The presenter
 * delivers history through oneBranchSearchHistoryGet and results through getPartContentSearch or
 * onListGetError. A search hides the keyboard, stores the term and swaps the history panel for the
 * result list. It then runs setKeyword, clearRefresh, refresh and requestSearchData in that order.
 * pageIndex, keyword, totalNum and ebranchDynaLsit are shared between the first-page paths
 * (search, retry, pull-to-refresh) and the scroll-driven next-page path, and LoadsMoreAdapter's
 * complete, loading and error states drive the footer.
 */
package com.ralbero.sdxf.main.eBranch.view;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import com.erongdu.wireless.tools.utils.KeyboardUtil;
import com.erongdu.wireless.tools.utils.ToastUtil;
import com.gyf.barlibrary.ImmersionBar;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.base.BaseActivity;
import com.ralbero.sdxf.base.baseMvp.BasePresenter;
import com.ralbero.sdxf.databinding.ActivityEbranchSearchBinding;
import com.ralbero.sdxf.main.eBranch.adapter.EBranchDyncAdapter;
import com.ralbero.sdxf.main.eBranch.model.bean.PartyNewsListBean;
import com.ralbero.sdxf.main.eBranch.presenter.EBranchSearchPresenter;
import com.ralbero.sdxf.main.eBranch.view.IView.IEBranchSearchView;
import com.ralbero.sdxf.main.personalCenter.modal.LoginModal;
import com.ralbero.sdxf.main.portal.adapter.SearchHistoryAdapter;
import com.ralbero.sdxf.widget.SuperSwipeRefreshLayout;
import com.ralbero.sdxf.widget.dialog.AVLoadingDialog;
import com.ralbero.sdxf.widget.recyclerView.OnScrollListener;
import com.ralbero.sdxf.widget.recyclerView.adapter.LoadsMoreAdapter;
import com.ralbero.sdxf.widget.recyclerView.divider.LearningRecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 基层的动态搜索界面
 */

public class EBranchSearchActivity extends BaseActivity implements IEBranchSearchView, SuperSwipeRefreshLayout.OnPullRefreshListener {

    private ActivityEbranchSearchBinding binding;
    private EBranchSearchPresenter mSearchPresenter;
    private LoadsMoreAdapter mLoadMoreAdapter;
    private AVLoadingDialog mLoadingDialog;
    private EBranchDyncAdapter dynaAdapter;
    /**
     * Rows held by the news adapter. They are cleared by a new search or retry and replaced by
     * each first-page response, and their count is compared with totalNum before paging.
     */
    private List ebranchDynaLsit = new ArrayList();
    /**
     * 1-based page number sent with each request; refresh and onRefresh reset it to 1, and
     * scrolling raises it.
     */
    private int pageIndex = 1;
    /**
     * Item total taken from the latest non-empty response; 0 until one arrives.
     */
    private int totalNum;
    /**
     * True while a scroll-driven next-page request is waiting for its response.
     */
    private boolean loadingMore;
    /**
     * True when a pull-to-refresh arrived during a next-page request and waits for it to finish.
     */
    private boolean refreshAfterLoadMore;
    private ImmersionBar mImmersionBar;
    private TextView refreshText;
    private ImageView refreshImage;
    /**
     * Term used by every request, including later pages and pull-to-refresh; it is set only
     * through setKeyword.
     */
    private String keyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
        // Sets dark status bar text and the status bar colour, then applies them with a second
        // init.
        mImmersionBar.statusBarDarkFont(true, 0.2f).statusBarColor(R.color.c_f).init();

        binding
                = DataBindingUtil.setContentView(this, R.layout.activity_ebranch_search);

        mLoadingDialog = new AVLoadingDialog.Builder(this).create();

        initView();
    }

    private void initView() {

        pullRefres();
        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The field text is passed exactly as typed; no trimming or empty check
                    // happens here.
                    search(binding.etSearch.getText().toString());
                }

                // Returning false leaves the action unconsumed, so the default editor handling
                // still runs.
                return false;
            }
        });

        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.btnHistoryClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This screen redraws the history panel only in oneBranchSearchHistoryGet.
                mSearchPresenter.clearSearchHistory();
            }
        });

        //展示搜索到的动态
        LinearLayoutManager ebranchDynaLayoutmanager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        binding.searchContentRecyclerView.setLayoutManager(ebranchDynaLayoutmanager);
        LearningRecycleViewDivider mDivider = new LearningRecycleViewDivider(getContext(), LinearLayoutManager.HORIZONTAL, 2, "#EBEBEB");
        binding.searchContentRecyclerView.addItemDecoration(mDivider);
        dynaAdapter = new EBranchDyncAdapter(getContext(), ebranchDynaLsit);
        // The RecyclerView gets this wrapper, which places the footer and the empty view set below
        // around the news adapter.
        mLoadMoreAdapter = new LoadsMoreAdapter(dynaAdapter);
        mLoadMoreAdapter.setOnRetryClickListener(new LoadsMoreAdapter.OnRetryClickListener() {
            @Override
            public void retry() {
                // A retry starts over from an empty list at page 1 instead of repeating the failed
                // page.
                clearRefresh();
            }
        });
        mLoadMoreAdapter.setEmptyInfo(R.drawable.icon_empty_search, "没有找到相关内容", "换个搜索词试试");
        binding.searchContentRecyclerView.setAdapter(mLoadMoreAdapter);
        binding.searchContentRecyclerView.addOnScrollListener(new OnScrollListener() {
            @Override
            public void onLoadMore() {
                // Nothing happens once the footer is complete. Example: with totalNum 25 and 20
                // rows held, pageIndex moves from 2 to 3 and that page is fetched while the footer
                // shows loading.
                if (!mLoadMoreAdapter.isComplete() && !loadingMore) {
                    pageIndex++;
                    if (ebranchDynaLsit.size() < totalNum) {
                        mLoadMoreAdapter.loading();
                        loadingMore = true;
                        requestSearchData();
                    }
                }
            }
        });
        dynaAdapter.setOnItemClickListener(new EBranchDyncAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getContext(), GraphicAssetsActivity.class);
                // The id is read from the adapter's row at the clicked position and sent as a
                // string extra, along with a fixed title.
                intent.putExtra("newsId", String.valueOf(dynaAdapter.getDataBean(position).getNewsId()));
                intent.putExtra("title", "详情");
                startActivity(intent);
            }
        });

        // Loads past terms at start, and the result list stays hidden until search makes it
        // visible.
        mSearchPresenter.getSearchHistory();
    }

    public void clearRefresh() {
        // Emptying the list and notifying first clears the old results, so refresh sees an empty
        // list and shows the loading footer.
        ebranchDynaLsit.clear();
        mLoadMoreAdapter.notifyDataSetChanged();
        refresh();
    }

    @Override
    public void showLoading(int type) {
        // The isShowing checks make a second show or hide call do nothing.
        if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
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
        return this;
    }

    @Override
    protected BasePresenter createPresenter() {
        mSearchPresenter = new EBranchSearchPresenter(this);
        return mSearchPresenter;
    }


    private void search(String keyword) {
        KeyboardUtil.hideKeyboard(this, binding.etSearch);
        // The term is stored through the presenter before the request is made.
        mSearchPresenter.addEBranchSearchHistory(keyword);
        binding.ebranchSearchRefresh.setVisibility(View.VISIBLE);
        binding.searchContentRecyclerView.setVisibility(View.VISIBLE);
        binding.historyContentView.setVisibility(View.GONE);
        setKeyword(keyword);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        clearRefresh();
    }

    private void requestSearchData() {
        mSearchPresenter.getSearchList(String.valueOf(LoginModal.getLoginInfo().getUserId()),
                String.valueOf(LoginModal.getLoginInfo().getPartyId()), keyword, pageIndex);
    }

    @Override
    public void oneBranchSearchHistoryGet(List<String> data) {
        // A null or empty history hides the panel. Otherwise a fresh layout manager and adapter
        // are attached each time the history arrives.
        if (data == null || data.size() == 0) {
            binding.historyContentView.setVisibility(View.GONE);
        } else {
            binding.historyContentView.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutmanager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            binding.historyRecyclerView.setLayoutManager(layoutmanager);
            SearchHistoryAdapter adapter = new SearchHistoryAdapter(this, data);
            adapter.setOnItemClickLister(new SearchHistoryAdapter.OnItemClickLister() {
                @Override
                public void onItemClick(String keyword) {
                    // Tapping a past term runs the same path as typing it.
                    search(keyword);
                }
            });
            binding.historyRecyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void getPartContentSearch(PartyNewsListBean bean) {
        if (dropForPendingRefresh()) {
            return;
        }
        // An empty or missing page marks the footer complete and leaves totalNum and the rows
        // unchanged.
        if (bean == null || bean.getNews() == null || bean.getNews().size() <= 0) {
            mLoadMoreAdapter.complete();
            return;
        }
        totalNum = bean.getItems();
        // Page 1 replaces the rows. This covers pull-to-refresh, where the old rows stay visible
        // until this response arrives.
        if (pageIndex == 1) {
            ebranchDynaLsit.clear();
        }
        ebranchDynaLsit.addAll(bean.getNews());
        // Example: with totalNum 25, 20 rows held and 5 more arriving, 25 >= 25 marks the footer
        // complete; had only 3 arrived, 23 keeps it loading.
        if (ebranchDynaLsit.size() >= totalNum) {
            mLoadMoreAdapter.complete();
        } else {
            mLoadMoreAdapter.loading();
        }
        mLoadMoreAdapter.notifyDataSetChanged();
    }

    private boolean dropForPendingRefresh() {
        boolean pendingRefresh = loadingMore && refreshAfterLoadMore;
        loadingMore = false;
        if (pendingRefresh) {
            refreshAfterLoadMore = false;
            pageIndex = 1;
            // Posted, because the presenter ignores a request made before the current one has
            // completed.
            binding.getRoot().post(new Runnable() {
                @Override
                public void run() {
                    requestSearchData();
                }
            });
        }
        return pendingRefresh;
    }

    /**
     * Asks for page 1, or, while a next-page request is pending, once its response is in.
     */
    private void requestFirstPage() {
        if (loadingMore) {
            refreshAfterLoadMore = true;
        } else {
            requestSearchData();
        }
    }

    private void pullRefres() {
        // The header is inflated with no parent, starts with the release hint and is given to the
        // refresh layout. runFrame comes last so refreshImage has its animation before any refresh
        // starts.
        View child = LayoutInflater.from(this).inflate(R.layout.layout_head, null);
        refreshText = (TextView) child.findViewById(R.id.refresh_text);
        refreshText.setText("释放加载新内容");
        refreshImage = (ImageView) child.findViewById(R.id.refresh_image);
        binding.ebranchSearchRefresh.setHeaderView(child);
        binding.ebranchSearchRefresh.setOnPullRefreshListener(this);
        runFrame();
    }

    public void runFrame() {
        // Nine 50 ms frames loop, 450 ms per cycle. onRefresh and stopFrame cast the image
        // background back to AnimationDrawable.
        AnimationDrawable anim = new AnimationDrawable();
        int time = 50;
        anim.addFrame(getResources().getDrawable(R.mipmap.run00), time);
        anim.addFrame(getResources().getDrawable(R.mipmap.run01), time);
        anim.addFrame(getResources().getDrawable(R.mipmap.run06), time);
        anim.addFrame(getResources().getDrawable(R.mipmap.run07), time);
        anim.addFrame(getResources().getDrawable(R.mipmap.run11), time);
        anim.addFrame(getResources().getDrawable(R.mipmap.run12), time);
        anim.addFrame(getResources().getDrawable(R.mipmap.run13), time);
        anim.addFrame(getResources().getDrawable(R.mipmap.run14), time);
        anim.addFrame(getResources().getDrawable(R.mipmap.run15), time);
        anim.setOneShot(false);
        refreshImage.setBackgroundDrawable(anim);
    }

    @Override
    public void stopFrame() {
        AnimationDrawable anim = (AnimationDrawable) refreshImage.getBackground();
        // Only a running animation is stopped, so stopFrame can follow a request that never
        // started one.
        if (anim != null && anim.isRunning()) {
            anim.stop();
        }
        refreshText.setText("刷新完成");
        // Ends the refreshing state so the header can retract.
        binding.ebranchSearchRefresh.setRefreshing(false);
        // A next-page request that delivered no rows and no error ends here, so it no longer
        // blocks paging or a waiting refresh, and its page is asked for again on the next scroll.
        if (loadingMore && pageIndex > 1) {
            pageIndex--;
        }
        dropForPendingRefresh();
    }

    @Override
    public void onPullDistance(int distance) {

    }

    @Override
    public void onPullEnable(boolean enable) {
        // enable reports whether the pull has passed the release point.
        refreshText.setText(enable ? "释放加载新内容" : "下拉刷新");
    }

    @Override
    public void onListGetError(String msg) {
        // A failed next page is asked for again on the next scroll instead of being skipped.
        if (loadingMore && pageIndex > 1) {
            pageIndex--;
        }
        if (dropForPendingRefresh()) {
            return;
        }
        // The message goes to the footer, whose retry listener leads to clearRefresh.
        mLoadMoreAdapter.error(msg);
    }

    @Override
    public void onRefresh() {
        // Unlike refresh, this does not clear the rows; the page 1 response replaces them in
        // getPartContentSearch.
        pageIndex = 1;
        AnimationDrawable anim = (AnimationDrawable) refreshImage.getBackground();
        anim.start();
        refreshText.setText("正在刷新");
        requestFirstPage();
    }

    public void refresh() {
        pageIndex = 1;
        // The loading footer is shown only when no rows are held, as after clearRefresh or before
        // any result.
        if (ebranchDynaLsit.size() == 0) {
            mLoadMoreAdapter.loading();
        }
        requestFirstPage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the status-bar helper set up in onCreate.
        mImmersionBar.destroy();
    }
}
