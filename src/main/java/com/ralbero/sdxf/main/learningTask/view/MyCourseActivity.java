/*
 * Lists the current user's study courses in a paged RecyclerView with pull-to-refresh. Pages come
 * from the presenter through getMyCourseList, and setTotalSize supplies the total used to decide
 * whether scrolling to the end loads more. Refresh resets the page to 1 and runs a frame animation
 * in a custom header. The presenter ends that animation through stopFrame. Tapping a course opens
 * CourseVideoActivity with its course id.
 */
package com.ralbero.sdxf.main.learningTask.view;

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
import com.ralbero.sdxf.databinding.ActivityMyCourseBinding;
import com.ralbero.sdxf.main.courseCenter.view.CourseVideoActivity;
import com.ralbero.sdxf.main.learningTask.adapter.AllTaskAdapter;
import com.ralbero.sdxf.main.learningTask.adapter.MyCourseAdapter;
import com.ralbero.sdxf.main.learningTask.model.bean.StudyCourseListBean;
import com.ralbero.sdxf.main.learningTask.presenter.MyCoursePresenter;
import com.ralbero.sdxf.main.learningTask.view.IView.IMyCourseView;
import com.ralbero.sdxf.main.personalCenter.modal.LoginModal;
import com.ralbero.sdxf.widget.SuperSwipeRefreshLayout;
import com.ralbero.sdxf.widget.dialog.AVLoadingDialog;
import com.ralbero.sdxf.widget.recyclerView.OnScrollListener;
import com.ralbero.sdxf.widget.recyclerView.adapter.LoadMoreAdapter;
import com.ralbero.sdxf.widget.recyclerView.divider.LearningRecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class MyCourseActivity extends BaseActivity implements IMyCourseView, SuperSwipeRefreshLayout.OnPullRefreshListener {

    private ActivityMyCourseBinding binding;
    /**
     * Raw list handed to the adapter at construction. Its size is what onLoadMore compares with
     * totalNum.
     */
    private List mlsit = new ArrayList();
    private AVLoadingDialog.Builder loadBuilder;
    private AVLoadingDialog dialog;
    private MyCoursePresenter mPresenter;
    /**
     * 1-based page to request next. Refresh sets it back to 1, and each load-more event raises it
     * before the check.
     */
    private int pageIndex = 1;
    /**
     * True while a load-more page request is waiting for its reply.
     */
    private boolean loadingMore;
    private MyCourseAdapter adapter;
    private LoadMoreAdapter moreAdapter;
    private TextView refreshText;
    private ImageView refreshImage;
    /**
     * Total course count from the presenter. It stays 0 until setTotalSize is called.
     */
    private int totalNum;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_course);
        loadBuilder = new AVLoadingDialog.Builder(this);
        dialog = loadBuilder.create();
        initView();
    }

    private void initView() {
        // Must run first: it builds the refresh header and its animation, which onRefresh and
        // stopFrame later cast and use.
        pullRefres();
        binding.backLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
        layoutmanager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.myCourseRecycler.setLayoutManager(layoutmanager);
        //创建分割线
        LearningRecycleViewDivider mDivider = new LearningRecycleViewDivider(this, 0, 2, "#EBEBEB");
        binding.myCourseRecycler.addItemDecoration(mDivider);
        adapter = new MyCourseAdapter(this, mlsit);
        // The recycler shows the load-more wrapper, so data changes are signalled on moreAdapter,
        // not on the inner adapter.
        moreAdapter = new LoadMoreAdapter(adapter, this);
        binding.myCourseRecycler.setAdapter(moreAdapter);
        adapter.setOnItemClickListener(new AllTaskAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                intent.setClass(getContext(), CourseVideoActivity.class);
                // The course is looked up through the adapter by position, so the id comes from
                // the adapter's current data.
                intent.putExtra("video_code", adapter.getDataBean(position).getCourseId());
                intent.putExtra("video_type", "News");
                intent.putExtra("video_source", 3);
                startActivity(intent);
            }
        });
        binding.myCourseRecycler.addOnScrollListener(new OnScrollListener() {
            @Override
            public void onLoadMore() {
                if (loadingMore) {
                    return;
                }
                // The footer state moves through codes 1, 2 and 3 on the wrapper. It reaches 2
                // when the requested page's reply is in, or 3 when the list already holds totalNum
                // or more items.
                moreAdapter.setLoadState(1);
                pageIndex++;
                if (mlsit.size() < totalNum) {
                    loadingMore = true;
                    loadData();
                } else {
                    moreAdapter.setLoadState(3);
                }
            }
        });
        // The loading dialog is shown only for the first load. Refreshes rely on the header
        // animation instead.
        showLoading(0);
        loadData();
    }

    @Override
    public void showLoading(int type) {
        if ((loadBuilder != null) && (dialog != null)) {
            dialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if ((loadBuilder != null) && (dialog != null)) {
            dialog.dismiss();
        }
    }

    private void loadData() {
        // Needs mPresenter from createPresenter and a logged-in user, since the user id is read
        // from LoginModal on every call.
        mPresenter.getMyCourseList(String.valueOf(LoginModal.getLoginInfo().getUserId()), pageIndex);
    }

    @Override
    public void showErr() {

    }

    @Override
    public void showData() {

    }

    @Override
    public void showToast(String msg) {
        ToastUtil.toast(msg);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected BasePresenter createPresenter() {
        mPresenter = new MyCoursePresenter(this);
        return mPresenter;
    }

    @Override
    public void getMyCourseList(List<StudyCourseListBean.CourseBean> list) {
        // The current pageIndex is passed along, so the adapter knows which page these items
        // belong to.
        adapter.setDatas(list, pageIndex);
        moreAdapter.notifyDataSetChanged();
        // Rows arrived, so the load-more request is done and stopFrame keeps its page.
        if (loadingMore) {
            loadingMore = false;
            moreAdapter.setLoadState(2);
        }
    }

    private void pullRefres() {
        View view = LayoutInflater.from(MyCourseActivity.this).inflate(R.layout.layout_head, null);
        refreshText = (TextView) view.findViewById(R.id.refresh_text);
        refreshText.setText("释放加载新内容");
        refreshImage = (ImageView) view.findViewById(R.id.refresh_image);
        binding.myCourseRefresh.setHeaderView(view);
        binding.myCourseRefresh.setOnPullRefreshListener(this);
        runFrame();
    }

    /**
     * Nine frames at 50 ms each make a 450 ms loop that repeats until stopped. It is set as the
     * header image's background so refresh code can get it back from there.
     */
    public void runFrame() {
        int duration = 50;
        AnimationDrawable ad = new AnimationDrawable();
        ad.addFrame(getResources().getDrawable(R.mipmap.run00), duration);
        ad.addFrame(getResources().getDrawable(R.mipmap.run01), duration);
        ad.addFrame(getResources().getDrawable(R.mipmap.run06), duration);
        ad.addFrame(getResources().getDrawable(R.mipmap.run07), duration);
        ad.addFrame(getResources().getDrawable(R.mipmap.run11), duration);
        ad.addFrame(getResources().getDrawable(R.mipmap.run12), duration);
        ad.addFrame(getResources().getDrawable(R.mipmap.run13), duration);
        ad.addFrame(getResources().getDrawable(R.mipmap.run14), duration);
        ad.addFrame(getResources().getDrawable(R.mipmap.run15), duration);
        ad.setOneShot(false);
        refreshImage.setBackgroundDrawable(ad);
    }

    @Override
    public void stopFrame() {
        // Called when loading ends. It stops the animation only if it is running, shows the done
        // text and closes the refresh header.
        AnimationDrawable anim = (AnimationDrawable) refreshImage.getBackground();
        if (anim != null && anim.isRunning()) {
            anim.stop();
        }
        refreshText.setText("刷新完成");
        binding.myCourseRefresh.setRefreshing(false);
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

    @Override
    public void setTotalSize(int totalSize) {
        this.totalNum = totalSize;
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        // The background is assumed to be the AnimationDrawable set by runFrame, which pullRefres
        // installs during initView.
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
        // While the pull passes the release point the header prompts to let go. Otherwise it asks
        // the user to keep pulling.
        refreshText.setText(enable ? "释放加载新内容" : "下拉刷新");
    }
}
