/*
 * Shows a list of already chosen people passed in as JSON, lets the user untick or re-tick them,
 * and returns what remains selected. initVariables parses the intent extra into
 * lstPersonDirectoryItemEntity and copies every entry into selectedList, so all rows start ticked.
 * Nothing is loaded from the network. Row toggling, drawing and select-all work as in the picker
 * screen, but confirm always sets a result under the same key it read.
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
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.base.AppBaseActivity;
import com.ralbero.sdxf.engine.NetworkConfig;
import com.ralbero.sdxf.entity.PersonDirectoryItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 已选中的参与人列表（活动）
 */
public class SelectedPersonListActivity extends AppBaseActivity {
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

    @Override
    protected void initVariables() {
        Intent intent = getIntent();

        // The list and selectedList start with the same entry objects, so every row opens checked;
        // a missing or empty extra leaves both empty and shows the empty layout.
        String data = intent.getStringExtra(AddAttendeeActivity.RESULT_SELECT_LIST_JSON);
        if (data != null && data.length() > 0) {
            // Each parsed entry keeps the parentName written by the picker screen, which getView
            // shows as the group name.
            lstPersonDirectoryItemEntity = JSON.parseArray(data, PersonDirectoryItemEntity.class);
            selectedList.addAll(lstPersonDirectoryItemEntity);
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.act_select_person);
        tvSelectAll = (TextView) findViewById(R.id.tvSelectAll);
        tvConfirm = (TextView) findViewById(R.id.tvConfirm);

        // 下拉刷新容器及ListView
        pullRefreshList = (PullToRefreshListView) findViewById(R.id.pullRefreshList);
        mListView = pullRefreshList.getRefreshableView();

        // 空布局
        RelativeLayout rlEmpty = (RelativeLayout) findViewById(R.id.rlEmpty);
        mListView.setEmptyView(rlEmpty);

        // 加载列表适配器
        mMyListAdapter = new MyListAdapter();
        mListView.setAdapter(mMyListAdapter);

        // Pulling is disabled and no refresh listener is set, since the data comes only from the
        // intent.
        pullRefreshList.setMode(PullToRefreshBase.Mode.DISABLED);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 列表有一个刷新头，位置需减一
                PersonDirectoryItemEntity personDirectoryItemEntity = lstPersonDirectoryItemEntity.get(position - 1);
                // Unticking keeps the row on screen but drops the person from selectedList. For
                // example, 3 people passed in with 1 unticked gives a result of 2.
                CheckBox cbSelect = (CheckBox) view.findViewById(R.id.cbSelect);
                if (cbSelect.isChecked()) {
                    cbSelect.setChecked(false);
                    // 取消选中此人
                    deletePerson(personDirectoryItemEntity.getId());
                } else {
                    cbSelect.setChecked(true);
                    // Re-ticking adds the entry back at the end of selectedList, so the returned
                    // order can differ from the display order.
                    selectedList.add(personDirectoryItemEntity);
                }
            }
        });

        // 全选
        tvSelectAll.setOnClickListener(mOnClickListener);
        // 确定
        tvConfirm.setOnClickListener(mOnClickListener);
    }

    /**
     * Nothing to load: the list is complete once initVariables has parsed the extra.
     */
    @Override
    protected void loadData() {

    }

    /**
     * Draws lstPersonDirectoryItemEntity and reads selectedList for each row's box, so
     * notifyDataSetChanged must follow changes to either.
     */
    private class MyListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return lstPersonDirectoryItemEntity.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns null instead of throwing for an out-of-range position.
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
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // New rows are inflated once and their child views cached in the tag; recycled rows
            // reuse the holder, so each field is reset below.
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
            // The avatar URL is NetworkConfig.SERVER plus the stored path, with the default avatar
            // shown while loading, for an empty URI or on failure.
            ImageLoader.getInstance().displayImage(NetworkConfig.SERVER + personDirectoryItemEntity.getAvatar(),
                    viewHolder.roundedImageViewAvatar, options);

            viewHolder.tvName.setText(personDirectoryItemEntity.getName());

            String sex = personDirectoryItemEntity.getSex();
            // The icon's bounds are set to its minimum size because setCompoundDrawables draws
            // using the drawable's own bounds.
            if ("男".equals(sex)) {
                Drawable drawable = getResources().getDrawable(R.mipmap.video_male_icon);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                viewHolder.tvSex.setCompoundDrawables(null, null, drawable, null);
            } else if ("女".equals(sex)) {
                Drawable drawable = getResources().getDrawable(R.mipmap.video_female_icon);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                viewHolder.tvSex.setCompoundDrawables(null, null, drawable, null);
            } else {
                // Any other value, null included, clears the icon left by a recycled row.
                viewHolder.tvSex.setCompoundDrawables(null, null, null, null);
            }

            // Unlike the picker, each row shows the group name stored on its own entry rather than
            // one shared name.
            viewHolder.tvGroupName.setText(personDirectoryItemEntity.getParentName());

            viewHolder.tvAge.setText(personDirectoryItemEntity.getAge());

            viewHolder.tvJoinDate.setText(personDirectoryItemEntity.getJoinDate());

            String personId = personDirectoryItemEntity.getId();
            // The box is set both ways because recycled rows keep their previous checked state.
            if (isPersonSelected(personId)) {
                viewHolder.cbSelect.setChecked(true);
            } else {
                viewHolder.cbSelect.setChecked(false);
            }

            return convertView;
        }
    }

    /**
     * Removes only the first entry whose id matches; no match leaves the list unchanged.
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
     * Linear scan matching by id, run for every row drawn.
     */
    private boolean isPersonSelected(String id) {
        for (int i = 0; i < selectedList.size(); i++) {
            if (selectedList.get(i).getId().equals(id)) {
                return true;
            }
        }

        return false;
    }

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == tvConfirm) {
                // Confirm always returns RESULT_OK, even when nothing is selected; an empty
                // selection serialises to the JSON text [].
                String selectedListString = JSON.toJSONString(selectedList);

                Intent intent = new Intent();
                // Uses the same key that initVariables read, so the caller receives the result in
                // the format it sent.
                intent.putExtra(AddAttendeeActivity.RESULT_SELECT_LIST_JSON, selectedListString);
                setResult(RESULT_OK, intent);
                finish();
            } else if (v == tvSelectAll) {
                // With a non-empty list, selectedList is cleared and refilled with every displayed
                // entry, and the redraw ticks all rows.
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
