/*
 * Lists the members of the logged-in user's party branch page by page, with a name search box,
 * pull-to-refresh and load-more on scroll. Every fetch goes through loadData, which sends the
 * party id, the current userName filter and pageIndex to PartyMembersPresenter. Rows come back
 * through getPartyMembers and the total through setTotalSize; showLoading, hideLoading and
 * stopFrame are the view callbacks the presenter is given. Search and refresh both reset pageIndex
 * to 1 before fetching, while load-more advances it.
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
import com.ralbero.sdxf.databinding.ActivityPartyMembersBinding;
import com.ralbero.sdxf.main.eBranch.adapter.PartyMembersAdapter;
import com.ralbero.sdxf.main.eBranch.model.bean.PartyMemberBean;
import com.ralbero.sdxf.main.eBranch.presenter.PartyMembersPresenter;
import com.ralbero.sdxf.main.eBranch.view.IView.IPartyMembersView;
import com.ralbero.sdxf.main.personalCenter.modal.LoginModal;
import com.ralbero.sdxf.widget.SuperSwipeRefreshLayout;
import com.ralbero.sdxf.widget.dialog.AVLoadingDialog;
import com.ralbero.sdxf.widget.recyclerView.OnScrollListener;
import com.ralbero.sdxf.widget.recyclerView.adapter.LoadMoreAdapter;
import com.ralbero.sdxf.widget.recyclerView.divider.LearningRecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * 党员名单
 */
public class PartyMembersActivity extends BaseActivity implements IPartyMembersView, SuperSwipeRefreshLayout.OnPullRefreshListener {

    private ActivityPartyMembersBinding binding;

    private PartyMembersPresenter mPresenter;

    private PartyMembersAdapter adapter;

    /**
     * Handed to PartyMembersAdapter when it is built; onLoadMore compares its size with totalNum
     * to decide whether another page exists.
     */
    private List<PartyMemberBean.MemberBean> mlsit = new ArrayList<>();

    private AVLoadingDialog.Builder loadBuilder;
    private AVLoadingDialog dialog;

    private LoadMoreAdapter moreAdapter;

    /**
     * 1-based page number sent with every request.
     */
    private int pageIndex = 1;
    /**
     * True while a load-more page request is waiting for its reply.
     */
    private boolean loadingMore;

    /**
     * Total member count as reported through setTotalSize; it stays zero until that is called.
     */
    private int totalNum;

    /**
     * Name filter sent with each request. It is null until the user searches or refreshes, and an
     * empty string means no filter.
     */
    private String userName;

