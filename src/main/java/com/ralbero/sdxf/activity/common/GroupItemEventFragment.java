/*
 * Lists events fetched from a URL supplied by a subclass, in a pull-to-refresh list with edit,
 * delete and member-list buttons on each row. The list reloads when the page becomes visible,
 * after a header pull, after an edit returns RESULT_OK, and after a delete succeeds. If the page
 * becomes visible before the view exists, the load is deferred through pendingLoad to
 * onViewCreated. initListData replaces lstEventDirectoryItem from the server response and notifies
 * MyListAdapter. getView then derives each row's status from its timestamps and the current time,
 * and writes it back onto the entity. That status is read again when a row is tapped.
 */
package com.ralbero.sdxf.activity.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.infrastructure.utils.TimeUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.activity.event.EventItemActivity;
import com.ralbero.sdxf.activity.partygroup.AddEventActivity;
import com.ralbero.sdxf.activity.partygroup.EventMemberListActivity;
import com.ralbero.sdxf.base.AppBaseFragment;
import com.ralbero.sdxf.engine.NetworkConfig;
import com.ralbero.sdxf.entity.EventDirectoryItemEntity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 这里负责展示活动的列表，列表请求地址及是否显示状态由子类提供
 */
public abstract class GroupItemEventFragment extends AppBaseFragment {
    private ListView mListView;

    private MyListAdapter mMyListAdapter;

    /**
     * The adapter's only data source. It is cleared and refilled by initListData and read by
     * getView, getCount, getItem and the row click handler.
     */
    private List<EventDirectoryItemEntity> lstEventDirectoryItem=new ArrayList<>();

    private PullToRefreshListView pullRefreshList;

    private TextView tvEventNum;

    private boolean isVisibleToUser=true;;//当前fragment是否显示
    /**
     * Set when setUserVisibleHint reports visibility before the view exists. onViewCreated
     * consumes it once and runs the deferred load.
     */
    private boolean pendingLoad;
    /**
     * Labels indexed by the status code set in getView: 0 not started, 1 signing up, 2 waiting, 3
     * ongoing, 4 ended.
     */
    private String[] statusName={"未开始","报名中","待进行","进行中","已结束"};

    //pic
    private DisplayImageOptions options;

