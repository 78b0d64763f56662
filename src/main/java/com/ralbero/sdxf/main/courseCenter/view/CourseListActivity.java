/*
 * Shows a paged, pull-to-refreshable list of course content for one folder code received in the
 * launching intent, with a title also taken from the intent. The code selects the request: the
 * value hot goes to getCourseHotList, any other value to getCourseList, and both carry the current
 * pageIndex. Results come back through getCourseList or getContentHotList and are merged into
 * mlsit. setTotalSize supplies the total that decides whether the LoadsMoreAdapter footer keeps
 * loading or is marked complete. Scrolling to the end asks for the next page, pull-refresh resets
 * to page 1, and item taps route by content type.
 */
package com.ralbero.sdxf.main.courseCenter.view;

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
import com.ralbero.sdxf.databinding.ActivityCourseListBinding;
import com.ralbero.sdxf.main.courseCenter.adapter.CourseListAdapter;
import com.ralbero.sdxf.main.courseCenter.model.bean.RelativeContentQueryBean;
import com.ralbero.sdxf.main.courseCenter.presenter.CourseListPresenter;
import com.ralbero.sdxf.main.courseCenter.view.IView.ICourseListView;
import com.ralbero.sdxf.main.portal.model.JumpUtil;
import com.ralbero.sdxf.main.portal.view.TopicalActivity;
import com.ralbero.sdxf.widget.SuperSwipeRefreshLayout;
import com.ralbero.sdxf.widget.dialog.AVLoadingDialog;
import com.ralbero.sdxf.widget.recyclerView.OnScrollListener;
import com.ralbero.sdxf.widget.recyclerView.adapter.LoadsMoreAdapter;
import com.ralbero.sdxf.widget.recyclerView.divider.LearningRecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class CourseListActivity extends BaseActivity implements ICourseListView, SuperSwipeRefreshLayout.OnPullRefreshListener {


    private ActivityCourseListBinding binding;
    private String title;
    private String code;
    private CourseListPresenter mPresenter;
    private CourseListAdapter adapter;
    private AVLoadingDialog.Builder loadBuilder;
    private AVLoadingDialog dialog;
    /**
     * 1-based page number; while it is 1, the next result replaces mlsit instead of being
     * appended.
     */
    private int pageIndex=1;
    private boolean loadingMore;
    private LoadsMoreAdapter mLoadMoreAdapter;
    /**
     * Raw-typed accumulated items, handed to CourseListAdapter at construction and grown by the
     * result callbacks.
     */
    private List mlsit=new ArrayList<>();
    /**
     * Total item count reported through setTotalSize. It stays 0 until then, so any result
     * received before it marks the footer complete.
     */
    private int totalNum;
    private TextView refreshText;
    private ImageView refreshImage;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // title and code stay null when the extras are absent.
        if (getIntent() != null) {
            title = getIntent().getStringExtra("title");
            code=getIntent().getStringExtra("code");
        }
        binding= DataBindingUtil.setContentView(this, R.layout.activity_course_list);
        loadBuilder = new AVLoadingDialog.Builder(this);
        dialog = loadBuilder.create();
        initView();
    }

    private void initView() {
        // The header must exist before anything can call onRefresh or stopFrame, which both read
        // refreshImage.
        pullRefres();
        binding.title.setText(title);
        binding.backLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        LinearLayoutManager layoutmanager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.courseListRecycler.setLayoutManager(layoutmanager);

        LearningRecycleViewDivider mDivider = new LearningRecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 2, "#EBEBEB");
        binding.courseListRecycler.addItemDecoration(mDivider);
        adapter = new CourseListAdapter(this,mlsit);
        // The RecyclerView holds the LoadsMoreAdapter wrapper, not CourseListAdapter, so data
        // changes are announced through the wrapper.
        mLoadMoreAdapter=new LoadsMoreAdapter(adapter);
        binding.courseListRecycler.setAdapter(mLoadMoreAdapter);

        adapter.setOnItemClickListener(new CourseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent=new Intent();
                // Column and News pass their actual type as video_type, and Series and Movie open
                // the same video screen. Topic and Pic carry this screen's folder code; Pic goes
                // through JumpUtil. Any other type only shows its raw type name as a toast.
                RelativeContentQueryBean.ContentListBean bean=adapter.getDataBean(position);
                if (bean.getType().equals("Column")||
                        bean.getType().equals("News")){
                    intent.setClass(getContext(), CourseVideoActivity.class);
                    intent.putExtra("video_code",bean.getCode());
                    intent.putExtra("video_type",bean.getType());
                    intent.putExtra("video_source",1);
                    startActivity(intent);
                }else if (bean.getType().equals("Series")){
                    intent.setClass(getContext(), CourseVideoActivity.class);
                    intent.putExtra("video_code",bean.getCode());
                    intent.putExtra("video_type","Series");
                    intent.putExtra("video_source",1);
                    startActivity(intent);
                }else if (bean.getType().equals("Movie")){
                    intent.setClass(getContext(), CourseVideoActivity.class);
                    intent.putExtra("video_code",bean.getCode());
                    intent.putExtra("video_type","Movie");
                    intent.putExtra("video_source",1);
                    startActivity(intent);
                }else if (bean.getType().equals("Topic")){
                    intent.setClass(getContext(), TopicalActivity.class);
                    intent.putExtra("extra_code", bean.getCode());
                    intent.putExtra("extra_folder_code", code);
                    startActivity(intent);
                }else if (bean.getType().equals("Pic")){
                    JumpUtil.jump(getContext(),bean.getType(),"",bean.getCode(),code,"");
                } else {
                        showToast(bean.getType());
                }
            }
        });
        //设置加载回调来加载更多
        binding.courseListRecycler.addOnScrollListener(new OnScrollListener() {
            @Override
            public void onLoadMore() {
                // Once the footer is complete, reaching the end does nothing. Otherwise the page
                // number advances, and a request is sent only while fewer than totalNum items are
                // held. For example, with 10 of 25 items held, page 2 is requested and the footer
                // shows loading.
                if(!mLoadMoreAdapter.isComplete() && !loadingMore){
                    pageIndex++;
                    if(mlsit.size()<totalNum){
                        loadingMore=true;
                        mLoadMoreAdapter.loading();
                        if (code.equals("hot")){
                            mPresenter.getCourseHotList("1120", String.valueOf(pageIndex));
                        }else {
                            mPresenter.getCourseList(code, "1120", String.valueOf(pageIndex));
                        }
                    }
                }

            }
        });
        // The first page is requested as soon as the view is built; mPresenter must already exist
        // from createPresenter.
        if (code.equals("hot")){
            mPresenter.getCourseHotList("1120", String.valueOf(pageIndex));
        }else {
            mPresenter.getCourseList(code, "1120", String.valueOf(pageIndex));
        }
    }

    @Override
    public void showLoading(int type) {
        // type is ignored; the dialog is only shown when both builder and dialog were created in
        // onCreate.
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
        loadingMore=false;

    }

    @Override
    public void showData() {

    }

    @Override
    public Context getContext() {
        // Returns the activity itself, so the click handler and JumpUtil receive an activity
        // context.
        return this;
    }


    @Override
    protected BasePresenter createPresenter() {
        mPresenter=new CourseListPresenter(this);
        return mPresenter;
    }

    @Override
    public void getCourseList(List<RelativeContentQueryBean.ContentListBean> mLsit) {
        // A null result marks the footer complete and leaves the current items untouched.
        loadingMore=false;
        if (mLsit==null){
             mLoadMoreAdapter.complete();
        }else {
            // Page 1 clears existing items, so a refresh replaces them rather than duplicating
            // them.
            if(pageIndex==1){
                this.mlsit.clear();
            }
            if (mLsit != null) {
                this.mlsit.addAll(mLsit);
            }

            // The size counts every item appended across pages. With 20 items held and a total of
            // 25 the footer stays loading; at 25 or more it is complete.
            if (this.mlsit.size() >= totalNum) {
                mLoadMoreAdapter.complete();
            }else {
                mLoadMoreAdapter.loading();
            }

            // The wrapper is notified because it is the adapter the RecyclerView holds.
            mLoadMoreAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getContentHotList(List<RelativeContentQueryBean.ContentListBean> mLsit) {
        // Same merge rules as getCourseList, applied to results of the hot request.
        loadingMore=false;
        if (mLsit==null){
            mLoadMoreAdapter.complete();
        }else {
            if(pageIndex==1){
                this.mlsit.clear();
            }
            if (mLsit != null) {
                this.mlsit.addAll(mLsit);
            }

            if (this.mlsit.size() >= totalNum) {
                mLoadMoreAdapter.complete();
            }else {
                mLoadMoreAdapter.loading();
            }

            mLoadMoreAdapter.notifyDataSetChanged();
        }
    }

    private void pullRefres() {
        View child = LayoutInflater.from(this).inflate(R.layout.layout_head, null);
        refreshText = (TextView) child.findViewById(R.id.refresh_text);
        refreshText.setText("释放加载新内容");
        refreshImage = (ImageView) child.findViewById(R.id.refresh_image);
        binding.courseListRefresh.setHeaderView(child);
        binding.courseListRefresh.setOnPullRefreshListener(this);
        runFrame();
    }

    /**
     * Nine 50 ms frames form a 450 ms looping cycle; onRefresh starts it and stopFrame stops it.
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
    public void stopFrame() {
        // The cast relies on runFrame having set an AnimationDrawable background; stop is only
        // called while it runs.
        AnimationDrawable anim = (AnimationDrawable) refreshImage.getBackground();
        if (anim != null && anim.isRunning()) {
            anim.stop();
        }
        refreshText.setText("刷新完成");
        binding.courseListRefresh.setRefreshing(false);
        // A load-more page that ended without rows failed, so the next scroll asks for it again.
        if (loadingMore && pageIndex > 1) {
            pageIndex--;
        }
        loadingMore=false;
    }

    @Override
    public void setTotalSize(int totalSize) {
        // Needs to arrive before the matching list result, so that the size comparison in the
        // callbacks uses the new total.
        totalNum=totalSize;
    }

    @Override
    public void onRefresh() {

        // Resetting to page 1 before requesting makes the result callback clear mlsit instead of
        // appending to it.
        pageIndex=1;
        AnimationDrawable anim = (AnimationDrawable) refreshImage.getBackground();
        anim.start();
        refreshText.setText("正在刷新");
        // With an empty list, the footer is switched back to loading, undoing a complete state
        // left by an earlier null or empty result.
        if (mlsit.size()==0){
            mLoadMoreAdapter.loading();
        }
        if (code.equals("hot")){
            mPresenter.getCourseHotList("1120", String.valueOf(pageIndex));
        }else {
            mPresenter.getCourseList(code, "1120", String.valueOf(pageIndex));
        }
    }

    @Override
    public void onPullDistance(int distance) {

    }

    @Override
    public void onPullEnable(boolean enable) {
        // true shows the release-to-load prompt, false the pull-down prompt.
        refreshText.setText(enable ? "释放加载新内容" : "下拉刷新");
    }
}
