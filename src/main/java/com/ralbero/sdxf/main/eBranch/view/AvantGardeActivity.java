/*
 * Lists members of the logged-in user's party, with name search, pull-to-refresh and load-more
 * paging through AvantGardePresenter. pageIndex and userName form the state every request reads.
 * Search and refresh reset pageIndex to 1, and scrolling to the end increments it. totalNum, set
 * through setTotalSize, decides whether another page is fetched. The refresh header's frame
 * animation is built once at start-up; onRefresh starts it and stopFrame stops it.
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
import com.ralbero.sdxf.databinding.ActivityAvantGardeBinding;
import com.ralbero.sdxf.main.eBranch.adapter.AvantGardeAdapter;
import com.ralbero.sdxf.main.eBranch.model.bean.PartyMemberBean;
import com.ralbero.sdxf.main.eBranch.presenter.AvantGardePresenter;
import com.ralbero.sdxf.main.eBranch.view.IView.IAvantGardeView;
import com.ralbero.sdxf.main.personalCenter.modal.LoginModal;
import com.ralbero.sdxf.widget.SuperSwipeRefreshLayout;
import com.ralbero.sdxf.widget.dialog.AVLoadingDialog;
import com.ralbero.sdxf.widget.recyclerView.OnScrollListener;
import com.ralbero.sdxf.widget.recyclerView.adapter.LoadMoreAdapter;
import com.ralbero.sdxf.widget.recyclerView.divider.LearningRecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * 先锋干部报
 **/

public class AvantGardeActivity extends BaseActivity implements IAvantGardeView,SuperSwipeRefreshLayout.OnPullRefreshListener{

    private ActivityAvantGardeBinding binding;
    private AvantGardeAdapter adapter;
    /**
     * Raw list handed to AvantGardeAdapter at construction; onLoadMore compares its size with
     * totalNum.
     */
    private List mlsit = new ArrayList<>();
    private LoadMoreAdapter moreAdapter;
    /**
     * Page number sent with every request, starting at 1.
     */
    private int pageIndex = 1;
    /**
     * True while a load-more page request is waiting for its reply.
     */
    private boolean loadingMore;
    private AvantGardePresenter mPresenter;
    private AVLoadingDialog.Builder loadBuilder;
    private AVLoadingDialog dialog;


