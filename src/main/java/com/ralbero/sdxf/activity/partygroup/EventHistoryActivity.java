/*
 * Shows a pull-to-refresh list of the events a person has joined, fetched from
 * NetworkConfig.ACTIVITY_JOINED with the id passed in the starting intent. initListData sends the
 * GET request, and its callback parses the JSON reply into lstEventDirectoryItem, which
 * MyListAdapter renders. getView works out each row's status from the current time when the row is
 * drawn and stores it on the entity. A tap forwards the entity's id and that stored status to
 * EventItemActivity. Pulling down from the top runs the same request again and replaces the list.
 */
package com.ralbero.sdxf.activity.partygroup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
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
import com.ralbero.sdxf.base.AppBaseActivity;
import com.ralbero.sdxf.engine.NetworkConfig;
import com.ralbero.sdxf.entity.EventDirectoryItemEntity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class EventHistoryActivity extends AppBaseActivity {

    private PullToRefreshListView pullRefreshList;
    private ListView mListView;
    private MyListAdapter mMyListAdapter;

    /**
     * Backing list for the adapter. It is cleared and refilled only on a code 0 reply, so other
     * replies and network errors leave the previous rows in place.
     */
    private List<EventDirectoryItemEntity> lstEventDirectoryItem = new ArrayList<>();
    /**
     * Labels indexed by the status number 0 to 4 that getView assigns.
     */
    private String[] statusName = {"未开始", "报名中", "待进行", "进行中", "已结束"};

    private DisplayImageOptions options;
    private String personId;

    /**
     * personId stays null unless a non-empty id extra is present; it is sent as the id query
     * parameter.
     */
    protected void initVariables() {
        String dataString = getIntent().getStringExtra("id");
        if (dataString != null && dataString.length() > 0) {
            personId = dataString;
        }
    }

    protected void initViews(Bundle savedInstanceState) {

        setContentView(R.layout.act_event_history);

        pullRefreshList = (PullToRefreshListView) findViewById(R.id.pullRefreshList);
        mListView = pullRefreshList.getRefreshableView();

        RelativeLayout rlEmpty = (RelativeLayout)findViewById(R.id.rlEmpty);
        // rlEmpty takes the list's place whenever the adapter reports zero rows, for example
        // before the first reply or after a reply with no data array.
        mListView.setEmptyView(rlEmpty);//empty view

        mMyListAdapter = new MyListAdapter();
        mListView.setAdapter(mMyListAdapter);


        //设置下拉刷新模式
        pullRefreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);  //只允许下拉刷新

        // With PULL_FROM_START only the header can trigger a refresh, and the isHeaderShown check
        // ties the reload to that gesture.
        pullRefreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                if (refreshView.isHeaderShown()) {
                    //下拉刷新
                    initListData();
                }
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();// 实例化意图对象

                // The pull-to-refresh list adds a header row above the data, so the clicked
                // position is one higher than the list index; position 3 reads item 2.
                EventDirectoryItemEntity eventDirectoryItemEntity = lstEventDirectoryItem.get(position - 1) ;

                intent.putExtra("id", eventDirectoryItemEntity.getId());
                // This is the status that getView last stored on the entity when the row was
                // drawn, not one recomputed at tap time.
                intent.putExtra("status", eventDirectoryItemEntity.getEventStatus());   //0:未开始 1：报名中（可报名）2：待进行（报名结束到举行之间）   3：进行中（可签到） 4：已结束
                intent.setClass(context, EventItemActivity.class);
                startActivity(intent);
            }
        });

        // Memory and disk caching are on, so a row scrolled back into view reuses its image
        // instead of downloading it again.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.zwt_event_new) // 在ImageView加载过程中显示图片
                .showImageForEmptyUri(R.mipmap.zwt_event_new)  // image连接地址为空时
                .showImageOnFail(R.mipmap.zwt_event_new)  // image加载失败
                .cacheInMemory(true)  // 加载图片时会在内存中加载缓存
                .cacheOnDisk(true)  // 加载图片时会在磁盘中加载缓存
                .build();


    }

    protected void loadData() {
        initListData();
    }
    private void initListData() {

        showLoadingProgress();

        String url = NetworkConfig.ACTIVITY_JOINED;

        // Tagging the request with context lets pending calls be cancelled by that tag.
        OkHttpUtils
                .get()
                .url(url)
                .addParams("id", personId)
                .tag(context)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id_) {
                        // On a network error the list keeps its previous contents and only the
                        // spinners are stopped.
                        dismissLoadingProgress();

                        e.printStackTrace();
                        toast("拉取列表失败");
                        pullRefreshList.onRefreshComplete();
                    }

                    @Override
                    public void onResponse(String s, int id_) {
                        dismissLoadingProgress();

                        // An empty or null body counts as a failure, and so does a parse error.
                        // The finally block refreshes the adapter either way, and the
                        // refresh spinner is always stopped afterwards.
                        if (s != null && s.length() > 0) {
                            try {
                                JSONObject jobj = JSON.parseObject(s);

                                //如果code为0
                                if (jobj.getString("code").equals("0")) {
                                    lstEventDirectoryItem.clear();

                                    // If data is missing, the list stays cleared and the finally
                                    // block redraws it empty, which brings up rlEmpty.
                                    JSONArray jsonlumbar = jobj.getJSONArray("data");
                                    if (jsonlumbar != null) {
                                        for (int i = 0; i < jsonlumbar.size(); i++) {
                                            JSONObject jb = jsonlumbar.getJSONObject(i);

                                            EventDirectoryItemEntity eventDirectoryItemEntity = new EventDirectoryItemEntity();

                                            eventDirectoryItemEntity.setTitle(jb.getString("title"));
                                            eventDirectoryItemEntity.setShowImage(jb.getString("showImage"));

                                            // Missing numeric fields read as 0 through
                                            // getLongValue and getIntValue. These timestamps are
                                            // later compared with the current time in seconds.
                                            eventDirectoryItemEntity.setSignStartTs(jb.getLongValue("signStartTs"));
                                            eventDirectoryItemEntity.setSignEndTs(jb.getLongValue("signEndTs"));

                                            eventDirectoryItemEntity.setStartTs(jb.getLongValue("startTs"));
                                            eventDirectoryItemEntity.setEndTs(jb.getLongValue("endTs"));
                                            eventDirectoryItemEntity.setId(jb.getString("id"));


                                            eventDirectoryItemEntity.setAttendeeCnt(jb.getIntValue("attendeeCnt"));     //报名总人数
                                            eventDirectoryItemEntity.setSignCnt(jb.getIntValue("signCnt"));      //签到总人数


                                            lstEventDirectoryItem.add(eventDirectoryItemEntity);       //添加到列表中
                                        }

                                        mMyListAdapter.notifyDataSetChanged();
                                    }
                                } else if (jobj.getString("code").equals("403")) {
                                    //如果code为403
                                    onCookieExpired();    //会话过期重新登录
                                } else {
                                    // Any code other than 0 or 403 keeps the old list and only
                                    // shows a toast.
                                    toast("拉取列表失败");
                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                                toast("拉取列表失败");
                            } finally {
                                mMyListAdapter.notifyDataSetChanged();
                            }
                        } else {
                            toast("拉取列表失败");
                        }

                        pullRefreshList.onRefreshComplete();
                    }
                });

    }




    private class MyListAdapter extends BaseAdapter {

        public MyListAdapter() {
        }

        @Override
        public int getCount() {
            return lstEventDirectoryItem.size();
        }

        @Override
        public Object getItem(int i) {
            // An index outside the list is caught and answered with null instead of an exception.
            Object object = null;
            try {
                object = lstEventDirectoryItem.get(i);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            return object;
        }

        @Override
        public long getItemId(int i) {
            // The row position doubles as the id.
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            // Rows are reused, so every field set in one branch below must be set in all of them.
            // tvSignCnt is set in every branch, including 报名中.
            ViewHolder viewHolder = null;

            // A new row is inflated and its views are looked up once. A recycled row gets them
            // back from its tag.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.listview_event_directory_item, null);

                viewHolder = new ViewHolder();
                viewHolder.imageView = (ImageView)convertView.findViewById(R.id.imageView);
                viewHolder.tvSignCnt = (TextView)convertView.findViewById(R.id.tvSignCnt);
                viewHolder.tvTitle = (TextView)convertView.findViewById(R.id.tvTitle);
                viewHolder.tvEventStartTime = (TextView)convertView.findViewById(R.id.tvEventStartTime);
                viewHolder.tvEventEndTime = (TextView)convertView.findViewById(R.id.tvEventEndTime);
                viewHolder.tvStatus = (TextView)convertView.findViewById(R.id.tvStatus);    //状态

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            //状态
            viewHolder.tvStatus.setVisibility (View.GONE);

            // The status label was just hidden on every row. The branches below still fill in its
            // text and colour and record the status on the entity.
            EventDirectoryItemEntity eventDirectoryItemEntity = lstEventDirectoryItem.get(i);
            viewHolder.tvEventStartTime.setText(TimeUtils.stampedConvertYMDHM(eventDirectoryItemEntity.getStartTs() ));       //活动开始时间
            viewHolder.tvEventEndTime.setText(TimeUtils.stampedConvertYMDHM(eventDirectoryItemEntity.getEndTs() ));           //活动结束时间

            viewHolder.tvTitle.setText(eventDirectoryItemEntity.getTitle() );
            ImageLoader.getInstance().displayImage(NetworkConfig.SERVER + eventDirectoryItemEntity.getShowImage(), viewHolder.imageView, options);

            // nowTs, computed below, keeps the first ten digits of the 13-digit millisecond clock,
            // which is the time in whole seconds. The checks run in order: with signStart 100,
            // signEnd 200, start 300 and end 400, now 50 gives 0, 100 to 200 give 1 (both ends
            // inclusive), 250 gives 2, 300 to 400 give 3, and 450 gives 4. If the windows overlap,
            // the earlier check wins: with signEnd 350, now 320 gives 1.
            long startTs = eventDirectoryItemEntity.getStartTs();
            long endTs = eventDirectoryItemEntity.getEndTs();
            long signStartTs = eventDirectoryItemEntity.getSignStartTs();
            long signEndTs = eventDirectoryItemEntity.getSignEndTs();

            // 当前时间（秒）
            long nowTs = Long.parseLong( String.valueOf(System.currentTimeMillis()).substring(0, 10) );

            //0:未开始 1：报名中（可报名）2：待进行（报名结束到举行之间）   3：进行中（可签到） 4：已结束
            if (nowTs < signStartTs) {
                // The status is written back to the entity so the item click can forward it.
                eventDirectoryItemEntity.setEventStatus(0);
                viewHolder.tvStatus.setText(statusName[0]);
                viewHolder.tvStatus.setBackgroundResource(R.color.label_learned_color);
                viewHolder.tvSignCnt.setText("" + eventDirectoryItemEntity.getSignCnt());
            } else if (nowTs >= signStartTs && nowTs <= signEndTs) {
                eventDirectoryItemEntity.setEventStatus(1);
                viewHolder.tvStatus.setText(statusName[1]);
                viewHolder.tvStatus.setBackgroundResource(R.color.main_color);
                viewHolder.tvSignCnt.setText("" + eventDirectoryItemEntity.getSignCnt());
            } else if (nowTs > signEndTs && nowTs < startTs) {
                eventDirectoryItemEntity.setEventStatus(2);
                viewHolder.tvStatus.setText(statusName[2]);
                viewHolder.tvStatus.setBackgroundResource(R.color.label_learned_color);
                viewHolder.tvSignCnt.setText("" + eventDirectoryItemEntity.getSignCnt());
            } else if (nowTs >= startTs && nowTs <= endTs) {
                eventDirectoryItemEntity.setEventStatus(3);
                viewHolder.tvStatus.setText(statusName[3]);
                viewHolder.tvStatus.setBackgroundResource(R.color.label_color);
                viewHolder.tvSignCnt.setText("" + eventDirectoryItemEntity.getSignCnt());
            } else {
                eventDirectoryItemEntity.setEventStatus(4);
                viewHolder.tvStatus.setText(statusName[4]);
                viewHolder.tvStatus.setBackgroundResource(R.color.hint_word_color);
                viewHolder.tvSignCnt.setText("" + eventDirectoryItemEntity.getSignCnt());
            }

            return convertView;
        }
    }



    /**
     * Holds one row's views and is stored as the row's tag, so recycled rows need no findViewById
     * calls.
     */
    public class ViewHolder {
        public ImageView imageView;
        public TextView tvTitle;
        public TextView tvEventStartTime;
        public TextView tvEventEndTime;
        public TextView tvSignCnt;
        public TextView tvStatus;
    }


}