    /**
     * Header views of the pull-to-refresh layout, created in pullRefres; onRefresh, stopFrame and
     * onPullEnable assume they already exist.
     */
    private TextView refreshText;
    private ImageView refreshImage;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_party_members);
        // The dialog is built once here and reused by showLoading and hideLoading; it must exist
        // before initView, which shows it for the first load.
        loadBuilder = new AVLoadingDialog.Builder(this);
        dialog = loadBuilder.create();
        initView();
    }

    private void initView() {
        // Runs first so that refreshImage already carries the AnimationDrawable that onRefresh and
        // stopFrame cast from its background.
        pullRefres();
        binding.backLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initEdit();
        LinearLayoutManager layoutmanager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        binding.partyMemberRecycler.setLayoutManager(layoutmanager);
        // Thin dividers in colour #EBEBEB between member rows.
        LearningRecycleViewDivider mDivider = new LearningRecycleViewDivider(this,
                0, 2, "#EBEBEB");
        binding.partyMemberRecycler.addItemDecoration(mDivider);
        adapter = new PartyMembersAdapter(this, mlsit);
        // The RecyclerView gets the LoadMoreAdapter wrapper rather than the member adapter, so
        // data changes must be notified on the wrapper (see getPartyMembers).
        moreAdapter = new LoadMoreAdapter(adapter, this);
        binding.partyMemberRecycler.setAdapter(moreAdapter);
        // Tapping a member row does nothing here.
        adapter.setOnItemClickListener(new PartyMembersAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
        binding.partyMemberRecycler.addOnScrollListener(new OnScrollListener() {
            @Override
            public void onLoadMore() {
                if (loadingMore) {
                    return;
                }
                // load states: 1 loading, 2 complete, 3 end
                moreAdapter.setLoadState(1);
                // Example: after page 1 shows 20 of 45 members, pageIndex becomes 2 and page 2 is
                // requested. Once the shown count reaches 45, state 3 is set instead.
                pageIndex += 1;
                if (mlsit.size() < totalNum) {
                    loadingMore = true;
                    loadData();
                } else {
                    moreAdapter.setLoadState(3);
                }
            }
        });
        // First load: shows the dialog and fetches page 1 with a null name filter.
        showLoading(0);
        loadData();
    }

    /**
     * Needs mPresenter, which is assigned only in createPresenter, and login info from LoginModal.
     * The four empty strings are fixed arguments to getPartyMembers.
     */
    private void loadData() {
        mPresenter.getPartyMembers(String.valueOf(LoginModal.getLoginInfo().getPartyId()),
                userName, "",
                "", "", "", pageIndex);
    }

    @Override
    public void showLoading(int type) {
        // The type argument is ignored. Both dialog fields are checked, so a call before onCreate
        // has built them does nothing.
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
        // Stored in mPresenter as well as returned, because loadData calls it directly.
        mPresenter = new PartyMembersPresenter(this);
        return mPresenter;
    }

    private void initEdit() {
        binding.partyMemberSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only Enter's press is handled, so its release sends no second request.
                // Returning false lets the key event go on to the field's default handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {//修改回车键功能
                    // 先隐藏键盘
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                            PartyMembersActivity.this.getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    // Blank or whitespace-only input sets the filter to an empty string, so the
                    // unfiltered list is requested.
                    String searchContext = binding.partyMemberSearch.getText().toString().trim();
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


    /**
     * Restarts at page 1 with the new userName, showing the loading dialog until the presenter
     * answers.
     */
    private void search() {
        pageIndex = 1;
        showLoading(0);
        loadData();
    }

    @Override
    public void getPartyMembers(List<PartyMemberBean.MemberBean> list) {
        // Hands the rows and the current pageIndex to PartyMembersAdapter, then notifies the
        // LoadMoreAdapter wrapper, since that is the adapter attached to the RecyclerView.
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
        // Ends a pull-to-refresh: stops the header animation if it is running, shows the finished
        // text and collapses the header.
        AnimationDrawable anim = (AnimationDrawable) refreshImage.getBackground();
        if (anim != null) {
            if (anim.isRunning()) {
                anim.stop();
            }
        }
        refreshText.setText("刷新完成");
        binding.partyMemberRefresh.setRefreshing(false);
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

    /**
     * 刷新
     */
    private void pullRefres() {
        // Inflated without a parent and installed as the refresh layout's header; this activity
        // receives its pull events.
        View child = LayoutInflater.from(this).inflate(R.layout.layout_head, null);
        refreshText = (TextView) child.findViewById(R.id.refresh_text);
        refreshText.setText("释放加载新内容");
        refreshImage = (ImageView) child.findViewById(R.id.refresh_image);
        binding.partyMemberRefresh.setHeaderView(child);
        binding.partyMemberRefresh.setOnPullRefreshListener(this);
        runFrame();
    }

    /**
     * Nine frames at 50 ms each make a 450 ms cycle, which repeats because it is not one-shot. It
     * is stored as the image background, where onRefresh starts it and stopFrame stops it.
     */
    public void runFrame() {
        AnimationDrawable anim = new AnimationDrawable();
        anim.addFrame(getResources().getDrawable(R.mipmap.run00), 50);
        anim.addFrame(getResources().getDrawable(R.mipmap.run01), 50);
        anim.addFrame(getResources().getDrawable(R.mipmap.run06), 50);
        anim.addFrame(getResources().getDrawable(R.mipmap.run07), 50);
        anim.addFrame(getResources().getDrawable(R.mipmap.run11), 50);
        anim.addFrame(getResources().getDrawable(R.mipmap.run12), 50);
        anim.addFrame(getResources().getDrawable(R.mipmap.run13), 50);
        anim.addFrame(getResources().getDrawable(R.mipmap.run14), 50);
        anim.addFrame(getResources().getDrawable(R.mipmap.run15), 50);
        anim.setOneShot(false);
        refreshImage.setBackgroundDrawable(anim);
    }

    @Override
    public void setTotalSize(int totalSize) {
        // Read only by onLoadMore to decide whether more pages remain.
        totalNum = totalSize;
    }

    @Override
    public void onRefresh() {
        // Reads the search box directly, even if Enter was never pressed, so a refresh applies
        // whatever is typed and restarts at page 1.
        userName = binding.partyMemberSearch.getText().toString().trim();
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
        // Shows the release-to-load hint while enable is true, and the pull-down hint otherwise.
        refreshText.setText(enable ? "释放加载新内容" : "下拉刷新");
    }

}
