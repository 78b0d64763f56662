/*
 * Shows the attendee list of one event, identified by the "aid" intent extra, in a pull-to-refresh
 * list. initVariables stores the id, and initViews wires the list, empty view and adapter and
 * reads aid, so it needs that id already set. Both loadData and a pull-down call initData.
 * initData fetches every attendee in one GET, rebuilds lstPersonDirectoryItemEntity from the JSON
 * reply and notifies MyListAdapter, which reads that same list to draw each row. Every path
 * through initData ends the refresh gesture with onRefreshComplete, including failures and a
 * missing id.
 */
package com.ralbero.sdxf.activity.partygroup;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.base.AppBaseActivity;
import com.ralbero.sdxf.engine.NetworkConfig;
import com.ralbero.sdxf.entity.EventPersonDirectoryItemEntity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class EventMemberListActivity extends AppBaseActivity {
    /**
     * Event id sent as the "aid" query parameter. It stays null when the extra is absent or empty,
     * and every network path checks it before use.
     */
    private String aid;

    private PullToRefreshListView pullRefreshList;
    private ListView mListView;
    /**
     * Backing data shared by initData, which clears and refills it, and MyListAdapter, which reads
     * it for count, rows and items. It is only changed in the response callback, and each change
     * there is followed by notifyDataSetChanged.
     */
    private List<EventPersonDirectoryItemEntity> lstPersonDirectoryItemEntity = new ArrayList<EventPersonDirectoryItemEntity>();
    private MyListAdapter mMyListAdapter;

    @Override
    protected void initVariables() {
        String data = getIntent().getStringExtra("aid");
        // An empty extra is treated like a missing one, so aid is never set to an empty string.
        if(data != null && data.length() > 0){
            aid = data;
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.act_event_memberlist);

        pullRefreshList = (PullToRefreshListView) findViewById(R.id.pullRefreshList);
        mListView = pullRefreshList.getRefreshableView();
        RelativeLayout rlEmpty = (RelativeLayout) findViewById(R.id.rlEmpty);
        // When the adapter reports zero rows, the ListView shows rlEmpty instead. This covers both
        // a failed first load and an event with no attendees.
        mListView.setEmptyView(rlEmpty);

        mMyListAdapter = new MyListAdapter();
        mListView.setAdapter(mMyListAdapter);
        pullRefreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);//只支持下拉刷新，不支持上拉加载更多
        pullRefreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // 仅在下拉时刷新
                if (refreshView.isHeaderShown()) {
                    initData();
                }
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id){

            }
        });

        // This reads aid, so initVariables must already have run; with no id this step is skipped.
        if(aid != null && aid.length() > 0){
            setRunAnimAtFirst();
        }
    }

    @Override
    protected void loadData() {
        initData();
    }

    /**
     * Reloads the whole list from the server rather than appending to it. A successful reply
     * replaces every entry, so repeated pulls never duplicate rows. With no aid it sends nothing
     * and only ends the refresh.
     */
    private void initData() {
        if(aid != null && aid.length() > 0){
            showLoadingProgress();
            String url = NetworkConfig.ACTIVITY_ATTENDEES;
            // The reply is expected as an object with a string "code" and, on success, a "data"
            // array of member objects.
            OkHttpUtils.get()
                    .url(url)
                    .addParams("aid", aid)
                    .addParams("page", "1")  //取第一页
                    .addParams("pageNum", "" + 100000)  //取所有数据
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            dismissLoadingProgress();
                            e.printStackTrace();
                            toast("拉取列表失败");
                            // Without this call the pull-to-refresh header would keep showing its
                            // refreshing state after a failed request.
                            pullRefreshList.onRefreshComplete();
                        }

                        @Override
                        public void onResponse(String result, int id) {
                            dismissLoadingProgress();

                            if(result != null && result.length() > 0){
                                try {
                                    JSONObject resultJSONObject = JSON.parseObject(result);

                                    // A missing "code" makes getString return null and equals
                                    // throw, and the catch below reports that with a toast.
                                    if(resultJSONObject.getString("code").equals("0")){
                                        // The list is cleared only after code "0" is confirmed, so
                                        // an error reply or a 403 keeps the previously shown list.
                                        lstPersonDirectoryItemEntity.clear();
                                        JSONArray items = resultJSONObject.getJSONArray("data");
                                        // When "data" is null the list has already been cleared,
                                        // and the adapter is still notified below so no stale rows
                                        // stay drawn.
                                        if(items != null) {
                                            for (int i = 0; i < items.size(); ++i) {
                                                JSONObject item = items.getJSONObject(i);

                                                EventPersonDirectoryItemEntity eventPersonDirectoryItemEntity = new EventPersonDirectoryItemEntity();

                                                eventPersonDirectoryItemEntity.setName(item.getString("name"));
                                                eventPersonDirectoryItemEntity.setAvatar(item.getString("avatar"));
                                                eventPersonDirectoryItemEntity.setSex(item.getString("sex"));
                                                eventPersonDirectoryItemEntity.setJoinDate(item.getString("joinDate"));
                                                // getBooleanValue yields false for a missing or null
                                                // field, so such members show as not signed in.
                                                eventPersonDirectoryItemEntity.setHasSignIn(item.getBooleanValue("hasSignIn"));
                                                eventPersonDirectoryItemEntity.setGroup(item.getString("group"));

                                                lstPersonDirectoryItemEntity.add(eventPersonDirectoryItemEntity);
                                            }
                                        }
                                        mMyListAdapter.notifyDataSetChanged();
                                    }
                                    else if(resultJSONObject.getString("code").equals("403")){
                                        // Code "403" goes to onCookieExpired instead of a toast,
                                        // and the list is left untouched.
                                        onCookieExpired();
                                    }
                                    else{
                                        toast("拉取列表失败");
                                    }
                                } catch (Throwable throwable) {
                                    throwable.printStackTrace();
                                    // A parse failure inside the loop can leave the list cleared
                                    // or only partly filled. Notifying here keeps the ListView in
                                    // step with the adapter's new count instead of drawing rows
                                    // that no longer exist.
                                    mMyListAdapter.notifyDataSetChanged();
                                    toast("拉取列表失败");
                                }
                            }
                            else{
                                toast("拉取列表失败");
                            }

                            // Runs after every branch above, including 403, an empty body and
                            // parse errors, so the refresh header always resets.
                            pullRefreshList.onRefreshComplete();
                        }
                    });

        }
        else{
            // Without an event id no request is made. The refresh is still completed so that a
            // pull gesture does not hang.
            pullRefreshList.onRefreshComplete();
        }
    }

    /**
     * Holds the six row views, which are looked up once per inflated row and stored with setTag,
     * so recycled rows skip findViewById.
     */
    public class ViewHolder {
        public RoundedImageView roundedImageViewAvatar;
        public TextView tvName;
        public TextView tvSex;
        public TextView tvGroupName;
        public TextView tvJoinDate;
        public TextView tvStatus;
    }

    private class MyListAdapter extends BaseAdapter {
        public MyListAdapter() {
        }

        /**
         * Builds or recycles the row for the member at position. A null convertView gets a freshly
         * inflated layout and a new holder; otherwise the holder is read back from the tag. Every
         * holder view is then overwritten, so no data from a previously shown member survives
         * recycling.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;

            if (convertView == null) {
                convertView = View.inflate(context, R.layout.listview_event_member_list_item,
                        null);
                viewHolder = new ViewHolder();

                viewHolder.roundedImageViewAvatar = (RoundedImageView) convertView.findViewById(R.id.roundedImageViewAvatar);
                viewHolder.tvName = (TextView) convertView.findViewById(R.id.tvName);
                viewHolder.tvSex = (TextView) convertView.findViewById(R.id.tvSex);
                viewHolder.tvGroupName = (TextView) convertView.findViewById(R.id.tvGroupName);
                viewHolder.tvJoinDate = (TextView) convertView.findViewById(R.id.tvJoinDate);
                viewHolder.tvStatus = (TextView) convertView.findViewById(R.id.tvStatus);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            EventPersonDirectoryItemEntity personDirectoryItemEntity = lstPersonDirectoryItemEntity.get(position);

            // Shows the same avatar icon while loading, for an empty address and on failure. It
            // caches in memory and on disk so that scrolling back does not fetch the image again.
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.mipmap.mine_avatar_icon)
                    .showImageForEmptyUri(R.mipmap.mine_avatar_icon)
                    .showImageOnFail(R.mipmap.mine_avatar_icon)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .build();
            // The avatar field is appended to NetworkConfig.SERVER, so it is expected to be a path
            // relative to that server address.
            ImageLoader.getInstance().displayImage(NetworkConfig.SERVER + personDirectoryItemEntity.getAvatar(), viewHolder.roundedImageViewAvatar, options);
            viewHolder.tvName.setText(personDirectoryItemEntity.getName());
            // When sex is neither "男" nor "女" the icon is cleared, so a recycled row never keeps
            // the previous member's icon.
            String sex = personDirectoryItemEntity.getSex();
            if("男".equals(sex)){
                Drawable drawable = getResources().getDrawable(R.mipmap.video_male_icon);
                // setCompoundDrawables draws a drawable within its bounds, which start empty. The
                // bounds are therefore set to the drawable's minimum size first; the icon then
                // sits right of the text.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                viewHolder.tvSex.setCompoundDrawables(null, null, drawable, null);
            }
            else if("女".equals(sex)){
                Drawable drawable = getResources().getDrawable(R.mipmap.video_female_icon);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                viewHolder.tvSex.setCompoundDrawables(null, null, drawable, null);
            }
            else{
                // Any value other than "男" (male) or "女" (female), including null, falls here and
                // clears the icon.
                viewHolder.tvSex.setCompoundDrawables(null, null, null, null);
            }
            viewHolder.tvGroupName.setText(personDirectoryItemEntity.getGroup());
            viewHolder.tvJoinDate.setText(personDirectoryItemEntity.getJoinDate());
            boolean hasSignIn = personDirectoryItemEntity.isHasSignIn();
            // Both branches set the text and the background. A recycled row thus shows either
            // "已签到" (signed in) with a red badge or "未签到" (not signed in) with a grey one, never a
            // mix.
            if(hasSignIn){
                viewHolder.tvStatus.setText("已签到");
                viewHolder.tvStatus.setBackground(getResources().getDrawable(R.drawable.round_corner_r2_solid_red));
            }
            else{
                viewHolder.tvStatus.setText("未签到");
                viewHolder.tvStatus.setBackground(getResources().getDrawable(R.drawable.round_corner_r2_solid_grey));
            }

            return convertView;
        }

        /**
         * Reads the shared list directly, so the count changes only when initData edits the list
         * and then notifies.
         */
        @Override
        public int getCount() {
            return lstPersonDirectoryItemEntity.size();
        }

        /**
         * Returns null instead of throwing when index lies outside the list.
         */
        @Override
        public Object getItem(int index) {
            Object data = null;// 可以获取一个对象，方法将返回。
            try {
                data = lstPersonDirectoryItemEntity.get(index);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            return data;
        }

        @Override
        public long getItemId(int id) {
            return id;// 既返回一个项目的id，方法。
        }
    }
}
