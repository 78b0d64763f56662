/*
 * Search screen with a text box, a history and hot-word panel, and four result tabs, each a
 * SearchListFragment filtered by a type string. SearchPresenter is attached in onCreate, before
 * the binding exists, and reports back through onSearchHistoryGet and onSearchHotGet, which
 * rebuild their lists or hide their panels. Every way to search (the keyboard search key, a
 * history entry, a hot entry) goes through search(). It records the word, swaps the history view
 * for the results view and hands the keyword to each result fragment, which then loads its own
 * results.
 */
package com.ralbero.sdxf.main.portal.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.erongdu.wireless.tools.utils.KeyboardUtil;
import com.erongdu.wireless.tools.utils.ToastUtil;
import com.gyf.barlibrary.ImmersionBar;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.databinding.ActivitySearchBinding;
import com.ralbero.sdxf.main.portal.adapter.HomeFragmentAdapter;
import com.ralbero.sdxf.main.portal.adapter.SearchHistoryAdapter;
import com.ralbero.sdxf.main.portal.adapter.SearchHotAdapter;
import com.ralbero.sdxf.main.portal.presenter.SearchPresenter;
import com.ralbero.sdxf.main.portal.view.IView.ISearchView;
import com.ralbero.sdxf.widget.dialog.AVLoadingDialog;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

public class SearchActivity extends SupportActivity implements ISearchView {
    private ActivitySearchBinding mBinding;
    private ImmersionBar mImmersionBar;
    private SearchPresenter mSearchPresenter;
    private HomeFragmentAdapter mHomeFragmentAdapter;
    /**
     * Typed as SearchListFragment so search() can call setKeyword on each tab; the pager gets a
     * copy typed as Fragment.
     */
    private List<SearchListFragment> mSearchListFragments = new ArrayList<>();
    private AVLoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Status bar styling is set up here and released in onDestroy.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
        mImmersionBar
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.c_f)
                .init();

        mSearchPresenter = new SearchPresenter();
        mSearchPresenter.attachView(this);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_search);

        mLoadingDialog = new AVLoadingDialog.Builder(this)
                .create();

        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mImmersionBar.destroy();
    }

    private void initView() {
        // Titles are matched to the fragments by position, so both lists must keep the same order
        // and length.
        String[] titles = {"全部", "课程", "电视", "电影"};
        // Arguments are type then format; only the type differs between the tabs.
        mSearchListFragments.add(SearchListFragment.newInstance("", ""));
        mSearchListFragments.add(SearchListFragment.newInstance("Columns,News,Ebook", ""));
        mSearchListFragments.add(SearchListFragment.newInstance("Series", ""));
        mSearchListFragments.add(SearchListFragment.newInstance("Movie", ""));

        List<Fragment> fragments = new ArrayList<>();
        // HomeFragmentAdapter takes a List<Fragment>, and a List<SearchListFragment> cannot be
        // passed as one, hence the copy.
        for (Fragment fragment : mSearchListFragments) {
            fragments.add(fragment);
        }

        mHomeFragmentAdapter = new HomeFragmentAdapter(getSupportFragmentManager(), fragments);
        mBinding.viewPager.setAdapter(mHomeFragmentAdapter);
        mBinding.tableLayout.setViewPager(mBinding.viewPager, titles);

        mBinding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search; other editor actions do
                // nothing here.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(mBinding.etSearch.getText().toString());
                }

                // Returning false leaves the action unconsumed, so the system's default handling
                // of it still runs.
                return false;
            }
        });

        mBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mBinding.btnHistoryClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing goes through the presenter; on this screen the history panel only
                // changes when onSearchHistoryGet is called.
                mSearchPresenter.clearSearchHistory();
            }
        });

        // History is requested once, when the screen is built.
        mSearchPresenter.getSearchHistory();
    }

    private void search(String searchText) {
        KeyboardUtil.hideKeyboard(this, mBinding.etSearch);
        mSearchPresenter.addSearchHistory(searchText);

        // Writing the word back into the box matters when the search comes from a history or hot
        // entry, so the box shows what was searched.
        mBinding.etSearch.setText(searchText);
        mBinding.searchView.setVisibility(View.VISIBLE);
        mBinding.historyView.setVisibility(View.GONE);

        // Each tab gets the same keyword; a tab whose view exists reloads at once, and the others
        // use the word when their view is created.
        for (SearchListFragment listFragment : mSearchListFragments) {
            listFragment.setKeyword(searchText);
        }
    }

    @Override
    public void showLoading(int type) {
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
        // The activity itself is the context the view interface asks for.
        return this;
    }

    @Override
    public void onSearchHotGet(List<String> data) {
        // A null list and an empty list both hide the hot panel.
        if (data != null && data.size() != 0) {
            mBinding.hotContentView.setVisibility(View.VISIBLE);
            // Hot words are laid out two per row.
            LinearLayoutManager layoutmanager = new GridLayoutManager(this, 2);
            mBinding.hotRecyclerView.setLayoutManager(layoutmanager);
            SearchHotAdapter adapter = new SearchHotAdapter(this, data);
            adapter.setOnItemClickLister(new SearchHotAdapter.OnItemClickLister() {
                @Override
                public void onItemClick(String text) {
                    search(text);
                }
            });
            mBinding.hotRecyclerView.setAdapter(adapter);
        } else {
            mBinding.hotContentView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSearchHistoryGet(List<String> data) {
        // A null list and an empty list both hide the history panel.
        if (data != null && data.size() != 0) {
            mBinding.historyContentView.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutmanager = new LinearLayoutManager(this,
                    LinearLayoutManager.VERTICAL, false);
            mBinding.historyRecyclerView.setLayoutManager(layoutmanager);
            // A new adapter is built on every call, replacing whatever list was shown before.
            SearchHistoryAdapter adapter = new SearchHistoryAdapter(this, data);
            adapter.setOnItemClickLister(new SearchHistoryAdapter.OnItemClickLister() {
                @Override
                public void onItemClick(String text) {
                    search(text);
                }
            });
            mBinding.historyRecyclerView.setAdapter(adapter);
        } else {
            mBinding.historyContentView.setVisibility(View.GONE);
        }
    }
}
