/*
 * Runs a branch home screen: a fixed eight-entry shortcut grid, a task list, a notice panel and a
 * paged news list, all filled through EBranchPresenter. Each refresh starts with loadData, and
 * every view callback fires the next request: getBranchIntr asks for tasks, getMyTask asks for
 * notices, and getEbranchNotice asks for the current news page. The news page reply is merged into
 * ebranchDynaLsit according to pageIndex, which onSupportVisible and onRefresh reset to 1 and the
 * scroll listener advances. interfaceComplete ends both the pull-to-refresh animation and the
 * loading dialog.
 */
package com.ralbero.sdxf.main.eBranch.view;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.erongdu.wireless.tools.utils.ToastUtil;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.base.BaseFragment;
import com.ralbero.sdxf.base.baseMvp.BasePresenter;
import com.ralbero.sdxf.common.image.ImageLoader;
import com.ralbero.sdxf.common.util.DateUtils;
import com.ralbero.sdxf.databinding.FragmentEBranchBinding;
import com.ralbero.sdxf.main.courseCenter.view.CourseVideoActivity;
import com.ralbero.sdxf.main.eBranch.adapter.EBranchDyncAdapter;
import com.ralbero.sdxf.main.eBranch.model.bean.PartyInfoBean;
import com.ralbero.sdxf.main.eBranch.model.bean.PartyNewsListBean;
import com.ralbero.sdxf.main.eBranch.model.bean.UserMsgListBean;
import com.ralbero.sdxf.main.eBranch.presenter.EBranchPresenter;
import com.ralbero.sdxf.main.eBranch.view.IView.IEBranchView;
import com.ralbero.sdxf.main.learningTask.adapter.LearningTaskAdapter;
import com.ralbero.sdxf.main.learningTask.model.bean.StudyInfoBean;
import com.ralbero.sdxf.main.learningTask.model.bean.StudyListBean;
import com.ralbero.sdxf.main.learningTask.view.AllTaskActivity;
import com.ralbero.sdxf.main.personalCenter.modal.LoginModal;
import com.ralbero.sdxf.widget.SuperSwipeRefreshLayout;
import com.ralbero.sdxf.widget.dialog.AVLoadingDialog;
import com.ralbero.sdxf.widget.recyclerView.OnScrollListener;
import com.ralbero.sdxf.widget.recyclerView.adapter.LoadMoreAdapter;
import com.ralbero.sdxf.widget.recyclerView.divider.LearningRecycleViewDivider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EBranchFragment extends BaseFragment implements IEBranchView, View.OnClickListener, SuperSwipeRefreshLayout.OnPullRefreshListener {
    private FragmentEBranchBinding binding;
    /**
     * Grid rows built by initData; each map holds an image resource under one key and a label
     * under the other, matching the "from" keys given to the SimpleAdapter.
     */
    private List<Map<String, Object>> dataList;

    private SimpleAdapter adapter;
    private List myTaskLsit = new ArrayList();
    /**
     * Accumulates every news page received so far; the adapter is always handed a copy of it,
     * never this list itself.
     */
    private List ebranchDynaLsit = new ArrayList();
    private LearningTaskAdapter myTaskAdapter;

    private EBranchPresenter mPresenter;
    private AVLoadingDialog.Builder loadBuilder;
    private AVLoadingDialog dialog;
    private EBranchDyncAdapter dynaAdapter;
    private LoadMoreAdapter moreAdapter;

    /**
     * One-based page number of the news list; 1 means the next news reply replaces the list
     * instead of appending to it.
     */
    private int pageIndex = 1;
    /**
     * Total news count reported through setTotalSize; while it is still 0, any load-more attempt
     * goes straight to the "no more data" state.
     */
    private int totalNum;
    private TextView refreshText;
    private ImageView refreshImage;

    public static EBranchFragment newInstance() {
        return new EBranchFragment();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The dialog is built here, so showLoading and hideLoading do nothing if they run before
        // the view exists.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_e_branch, container, false);
        loadBuilder = new AVLoadingDialog.Builder(getActivity());
        dialog = loadBuilder.create();
        initView();
        return binding.getRoot();
    }

    private void initView() {
        initData();
        //下拉刷新
        pullRefres();
        String[] from = {"ebranch_proper_item_img", "ebranch_proper_item_tv"};
        // Row views are bound by key, so each "from" key pairs with the view id at the same index.
        adapter = new SimpleAdapter(getActivity(), dataList, R.layout.ebranch_proper_item, from, new int[]{R.id.ebranch_proper_item_img, R.id.ebranch_proper_item_tv});
        binding.ebranceGridView.setAdapter(adapter);
        binding.ebranceGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // Positions follow the order of the arrays in initData; reordering either array
                // without this mapping opens the wrong screen. The same screen class is opened
                // with meetType 1, 2 or 3, and another with type 8 or 4, depending on the cell.
                if (position == 0) {
                    intent.setClass(getActivity(), BranchMemBerActivity.class);
                    startActivity(intent);
                }
                if (position == 1) {
                    intent.setClass(getActivity(), ThemePartyDayActivity.class);
                    intent.putExtra("meetType", 1);
                    startActivity(intent);
                }
                if (position == 2) {
                    intent.setClass(getActivity(), ThemePartyDayActivity.class);
                    intent.putExtra("meetType", 2);
                    startActivity(intent);
                }
                if (position == 3) {
                    intent.setClass(getActivity(), ThreeAffairsActivity.class);
                    intent.putExtra("type", 8);
                    startActivity(intent);
                }
                if (position == 4) {
                    intent.setClass(getActivity(), ThreeAffairsActivity.class);
                    intent.putExtra("type", 4);
                    startActivity(intent);
                }
                if (position == 5) {
                    intent.setClass(getActivity(), ThemePartyDayActivity.class);
                    intent.putExtra("meetType", 3);
                    startActivity(intent);
                }
                if (position == 6) {
                    intent.setClass(getActivity(), PartyMembersActivity.class);
                    startActivity(intent);
                }
                if (position == 7) {
                    intent.setClass(getActivity(), AvantGardeActivity.class);
                    startActivity(intent);
                }
            }
        });

        binding.eBranceSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), EBranchSearchActivity.class);
                startActivity(intent);
            }
        });
        //-------------------------------------------------我的任务---------------------------------------------------------//
        LinearLayoutManager layoutmanager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        binding.ebranchMyTaskRecycler.setLayoutManager(layoutmanager);
        // One divider instance is shared by the task list and the news list.
        LearningRecycleViewDivider mDivider = new LearningRecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 2, "#EBEBEB");
        binding.ebranchMyTaskRecycler.addItemDecoration(mDivider);
        // Nested scrolling is turned off so this list does not pass its scroll events up to a
        // nested-scrolling parent.
        binding.ebranchMyTaskRecycler.setNestedScrollingEnabled(false);
        myTaskAdapter = new LearningTaskAdapter(getActivity(), myTaskLsit);
        binding.ebranchMyTaskRecycler.setAdapter(myTaskAdapter);
        myTaskAdapter.setOnItemClickListener(new LearningTaskAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The task reply does not navigate here; the presenter's answer arrives in
                // getStudyInfo, which opens the video.
                mPresenter.getStudyInfo(String.valueOf(LoginModal.getLoginInfo().getUserId()), myTaskAdapter.getDataBean(position).getTaskId());
            }
        });
        //------------------------------------------支部动态--------------------------------------------------------------//
        LinearLayoutManager ebranchDynaLayoutmanager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        binding.ebranchDynaRecycler.setLayoutManager(ebranchDynaLayoutmanager);
        binding.ebranchDynaRecycler.addItemDecoration(mDivider);
        binding.ebranchDynaRecycler.setNestedScrollingEnabled(false);
        dynaAdapter = new EBranchDyncAdapter(getActivity(), ebranchDynaLsit);
        // The news adapter is wrapped so a footer can show the load state; the wrapper, not
        // dynaAdapter, is set on the list and notified.
        moreAdapter = new LoadMoreAdapter(dynaAdapter, getActivity());
        binding.ebranchDynaRecycler.setAdapter(moreAdapter);
        dynaAdapter.setOnItemClickListener(new EBranchDyncAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), GraphicAssetsActivity.class);
                // The news id is passed as a String, together with a fixed screen title.
                intent.putExtra("newsId", String.valueOf(dynaAdapter.getDataBean(position).getNewsId()));
                intent.putExtra("title", "支部动态");
                startActivity(intent);
            }
        });


        binding.eBranceTopImg.setOnClickListener(this);
        binding.ebranchMyAllTask.setOnClickListener(this);
        binding.ebranceNoticeRl.setOnClickListener(this);

        binding.ebranchDynaRecycler.addOnScrollListener(new OnScrollListener() {
            @Override
            public void onLoadMore() {
                // load states: 1 loading, 2 loading complete, 3 no more data
                moreAdapter.setLoadState(1);
                // The page number is advanced before the bound check. Example with totalNum 14:
                // page 1 gives 6 items; scroll → page 2, 6 < 14, request; list reaches 12; scroll
                // → page 3, 12 < 14, request, 2 items arrive → 14; next scroll: 14 < 14 fails,
                // footer shows state 3.
                pageIndex++;
                if (ebranchDynaLsit.size() < totalNum) {
                    // Requests pages of 6 items. The page reply is appended to the adapter data in
                    // getEBranchDyna.
                    mPresenter.getEBranchDyna(String.valueOf(LoginModal.getLoginInfo().getUserId()), String.valueOf(LoginModal.getLoginInfo().getPartyId()), 6, pageIndex);
                } else {
                    moreAdapter.setLoadState(3);
                }
            }
        });

    }

    /**
     * Builds the eight grid cells; the loop runs over imgdata.length, so the label array must be
     * at least as long as the image array.
     */
    private void initData() {
        int[] imgdata = {R.mipmap.zhibuchengyuan, R.mipmap.zhutidangri, R.mipmap.sanhuiyike, R.mipmap.qingfengzhuanlan,
                R.mipmap.sanwugongkai, R.mipmap.zhiyuanfuwu, R.mipmap.dangyuanlianhu, R.mipmap.xianfengzhishu};
        String[] data = {"支部成员", "主题党日", "三会一课", "清风专栏", "三务公开", "志愿服务", "党员互联", "先锋指数"};
        dataList = new ArrayList<>();
        for (int i = 0; i < imgdata.length; i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("ebranch_proper_item_img", imgdata[i]);
            map.put("ebranch_proper_item_tv", data[i]);
            dataList.add(map);
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The dialog is shown once on lazy init; it is dismissed only by hideLoading, which
        // interfaceComplete calls.
        showLoading(0);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Each time the fragment becomes visible the chain restarts from page 1, so the news list
        // is replaced rather than appended.
        pageIndex = 1;
        loadData();
    }

    /**
     * Only the first request of the chain is sent here; the later requests are sent from the view
     * callbacks.
     */
    private void loadData() {
        mPresenter.getMyEBranch(String.valueOf(LoginModal.getLoginInfo().getUserId()));
    }

    @Override
    public void showLoading(int type) {
        // The type argument is ignored; the guard only skips the call before onCreateView has
        // built the dialog.
        if (null != loadBuilder && null != dialog) {
            dialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (null != loadBuilder && null != dialog) {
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
        // mPresenter is assigned only here, and every listener and callback in this class reads
        // it.
        mPresenter = new EBranchPresenter(this);

        return mPresenter;
    }

    /**
     * Sends the task request before filling the header, so the chain keeps going whatever the
     * header shows.
     */
    @Override
    public void getBranchIntr(PartyInfoBean bean) {
        //获取我的任务
        mPresenter.getMyTask(String.valueOf(LoginModal.getLoginInfo().getUserId()), "0");
        binding.eBranceTopName.setText(bean.getPartyName());
        ImageLoader.withRoundAndHolder(getContext(), bean.getIconUrl(), R.mipmap.item_list_default_img, binding.eBranceTopImg);
    }

    @Override
    public void getMyTask(List<StudyListBean.StudyBean> list) {
        // Sends the notice request before updating the task area; an empty list hides the whole
        // task block, while the adapter keeps its previous data.
        mPresenter.getEbranchNotice(String.valueOf(LoginModal.getLoginInfo().getUserId()), "4,5,6", 1);
        if (list.size() > 0) {
            binding.ebranchMyAllTaskLl.setVisibility(View.VISIBLE);
            myTaskAdapter.setDatas(list);
        } else {
            binding.ebranchMyAllTaskLl.setVisibility(View.GONE);
        }
    }

    @Override
    public void getEBranchDyna(List<PartyNewsListBean.NewsBean> list) {
        // Page 1 clears the accumulated list first, so a refresh replaces old news instead of
        // duplicating it.
        if (pageIndex == 1) {
            ebranchDynaLsit.clear();
        }
        ebranchDynaLsit.addAll(list);
        // Passes a fresh copy so later appends to ebranchDynaLsit do not change the adapter's data
        // before notifyDataSetChanged.
        dynaAdapter.setDatas(new ArrayList<PartyNewsListBean.NewsBean>(ebranchDynaLsit));
        moreAdapter.notifyDataSetChanged();
        // State 2 is loading complete, which clears the loading footer set by onLoadMore.
        moreAdapter.setLoadState(2);
    }

    @Override
    public void getEbranchNotice(UserMsgListBean bean) {
        // Sends the news request for the current pageIndex; after a refresh this is page 1 with 6
        // items.
        mPresenter.getEBranchDyna(String.valueOf(LoginModal.getLoginInfo().getUserId()), String.valueOf(LoginModal.getLoginInfo().getPartyId()), 6, pageIndex);
        // A count of 0 or less hides the notice block; 1 fills only the top row; 2 or more fill
        // the top and bottom rows from the first two messages, and anything past the second is not
        // shown.
        if (bean.getItems() > 0) {
            binding.ebranceNoticeRl.setVisibility(View.VISIBLE);
            binding.ebranceNoticeSpace.setVisibility(View.VISIBLE);

            if (bean.getItems() == 1) {
                binding.ebranceNoticeRlTop.setVisibility(View.VISIBLE);
                binding.ebranceNoticeRlDown.setVisibility(View.GONE);
                binding.ebranceNoticeRlTopTitle.setText(bean.getMsg().get(0).getMsgTitle());
                binding.ebranceNoticeRlTopTime.setText(DateUtils.distanceTime(bean.getMsg().get(0).getPublishTime()));
            } else if (bean.getItems() >= 2) {
                binding.ebranceNoticeRlTop.setVisibility(View.VISIBLE);
                binding.ebranceNoticeRlDown.setVisibility(View.VISIBLE);
                binding.ebranceNoticeRlTopTitle.setText(bean.getMsg().get(0).getMsgTitle());
                binding.ebranceNoticeRlTopTime.setText(DateUtils.distanceTime(bean.getMsg().get(0).getPublishTime()));
                binding.ebranceNoticeRlDownTitle.setText(bean.getMsg().get(1).getMsgTitle());
                binding.ebranceNoticeRlDownTime.setText(DateUtils.distanceTime(bean.getMsg().get(1).getPublishTime()));

            }

        } else {
            binding.ebranceNoticeRl.setVisibility(View.GONE);
            binding.ebranceNoticeSpace.setVisibility(View.GONE);
        }
    }

    private void pullRefres() {
        // Inflated without a parent because the refresh layout takes the view as its header.
        View child = LayoutInflater.from(getActivity()).inflate(R.layout.layout_head, null);
        refreshText = (TextView) child.findViewById(R.id.refresh_text);
        refreshText.setText("释放加载新内容");
        refreshImage = (ImageView) child.findViewById(R.id.refresh_image);
        binding.eBranchRefresh.setHeaderView(child);
        binding.eBranchRefresh.setOnPullRefreshListener(this);
        runFrame();
    }

    public void runFrame() {
        // Nine frames at 50 ms each, looping, so one cycle lasts 450 ms; it is only attached here,
        // and onRefresh starts it.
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
        // onRefresh and stopFrame read this background back and cast it, so it must stay an
        // AnimationDrawable.
        refreshImage.setBackgroundDrawable(anim);

    }

    @Override
    public void stopFrame() {
        // The running check lets this run safely even when no pull-refresh started the animation,
        // such as after the lazy-init load.
        AnimationDrawable anim = (AnimationDrawable) refreshImage.getBackground();
        if (anim != null && anim.isRunning()) {
            anim.stop();
        }
        refreshText.setText("刷新完成");
        // Ends the refresh layout's spinning state so the header can retract.
        binding.eBranchRefresh.setRefreshing(false);
    }

    @Override
    public void setTotalSize(int totalSize) {
        // Read by the load-more check in the scroll listener.
        this.totalNum = totalSize;
    }

    @Override
    public void getStudyInfo(StudyInfoBean bean) {
        Intent intent = new Intent();
        intent.setClass(getContext(), CourseVideoActivity.class);
        // Opens the video for the first course item of the task and passes the task id as a
        // String.
        intent.putExtra("video_code", bean.getCourseItems().getCourseItem().get(0).getCourseId());
        intent.putExtra("video_type", "News");
        intent.putExtra("video_source", 2);
        intent.putExtra("video_taskId", String.valueOf(bean.getTaskId()));
        startActivity(intent);
    }

    @Override
    public void onRefresh() {
        // Resetting the page makes the next news reply replace the list.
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
        // The header label switches between the release prompt and the pull prompt, depending on
        // whether the pull distance is enough to trigger a refresh.
        refreshText.setText(enable ? "释放加载新内容" : "下拉刷新");
    }

    @Override
    public void interfaceComplete() {
        // Called when the request chain completes; it stops the header animation and dismisses the
        // dialog from onLazyInitView.
        stopFrame();
        hideLoading();
    }

    @Override
    public void onClick(View v) {
        // Only the header image, the all-tasks link and the notice panel are registered with this
        // listener, so other ids never reach it.
        switch (v.getId()) {
            case R.id.e_brance_top_img:
                Intent intent = new Intent(getActivity(), BreachIntrActivity.class);
                startActivity(intent);

                break;
            case R.id.ebranch_my_all_task:
                Intent intent1 = new Intent(getActivity(), AllTaskActivity.class);
                startActivity(intent1);

                break;
            case R.id.ebrance_notice_rl:
                Intent intent2 = new Intent(getActivity(), EBranchNoticeActivity.class);
                startActivity(intent2);

                break;

        }
    }
}
