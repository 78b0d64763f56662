/*
 * A fragment that shows two grids: a hot-label grid of up to six keyword entries and a fixed
 * channel grid of ten icon tiles. The grids are not filled in onCreateView. The first time the
 * fragment becomes visible, setUserVisibleHint builds both grids and then fetches the tag list.
 * Returned entries overwrite the texts and urls arrays by index and are copied back into the list
 * that backs the hot-label adapter. A tapped label opens TagListActivity with its name and url. A
 * tapped channel tile opens either the AR player or ColumnListActivity with the tile's title.
 */
package com.ralbero.sdxf.fargment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.SimpleAdapter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.infrastructure.ui.NoBarGridView;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.activity.channel.TagListActivity;
import com.ralbero.sdxf.activity.common.ColumnListActivity;
import com.ralbero.sdxf.ar.UnityPlayerActivity;
import com.ralbero.sdxf.base.AppBaseFragment;
import com.ralbero.sdxf.engine.NetworkConfig;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class ChannelFragment extends AppBaseFragment
{
    private NoBarGridView gvChannel;

    private NoBarGridView gvHotLabel;

    private SimpleAdapter hotLabelAdapter;

    /**
     * The backing list for hotLabelAdapter, null until addHotLabel runs. getContentTags clears and
     * refills this same instance, which lets notifyDataSetChanged refresh the grid.
     */
    private ArrayList<HashMap<String, Object>> lsthotImageItem;

    /**
     * Default labels, index-aligned with urls. getContentTags overwrites entries in place, and
     * every loop indexes urls by positions in texts, so the two arrays must keep the same length.
     */
    private String[] texts = {"互联网","党章的历程","经济建设","合作医疗保险","党建播报","农业"};
    private String[] urls = {"http://203.0.113.10:8811/content/search?keyword=互联网","http://203.0.113.10:8811/content/search?keyword=党章的历程",
            "http://203.0.113.10:8811/content/search?keyword=经济建设","http://203.0.113.10:8811/content/search?keyword=合作医疗保险",
            "http://203.0.113.10:8811/content/search?keyword=党建播报","http://203.0.113.10:8811/content/search?keyword=农业"};

    /**
     * Makes sure the grids are built and the first request is sent only once per fragment
     * instance.
     */
    private boolean isfirsthttp = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View root = inflater.inflate(R.layout.frament_channel, container, false);

        gvHotLabel = (NoBarGridView) root.findViewById(R.id.gvHotLabel);
        gvChannel = (NoBarGridView) root.findViewById(R.id.gvChannel);

        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Builds one map per texts index, with ItemText for display and ItemUrl for the click
     * listener. Only ItemText is bound to a view. This method needs gvHotLabel, so it must run
     * after onCreateView.
     */
    private void addHotLabel()
    {
        //新建List
        lsthotImageItem = new ArrayList<HashMap<String, Object>>();
        for(int i=0; i < texts.length; i++)
        {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("ItemText", texts[i]);
            map.put("ItemUrl", urls[i]);
            lsthotImageItem.add(map);
        }

        //新建适配器
        hotLabelAdapter = new SimpleAdapter(getActivity(), lsthotImageItem,
                R.layout.gridview_channel_hot_label, new String[] {"ItemText"},
                new int[] {R.id.textView});
        gvHotLabel.setAdapter(hotLabelAdapter);

        //添加消息处理
        gvHotLabel.setOnItemClickListener(new HotLabelGridItemClickListener());
    }

    /**
     * The channel tiles come from two local arrays paired by index. The loop runs over
     * icons.length, so texts needs at least as many entries (ten each here).
     */
    private void addChannel()
    {
        //新建List
        ArrayList<HashMap<String, Object>> lstImageItem = new ArrayList<HashMap<String, Object>>();
        //添加图片信息
        int icons[] = {R.mipmap.icon_dangjingchaitiao,R.mipmap.icon_shidaixianfeng,R.mipmap.icon_dangjinghaoshengyin,
                        R.mipmap.icon_dangjianbobao,R.mipmap.icon_jiaoyupeixun,R.mipmap.icon_renwudianxing,
                        R.mipmap.icon_gongzuojishi,R.mipmap.icon_renwensuyang,R.mipmap.icon_dasaishipin,
                        R.mipmap.icon_shenghuobaike};
        // This local array shadows the texts field, so channel titles stay separate from the hot
        // labels that the server may overwrite.
        String texts[] = {"党建AR","时代先锋","党建好声音","党建播报","教育培训","人物典型","工作纪实","人文素养","大赛视频","生活百科"};

        for(int i = 0; i < icons.length; i++)
        {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("ItemImage", icons[i]);
            map.put("ItemText", texts[i]);
            lstImageItem.add(map);
        }
        //新建适配器
        SimpleAdapter saImageItems = new SimpleAdapter(getActivity(), lstImageItem,
                R.layout.gridview_watch_menu_item, new String[] { "ItemImage", "ItemText" }, new int[] {R.id.imageView,R.id.textView});
        gvChannel.setAdapter(saImageItems);
        //添加消息处理
        gvChannel.setOnItemClickListener(new GridItemClickListener());
    }



    /**
     * Fetches the tag list asynchronously, tagged with context. The response is read as a JSON
     * array of objects with name and url keys and merged into the hot labels.
     */
    private void getContentTags() {
        OkHttpUtils.get()
                .url(NetworkConfig.CONTENT_TAGS)
                .tag(context)
                .build()
                .execute(new StringCallback()
                {
                    @Override
                    public void onError(Call call, Exception e, int id)
                    {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String result, int id)
                    {
                        dismissLoadingProgress();
                        if ((result != null) && (result.length() > 0))
                        {
                            try
                            {
                                JSONArray resultJSONArray = JSON.parseArray(result);
                                if(resultJSONArray != null && resultJSONArray.size() > 0)
                                {
                                    // Only the first min(array size, texts.length) entries are
                                    // used. For example, with 10 results and 6 labels, indices 0
                                    // to 5 are updated. A missing or empty name or url keeps the
                                    // default at that index, so a short or partial response mixes
                                    // server values with defaults.
                                    for(int i = 0; i < resultJSONArray.size() && i < texts.length; i++)
                                    {
                                        JSONObject data = resultJSONArray.getJSONObject(i);

                                        String name = data.getString("name");
                                        if(name != null && name.length() > 0)
                                        {
                                            texts[i] = name;
                                        }

                                        String url = data.getString("url");
                                        if(url != null && url.length() > 0)
                                        {
                                            urls[i] = url;
                                        }
                                    }

                                    // Clearing and refilling the same list keeps the adapter bound
                                    // to it. A newly assigned list would not be seen by
                                    // notifyDataSetChanged. addHotLabel must have run first,
                                    // otherwise this throws and the catch below handles it.
                                    lsthotImageItem.clear();

                                    // Caps the rebuilt list at six entries, or at texts.length if
                                    // that is shorter. With the six default labels the cap is 6.
                                    int tlength = 6;
                                    if(texts.length < 6)
                                        tlength = texts.length;

                                    for(int i=0; i < tlength; i++)
                                    {
                                        HashMap<String, Object> map = new HashMap<String, Object>();
                                        map.put("ItemText", texts[i]);
                                        map.put("ItemUrl", urls[i]);
                                        lsthotImageItem.add(map);
                                    }

                                    hotLabelAdapter.notifyDataSetChanged();
                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * The first visible call builds both grids and then fetches the tags. Later visible calls
     * fetch again only when the hot-label list is null or empty.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser)
        {
            if(isfirsthttp)
            {
                isfirsthttp = false;

                addHotLabel();
                addChannel();

                getContentTags();
            }
            else if(lsthotImageItem == null || lsthotImageItem.size() <= 0)
            {
                getContentTags();
            }
        }
    }

    class HotLabelGridItemClickListener implements AdapterView.OnItemClickListener
    {
        @Override
        public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                long arg3)
        {
            // The item is the HashMap built in addHotLabel or getContentTags, so ItemText and
            // ItemUrl are Strings. They are passed on as the name and url extras.
            HashMap<String, Object> item = (HashMap<String, Object>) arg0.getItemAtPosition(arg2);
            Intent intent = new Intent();
            intent.putExtra("name", (String)(item.get("ItemText")));
            intent.putExtra("url", (String)(item.get("ItemUrl")));
            intent.setClass(getActivity(), TagListActivity.class);
            startActivity(intent);
        }
    }

    class GridItemClickListener implements AdapterView.OnItemClickListener
    {
        @Override
        public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                long arg3)
        {
            HashMap<String, Object> item = (HashMap<String, Object>) arg0.getItemAtPosition(arg2);
            Intent intent = new Intent();
            // Routing matches on the displayed title, so changing the AR tile text in addChannel
            // would send that tile to ColumnListActivity instead.
            if(((String)(item.get("ItemText"))).equals("党建AR"))
            {
                intent.setClass(context, UnityPlayerActivity.class);
                startActivity(intent);
            }
            else
            {
                // Every other tile passes its title as the only extra, so the target screen has
                // just that string to choose what to show.
                intent.putExtra("title", (String)(item.get("ItemText")));
                intent.setClass(getActivity(), ColumnListActivity.class);
                startActivity(intent);
            }
        }
    }

}
