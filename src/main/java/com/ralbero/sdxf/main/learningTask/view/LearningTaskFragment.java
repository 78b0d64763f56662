/*
 * Shows a learning dashboard: a header of the user's study stats, a list of learning tasks and a
 * list of courses, all inside a pull-to-refresh layout. Loading is one chain of view callbacks:
 * loadData asks the presenter for the study facts, getStudyFact fills the header and requests the
 * task list, and getLearningTask fills the task list and requests the course list. The chain runs
 * each time the fragment becomes visible and on each pull-to-refresh. interfaceComplete ends both
 * the loading dialog and the refresh animation. Clicking a task or a course opens
 * CourseVideoActivity with different extras.
 */
package com.ralbero.sdxf.main.learningTask.view;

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
import com.ralbero.sdxf.common.image.ImageLoader;
import com.ralbero.sdxf.databinding.FragmentLearningTaskBinding;
import com.ralbero.sdxf.main.courseCenter.view.CourseVideoActivity;
import com.ralbero.sdxf.main.learningTask.adapter.LearningClassAdapter;
import com.ralbero.sdxf.main.learningTask.adapter.LearningTaskAdapter;
import com.ralbero.sdxf.main.learningTask.model.bean.StudyCourseListBean;
import com.ralbero.sdxf.main.learningTask.model.bean.StudyFactBean;
import com.ralbero.sdxf.main.learningTask.model.bean.StudyInfoBean;
import com.ralbero.sdxf.main.learningTask.model.bean.StudyListBean;
import com.ralbero.sdxf.main.learningTask.presenter.LearningTaskPresenter;
import com.ralbero.sdxf.main.learningTask.view.IView.ILearningTaskView;
import com.ralbero.sdxf.main.personalCenter.modal.LoginModal;
import com.ralbero.sdxf.main.portal.view.SearchActivity;
import com.ralbero.sdxf.widget.SuperSwipeRefreshLayout;
import com.ralbero.sdxf.widget.dialog.AVLoadingDialog;
import com.ralbero.sdxf.widget.recyclerView.divider.LearningRecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class LearningTaskFragment extends BaseFragment implements ILearningTaskView,SuperSwipeRefreshLayout.OnPullRefreshListener{

    private LearningTaskPresenter mPresenter;
    private FragmentLearningTaskBinding binding;

    /**
     * Raw lists handed to the adapters at creation; later results are pushed through the adapters'
     * setDatas rather than through these fields.
     */
    private List mlsit = new ArrayList<StudyListBean.StudyBean>();
    private List mClasslsit = new ArrayList<StudyCourseListBean.CourseBean>();
    private LearningTaskAdapter adapter;
    private LearningClassAdapter classAdapter;

    private AVLoadingDialog.Builder loadBuilder;
    private AVLoadingDialog dialog;
    private ImageView refreshImage;
    private TextView refreshText;

    public static LearningTaskFragment newInstance() {
        return new LearningTaskFragment();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The dialog is built here, so showLoading and hideLoading do nothing until the view
        // exists.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_learning_task, container, false);
        loadBuilder = new AVLoadingDialog.Builder(getActivity());
        dialog = loadBuilder.create();
        initView();

        return binding.getRoot();
    }

    private void initView() {
        binding.search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                startActivity(intent);
            }
        });

        // Must run before stopFrame or onRefresh, which read refreshImage and refreshText and cast
        // the image background set up by runFrame.
        pullRefres();

        LinearLayoutManager layoutmanager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        binding.learningMyTaskRecycler.setLayoutManager(layoutmanager);
        // One divider instance decorates both the task and course recyclers.
        LearningRecycleViewDivider mDivider  = new LearningRecycleViewDivider
                (getActivity(), 0, 2, "#EBEBEB");
        binding.learningMyTaskRecycler.addItemDecoration(mDivider);
        binding.learningMyTaskRecycler.setNestedScrollingEnabled(false);
        adapter = new LearningTaskAdapter(getActivity(),mlsit);
        binding.learningMyTaskRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new LearningTaskAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Looks up the clicked task's study info for the logged-in user; the answer comes
                // back in getStudyInfo, which opens the video screen.
                mPresenter.getStudyInfo(String.valueOf(LoginModal.getLoginInfo().getUserId()),adapter.getDataBean(position).getTaskId());
            }
        });

        LinearLayoutManager lmyClasLayoutmanager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        binding.learningClassRecycler.setLayoutManager(lmyClasLayoutmanager);
        binding.learningClassRecycler.addItemDecoration(mDivider);
        binding.learningClassRecycler.setNestedScrollingEnabled(false);
        classAdapter = new LearningClassAdapter(getActivity(),mClasslsit);
        binding.learningClassRecycler.setAdapter(classAdapter);
        classAdapter.setOnItemClickListener(new LearningClassAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), CourseVideoActivity.class);
                // Source 3 marks a course opened from the course list, unlike source 2 used for a
                // task in getStudyInfo, which also passes a task id.
                intent.putExtra("video_code", classAdapter.getDataBean(position).getCourseId());
                intent.putExtra("video_type", "News");
                intent.putExtra("video_source",3);
                startActivity(intent);
            }
        });
        inAction();
    }

    private void inAction() {
        //全部任务
        binding.learingTaskAllTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AllTaskActivity.class);
                getActivity().startActivity(intent);
            }
        });
        //我的课程
        binding.learingTaskLearningTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MyCourseActivity.class);
                getActivity().startActivity(intent);
            }
        });
    }

    /**
     * Only starts the chain; the task and course lists are requested later from the getStudyFact
     * and getLearningTask callbacks.
     */
    private void loadData() {
        mPresenter.getLearnStudyFact(String.valueOf(LoginModal.getLoginInfo().getUserId()));
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Shows the loading dialog once on first lazy init; interfaceComplete hides it.
        showLoading(0);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Reloads every time the fragment becomes visible again, not only on first display.
        loadData();
    }

    @Override
    public void showLoading(int type) {
        // Guards against calls made before onCreateView has built the builder and dialog.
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
        // Keeps the presenter in mPresenter as well, since loadData and the click and data
        // callbacks all call it directly.
        mPresenter = new LearningTaskPresenter(this);
        return mPresenter;
    }

    @Override
    public void getStudyFact(StudyFactBean bean) {
        // Requests the task list next, so the task list is only loaded after the study facts have
        // arrived.
        mPresenter.getLearningTask(String.valueOf(LoginModal.getLoginInfo().getUserId()),"0");
        ImageLoader.withRoundAndHolder(getContext(),LoginModal.getLoginInfo().getIconUrl(),R.mipmap.head_86,binding.learningHeadImg);
        binding.learningUserName.setText(LoginModal.getLoginInfo().getUserName());
        // Divides the study length by 3600 to show hours; if the getter returns an integer type,
        // 7200 shows "2小时" and 5400 shows "1小时", dropping the part-hour.
        binding.learningTime.setText(String.valueOf(bean.getLength2Time()/3600)+"小时");
        binding.learningTaskCredit.setText(String.valueOf(bean.getCredit()));
        binding.learningTaskUnlearn.setText(String.valueOf(bean.getUnLearned()));
        binding.learningTaskLearning.setText(String.valueOf(bean.getLearning()));
        binding.learningTaskLearned.setText(String.valueOf(bean.getLearned()));
    }

    @Override
    public void getLearningTask(List<StudyListBean.StudyBean> list) {
        // Requests the course list before setting the task data, continuing the chain started in
        // loadData.
        mPresenter.getStudyCourse(String.valueOf(LoginModal.getLoginInfo().getUserId()));
        adapter.setDatas(list);
    }

    @Override
    public void getStudyCourseList(List<StudyCourseListBean.CourseBean> list) {
        // A null course list leaves the previous course items on screen.
        if (list != null) {
            classAdapter.setDatas(list);
        }
    }

    @Override
    public void getStudyInfo(StudyInfoBean bean) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), CourseVideoActivity.class);
        // Opens the first course item of the task, so the response is expected to hold at least
        // one item.
        intent.putExtra("video_code", bean.getCourseItems().getCourseItem().get(0).getCourseId());
        intent.putExtra("video_type", "News");
        intent.putExtra("video_source",2);
        intent.putExtra("video_taskId",String.valueOf(bean.getTaskId()));
        startActivity(intent);
    }

    @Override
    public void interfaceComplete() {
        // Called when a request finishes; it clears both the pull-refresh state and the first-load
        // dialog, whichever started it.
        stopFrame();
        hideLoading();
    }
    @Override
    public void stopFrame() {
        // The background is the looping AnimationDrawable installed by runFrame; the cast depends
        // on pullRefres having run first.
        AnimationDrawable anim = (AnimationDrawable) refreshImage.getBackground();
        if (anim != null && anim.isRunning()) {
            anim.stop();
        }
        refreshText.setText("刷新完成");
        // Tells the refresh layout the refresh is done so the header can retract.
        binding.learningRefresh.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // Starts the frame animation without a null check, relying on runFrame having set the
        // background during initView.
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
        // Switches the header prompt between the release text when enable is true and the
        // pull-down text when it is false.
        refreshText.setText(enable ? "释放加载新内容" : "下拉刷新");
    }

    private void pullRefres() {
        // Builds a custom header view whose text and image are updated by the pull and refresh
        // callbacks.
        View child = LayoutInflater.from(getActivity()).inflate(R.layout.layout_head, null);
        refreshText = (TextView) child.findViewById(R.id.refresh_text);
        // Sets a starting header text before any pull callback has fired.
        refreshText.setText("释放加载新内容");
        refreshImage = (ImageView) child.findViewById(R.id.refresh_image);
        binding.learningRefresh.setHeaderView(child);
        binding.learningRefresh.setOnPullRefreshListener(this);
        runFrame();
    }
    public void runFrame() {

        AnimationDrawable anim = new AnimationDrawable();
        // Each of the nine frames lasts 50 ms, so one loop takes 450 ms and repeats until
        // stopFrame stops it.
        int duration = 50;
        anim.addFrame(getResources().getDrawable(R.mipmap.run00), duration);
        anim.addFrame(getResources().getDrawable(R.mipmap.run01), duration);
        anim.addFrame(getResources().getDrawable(R.mipmap.run06), duration);
        anim.addFrame(getResources().getDrawable(R.mipmap.run07), duration);
        anim.addFrame(getResources().getDrawable(R.mipmap.run11), duration);
        anim.addFrame(getResources().getDrawable(R.mipmap.run12), duration);
        anim.addFrame(getResources().getDrawable(R.mipmap.run13), duration);
        anim.addFrame(getResources().getDrawable(R.mipmap.run14), duration);
        anim.addFrame(getResources().getDrawable(R.mipmap.run15), duration);
        anim.setOneShot(false);

        // Installed as the background, not the image, because stopFrame and onRefresh read it back
        // with getBackground.
        refreshImage.setBackgroundDrawable(anim);
    }
}