    /**
     * Server-reported total for the current query; it stays 0 until setTotalSize is first called.
     */
    private int totalNum;
    private String userName;
    private ImageView refreshImage;
    private TextView refreshText;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_avant_garde);
        loadBuilder = new AVLoadingDialog.Builder(this);
        // The dialog is created before initView because initView calls showLoading, which does
        // nothing while dialog is null.
        dialog = loadBuilder.create();
        initView();
    }


    private void initView() {
        // Must run first: it installs the frame animation on refreshImage, which stopFrame and
        // onRefresh later cast back from the image background.
        pullRefres();
        binding.backLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
          finish();
            }
        });
        initEdit();



        LinearLayoutManager layoutmanager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.avantGardeRecycler.setLayoutManager(layoutmanager);

        // 分割线
        LearningRecycleViewDivider mDivider = new LearningRecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 2,
                "#EBEBEB");
        binding.avantGardeRecycler.addItemDecoration(mDivider);

        adapter = new AvantGardeAdapter(this,mlsit);
        // LoadMoreAdapter wraps the item adapter, which is why changes are notified on
        // moreAdapter.
        moreAdapter = new LoadMoreAdapter(adapter, this);
        binding.avantGardeRecycler.setAdapter(moreAdapter);
        adapter.setOnItemClickListener(new AvantGardeAdapter.OnItemClickListener(){
            @Override
            public void onItemClick(View view , int position) {
            }
        });

        binding.avantGardeRecycler.addOnScrollListener(new OnScrollListener() {
            @Override
            public void onLoadMore() {
                if (loadingMore) {
                    return;
                }
                // Example: with totalNum 25 and 20 rows in mlsit, pageIndex goes from 1 to 2, page
                // 2 is requested and the footer ends in state 2. With 25 of 25 the footer shows
                // state 3 and no request is made, though pageIndex has still advanced.
                moreAdapter.setLoadState(1);
                pageIndex++;
                if(mlsit.size()<totalNum){
                    loadingMore = true;
                    loadData();
                }else {
                    moreAdapter.setLoadState(3);
                }
            }
        });

        showLoading(0);
        loadData();

    }

    private void loadData() {
        // Each request reads the current userName and pageIndex, so callers set those first.
        // mPresenter is assigned only in createPresenter, which must have run before this is first
        // called from initView.
        mPresenter.getAvantGarde(String.valueOf(LoginModal.getLoginInfo().getPartyId()), userName, "", "", "", "1", pageIndex);
    }

    @Override
    public void showLoading(int progress) {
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
    public void showToast(String Msg) {
        ToastUtil.toast(Msg);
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
        mPresenter = new AvantGardePresenter(this);
        return mPresenter;
    }

    /**
     * 点击搜索键后，隐藏软键盘并搜索
     */
    private void initEdit() {
        binding.branchMenberSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only Enter's press searches, so its release sends no second request.
                // Returning false leaves the key event unconsumed, so the text field still
                // receives it.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //隐藏软键盘
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    String searchContext = binding.branchMenberSearch.getText().toString().trim();
                    if (TextUtils.isEmpty(searchContext)) {
                        // Blank or whitespace-only input sends an empty name filter.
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
     * 搜索
     */

    private void search() {
        // The new query starts again at its first page, and that same pageIndex is later handed to
        // setDatas along with the result.
        pageIndex=1;
        showLoading(0);
        loadData();
    }


    @Override
    public void getAvantGarde(List<PartyMemberBean.MemberBean> pager) {
        // The adapter gets pageIndex as it stands when the response arrives, which is the value
        // the request was made with only if nothing changed it in between.
        adapter.setDatas(pager,pageIndex);

        moreAdapter.notifyDataSetChanged();
        // Rows arrived, so the load-more request is done and stopFrame keeps its page.
        if (loadingMore) {
            loadingMore = false;
            moreAdapter.setLoadState(2);
        }

    }


    @Override
    public void stopFrame() {
        // The cast relies on runFrame having set an AnimationDrawable as the background during
        // initView.
        AnimationDrawable anim = (AnimationDrawable) refreshImage.getBackground();
        if (anim != null && anim.isRunning()) {
            anim.stop();
        }
        refreshText.setText("刷新完成");
        // 刷新完成要调用该方法,不然刷新图标会一直显示
        binding.avantGardeRefresh.setRefreshing(false);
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
     * 下拉刷新
     */
    private void pullRefres() {
        View child = LayoutInflater.from(this).inflate(R.layout.layout_head, null);
        refreshText = child.findViewById(R.id.refresh_text);
        refreshText.setText("释放加载新内容");
        refreshImage = child.findViewById(R.id.refresh_image);
        binding.avantGardeRefresh.setHeaderView(child);
        binding.avantGardeRefresh.setOnPullRefreshListener(this);
        runFrame();
    }

    /**
     * Nine frames of 50 ms each give a 450 ms loop, which repeats until stopFrame stops it.
     */
    public void runFrame() {
        AnimationDrawable anim = new AnimationDrawable();
        int duration = 50;// 每帧时长,单位毫秒
        anim.addFrame(getResources().getDrawable(R.mipmap.run00), duration);
        anim.addFrame(getResources().getDrawable(R.mipmap.run01), duration);
        anim.addFrame(getResources().getDrawable(R.mipmap.run06), duration);
        anim.addFrame(getResources().getDrawable(R.mipmap.run07), duration);
        anim.addFrame(getResources().getDrawable(R.mipmap.run11), duration);
        anim.addFrame(getResources().getDrawable(R.mipmap.run12), duration);
        anim.addFrame(getResources().getDrawable(R.mipmap.run13), duration);
        anim.addFrame(getResources().getDrawable(R.mipmap.run14), duration);
        anim.addFrame(getResources().getDrawable(R.mipmap.run15), duration);
        // false 循环播放帧动画,true 只播放一次
        anim.setOneShot(false);
        refreshImage.setBackgroundDrawable(anim);
    }

    @Override
    public void setTotalSize(int totalSize) {

        // onLoadMore reads this to decide whether another page exists.
        this.totalNum =totalSize;
    }

    @Override
    public void onRefresh() {
        // Refresh reads the search box directly, so text typed without pressing Enter is applied
        // too.
        userName = binding.branchMenberSearch.getText().toString().trim();
        pageIndex =1;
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
        // The header label follows the flag passed by SuperSwipeRefreshLayout.
        refreshText.setText(enable ? "释放加载新内容" : "下拉刷新");
    }
}
