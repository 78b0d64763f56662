/*
 * Shows a ranking of users, switchable between a monthly and an overall list, with pull-down
 * refresh and a star button for liking other users. The _url field holds the active endpoint; the
 * segmented buttons change it and fetch, while pull-down and loadData fetch it again. getData
 * rebuilds lstArray, which the adapter holds by reference, putting a copy of the current user's
 * entry (or an empty entity if absent) at index 0 ahead of the full ranked list. Starring updates
 * the entry locally, redraws the list and sends clickStar with that user's id.
 */
package com.ralbero.sdxf.activity.mine;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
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
import com.ralbero.sdxf.engine.HAccountManager;
import com.ralbero.sdxf.engine.NetworkConfig;
import com.ralbero.sdxf.entity.RankListItemEntity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MyRankActivity extends AppBaseActivity {


    /**
     * Built once in initViews and used by every row the adapter draws.
     */
    private DisplayImageOptions options;
    //列表
    private List<RankListItemEntity> lstArray = new ArrayList<RankListItemEntity>();
    private MyListAdapter myListAdapter;
    private PullToRefreshListView pullRefreshListView;
    private ListView listView;

    //月榜/总榜切换
    private SegmentedGroup segmentedGroup;
    /**
     * Active ranking endpoint; it starts as the monthly list and is reused by pull-down refresh.
     */
    private String _url = NetworkConfig.ACCOUNT_MONTH_RANKING;


    //排行
    private int myTag = -1;
    //返回
    private TextView titleBarBack;

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        this.setContentView(R.layout.act_my_rank);
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.mine_avatar_icon)
                .showImageForEmptyUri(R.mipmap.mine_avatar_icon)
                .showImageOnFail(R.mipmap.mine_avatar_icon)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        titleBarBack = (TextView) findViewById(R.id.titleBarBack);
        titleBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof Activity) {
                    finish();
                }
            }
        });
        segmentedGroup = (SegmentedGroup) findViewById(R.id.segmentedGroup);
        // The month button is checked before the listener is attached, so no fetch fires here; the
        // first load comes from loadData.
        segmentedGroup.check(R.id.btnMonth);
        segmentedGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each choice stores its endpoint in _url before fetching, so a later pull-down
                // reloads the same list.
                switch (checkedId) {
                    case R.id.btnMonth:
                        _url = NetworkConfig.ACCOUNT_MONTH_RANKING;
                        getData(_url);
                        break;
                    case R.id.btnTotal:
                        _url = NetworkConfig.ACCOUNT_YEAR_RANKING;
                        getData(_url);
                        break;
                    default:
                        break;
                }
            }
        });

        pullRefreshListView = (PullToRefreshListView) findViewById(R.id.pullRefreshListView);
        listView = pullRefreshListView.getRefreshableView();
        RelativeLayout rlEmpty = (RelativeLayout) findViewById(R.id.rlEmpty);
        // Because a non-null reply always adds the pinned row, the empty view only shows before
        // any load or after a success with null data.
        listView.setEmptyView(rlEmpty);
        myListAdapter = new MyListAdapter(lstArray);
        listView.setAdapter(myListAdapter);
        // Only pulling down from the top is enabled, and the listener below also checks that the
        // header is showing before reloading.
        pullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                if (refreshView.isHeaderShown()) {
                    getData(_url);
                }
            }
        });

        setRunAnimAtFirst();

    }

    @Override
    protected void loadData() {
        getData(_url);
    }

    /**
     * 获取数据
     */
    private void getData(String _url) {
        // The parameter shadows the _url field; callers pass the field itself.
        showLoadingProgress();
        String url = _url;
        OkHttpUtils.get()
                .url(url)
                .tag(context)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingProgress();
                        e.printStackTrace();
                        toast("拉取列表失败");
                        // onRefreshComplete runs on both the error and the response path, so the
                        // pull indicator stops either way.
                        pullRefreshListView.onRefreshComplete();
                    }

                    @Override
                    public void onResponse(String result, int id) {
                        dismissLoadingProgress();
                        pullRefreshListView.onRefreshComplete();
                        if (result != null && result.length() > 0) {
                            try {
                                JSONObject resultJSONObject = JSON.parseObject(result);
                                if (resultJSONObject.getString("code").equals("0")) {
                                    // The old list is cleared before filling, so a reply with null
                                    // "data" leaves the list empty.
                                    lstArray.clear();
                                    JSONArray data = resultJSONObject.getJSONArray("data");
                                    if (data != null) {
                                        // Placeholder for the pinned row at index 0, replaced
                                        // below if the current user is in the reply.
                                        lstArray.add(new RankListItemEntity());
                                        for (int i = 0; i < data.size(); i++) {
                                            JSONObject item = data.getJSONObject(i);
                                            RankListItemEntity rankListItemEntity = new RankListItemEntity();
                                            rankListItemEntity.setUsername(item.getString("username"));
                                            rankListItemEntity.setAvatar(item.getString("avatar"));
                                            String _id = item.getString("id");
                                            rankListItemEntity.setId(_id);

                                            rankListItemEntity.setScore(item.getString("score"));
                                            rankListItemEntity.setStars(item.getIntValue("stars"));
                                            rankListItemEntity.setStarClicked(item.getBooleanValue("starClicked"));
                                            // Rank comes from the item's position in the reply,
                                            // counting from 1, not from a server field.
                                            rankListItemEntity.setRank("" + (i + 1));

                                            // A missing "id" makes _id null and this throws; the
                                            // catch then shows the partial list and the failure toast.
                                            if (_id.equals(HAccountManager.sharedInstance().getId())) {
                                                rankListItemEntity.setMe(true);
                                                myTag = i + 1;
                                                // The user's entity replaces the placeholder and is
                                                // still added in its ranked place below, so it
                                                // appears twice. For a reply A, B, C where B is the
                                                // user, the list becomes B, A, B, C with ranks 2, 1,
                                                // 2, 3.
                                                lstArray.set(0, rankListItemEntity);
                                            }

                                            lstArray.add(rankListItemEntity);
                                        }
                                    }
                                    myListAdapter.notifyDataSetChanged();
                                } else if (resultJSONObject.getString("code").equals("403")) {
                                    onCookieExpired();
                                } else {
                                    toast("拉取列表失败");
                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                                // Redrawing here shows whatever the list holds at the point of
                                // failure, which may be a partly refilled list.
                                myListAdapter.notifyDataSetChanged();
                                toast("拉取列表失败");
                            }
                        } else {
                            toast("拉取列表失败");
                        }
                    }
                });
    }

    /**
     * 提交数据
     */
    private void clickStar(String uid) {
        // Sends the star for one user id. The reply is ignored and an error is only logged, so the
        // local count already set by the click handler stays as it is.
        String url = NetworkConfig.ACCOUNT_CLICK_STAR;
        OkHttpUtils.get()
                .url(url)
                .addParams("uid", uid)
                .tag(context)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String result, int id) {
                    }
                });
    }

    /**
     * Holds a row's child views; it is stored in the row's tag so that recycled rows skip the
     * lookups.
     */
    public class ViewHolder {
        public RoundedImageView roundedImageViewAvatar;
        public TextView tvRank;
        public TextView tvName;
        public TextView tvScore;
        public TextView tvLikeNum;
        public TextView tvLike;
        public LinearLayout llView;
    }

    private class MyListAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // The count includes the pinned row at index 0.
            return mylstArray.size();
        }

        @Override
        public Object getItem(int index) {
            Object data = null;
            try {
                // An out-of-range index is caught and logged, and null is returned.
                data = mylstArray.get(index);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            return data;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A null convertView means a new row is inflated; otherwise the recycled row's holder
            // is reused, so every visual property set below must be set on both branches.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.listview_my_rank_item, null);
                viewHolder = new ViewHolder();
                viewHolder.roundedImageViewAvatar = (RoundedImageView) convertView.findViewById(R.id.roundedImageViewAvatar);
                viewHolder.tvName = (TextView) convertView.findViewById(R.id.tvName);
                viewHolder.tvRank = (TextView) convertView.findViewById(R.id.tvRank);
                viewHolder.tvScore = (TextView) convertView.findViewById(R.id.tvScore);
                viewHolder.tvLikeNum = (TextView) convertView.findViewById(R.id.tvLikeNum);
                viewHolder.tvLike = (TextView) convertView.findViewById(R.id.tvLike);
                viewHolder.llView = (LinearLayout) convertView.findViewById(R.id.llView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // Final so the click listener below can keep a reference to this row's entity.
            final RankListItemEntity rankListItemEntity = mylstArray.get(position);

            // The avatar value is appended to the server base address; the options show the
            // default icon while loading or on failure.
            ImageLoader.getInstance().displayImage(NetworkConfig.SERVER + rankListItemEntity.getAvatar(), viewHolder.roundedImageViewAvatar, options);
            viewHolder.tvName.setText(rankListItemEntity.getUsername());
            viewHolder.tvRank.setText(rankListItemEntity.getRank());
            viewHolder.tvScore.setText(rankListItemEntity.getScore());

            if (rankListItemEntity.isMe()) {
                viewHolder.tvLike.setClickable(false);
            } else {
                viewHolder.tvLike.setClickable(true);
            }

            // Starred state decides clickability last, overriding the isMe choice above, so the
            // user's own row stays clickable unless already starred; the click handler below
            // ignores that row.
            if (rankListItemEntity.isStarClicked()) {
                viewHolder.tvLike.setClickable(false);
                Drawable drawable = getResources().getDrawable(R.mipmap.icon_liked);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                viewHolder.tvLike.setCompoundDrawables(null, null, drawable, null);
            } else {
                viewHolder.tvLike.setClickable(true);
                Drawable drawable = getResources().getDrawable(R.mipmap.icon_unliked);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                viewHolder.tvLike.setCompoundDrawables(null, null, drawable, null);
            }
            viewHolder.tvLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A star is allowed only once per entity, never for the user's own entry, and
                    // only when the entity has an id. The count goes up locally before the request
                    // is sent, and the redraw swaps in the liked icon and makes the button
                    // unclickable.
                    if (!rankListItemEntity.isStarClicked() && !rankListItemEntity.isMe()
                            && rankListItemEntity.getId() != null) {
                        rankListItemEntity.setStarClicked(true);
                        rankListItemEntity.setStars(rankListItemEntity.getStars() + 1);
                        clickStar(rankListItemEntity.getId());
                        myListAdapter.notifyDataSetChanged();
                    }
                }
            });

            // Shows the star count, including any local increase from a click.
            viewHolder.tvLikeNum.setText("" + rankListItemEntity.getStars());

            // Only the pinned row shows the llView section; the else branch resets rows that were
            // recycled from position 0.
            if (position == 0) {
                viewHolder.llView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.llView.setVisibility(View.GONE);
            }
            return convertView;
        }

        /**
         * Declared after the methods but initialised before the constructor body, which then swaps
         * in the caller's list.
         */
        private List<RankListItemEntity> mylstArray = new ArrayList<RankListItemEntity>();

        public MyListAdapter(List<RankListItemEntity> list) {
            // Keeps the caller's list by reference rather than copying it, so lstArray and this
            // field are the same list.
            mylstArray = list;
        }
    }
}
