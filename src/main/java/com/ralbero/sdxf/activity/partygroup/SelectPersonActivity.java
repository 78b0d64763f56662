/*
 * Lets the user pick people from one group and hands them back to the calling screen as JSON.
 * initVariables reads the group id and name from the launching intent, and initViews reads that
 * id, so it must run first. loadData fetches every member of the group into
 * lstPersonDirectoryItemEntity, which the adapter draws. selectedList holds the picked entries:
 * row taps and select-all change it, and getView ticks each row's box by matching ids against it.
 * Confirm serialises selectedList into the result intent under
 * AddAttendeeActivity.SELECT_LIST_JSON.
 */
package com.ralbero.sdxf.activity.partygroup;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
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
import com.ralbero.sdxf.entity.PersonDirectoryItemEntity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 选择参与的人（活动）
 */
public class SelectPersonActivity extends AppBaseActivity {
    /**
     * 组ID
     */
    private String groupId;
    /**
     * 组名称
     */
    private String groupName;
    /**
     * 下拉刷新容器及ListView
     */
    private PullToRefreshListView pullRefreshList;
    /**
     * 列表
     */
    private ListView mListView;
    /**
     * 人员列表
     */
    private List<PersonDirectoryItemEntity> lstPersonDirectoryItemEntity = new ArrayList<PersonDirectoryItemEntity>();
    /**
     * 已选中人员列表
     */
    private List<PersonDirectoryItemEntity> selectedList = new ArrayList<PersonDirectoryItemEntity>();
    /**
     * 适配器
     */
    private MyListAdapter mMyListAdapter;

    // 全选
    private TextView tvSelectAll;
    // 确定
    private TextView tvConfirm;