    private View.OnClickListener mOnClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        }
    };



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.frament_group_item_event, container, false);

        //找到必要的控件

        tvEventNum= (TextView) root.findViewById(R.id.tvEventNum);
        // The list view, adapter and listeners are created here. mListView becomes non-null only
        // at this point, which setUserVisibleHint uses to tell whether the view exists yet.
        pullRefreshList = (PullToRefreshListView) root.findViewById(R.id.pullRefreshList);

        //动态控制控件
        mListView = pullRefreshList.getRefreshableView();
        RelativeLayout rlEmpty = (RelativeLayout) root.findViewById(R.id.rlEmpty);
        // When the adapter reports zero items, rlEmpty is shown in place of the list.
        mListView.setEmptyView(rlEmpty);

        mMyListAdapter=new MyListAdapter();
        mListView.setAdapter(mMyListAdapter);
        // Only pulling down from the top is enabled. The onRefresh check below makes only a header
        // pull trigger a reload.
        pullRefreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

        pullRefreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>()
        {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                if (refreshView.isHeaderShown()) {
                    initListData();
                }
            }
        });
        pullRefreshList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long itemId) {
                Intent intent=new Intent();
                // 列表头部占一个位置
                EventDirectoryItemEntity eventDirectoryItemEntity=lstEventDirectoryItem.get(position-1);
                intent.putExtra("id",eventDirectoryItemEntity.getId());
                intent.putExtra("status",eventDirectoryItemEntity.getEventStatus());
                intent.setClass(context, EventItemActivity.class);
                startActivity(intent);
            }
        });




        //init pic
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.zwt_event_new)
                .showImageForEmptyUri(R.mipmap.zwt_event_new)
                .showImageOnFail(R.mipmap.zwt_event_new)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();

        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs the load that setUserVisibleHint deferred because the list view did not exist yet.
        // The flag is cleared first so the load happens once.
        if (pendingLoad) {
            pendingLoad = false;
            initListData();
        }
    }

    /**
     * Fetches the event list from the subclass URL and rebuilds lstEventDirectoryItem. Every path
     * ends with onRefreshComplete so the pull-to-refresh header is released.
     */
    private void initListData(){
        String url=getAddressUrl();

        OkHttpUtils
                .get()
                .url(url)
                .addParams("pageNum", "100000")
                .tag(context)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        GroupItemEventFragment.this.toast("拉取列表失败");
                        GroupItemEventFragment.this.pullRefreshList.onRefreshComplete();
                    }

                    @Override
                    public void onResponse(String result, int id) {
                        if(result!=null&&result.length()>0){
                            try {
                                JSONObject resultJSONObject= JSON.parseObject(result);
                                // Code "0" means success: the list is cleared and rebuilt in
                                // server order. If "data" is absent, the list stays empty and the
                                // count text keeps its old value; only the finally block refreshes
                                // the adapter.
                                if(resultJSONObject.getString("code").equals("0")){
                                    lstEventDirectoryItem.clear();
                                    JSONArray datas=resultJSONObject.getJSONArray("data");
                                    if(datas!=null){
                                        for(int i=0;i<datas.size();i++){
                                            JSONObject data = datas.getJSONObject(i);
                                            EventDirectoryItemEntity eventDirectoryItemEntity=new EventDirectoryItemEntity();
                                            eventDirectoryItemEntity.setTitle(data.getString("title"));

                                            eventDirectoryItemEntity.setShowImage(data.getString("showImage"));
                                            eventDirectoryItemEntity.setSignStartTs(data.getLongValue("signStartTs"));
                                            eventDirectoryItemEntity.setSignEndTs(data.getLongValue("signEndTs"));
                                            eventDirectoryItemEntity.setStartTs(data.getLongValue("startTs"));
                                            eventDirectoryItemEntity.setEndTs(data.getLongValue("endTs"));


                                            eventDirectoryItemEntity.setId(data.getString("id"));
                                            eventDirectoryItemEntity.setAttendeeCnt(data.getIntValue("attendeeCnt"));//总报名人数
                                            eventDirectoryItemEntity.setSignCnt(data.getIntValue("signCnt"));//初始为已经签到的人数

                                            lstEventDirectoryItem.add(eventDirectoryItemEntity);
                                        }
                                        tvEventNum.setText(""+lstEventDirectoryItem.size());
                                        mMyListAdapter.notifyDataSetChanged();

                                    }
                                }else
                                if(resultJSONObject.getString("code").equals("403")){
                                    GroupItemEventFragment.this.onCookieExpired();
                                }else{
                                    GroupItemEventFragment.this.toast("拉取列表失败");
                                }


                            } catch (Throwable e) {
                                e.printStackTrace();
                                tvEventNum.setText(""+lstEventDirectoryItem.size());
                                GroupItemEventFragment.this.toast("拉取列表失败");
                            }finally {
                                // Runs on success and failure alike, so the list always reflects
                                // lstEventDirectoryItem after a response.
                                mMyListAdapter.notifyDataSetChanged();
                            }
                        }else {
                            GroupItemEventFragment.this.toast("拉取列表失败");
                        }
                        pullRefreshList.onRefreshComplete();
                    }
                });

    }


    /**
     * Asks the server to delete the event with id aid, with a loading dialog that is dismissed in
     * both callbacks. On success the list is reloaded rather than edited locally.
     */
    private void delEvent(String aid){
        showLoadingProgress();
        String url=NetworkConfig.ACTIVITY_DELETE;
        OkHttpUtils
                .get()
                .url(url)
                .addParams("aid", aid)
                .tag(context)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingProgress();
                        e.printStackTrace();
                        GroupItemEventFragment.this.toast("删除活动失败!");
                    }

                    @Override
                    public void onResponse(String result, int id) {
                        dismissLoadingProgress();
                        if(result!=null&&result.length()>0){
                            try {
                                JSONObject resultJSONObject= JSON.parseObject(result);
                                if(resultJSONObject.getString("code").equals("0")){//重新拉取
                                    initListData();
                                }else
                                if(resultJSONObject.getString("code").equals("403")){
                                    GroupItemEventFragment.this.onCookieExpired();
                                }else{
                                    GroupItemEventFragment.this.toast("删除活动失败!");
                                }

                            } catch (Throwable e) {
                                e.printStackTrace();
                                GroupItemEventFragment.this.toast("删除活动失败!");
                                // The list is reloaded even when the response cannot be parsed, so
                                // the screen shows the server's current state.
                                initListData();
                            }
                        }else {
                            GroupItemEventFragment.this.toast("删除活动失败!");
                        }
                    }
                });

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {


        super.setUserVisibleHint(isVisibleToUser);

        // The list is fetched each time the page becomes visible, so switching tabs always
        // reloads. Pull-to-refresh and return from editing also reload.
        // Before onCreateView the load waits until the view has been created.
        if (mListView == null) {
            // Before the view exists, a later false also clears any pending load, so only the last
            // visibility reported before onViewCreated counts.
            pendingLoad = isVisibleToUser;
        } else if(isVisibleToUser){//如果当前可见，则拉取数据
            initListData();
        }
    }

    /**
     * The subclass supplies the list URL used by every reload.
     */
    public abstract String getAddressUrl();//获得列表请求页面
    /**
     * When false, getView hides each row's status label.
     */
    public abstract boolean getIsNeedStatus();//是否显示活动状态


    /**
     * Caches a row's child views in the row's tag, so recycled rows skip findViewById.
     */
    public class ViewHolder {
        public ImageView imageView;
        public TextView tvSignCnt,tvTitle,tvEventStartTime,tvEventEndTime,tvStatus;
        public Button btnEdit,btnDel,btnAddInfo;
    }

    private class MyListAdapter extends BaseAdapter {

        public MyListAdapter() {

        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder viewHolder;
            // A new row is inflated only when the list has no recycled view to reuse.
            if (convertView == null) {
                convertView = View.inflate(GroupItemEventFragment.this.context, R.layout.listview_group_event_directory_item, null);
                viewHolder = new ViewHolder();

                viewHolder.imageView = (ImageView) convertView.findViewById(R.id.imageView);
                viewHolder.tvSignCnt = (TextView) convertView.findViewById(R.id.tvSignCnt);
                viewHolder.tvTitle = (TextView) convertView.findViewById(R.id.tvTitle);
                viewHolder.tvEventStartTime = (TextView) convertView.findViewById(R.id.tvEventStartTime);
                viewHolder.tvEventEndTime = (TextView) convertView.findViewById(R.id.tvEventEndTime);
                viewHolder.tvStatus = (TextView) convertView.findViewById(R.id.tvStatus);

                viewHolder.btnEdit=(Button) convertView.findViewById(R.id.btnEdit);
                viewHolder.btnDel=(Button) convertView.findViewById(R.id.btnDel);
                viewHolder.btnAddInfo=(Button) convertView.findViewById(R.id.btnAddInfo);

                convertView.setTag(viewHolder);

            } else {

                viewHolder = (ViewHolder) convertView.getTag();

            }
            if(!getIsNeedStatus())
                viewHolder.tvStatus.setVisibility(View.GONE);

            EventDirectoryItemEntity eventDirectoryItemEntity = lstEventDirectoryItem.get(position);
            ImageLoader.getInstance().displayImage(NetworkConfig.SERVER + eventDirectoryItemEntity.getShowImage(), viewHolder.imageView, options);

            viewHolder.tvTitle.setText(eventDirectoryItemEntity.getTitle());
            long timeStartTs=eventDirectoryItemEntity.getStartTs();
            long timeEndTs=eventDirectoryItemEntity.getEndTs();

            viewHolder.tvEventStartTime.setText(TimeUtils.stampedConvertYMDHM(timeStartTs));
            viewHolder.tvEventEndTime.setText(TimeUtils.stampedConvertYMDHM(timeEndTs));


            long timeSignStartTs=eventDirectoryItemEntity.getSignStartTs();
            long timeSignEndTs=eventDirectoryItemEntity.getSignEndTs();

            // Keeps the first ten digits of the millisecond clock, which equals seconds while that
            // count has 13 digits. For example, 1234567890123 becomes 1234567890. The comparisons
            // below therefore treat the server timestamps as seconds.
            long currentTimeMillis = Long.parseLong(String.valueOf(System.currentTimeMillis()).toString().substring(0, 10));

            final String aid=eventDirectoryItemEntity.getId();

        // The checks run in order and the first match wins. Before sign-up opens gives 0; inside
        // the inclusive sign-up window gives 1; between sign-up end and event start gives 2;
        // inside the inclusive event window gives 3; anything else gives 4. Timestamps missing
        // from the response are read as 0, so such a row falls through to 4.
        if(currentTimeMillis<timeSignStartTs){//未开始
            eventDirectoryItemEntity.setEventStatus(0);//0--未开始；1--报名中；2--待进行；3--进行中；4--已结束
                viewHolder.tvStatus.setText(statusName[0]);
                viewHolder.tvStatus.setBackgroundResource(R.color.event_unstart_color);
                viewHolder.tvSignCnt.setText(""+eventDirectoryItemEntity.getAttendeeCnt());
            }else
            if(currentTimeMillis>=timeSignStartTs&&currentTimeMillis<=timeSignEndTs){//报名中
                eventDirectoryItemEntity.setEventStatus(1);//0--未开始；1--报名中；2--待进行；3--进行中；4--已结束
                viewHolder.tvStatus.setText(statusName[1]);
                viewHolder.tvStatus.setBackgroundResource(R.color.event_signing_color);
                viewHolder.tvSignCnt.setText(""+ eventDirectoryItemEntity.getAttendeeCnt());
            }else
            if(currentTimeMillis>timeSignEndTs&&currentTimeMillis<timeStartTs){//待进行
                eventDirectoryItemEntity.setEventStatus(2);//0--未开始；1--报名中；2--待进行；3--进行中；4--已结束
                viewHolder.tvStatus.setText(statusName[2]);
                viewHolder.tvStatus.setBackgroundResource(R.color.event_tobe_color);
                viewHolder.tvSignCnt.setText(""+eventDirectoryItemEntity.getAttendeeCnt());
            }else
            if(currentTimeMillis>=timeStartTs&&currentTimeMillis<=timeEndTs){//进行中
                eventDirectoryItemEntity.setEventStatus(3);//0--未开始；1--报名中；2--待进行；3--进行中；4--已结束
                viewHolder.tvStatus.setText(statusName[3]);
                viewHolder.tvStatus.setBackgroundResource(R.color.event_ongoing_color);
                viewHolder.tvSignCnt.setText(""+eventDirectoryItemEntity.getAttendeeCnt());
            }else{//已结束
                eventDirectoryItemEntity.setEventStatus(4);//0--未开始；1--报名中；2--待进行；3--进行中；4--已结束
                viewHolder.tvStatus.setText(statusName[4]);
                viewHolder.tvStatus.setBackgroundResource(R.color.event_over_color);
                viewHolder.tvSignCnt.setText(""+eventDirectoryItemEntity.getAttendeeCnt());
            }

            // The button listeners are re-bound on every getView because rows are recycled. Each
            // listener captures this row's aid.
            viewHolder.btnEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent();
                    intent.putExtra("aid",aid);
                    intent.setClass(context,AddEventActivity.class);
                    // Request code 1 is matched in onActivityResult to reload the list after an
                    // edit.
                    startActivityForResult(intent,1);
                }
            });

            viewHolder.btnAddInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent();
                    intent.putExtra("aid",aid);
                    intent.setClass(context, EventMemberListActivity.class);
                    // Started without a result, so returning from the member list does not reload.
                    startActivity(intent);
                }
            });

            viewHolder.btnDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    delEvent(aid);
                }
            });


            return convertView;
        }

        @Override
        public int getCount() {
            return lstEventDirectoryItem.size();
        }

        @Override
        public Object getItem(int index) {
            Object data=null;
            try {
                // An out-of-range index is caught and returns null instead of throwing.
                data=lstEventDirectoryItem.get(index);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            return data;
        }

        @Override
        public long getItemId(int id) {
            // The row position is used as the id.
            return id;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK from request 1, the edit screen, triggers a reload; every other result is
        // ignored.
        if(resultCode==Activity.RESULT_OK){
            switch (requestCode){
                case 1:
                    initListData();//编辑完重新拉取，避免数据更新延迟
                    break;
                default:
                    break;
            }
        }
    }
}
