/*
 * Shows a pull-to-refresh list of entries fetched page by page from
 * NetworkConfig.MESSAGE_ACTIVITY_LIST. Each JSON entry becomes a MessageGroupEntity holding its
 * own "title" and fields from its nested "activity" object. Pull-down (and the first load) calls
 * initData, which fetches page 1 and replaces the list. Pull-up calls onLoadingMore, which fetches
 * page listpage and appends. Both write lstMessageGroupEntity, which the inner adapter reads to
 * draw each row with an image, a title and start and end times. A "403" code is passed to the base
 * class's onCookieExpired.
 */
package com.ralbero.sdxf.activity.mine;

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
import com.infrastructure.ui.TitleBar;
import com.infrastructure.utils.TimeUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.base.AppBaseActivity;
import com.ralbero.sdxf.engine.NetworkConfig;
import com.ralbero.sdxf.entity.MessageGroupEntity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MessageGroupActivity extends AppBaseActivity {

    private PullToRefreshListView pullRefreshList;
    private ListView mListView;
    private MyListAdapter mMyListAdapter;
    /**
     * The one backing list for the adapter. initData clears and refills it, and onLoadingMore
     * appends to it. Each change happens inside a response callback and is followed by
     * notifyDataSetChanged, including in the catch blocks, so the ListView never draws from a list
     * it has not been told about.
     */
    private List<MessageGroupEntity> lstMessageGroupEntity = new ArrayList<MessageGroupEntity>();

    private String titleString = "";
    /**
     * Next page number for pull-up loading. It starts at 2 because page 1 comes from initData.
     * Example: refresh succeeds, so listpage = 2; pull-up requests page 2 and on success sets 3;
     * the next pull-up requests page 3.
     */
    private int listpage = 2;

    @Override
    protected void initVariables() {
        // initViews reads this to set the title bar, so it has to hold the title before initViews
        // runs.
        titleString = "我的党组织";
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The layout must supply titleBar, pullRefreshList and rlEmpty; the casts below fail if
        // any id is missing or has another type.
        setContentView(R.layout.act_message_list);
        ((TitleBar) findViewById(R.id.titleBar)).setTitle(titleString);
        pullRefreshList = (PullToRefreshListView) findViewById(R.id.pullRefreshList);
        mListView = pullRefreshList.getRefreshableView();

        RelativeLayout rlEmpty = (RelativeLayout) findViewById(R.id.rlEmpty);
        // rlEmpty takes the list's place whenever the adapter count is 0, for example after a
        // refresh whose data array is missing or whose entries all lack "activity".
        mListView.setEmptyView(rlEmpty);

        mMyListAdapter = new MyListAdapter();
        mListView.setAdapter(mMyListAdapter);

        // BOTH turns on the pull-down and pull-up gestures together; the listener below tells them
        // apart by which indicator is showing.
        pullRefreshList.setMode(PullToRefreshBase.Mode.BOTH);

        pullRefreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // A visible header means pull-down, so the list reloads from page 1. Otherwise the
                // footer was pulled, and the next page is appended.
                if (refreshView.isHeaderShown()) {
                    initData();
                } else {
                    onLoadingMore();
                }
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
            }
        });

        setRunAnimAtFirst();
    }

    @Override
    protected void loadData() {
        // The first load takes the same path as pull-down refresh, so on success it also resets
        // listpage to 2.
        initData();
    }

    /**
     * 拉取列表，刷新第一页
     */
    private void initData() {
        // Each callback below calls dismissLoadingProgress first, so this progress indicator is
        // closed on every outcome.
        showLoadingProgress();

        String url = NetworkConfig.MESSAGE_ACTIVITY_LIST;
        OkHttpUtils
                .get()
                .url(url)
                .addParams("page", "1")
                .tag(context)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network or HTTP failure the list and listpage stay as they were.
                        // onRefreshComplete resets the pull indicator so the user can try again.
                        dismissLoadingProgress();
                        e.printStackTrace();
                        toast("拉取列表失败");
                        pullRefreshList.onRefreshComplete();
                    }

                    @Override
                    public void onResponse(String result, int id) {
                        dismissLoadingProgress();
                        // A null or empty body is treated as a failure. It shows the same toast
                        // and leaves the list untouched.
                        if (result != null && result.length() > 0) {
                            try {
                                JSONObject resultJSONObject = JSON.parseObject(result);
                                // If the response has no "code" field, getString returns null and
                                // equals throws. The catch below then reports the error, and the
                                // list is not changed.
                                if (resultJSONObject.getString("code").equals("0")) {
                                    // The list is cleared only once the code is "0". A 403, any
                                    // other code or a network error keeps the old rows on screen.
                                    lstMessageGroupEntity.clear();
                                    JSONArray datas = resultJSONObject.getJSONArray("data");
                                    // A missing "data" array counts as an empty result: the
                                    // cleared list is shown, bringing up rlEmpty.
                                    // onRefreshComplete is called here because the return skips
                                    // the call at the end of the method.
                                    if (datas == null) {
                                        mMyListAdapter.notifyDataSetChanged();
                                        pullRefreshList.onRefreshComplete();
                                        return;
                                    }

                                    for (int i = 0; i < datas.size(); i ++) {
                                        JSONObject data = datas.getJSONObject(i);
                                        MessageGroupEntity messageGroupEntity = new MessageGroupEntity();
                                        // The entry's own "title" ends up in tvTotalText, while
                                        // activity.title ends up in tvTitle.
                                        messageGroupEntity.setMessageTitle(data.getString("title"));

                                        JSONObject activity = data.getJSONObject("activity");
                                        // Entries without an "activity" object are dropped, so the
                                        // list can be shorter than the array. For example, 10
                                        // entries with 2 lacking "activity" add 8 rows.
                                        if (activity != null) {
                                            messageGroupEntity.setTitle(activity.getString("title"));
                                            messageGroupEntity.setShowImage(activity.getString("showImage"));
                                            // fastjson's getLongValue and getIntValue return 0 for
                                            // absent fields, so a missing timestamp or count is
                                            // stored as 0 instead of throwing.
                                            messageGroupEntity.setSignStartTs(activity.getLongValue("signStartTs"));
                                            messageGroupEntity.setSignEndTs(activity.getLongValue("signEndTs"));
                                            messageGroupEntity.setStartTs(activity.getLongValue("startTs"));
                                            messageGroupEntity.setEndTs(activity.getLongValue("endTs"));
                                            messageGroupEntity.setId(activity.getString("id"));
                                            messageGroupEntity.setSignCnt(activity.getIntValue("signCnt"));

                                            lstMessageGroupEntity.add(messageGroupEntity);
                                        }
                                    }

                                    mMyListAdapter.notifyDataSetChanged();

                                    // Paging restarts only after a successful refresh. A failed
                                    // refresh leaves listpage where earlier pull-ups put it.
                                    listpage = 2;
                                } else if (resultJSONObject.getString("code").equals("403")) {
                                    onCookieExpired();
                                } else {
                                    toast("拉取列表失败");
                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                                // The exception can come after clear() or partway through the
                                // loop, so the adapter is notified to match whatever the list now
                                // holds.
                                mMyListAdapter.notifyDataSetChanged();
                                toast("拉取列表失败");
                            }
                        } else {
                            toast("拉取列表失败");
                        }
                        // Every path reaches this line except the early return above, which makes
                        // the same call itself.
                        pullRefreshList.onRefreshComplete();
                    }
                });

    }

    /**
     * 继续拉取列表，下一页
     */
    private void onLoadingMore() {
        showLoadingProgress();

        // Uses the same endpoint and parsing as initData. It differs in the page sent, in not
        // clearing the list, and in advancing listpage instead of resetting it.
        String url = NetworkConfig.MESSAGE_ACTIVITY_LIST;
        OkHttpUtils
                .get()
                .url(url)
                .addParams("page", "" + listpage)
                .tag(context)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingProgress();
                        e.printStackTrace();
                        toast("拉取列表失败");
                        pullRefreshList.onRefreshComplete();
                    }

                    @Override
                    public void onResponse(String result, int id) {
                        dismissLoadingProgress();
                        if (result != null && result.length() > 0) {
                            try {
                                JSONObject resultJSONObject = JSON.parseObject(result);
                                if (resultJSONObject.getString("code").equals("0")) {
                                    JSONArray datas = resultJSONObject.getJSONArray("data");
                                    // With no "data" array, neither the list nor listpage changes,
                                    // so the next pull-up asks for the same page again.
                                    if (datas == null) {
                                        pullRefreshList.onRefreshComplete();
                                        return;
                                    }

                                    for (int i = 0; i < datas.size(); i ++) {
                                        JSONObject data = datas.getJSONObject(i);
                                        MessageGroupEntity messageGroupEntity = new MessageGroupEntity();
                                        messageGroupEntity.setMessageTitle(data.getString("title"));

                                        JSONObject activity = data.getJSONObject("activity");
                                        if (activity != null) {
                                            messageGroupEntity.setTitle(activity.getString("title"));
                                            messageGroupEntity.setShowImage(activity.getString("showImage"));
                                            messageGroupEntity.setSignStartTs(activity.getLongValue("signStartTs"));
                                            messageGroupEntity.setSignEndTs(activity.getLongValue("signEndTs"));
                                            messageGroupEntity.setStartTs(activity.getLongValue("startTs"));
                                            messageGroupEntity.setEndTs(activity.getLongValue("endTs"));
                                            messageGroupEntity.setId(activity.getString("id"));
                                            messageGroupEntity.setSignCnt(activity.getIntValue("signCnt"));

                                            // Rows are added after the existing ones with no check
                                            // for ids already present, so an entry returned on two
                                            // pages shows twice.
                                            lstMessageGroupEntity.add(messageGroupEntity);
                                        }
                                    }

                                    mMyListAdapter.notifyDataSetChanged();

                                    // Advances only on a code "0" response, even one with an empty
                                    // array. An error, a 403, another code or a missing "data"
                                    // keeps the value, so the next pull-up retries the same page.
                                    listpage ++;
                                } else if (resultJSONObject.getString("code").equals("403")) {
                                    onCookieExpired();
                                } else {
                                    toast("拉取列表失败");
                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                                // Entries parsed before the exception are already appended, so the
                                // view is refreshed to show them.
                                mMyListAdapter.notifyDataSetChanged();
                                toast("拉取列表失败");
                            }
                        } else {
                            toast("拉取列表失败");
                        }
                        pullRefreshList.onRefreshComplete();
                    }
                });

    }

    /**
     * Holds a row's child views so findViewById runs once per inflated row rather than on every
     * bind.
     */
    public class ViewHolder {
        public ImageView imageView;
        public TextView tvTitle;
        public TextView tvEventStartTime;
        public TextView tvEventEndTime;
        public TextView tvTotalText;
    }

    /**
     * Reads lstMessageGroupEntity directly: adapter positions are list indices, and getCount is
     * the list size.
     */
    private class MyListAdapter extends BaseAdapter {
        public MyListAdapter() {
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A new row is inflated and gets its holder through setTag. A recycled row gets its
            // holder back through getTag, so each row view carries exactly one holder.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.listview_message_group_item, null);
                viewHolder = new ViewHolder();
                viewHolder.imageView = (ImageView) convertView.findViewById(R.id.imageView);
                viewHolder.tvTitle = (TextView) convertView.findViewById(R.id.tvTitle);
                viewHolder.tvEventStartTime = (TextView) convertView.findViewById(R.id.tvEventStartTime);
                viewHolder.tvEventEndTime = (TextView) convertView.findViewById(R.id.tvEventEndTime);
                viewHolder.tvTotalText = (TextView) convertView.findViewById(R.id.tvTotalText);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // ListView passes positions below getCount, which here is the list size, so this get
            // stays in range.
            MessageGroupEntity messageGroupEntity = lstMessageGroupEntity.get(position);

            // Options are rebuilt on each bind. One placeholder image serves for loading, an empty
            // URI and a failure.
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.mipmap.zwt_event_new) //设置图片在下载期间显示的图片
                    .showImageForEmptyUri(R.mipmap.zwt_event_new)//设置图片Uri为空或是错误的时候显示的图片
                    .showImageOnFail(R.mipmap.zwt_event_new)  //设置图片加载或解码过程中发生错误显示的图片
                    .cacheInMemory(true)  //设置下载的图片是否缓存在内存中
                    .cacheOnDisk(true)  //设置下载的图片是否缓存在SD卡中
                    .build();  //创建配置过得DisplayImageOption对象

            // showImage is appended to NetworkConfig.SERVER, so the server is expected to send a
            // path relative to that prefix.
            ImageLoader.getInstance().displayImage(NetworkConfig.SERVER + messageGroupEntity.getShowImage(),
                    viewHolder.imageView, options);

            viewHolder.tvTitle.setText(messageGroupEntity.getTitle());
            long timeStartTs = messageGroupEntity.getStartTs();
            long timeEndTs = messageGroupEntity.getEndTs();
            // Both times go through TimeUtils.stampedConvertYMDHM. An absent field reaches it as
            // 0, from getLongValue.
            viewHolder.tvEventStartTime.setText(TimeUtils.stampedConvertYMDHM(timeStartTs));
            viewHolder.tvEventEndTime.setText(TimeUtils.stampedConvertYMDHM(timeEndTs));
            viewHolder.tvTotalText.setText(messageGroupEntity.getMessageTitle());
            return convertView;
        }

        @Override
        public int getCount() {
            return lstMessageGroupEntity.size();
        }

        @Override
        public Object getItem(int index) {
            // An out-of-range index is caught here, so the method returns null instead of
            // throwing.
            Object data = null;
            try {
                data = lstMessageGroupEntity.get(index);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            return data;
        }

        @Override
        public long getItemId(int id) {
            // The row id is the position itself, so ids shift when the list is cleared or
            // refilled.
            return id;
        }
    }
}