    /**
     * Copies the group id and name from the intent; a missing or empty extra leaves the field
     * null, and a null groupId makes initData send no request.
     */
    @Override
    protected void initVariables() {
        Intent intent = getIntent();

        String data = intent.getStringExtra("GROUP_ID");
        if (data != null && data.length() > 0) {
            groupId = data;
        }

        data = intent.getStringExtra("GROUP_NAME");
        if (data != null && data.length() > 0) {
            groupName = data;
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.act_select_person);
        tvSelectAll = (TextView) findViewById(R.id.tvSelectAll);
        tvConfirm = (TextView) findViewById(R.id.tvConfirm);

        // 下拉刷新容器及ListView
        pullRefreshList = (PullToRefreshListView) findViewById(R.id.pullRefreshList);
        // The ListView sits inside the pull-to-refresh wrapper; the adapter, empty view and item
        // listener all go on this inner view.
        mListView = pullRefreshList.getRefreshableView();

        // 空布局
        RelativeLayout rlEmpty = (RelativeLayout) findViewById(R.id.rlEmpty);
        // The empty layout shows whenever the adapter count is zero, including before the first
        // response arrives.
        mListView.setEmptyView(rlEmpty);

        // 加载列表适配器
        mMyListAdapter = new MyListAdapter();
        mListView.setAdapter(mMyListAdapter);

        // Pulling is disabled, so a user's pull gesture does not start the refresh listener below.
        pullRefreshList.setMode(PullToRefreshBase.Mode.DISABLED);
        pullRefreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // Only a pull from the header reloads the list; a footer pull does nothing.
                boolean isFromBegin = refreshView.isHeaderShown();
                if (isFromBegin) {
                    initData();
                }
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 列表有一个刷新头，位置需减一
                PersonDirectoryItemEntity personDirectoryItemEntity = lstPersonDirectoryItemEntity.get(position - 1);
                // The tapped row's box is flipped directly and selectedList is changed to match,
                // so box and list agree until getView redraws the row from selectedList.
                CheckBox cbSelect = (CheckBox) view.findViewById(R.id.cbSelect);
                if (cbSelect.isChecked()) {
                    cbSelect.setChecked(false);
                    // 取消选中此人
                    deletePerson(personDirectoryItemEntity.getId());
                } else {
                    cbSelect.setChecked(true);
                    // Adds the entry without a duplicate check; isPersonSelected and deletePerson
                    // match entries by id.
                    selectedList.add(personDirectoryItemEntity);
                }
            }
        });

        // 全选
        tvSelectAll.setOnClickListener(mOnClickListener);
        // 确定
        tvConfirm.setOnClickListener(mOnClickListener);


        if (groupId != null && groupId.length() > 0) {
            setRunAnimAtFirst();
        }
    }

    @Override
    protected void loadData() {
        // Delegates to initData, which the header-pull refresh also calls.
        initData();
    }

    private void initData() {
        // With no group id no request is made and the list stays empty.
        if (groupId != null && groupId.length() > 0) {
            showLoadingProgress();
            String url = NetworkConfig.ACCOUNT_CHILD_PERSON;
            OkHttpUtils.get().url(url)
                    .addParams("id", groupId)
                    .addParams("pageNum", "10000")
                    .tag(context).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // On a network error the loading dialog closes, a toast is shown and the
                    // refresh indicator is reset; the list already shown is kept.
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
                            // A "code" of "0" means success and replaces the whole list, "403"
                            // calls onCookieExpired, and any other code shows the failure toast
                            // and keeps the old list. A missing "code" gives null here, and the
                            // resulting exception goes to the catch block below.
                            if (resultJSONObject.getString("code").equals("0")) {
                                // The list is cleared before parsing, so an exception partway
                                // through leaves only the entries parsed so far, which the catch
                                // block then draws.
                                lstPersonDirectoryItemEntity.clear();

                                JSONArray items = resultJSONObject.getJSONArray("data");
                                // A missing "data" array still counts as success and leaves an
                                // empty list.
                                if (items != null) {
                                    for (int i = 0; i < items.size(); i++) {
                                        JSONObject item = items.getJSONObject(i);
                                        PersonDirectoryItemEntity personDirectoryItemEntity = new PersonDirectoryItemEntity();
                                        personDirectoryItemEntity.setId(item.getString("id"));
                                        personDirectoryItemEntity.setName(item.getString("name"));
                                        personDirectoryItemEntity.setAvatar(item.getString("avatar"));
                                        personDirectoryItemEntity.setAge(item.getString("age"));
                                        personDirectoryItemEntity.setSex(item.getString("sex"));
                                        personDirectoryItemEntity.setJoinDate(item.getString("joinDate"));
                                        // Each entry carries this screen's group name as its
                                        // parent name, so the JSON returned on confirm keeps it;
                                        // SelectedPersonListActivity shows it from getParentName.
                                        personDirectoryItemEntity.setParentName(groupName);

                                        lstPersonDirectoryItemEntity.add(personDirectoryItemEntity);

                                    }
                                }
                                mMyListAdapter.notifyDataSetChanged();
                            } else if (resultJSONObject.getString("code").equals("403")) {
                                onCookieExpired();
                            } else {
                                toast("拉取列表失败");
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                            mMyListAdapter.notifyDataSetChanged();
                            toast("拉取列表失败");
                        }
                    } else {
                        toast("拉取列表失败");
                    }
                    // The refresh indicator is reset on every response path, success or failure.
                    pullRefreshList.onRefreshComplete();
                }
            });
        }
    }

    /**
     * Reads lstPersonDirectoryItemEntity and selectedList directly, so notifyDataSetChanged must
     * be called after either changes for the rows to match.
     */
    private class MyListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return lstPersonDirectoryItemEntity.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns null instead of throwing when the position is out of range.
            Object data = null;
            try {
                data = lstPersonDirectoryItemEntity.get(position);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            return data;
        }

        @Override
        public long getItemId(int position) {
            // The row id is simply the position.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A new row is inflated once and its child views cached in the tag; recycled rows
            // reuse that holder, so every field below is set on each call to clear the previous
            // person's values.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.listview_event_select_person_item, null);
                viewHolder = new ViewHolder();
                viewHolder.roundedImageViewAvatar = (RoundedImageView) convertView
                        .findViewById(R.id.roundedImageViewAvatar);
                viewHolder.tvName = (TextView) convertView.findViewById(R.id.tvName);
                viewHolder.tvSex = (TextView) convertView.findViewById(R.id.tvSex);
                viewHolder.tvGroupName = (TextView) convertView.findViewById(R.id.tvGroupName);
                viewHolder.tvAge = (TextView) convertView.findViewById(R.id.tvAge);
                viewHolder.tvJoinDate = (TextView) convertView.findViewById(R.id.tvJoinDate);
                viewHolder.cbSelect = (CheckBox) convertView.findViewById(R.id.cbSelect);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            PersonDirectoryItemEntity personDirectoryItemEntity = lstPersonDirectoryItemEntity.get(position);

            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.mipmap.mine_avatar_icon) // resource or drawable
                    .showImageForEmptyUri(R.mipmap.mine_avatar_icon) // resource or drawable
                    .showImageOnFail(R.mipmap.mine_avatar_icon) // resource or drawable
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .build();
            // The avatar URL is NetworkConfig.SERVER followed by the stored path; the default
            // avatar shows while loading, for an empty URI and on failure.
            ImageLoader.getInstance().displayImage(NetworkConfig.SERVER + personDirectoryItemEntity.getAvatar(),
                    viewHolder.roundedImageViewAvatar, options);

            viewHolder.tvName.setText(personDirectoryItemEntity.getName());

            String sex = personDirectoryItemEntity.getSex();
            // The gender icon goes on the right of tvSex; setCompoundDrawables uses the drawable's
            // bounds, so they are set to its minimum size first.
            if ("男".equals(sex)) {
                Drawable drawable = getResources().getDrawable(R.mipmap.video_male_icon);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                viewHolder.tvSex.setCompoundDrawables(null, null, drawable, null);
            } else if ("女".equals(sex)) {
                Drawable drawable = getResources().getDrawable(R.mipmap.video_female_icon);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                viewHolder.tvSex.setCompoundDrawables(null, null, drawable, null);
            } else {
                // Any other value, including null, clears the icon so a recycled row does not keep
                // the previous person's icon.
                viewHolder.tvSex.setCompoundDrawables(null, null, null, null);
            }

            // Every row shows the group name from the activity field rather than from the entry.
            viewHolder.tvGroupName.setText(groupName);

            viewHolder.tvAge.setText(personDirectoryItemEntity.getAge());

            viewHolder.tvJoinDate.setText(personDirectoryItemEntity.getJoinDate());

            String personId = personDirectoryItemEntity.getId();
            // The box is set both ways from selectedList because a recycled row keeps the checked
            // state of whatever it showed before.
            if (isPersonSelected(personId)) {
                viewHolder.cbSelect.setChecked(true);
            } else {
                viewHolder.cbSelect.setChecked(false);
            }

            return convertView;
        }
    }

    /**
     * Removes only the first entry whose id matches; if none matches, selectedList is unchanged.
     */
    private void deletePerson(String personId) {
        for (int i = 0; i < selectedList.size(); i++) {
            if (selectedList.get(i).getId().equals(personId)) {
                selectedList.remove(i);
                break;
            }
        }
    }

    /**
     * Linear scan by id, run once for every row drawn.
     */
    private boolean isPersonSelected(String id) {
        for (int i = 0; i < selectedList.size(); i++) {
            if (selectedList.get(i).getId().equals(id)) {
                return true;
            }
        }

        return false;
    }

    /**
     * One listener serves both buttons and tells them apart by view identity.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == tvConfirm) {
                // With nothing selected the screen finishes without setResult, so the caller gets
                // the default cancelled result and no extra.
                if (selectedList != null && selectedList.size() > 0) {
                    String selectedListString = JSON.toJSONString(selectedList);

                    Intent intent = new Intent();
                    intent.putExtra(AddAttendeeActivity.SELECT_LIST_JSON, selectedListString);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    finish();
                }

            } else if (v == tvSelectAll) {
                // With an empty list nothing happens. Otherwise selectedList is cleared, and its
                // size of 0 then differs from the loaded count, so it is refilled with every
                // loaded entry. For 5 loaded people, selectedList becomes those 5 and the redraw
                // ticks every row.
                if (lstPersonDirectoryItemEntity != null && lstPersonDirectoryItemEntity.size() > 0) {
                    selectedList.clear();
                    if (selectedList.size() != lstPersonDirectoryItemEntity.size()) {
                        selectedList.clear();
                        for (int i = 0; i < lstPersonDirectoryItemEntity.size(); i++) {
                            selectedList.add(lstPersonDirectoryItemEntity.get(i));
                        }
                    }
                    mMyListAdapter.notifyDataSetChanged();
                }
            }
        }
    };

    /**
     * Child views of one row, cached in the row's tag by getView.
     */
    public class ViewHolder {
        public RoundedImageView roundedImageViewAvatar;
        public TextView tvName;
        public TextView tvSex;
        public TextView tvGroupName;
        public TextView tvAge;
        public TextView tvJoinDate;
        public CheckBox cbSelect;
    }
}
