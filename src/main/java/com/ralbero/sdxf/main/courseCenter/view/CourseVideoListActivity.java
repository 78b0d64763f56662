/*
 * Shows a three-column grid of course videos for the category code passed in the launching intent.
 * The data comes from CourseVideoListPresenter, which reports back through getVideoList,
 * setTotalSize and stopFrame. A pull-down header with a frame animation reloads from page one.
 * Scrolling to the end raises pageIndex and asks for more while fewer items are loaded than the
 * reported total. Tapping a Series or Movie item opens CourseVideoActivity. pullRefres must run
 * before any callback touches refreshText or refreshImage, and createPresenter must have set
 * mPresenter before initView sends the first request.
 */
package com.ralbero.sdxf.main.courseCenter.view;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.erongdu.wireless.tools.utils.ToastUtil;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.base.BaseActivity;
import com.ralbero.sdxf.base.baseMvp.BasePresenter;
import com.ralbero.sdxf.common.util.DeviceUtils;
import com.ralbero.sdxf.databinding.ActivityCourseVideoListBinding;
import com.ralbero.sdxf.main.courseCenter.adapter.CourseVideoListAdapter;
import com.ralbero.sdxf.main.courseCenter.model.bean.RelativeContentQueryBean;
import com.ralbero.sdxf.main.courseCenter.presenter.CourseVideoListPresenter;
import com.ralbero.sdxf.main.courseCenter.view.IView.ICourseVideoListView;
import com.ralbero.sdxf.widget.SuperSwipeRefreshLayout;
import com.ralbero.sdxf.widget.dialog.AVLoadingDialog;
import com.ralbero.sdxf.widget.recyclerView.OnScrollListener;
import com.ralbero.sdxf.widget.recyclerView.adapter.LoadMoreAdapter;
import com.ralbero.sdxf.widget.recyclerView.decoration.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class CourseVideoListActivity extends BaseActivity implements ICourseVideoListView, SuperSwipeRefreshLayout.OnPullRefreshListener {

    private ActivityCourseVideoListBinding binding;
    /**
     * Header text, read from the "title" extra; it stays null when the extra is missing.
     */
    private String title;
    /**
     * Category code from the "code" extra, sent unchanged with every getVideoList request.
     */
    private String code;
    private AVLoadingDialog.Builder loadBuilder;
    /**
     * Assigned only in createPresenter; every request in this class goes through it.
     */
    private CourseVideoListPresenter mPresenter;
    private AVLoadingDialog dialog;
    private CourseVideoListAdapter adapter;
    /**
     * The same list instance handed to the adapter constructor; the click handler indexes it and
     * load-more compares its size with totalNum.
     */
    private List<RelativeContentQueryBean.ContentListBean> mlsit = new ArrayList<>();
    private LoadMoreAdapter moreAdapter;
    private TextView refreshText;
    private ImageView refreshImage;
    /**
     * Starts at 0, so until setTotalSize runs, a load-more attempt always ends in state 3.
     */
    private int totalNum;
    /**
     * One-based page counter that onRefresh resets and onLoadMore increments; it is passed to
     * adapter.setDatas with each result.
     */
    private int pageIndex = 1;
    private boolean loadingMore;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras are read before initView so that the header can show the title.
        if (getIntent() != null) {
            title = getIntent().getStringExtra("title");
            code = getIntent().getStringExtra("code");
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_course_video_list);
        loadBuilder = new AVLoadingDialog.Builder(this);
        // One dialog is created here and reused by every showLoading and hideLoading call.
        dialog = loadBuilder.create();
        initView();
    }

    private void initView() {
        // Runs first because it creates refreshText and refreshImage, which the refresh callbacks
        // and stopFrame use without null checks.
        pullRefres();
        binding.title.setText(title);
        binding.backLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        binding.courseVideoListRecycler.setLayoutManager(gridLayoutManager);
        binding.courseVideoListRecycler.addItemDecoration(new GridSpacingItemDecoration(3, DeviceUtils.dip2px(4f, this), false));
        binding.courseVideoListRecycler.setNestedScrollingEnabled(false);
        adapter = new CourseVideoListAdapter(this, mlsit);
        // The wrapper, not the content adapter, is attached to the RecyclerView, which is why
        // notifications go to moreAdapter.
        moreAdapter = new LoadMoreAdapter(adapter,this);
        binding.courseVideoListRecycler.setAdapter(moreAdapter);
        adapter.setOnItemClickListener(new CourseVideoListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position is used directly as an index into mlsit, so it must match the
                // adapter's item order.
                RelativeContentQueryBean.ContentListBean contentBean = mlsit.get(position);
                Intent intent = new Intent();
                // Series and Movie both open CourseVideoActivity with the item code, its type and
                // video_source 1; any other type only shows a toast.
                if (contentBean.getType().equals("Series")) {
                    intent.setClass(getContext(), CourseVideoActivity.class);
                    intent.putExtra("video_code", contentBean.getCode());
                    intent.putExtra("video_type", "Series");
                    intent.putExtra("video_source", 1);
                    startActivity(intent);
                } else if (contentBean.getType().equals("Movie")) {
                    intent.setClass(getContext(), CourseVideoActivity.class);
                    intent.putExtra("video_code", contentBean.getCode());
                    intent.putExtra("video_type", "Movie");
                    intent.putExtra("video_source", 1);
                    startActivity(intent);
                } else {
                    showToast("不是电视或电影类型");
                }
            }
        });
        binding.courseVideoListRecycler.addOnScrollListener(new OnScrollListener() {
            @Override
            public void onLoadMore() {
                // While a page is on its way, reaching the end again asks for nothing.
                if (loadingMore) {
                    return;
                }
                // load states: 1 loading, 2 complete, 3 no more data
                moreAdapter.setLoadState(1);
                // The counter rises before the size check, so it also grows when no request is
                // sent.
                pageIndex++;
                // With totalNum 25 and 18 items loaded, a request is sent and the state is set to
                // 2. With 25 items loaded, the state is set to 3.
                if (mlsit.size() < totalNum) {
                    loadingMore = true;
                    mPresenter.getVideoList(code, "1120", String.valueOf(pageIndex));
                    moreAdapter.setLoadState(2);
                } else {
                    moreAdapter.setLoadState(3);
                }
            }
        });
        // The loading dialog covers only the first request; showLoading ignores its type argument.
        showLoading(0);
        mPresenter.getVideoList(code, "1120", String.valueOf(pageIndex));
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
        // Stores the presenter in its own field so that initView, onLoadMore and onRefresh can
        // call getVideoList on it.
        mPresenter = new CourseVideoListPresenter(this);
        return mPresenter;
    }

    @Override
    public void getVideoList(List<RelativeContentQueryBean.ContentListBean> list) {
        // Each result is passed along with the current pageIndex, then the wrapper adapter
        // attached to the list is notified.
        loadingMore = false;
        adapter.setDatas(list, pageIndex);
        moreAdapter.notifyDataSetChanged();
    }

    private void pullRefres() {
        View child = LayoutInflater.from(this).inflate(R.layout.layout_head, null);
        refreshText = (TextView) child.findViewById(R.id.refresh_text);
        refreshText.setText("释放加载新内容");
        refreshImage = (ImageView) child.findViewById(R.id.refresh_image);
        binding.courseVideoListRefresh.setHeaderView(child);
        binding.courseVideoListRefresh.setOnPullRefreshListener(this);
        runFrame();
    }

    @Override
    public void stopFrame() {
        // The background is the looping AnimationDrawable installed by runFrame; it is stopped
        // only if it is running.
        AnimationDrawable animationDrawable = (AnimationDrawable) refreshImage.getBackground();
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
        }
        refreshText.setText("刷新完成");
        // Ends the header's refreshing state after the animation and text are updated.
        binding.courseVideoListRefresh.setRefreshing(false);
        // A load-more page that ended without rows failed, so the next scroll asks for it again.
        if (loadingMore && pageIndex > 1) {
            pageIndex--;
        }
        loadingMore = false;
    }

    @Override
    public void setTotalSize(int totalSize) {
        totalNum = totalSize;
    }

    @Override
    public void onRefresh() {
        // The page is reset before the request, so the next result reaches setDatas with page 1.
        pageIndex = 1;
        AnimationDrawable animationDrawable = (AnimationDrawable) refreshImage.getBackground();
        animationDrawable.start();
        refreshText.setText("正在刷新");
        mPresenter.getVideoList(code, "1120", String.valueOf(pageIndex));
    }

    @Override
    public void onPullDistance(int distance) {

    }

    @Override
    public void onPullEnable(boolean enable) {
        // true shows the release-to-load text, false the pull-down text.
        refreshText.setText(enable ? "释放加载新内容" : "下拉刷新");
    }

    public void runFrame() {
        AnimationDrawable frameAnim = new AnimationDrawable();
        // Nine frames at 50 ms each give a 450 ms cycle.
        int duration = 50;
        //一张图片显示50毫秒
        frameAnim.addFrame(getResources().getDrawable(R.mipmap.run00), duration);
        frameAnim.addFrame(getResources().getDrawable(R.mipmap.run01), duration);
        frameAnim.addFrame(getResources().getDrawable(R.mipmap.run06), duration);
        frameAnim.addFrame(getResources().getDrawable(R.mipmap.run07), duration);
        frameAnim.addFrame(getResources().getDrawable(R.mipmap.run11), duration);
        frameAnim.addFrame(getResources().getDrawable(R.mipmap.run12), duration);
        frameAnim.addFrame(getResources().getDrawable(R.mipmap.run13), duration);
        frameAnim.addFrame(getResources().getDrawable(R.mipmap.run14), duration);
        frameAnim.addFrame(getResources().getDrawable(R.mipmap.run15), duration);
        // The animation loops until stopFrame stops it.
        frameAnim.setOneShot(false);
        refreshImage.setBackgroundDrawable(frameAnim);
    }
}
