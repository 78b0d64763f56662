/*
 * Shows a searchable, paginated list of members for the logged-in user's party, with a
 * pull-to-refresh header and a load-more footer. Every fetch goes through loadData, which sends
 * the current userName, job and pageIndex to the presenter. Search, pull refresh and
 * scroll-to-bottom differ only in how they set those fields first. The presenter answers through
 * setTotalSize, getPartyMenber and stopFrame. mPresenter is assigned in createPresenter, so that
 * must have run before initView triggers the first load.
 */
package com.ralbero.sdxf.main.eBranch.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.erongdu.wireless.tools.utils.ToastUtil;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.base.BaseActivity;
import com.ralbero.sdxf.base.baseMvp.BasePresenter;
import com.ralbero.sdxf.databinding.ActivityBranchMenberBinding;
import com.ralbero.sdxf.main.eBranch.adapter.BranchMenberAdapter;
import com.ralbero.sdxf.main.eBranch.model.bean.PartyMemberBean;
import com.ralbero.sdxf.main.eBranch.presenter.BranchMenberPresenter;
import com.ralbero.sdxf.main.eBranch.view.IView.IBranchMenberView;
import com.ralbero.sdxf.main.personalCenter.modal.LoginModal;
import com.ralbero.sdxf.widget.SuperSwipeRefreshLayout;
import com.ralbero.sdxf.widget.dialog.AVLoadingDialog;
import com.ralbero.sdxf.widget.recyclerView.OnScrollListener;
import com.ralbero.sdxf.widget.recyclerView.adapter.LoadMoreAdapter;
import com.ralbero.sdxf.widget.recyclerView.divider.LearningRecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class BranchMemBerActivity extends BaseActivity implements IBranchMenberView, SuperSwipeRefreshLayout.OnPullRefreshListener {

    private ActivityBranchMenberBinding binding;
    private AVLoadingDialog.Builder loadBuilder;
    private AVLoadingDialog dialog;
    private BranchMenberPresenter mPresenter;
    /**
     * Backing list given to BranchMenberAdapter when it is built; its size is what onLoadMore
     * compares against totalNum to decide whether another page exists.
     */
    private List mlsit = new ArrayList();
    private BranchMenberAdapter adapter;
    private LoadMoreAdapter moreAdapter;
    /**
     * One-based page number sent with every request; search and onRefresh reset it to 1, and each
     * load-more adds one.
     */
    private int pageIndex = 1;
    /**
     * True while a load-more page request is waiting for its reply.
     */
    private boolean loadingMore;
    private TextView refreshText;
    private ImageView refreshImage;
    private String userName;
    /**
     * Total member count reported by the presenter through setTotalSize; it stays 0 until the
     * first response arrives.
     */
    private int totalNum;
    private String job;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_branch_menber);
        loadBuilder = new AVLoadingDialog.Builder(this);
        dialog = loadBuilder.create();
        initView();
    }

    private void initView() {
        // The refresh header and its animation are built first, because onRefresh, onPullEnable
        // and stopFrame all use refreshText and refreshImage.
        pullRefres();
        binding.backLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initEdit();
        LinearLayoutManager layoutmanager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.branchMenberRecycler.setLayoutManager(layoutmanager);
        LearningRecycleViewDivider mDivider = new LearningRecycleViewDivider(this, 0, 2, "#EBEBEB");
        binding.branchMenberRecycler.addItemDecoration(mDivider);
        adapter = new BranchMenberAdapter(this, mlsit);
        // The member adapter is wrapped so a footer can show load state; the wrapper is what the
        // RecyclerView renders and what getPartyMenber notifies.
        moreAdapter = new LoadMoreAdapter(adapter, this);
        binding.branchMenberRecycler.setAdapter(moreAdapter);
        adapter.setOnItemClickListener(new BranchMenberAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });

        binding.branchMenberRecycler.addOnScrollListener(new OnScrollListener() {
            @Override
            public void onLoadMore() {
                if (loadingMore) {
                    return;
                }
                moreAdapter.setLoadState(1);
                // pageIndex is advanced before the size check. With totalNum 25 and 20 items in
                // mlsit, the next page is requested; with 25 items, the footer goes to state 3 and
                // no request is made.
                pageIndex++;
                if (mlsit.size() < totalNum) {
                    loadingMore = true;
                    loadData();
                } else {
                    moreAdapter.setLoadState(3);

                }
            }
        });
        // The first load uses page 1, with userName and job still unset.
        showLoading(0);
        loadData();
    }


    private void loadData() {
        // The party id comes from the stored login info, and the remaining arguments are sent as
        // empty strings on every call.
        mPresenter.getBranchMenber(String.valueOf(LoginModal.getLoginInfo().getPartyId()), userName, "", job, "", "", pageIndex);

    }

    @Override
    public void showLoading(int type) {
        if (loadBuilder != null && dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadBuilder != null && dialog != null) {
            dialog.dismiss();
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
        mPresenter = new BranchMenberPresenter(this);
        return mPresenter;
    }

    private void initEdit() {
        binding.branchMenberSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the Enter key's press starts a search, so its release sends no second
                // request; returning false lets the key event carry on to the default handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    String searchContext = binding.branchMenberSearch.getText().toString().trim();
                    // A blank or whitespace-only query becomes an empty userName instead of
                    // keeping the previous filter.
                    if (TextUtils.isEmpty(searchContext)) {
                        userName = "";
                    } else {
                        userName = searchContext;
                    }
                    search();
                }
                return false;
            }
        });

    }

    private void search() {
        // A new query restarts at page 1, and getPartyMenber later passes that page number to the
        // adapter with the results.
        pageIndex = 1;
        showLoading(0);
        loadData();
    }

    @Override
    public void getPartyMenber(List<PartyMemberBean.MemberBean> list) {
        // pageIndex is read when the response arrives, so it holds whatever value the action that
        // sent the request set.
        adapter.setDatas(list, pageIndex);
        moreAdapter.notifyDataSetChanged();
        // Rows arrived, so the load-more request is done and stopFrame keeps its page.
        if (loadingMore) {
            loadingMore = false;
            moreAdapter.setLoadState(2);
        }
    }

    @Override
    public void stopFrame() {
        // Stops the looping header animation started in onRefresh, then shows the done label and
        // closes the refresh header.
        AnimationDrawable anim = (AnimationDrawable) refreshImage.getBackground();
        if (anim != null && anim.isRunning()) {
            anim.stop();
        }
        refreshText.setText("刷新完成");
        binding.branchMenberRefresh.setRefreshing(false);
        // A load-more request still open here brought no rows, so it failed: it no longer blocks
        // the next one, and its page is asked for again on the next scroll.
        if (loadingMore) {
            loadingMore = false;
            if (pageIndex > 1) {
                pageIndex--;
            }
            moreAdapter.setLoadState(2);
        }

    }

    private void pullRefres() {

        View child = LayoutInflater.from(this).inflate(R.layout.layout_head, null);
        refreshText = (TextView) child.findViewById(R.id.refresh_text);
        refreshText.setText("释放加载新内容");
        refreshImage = (ImageView) child.findViewById(R.id.refresh_image);
        binding.branchMenberRefresh.setHeaderView(child);
        binding.branchMenberRefresh.setOnPullRefreshListener(this);
        runFrame();
    }


    public void runFrame() {
        AnimationDrawable anim = new AnimationDrawable();
        // Nine frames at 50 ms each make one 450 ms cycle, and setOneShot(false) keeps it looping
        // until stopFrame stops it.
        int frameDuration = 50;
        anim.addFrame(getResources().getDrawable(R.mipmap.run00), frameDuration);
        anim.addFrame(getResources().getDrawable(R.mipmap.run01), frameDuration);
        anim.addFrame(getResources().getDrawable(R.mipmap.run06), frameDuration);
        anim.addFrame(getResources().getDrawable(R.mipmap.run07), frameDuration);
        anim.addFrame(getResources().getDrawable(R.mipmap.run11), frameDuration);
        anim.addFrame(getResources().getDrawable(R.mipmap.run12), frameDuration);
        anim.addFrame(getResources().getDrawable(R.mipmap.run13), frameDuration);
        anim.addFrame(getResources().getDrawable(R.mipmap.run14), frameDuration);
        anim.addFrame(getResources().getDrawable(R.mipmap.run15), frameDuration);
        anim.setOneShot(false);
        // The animation is stored as the image background, which is where onRefresh and stopFrame
        // read it back and cast it.
        refreshImage.setBackgroundDrawable(anim);
    }

    @Override
    public void setTotalSize(int totalSize) {
        totalNum = totalSize;
    }

    @Override
    public void onRefresh() {
        // A pull refresh reuses the text currently in the search box, so the refreshed list keeps
        // the active filter, and it restarts at page 1.
        userName = binding.branchMenberSearch.getText().toString().trim();
        pageIndex = 1;
        AnimationDrawable anim = (AnimationDrawable) refreshImage.getBackground();
        anim.start();
        refreshText.setText("正在刷新");
        loadData();
    }

    @Override
    public void onPullDistance(int distance) {

    }

    @Override
    public void onPullEnable(boolean enable) {
        // Switches the header text between the release prompt and the pull prompt, following the
        // enable flag reported by the refresh layout.
        refreshText.setText(enable ? "释放加载新内容" : "下拉刷新");
    }
}
