/*
 * Shows a ranked list of members for the group whose id arrives in the "gid" extra, switching
 * between a monthly and a yearly ranking. The segmented control and pull-to-refresh both route
 * through getData with the URL held in _url. getData parses the JSON reply into lstArray, which is
 * the same list object the adapter reads, and then notifies the adapter. The empty view appears
 * whenever that list holds no rows. The inner adapter binds each entity to a recycled row through
 * a ViewHolder.
 */
package com.ralbero.sdxf.activity.partygroup;

import android.app.Activity;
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
import com.ralbero.sdxf.engine.NetworkConfig;
import com.ralbero.sdxf.entity.RankListItemEntity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class StudyRankingActivity extends AppBaseActivity {

    private SegmentedGroup segmentedGroup ;
    private TextView titleBarBack ;

    private PullToRefreshListView pullRefreshListView ;
    private ListView listView ;
    private DisplayImageOptions options ;

    /**
     * Stays null unless the intent carries a non-empty "gid" extra; it is sent as the "gid" query
     * parameter on every ranking request.
     */
    private String gid ;

    /**
     * Shared by reference with myListAdapter, so getData changes the rows by clearing and
     * refilling this list, never by replacing it.
     */
    private List<RankListItemEntity> lstArray = new ArrayList<>() ;
    private MyListAdapter myListAdapter ;

    /**
     * Endpoint of the currently selected segment, monthly by default; pull-to-refresh and loadData
     * reuse it, so it must be updated before a fetch when the segment changes.
     */
    private String _url = NetworkConfig.ACCOUNT_MONTH_RANKING ;

    @Override
    protected void initVariables() {
        String g_id = getIntent().getStringExtra("gid") ;

        if( g_id != null &&  g_id.length() > 0 )
            gid =g_id ;


    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.act_my_rank);

        // The same placeholder avatar is used while loading, for an empty URI and on failure;
        // images are cached in memory and on disk across rows.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.mine_avatar_icon)
                .showImageForEmptyUri(R.mipmap.mine_avatar_icon)
                .showImageOnFail(R.mipmap.mine_avatar_icon)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();

        titleBarBack = (TextView) findViewById(R.id.titleBarBack) ;
        titleBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the screen only when the inherited context is an Activity.
                if (context instanceof Activity)
                    finish();
            }
        });


        segmentedGroup = (SegmentedGroup) findViewById(R.id.segmentedGroup) ;
        // The month button is checked before the listener is attached, so this initial selection
        // triggers no fetch; the first load comes from loadData.
        segmentedGroup.check(R.id.btnMonth );
        segmentedGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Storing the new URL in _url before fetching lets a later pull-to-refresh reload
                // the segment now shown; btnTotal maps to the yearly ranking endpoint.
                switch (i){
                    case R.id.btnMonth :
                        _url = NetworkConfig.ACCOUNT_MONTH_RANKING ;
                        getData(_url);
                        break;
                    case R.id.btnTotal :
                        _url = NetworkConfig.ACCOUNT_YEAR_RANKING ;

                        getData( _url);
                        break;

                    default:
                        break;
                }
            }
        });

        pullRefreshListView = (PullToRefreshListView) findViewById(R.id.pullRefreshListView) ;
        listView = pullRefreshListView.getRefreshableView();
        RelativeLayout rlEmpty = (RelativeLayout)findViewById(R.id.rlEmpty);
        listView.setEmptyView(rlEmpty);

        myListAdapter = new MyListAdapter(lstArray);
        listView.setAdapter(myListAdapter);

        // Only the pull-down header is enabled, and onRefresh also checks that the header is
        // showing before reloading.
        pullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                if (refreshView.isHeaderShown()) {
                    getData( _url);
                }
            }
        });

        setRunAnimAtFirst();
    }

    @Override
    protected void loadData() {
        getData( _url);
    }


    /**
     * The parameter shadows the _url field, so this method only reads the URL it is given. It
     * shows the progress indicator and issues a GET carrying gid. Both callbacks dismiss the
     * indicator and end the refresh animation, so a pull or a segment switch never leaves them
     * spinning.
     */
    private void getData( String _url) {

        showLoadingProgress();
        String url = _url  ;
        OkHttpUtils.get().url(url)
                .addParams("gid", gid)
                .tag(context)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        dismissLoadingProgress();


                        e.printStackTrace();
                        toast("拉取列表失败");
                        // The refresh state is ended even on network failure; the previous rows
                        // stay visible because the list is not cleared here.
                        pullRefreshListView.onRefreshComplete();
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        dismissLoadingProgress();

                        pullRefreshListView.onRefreshComplete();

                        if (response != null && response.length() > 0 ) {

                            try {
                                JSONObject resultJSONObject = JSON.parseObject(response);
                                // Code "0" is success, "403" means the session cookie expired,
                                // anything else is a failure toast. A missing "code" throws and is
                                // handled by the catch below.
                                if( resultJSONObject.getString("code").equals("0")) {
                                    // The list is cleared only on code "0", so a failed or
                                    // rejected request keeps the last successful ranking on
                                    // screen.
                                    lstArray.clear() ;
                                    JSONArray jsonArray = null ;
                                    jsonArray = resultJSONObject.getJSONArray("data") ;

                                    // If "data" is missing, the list stays cleared and the
                                    // adapter is still notified.
                                    if( jsonArray != null ) {
                                        for (int j = 0; j < jsonArray.size(); j++) {
                                            JSONObject jsonObject1 = jsonArray.getJSONObject(j);
                                            RankListItemEntity rankListItemEntity = new RankListItemEntity();
                                            rankListItemEntity.setUsername(jsonObject1.getString("username"));
                                            rankListItemEntity.setAvatar(jsonObject1.getString("avatar"));

                                            String _id = jsonObject1.getString("id" );

                                            rankListItemEntity.setId(_id);

                                            rankListItemEntity.setScore(jsonObject1.getString("score"));
                                            // The fastjson primitive getters return 0 and false
                                            // when a key is absent, so missing stars or
                                            // starClicked fields do not throw.
                                            rankListItemEntity.setStars(jsonObject1.getIntValue("stars"));
                                            rankListItemEntity.setStarClicked(jsonObject1.getBooleanValue("starClicked"));

                                            // Rank comes from position in the server array, not
                                            // from a field: the element at j = 0 becomes "1", and
                                            // j = 4 becomes "5". The server order is therefore
                                            // taken as the ranking order.
                                            rankListItemEntity.setRank("" + (j + 1));
                                            lstArray.add(rankListItemEntity);
                                        }
                                    }
                                    myListAdapter.notifyDataSetChanged();
                                } else  if( resultJSONObject.getString("code").equals("403")) {
                                    onCookieExpired();
                                } else{
                                    toast("拉取列表失败");
                                }
                            } catch (Throwable tx) {
                                tx.printStackTrace();
                                // An exception partway through the loop leaves the list cleared
                                // and partly refilled. Notifying the adapter here keeps the
                                // ListView in step with that list before the failure toast.
                                myListAdapter.notifyDataSetChanged();
                                toast("拉取列表失败");
                            }
                        } else {
                            // A null or empty body leaves the list untouched and only shows the
                            // failure toast.
                            toast("拉取列表失败");
                        }
                    }
                });

    }


    /**
     * Caches a row's child views in the row's tag, so findViewById runs once per inflated row
     * rather than on every bind.
     */
    public class ViewHolder {

        public RoundedImageView roundedImageViewAvatar ;
        public TextView tvLikeNum ;
        public TextView tvName ;
        public TextView tvLike ;
        public TextView tvRank ;
        public TextView tvScore ;

        public LinearLayout llView ;
    }


    /**
     * Keeps the list passed to its constructor, which replaces the field initializer, so getCount
     * and getView always see the activity's lstArray.
     */
    private class MyListAdapter extends BaseAdapter {
        private List<RankListItemEntity> mylstArray = new ArrayList<>() ;

        public MyListAdapter(List<RankListItemEntity> mylstArray){
            this.mylstArray = mylstArray ;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder viewHolder = null;
            // A new row is inflated only when the ListView offers no recycled view; recycled rows
            // reuse the holder stored in their tag.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.listview_my_rank_item, null);

                viewHolder = new ViewHolder();
                viewHolder.roundedImageViewAvatar = (RoundedImageView) convertView.findViewById(R.id.roundedImageViewAvatar) ;
                viewHolder.tvName = (TextView) convertView.findViewById(R.id.tvName) ;
                viewHolder.tvRank = (TextView) convertView.findViewById(R.id.tvRank) ;
                viewHolder.tvScore = (TextView) convertView.findViewById(R.id.tvScore) ;
                viewHolder.tvLikeNum = (TextView) convertView.findViewById(R.id.tvLikeNum) ;
                viewHolder.tvLike = (TextView) convertView.findViewById(R.id.tvLike) ;

                viewHolder.llView = (LinearLayout) convertView.findViewById(R.id.llView) ;

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            RankListItemEntity rankListItemEntity = mylstArray.get(position);

            // The avatar field holds a path that is appended to NetworkConfig.SERVER to form the
            // image URL.
            ImageLoader.getInstance().displayImage(NetworkConfig.SERVER + rankListItemEntity.getAvatar(), viewHolder.roundedImageViewAvatar, options);
            viewHolder.tvName.setText(rankListItemEntity.getUsername());
            viewHolder.tvRank.setText(rankListItemEntity.getRank());
            viewHolder.tvScore.setText(rankListItemEntity.getScore() );
            // The int is turned into a String before setText, because TextView.setText(int) treats
            // its argument as a string resource id.
            viewHolder.tvLikeNum.setText("" +rankListItemEntity.getStars() );



            return convertView;
        }

        @Override
        public int getCount() {
            return mylstArray.size();
        }

        @Override
        public Object getItem(int index) {
            // Returns null instead of throwing when the index is out of range, because the lookup
            // exception is caught and printed.
            Object data =  null ;
            try {
                data = mylstArray.get(index);
            }
            catch (Throwable ty) {
                ty.printStackTrace();
            }
            return data ;
        }

        @Override
        public long getItemId(int id) {
            // Row ids are simply the positions.
            return id;
        }

    }

}
