/*
 * Shows a paged, pull-to-refresh list of party news of one type, chosen by the int extra under
 * NEWS_TYPE, and opens GraphicAssetsActivity for a tapped item. Requests go from loadData through
 * ThreeAffairsPresenter with the logged-in user and party ids, the type and pageIndex. Results
 * come back through getThreeAffairs with a page, setTotalSize with the total count, and stopFrame
 * to close the refresh header. pageIndex and totalNum are shared between pull-to-refresh, which
 * resets the page to 1, and the scroll listener, which advances it. The loading dialog and the
 * header animation must exist before the first load starts.
 */
package com.ralbero.sdxf.main.eBranch.view;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.erongdu.wireless.tools.utils.ToastUtil;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.base.BaseActivity;
import com.ralbero.sdxf.base.baseMvp.BasePresenter;
import com.ralbero.sdxf.databinding.ActivityThreeAffairsBinding;
import com.ralbero.sdxf.main.eBranch.adapter.ThreeAffairsAdapter;
import com.ralbero.sdxf.main.eBranch.model.bean.PartyNewsListBean;
import com.ralbero.sdxf.main.eBranch.presenter.ThreeAffairsPresenter;
import com.ralbero.sdxf.main.eBranch.view.IView.IThreeAffairsView;
import com.ralbero.sdxf.main.personalCenter.modal.LoginModal;
import com.ralbero.sdxf.widget.SuperSwipeRefreshLayout;
import com.ralbero.sdxf.widget.dialog.AVLoadingDialog;
import com.ralbero.sdxf.widget.recyclerView.OnScrollListener;
import com.ralbero.sdxf.widget.recyclerView.adapter.LoadMoreAdapter;
import com.ralbero.sdxf.widget.recyclerView.divider.LearningRecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class ThreeAffairsActivity extends BaseActivity implements IThreeAffairsView,SuperSwipeRefreshLayout.OnPullRefreshListener {
    public static final String NEWS_TYPE = "type";
    private ActivityThreeAffairsBinding binding;
    private ThreeAffairsPresenter mPresenter;
    /**
     * The list the adapter was built on; onLoadMore compares its size with totalNum to decide
     * whether more pages exist.
     */
    private List mlsit = new ArrayList<>();
    private LoadMoreAdapter moreAdapter;
    private ThreeAffairsAdapter adapter;
    /**
     * 1-based page number sent with each request.
     */
    private int pageIndex = 1;
    private int type;
    /**
     * Total item count reported by setTotalSize; it stays 0 until the first report.
     */
    private int totalNum;
    private ImageView refreshImage;
    private TextView refreshText;
    /**
     * True while a load-more request is waiting for its page.
     */
    private boolean loadingMore;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            // Defaults to 4 when the extra is absent.
            type = getIntent().getIntExtra(NEWS_TYPE, 4);
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_three_affairs);

        // Built before initView because initView calls showLoading, which shows nothing while
        // these fields are null.
        loadBuilder = new AVLoadingDialog.Builder(this);
        dialog = loadBuilder.create();
        initView();

    }

    private void initView() {
        // Only types 4 and 8 set a title; any other type keeps the layout's text.
        if (type == 4) {
            binding.title.setText("三务公开");
        }
        if (type == 8) {
            binding.title.setText("清风专栏");
        }
        pullRefres();
        binding.backLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        LinearLayoutManager layoutmanager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.threeAffairsRecycler.setLayoutManager(layoutmanager);
        LearningRecycleViewDivider mDivider = new LearningRecycleViewDivider(this, 0, 2, "#EBEBEB");
        binding.threeAffairsRecycler.addItemDecoration(mDivider);

        adapter = new ThreeAffairsAdapter(this, mlsit);
        // LoadMoreAdapter wraps adapter to add the load-state footer, so the RecyclerView holds
        // the wrapper and data-change notifications go to it.
        moreAdapter = new LoadMoreAdapter(adapter, this);
        binding.threeAffairsRecycler.setAdapter(moreAdapter);
        adapter.setOnItemClickListener(new ThreeAffairsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(ThreeAffairsActivity.this, GraphicAssetsActivity.class);
                // The position is resolved through adapter, not the wrapper; newsId is sent as a
                // string, and the title matches this screen's header.
                intent.putExtra("newsId", String.valueOf(adapter.getDataBean(position).getNewsId()));
                if (type == 4) {
                    intent.putExtra("title", "三务公开");
                }
                if (type == 8) {
                    intent.putExtra("title", "清风专栏");
                }
                startActivity(intent);

            }
        });

        binding.threeAffairsRecycler.addOnScrollListener(new OnScrollListener() {
            @Override
            public void onLoadMore() {
                if (loadingMore) {
                    return;
                }
                // load states: 1 loading, 2 loading complete, 3 no more data
                moreAdapter.setLoadState(1);
                pageIndex++;
                // Example: with totalNum 25 and 10 items held, page 2 is requested; once 25 items
                // are held, the footer shows state 3. If setTotalSize has not run yet, totalNum is
                // 0 and state 3 is shown at once.
                if (mlsit.size() < totalNum) {
                    loadingMore = true;
                    loadData();
                } else {
                    moreAdapter.setLoadState(3);
                }
            }
        });

        showLoading(0);
        loadData();
    }

    private void loadData() {
        // Requires mPresenter, assigned in createPresenter, and login info from LoginModal; the
        // result arrives later through the view callbacks, not as a return value.
        mPresenter.getThreeAffairs(String.valueOf(LoginModal.getLoginInfo().getUserId()), String.valueOf(LoginModal.getLoginInfo().getPartyId()), type, pageIndex);
    }

    //region 菊花等待
    private AVLoadingDialog.Builder loadBuilder;
    private AVLoadingDialog dialog;

    @Override
    public void showLoading(int type) {
        // Both fields are checked, so a call made before onCreate builds the dialog does nothing.
        if (loadBuilder != null && dialog != null)
            dialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadBuilder != null && dialog != null)
            dialog.dismiss();

    }
    //endregion


    //region 吐司文本内容
    @Override
    public void showToast(String msg) {
        ToastUtil.toast(msg);

    }
    //endregion


    //region 页面状态，空页面，错误页面
    @Override
    public void showErr() {

    }

    @Override
    public void showData() {

    }
    //endregion

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected BasePresenter createPresenter() {
        // Kept in mPresenter as well as returned, since loadData calls it directly.
        mPresenter = new ThreeAffairsPresenter(this);
        return mPresenter;
    }

    @Override
    public void getThreeAffairs(List<PartyNewsListBean.NewsBean> list) {
        // pageIndex tells the adapter which page list holds: 1 after a refresh, higher after
        // load-more.
        adapter.setDatas(list, pageIndex);
        moreAdapter.notifyDataSetChanged();
        if (loadingMore) {
            loadingMore = false;
            moreAdapter.setLoadState(2);
        }
    }

    private void pullRefres() {
        View child = LayoutInflater.from(this).inflate(R.layout.layout_head, null);
        refreshText= (TextView) child.findViewById(R.id.refresh_text);
        refreshText.setText("释放加载新内容");
        refreshImage=(ImageView)child.findViewById(R.id.refresh_image);
        binding.threeAffairsRefresh.setHeaderView(child);
        binding.threeAffairsRefresh.setOnPullRefreshListener(this);
        runFrame();
    }

    @Override
    public void stopFrame() {
        // The cast relies on runFrame having set an AnimationDrawable as refreshImage's
        // background.
        AnimationDrawable anim = (AnimationDrawable) refreshImage.getBackground();
        if (anim != null && anim.isRunning()) {
            anim.stop();
        }
        refreshText.setText("刷新完成");
        // Closes the refresh header opened by the pull.
        binding.threeAffairsRefresh.setRefreshing(false);
        // A page request that ended without rows, by a failure or an empty reply, no longer
        // blocks the next load-more, and its page is asked for again on the next scroll.
        if (loadingMore) {
            loadingMore = false;
            if (pageIndex > 1) {
                pageIndex--;
            }
            moreAdapter.setLoadState(2);
        }
    }

    @Override
    public void setTotalSize(int totalSize) {
        this.totalNum = totalSize;
    }

    @Override
    public void onRefresh() {
        // Restarts paging from the first page; totalNum keeps its last value until setTotalSize
        // reports again.
        pageIndex=1;
        AnimationDrawable anim = (AnimationDrawable) refreshImage.getBackground();
        // There is no null check, so runFrame, called from pullRefres during initView, must have
        // set the background first.
        anim.start();
        refreshText.setText("正在刷新");
        loadData();
    }

    @Override
    public void onPullDistance(int distance) {

    }

    @Override
    public void onPullEnable(boolean enable) {
        // The header text follows whether releasing now would trigger onRefresh.
        refreshText.setText(enable ? "释放加载新内容" : "下拉刷新");
    }

    //region 下拉刷新部分
    public void runFrame() {
        AnimationDrawable anim = new AnimationDrawable();
        // Nine frames at 50 ms give a 450 ms cycle, repeated because setOneShot is false.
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
        // Only the drawable is installed here; onRefresh starts it and stopFrame stops it.
        refreshImage.setBackgroundDrawable(anim);
    }
    //endregion
}
