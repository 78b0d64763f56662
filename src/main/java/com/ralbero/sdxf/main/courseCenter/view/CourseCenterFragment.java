/*
 * Shows the course center screen: a pull-to-refresh container holding a vertical list of content
 * items and a second list of columns, both filled by CourseCenterPresenter. Lazy init and each
 * pull-refresh send the same two requests. The presenter answers through getCourseImageProper and
 * getCourseColumn, and interfaceComplete then stops the header animation and closes the loading
 * dialog. initView must run pullRefres before any refresh can start, because onRefresh and
 * stopFrame read refreshImage and expect its background to be the AnimationDrawable set in
 * runFrame. Tapping an item routes by its type string to a topic screen or the video screen.
 */
package com.ralbero.sdxf.main.courseCenter.view;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.erongdu.wireless.tools.utils.ToastUtil;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.base.BaseFragment;
import com.ralbero.sdxf.base.baseMvp.BasePresenter;
import com.ralbero.sdxf.databinding.FragmentCourseCenterBinding;
import com.ralbero.sdxf.main.courseCenter.adapter.CourseColumnAdapter;
import com.ralbero.sdxf.main.courseCenter.adapter.CourseProperAdapter;
import com.ralbero.sdxf.main.courseCenter.adapter.Product;
import com.ralbero.sdxf.main.courseCenter.model.bean.RelativeContentQueryBean;
import com.ralbero.sdxf.main.courseCenter.presenter.CourseCenterPresenter;
import com.ralbero.sdxf.main.courseCenter.view.IView.ICourseCenterView;
import com.ralbero.sdxf.main.portal.view.SearchActivity;
import com.ralbero.sdxf.main.portal.view.TopicalActivity;
import com.ralbero.sdxf.widget.SuperSwipeRefreshLayout;
import com.ralbero.sdxf.widget.dialog.AVLoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class CourseCenterFragment extends BaseFragment implements ICourseCenterView, SuperSwipeRefreshLayout.OnPullRefreshListener {

    private FragmentCourseCenterBinding binding;
    /**
     * Backing list handed to CourseProperAdapter at construction; later results reach the adapter
     * through setDatas rather than through this field.
     */
    private List<RelativeContentQueryBean.ContentListBean> mlsit=new ArrayList<>();
    private CourseProperAdapter adapter;
    /**
     * Replaced with a new instance on every column result, so no adapter state is kept between
     * refreshes.
     */
    private CourseColumnAdapter proDuctadapter;
    /**
     * Assigned in createPresenter; onLazyInitView and onRefresh call it and rely on that having
     * run first.
     */
    private CourseCenterPresenter mPresenter;
    /**
     * Both builder and dialog are created once in onCreateView; showLoading and hideLoading do
     * nothing while either is still null.
     */
    private AVLoadingDialog.Builder loadBuilder;
    private AVLoadingDialog dialog;
    private TextView refreshText;
    private ImageView refreshImage;

    public static CourseCenterFragment newInstance() {
        return new CourseCenterFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the returned root is attached by the fragment
        // machinery, not here.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_course_center, container, false);
        loadBuilder = new AVLoadingDialog.Builder(getActivity());
        dialog = loadBuilder.create();
        initView();
        return binding.getRoot();
    }

    private void initView() {
        binding.search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(),SearchActivity.class);
                startActivity(intent);
            }
        });
        // The refresh header is set up before the lists, so refreshText and refreshImage exist
        // before any pull callback can arrive.
        pullRefres();

        LinearLayoutManager layoutmanager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        binding.courseProperRecycler.setLayoutManager(layoutmanager);
        // With nested scrolling off, this list does not dispatch nested scroll events to its
        // parent.
        binding.courseProperRecycler.setNestedScrollingEnabled(false);
        adapter = new CourseProperAdapter(getActivity(), mlsit);
        binding.courseProperRecycler.setAdapter(adapter);

        adapter.setOnItemClickListener(new CourseProperAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Routing is by the type string. Topic opens TopicalActivity with a fixed folder
                // code of 1204. Column and News both open CourseVideoActivity with video_type
                // News, while Series and Movie pass their own type. Every video launch sets
                // video_source to 1, and any other type is ignored with no feedback.
                RelativeContentQueryBean.ContentListBean bean=adapter.getDataBean(position);
                Intent intent=new Intent();
                if (bean.getType().equals("Topic")){
                    intent.setClass(getActivity(), TopicalActivity.class);
                    intent.putExtra("extra_code", bean.getCode());
                    intent.putExtra("extra_folder_code", "1204");
                    startActivity(intent);
                }else if (bean.getType().equals("Column")||
                        bean.getType().equals("News")){

                    intent.setClass(getContext(), CourseVideoActivity.class);
                    intent.putExtra("video_code",bean.getCode());
                    intent.putExtra("video_type","News");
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
                }
            }
        });

        binding.courseColumnRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.courseColumnRecycler.setNestedScrollingEnabled(false);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The type argument is ignored; the dialog stays up until interfaceComplete calls
        // hideLoading.
        showLoading(0);
        // The same literal codes are sent here and in onRefresh, so both paths load identical
        // content.
        mPresenter.getCourseImageProper("1204", "1120");
        mPresenter.getCourseColumn();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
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
    protected BasePresenter createPresenter() {
        mPresenter = new CourseCenterPresenter(this);
        return mPresenter;
    }


    @Override
    public void getCourseImageProper(List<RelativeContentQueryBean.ContentListBean> list) {
        // The items go to the existing adapter, so the click listener attached in initView stays
        // in place.
        adapter.setDatas(list);
    }

    @Override
    public void getCourseColumn(List<Product> classifies) {
        // A fresh adapter is built each time instead of updating the previous one.
        proDuctadapter = new CourseColumnAdapter(getActivity(), classifies);
        binding.courseColumnRecycler.setAdapter(proDuctadapter);
    }

    @Override
    public void stopFrame() {
        // The cast relies on runFrame having installed an AnimationDrawable; stop is only called
        // while it is running.
        AnimationDrawable anim = (AnimationDrawable) refreshImage.getBackground();
        if (anim != null && anim.isRunning()) {
            anim.stop();
        }
        // Sets the completion message and tells the layout that refreshing has ended.
        refreshText.setText("刷新完成");
        binding.courseRefresh.setRefreshing(false);
    }

    @Override
    public void interfaceComplete() {
        // Ends both the pull-refresh header state and the loading dialog, whichever of the two was
        // showing for the request.
        stopFrame();
        hideLoading();
    }

    @Override
    public void onRefresh() {
        // Starts the looping frame animation and the in-progress message, then repeats the two
        // requests from onLazyInitView; stopFrame stops the animation again.
        AnimationDrawable anim = (AnimationDrawable) refreshImage.getBackground();
        anim.start();
        refreshText.setText("正在刷新");

        mPresenter.getCourseImageProper("1204","1120");
        mPresenter.getCourseColumn();
    }

    @Override
    public void onPullDistance(int distance) {

    }

    @Override
    public void onPullEnable(boolean enable) {
        // true shows the release-to-load prompt, false the pull-down prompt.
        refreshText.setText(enable ? "释放加载新内容" : "下拉刷新");
    }

    private void pullRefres() {
        // The header is inflated without a parent and then given to the refresh layout as its
        // header view.
        View child = LayoutInflater.from(getActivity()).inflate(R.layout.layout_head, null);
        refreshText = (TextView) child.findViewById(R.id.refresh_text);
        refreshText.setText("释放加载新内容");
        refreshImage = (ImageView) child.findViewById(R.id.refresh_image);
        binding.courseRefresh.setHeaderView(child);
        binding.courseRefresh.setOnPullRefreshListener(this);
        runFrame();
    }

    public void runFrame() {
        // Nine frames at 50 ms each give a 450 ms cycle, and setOneShot(false) makes it loop.
        // Nothing starts it here: onRefresh starts it and stopFrame stops it.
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
}
