/*
 * Shows a pull-to-refresh list of pushed content items, fetched from the content-list endpoint
 * with a fixed request code, and opens the video player for playable items. initData fetches page
 * 1 and replaces lstVideoDirectoryItem. onLoadingMore fetches page listpage and appends to that
 * list. The refresh listener picks between the two, and loadData also calls initData. The adapter
 * renders the same list, so each change to it is followed by notifyDataSetChanged. Each request
 * shows the loading progress, and each response path ends the refresh state so the pull indicator
 * stops.
 */
package com.ralbero.sdxf.activity.mine;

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
import com.infrastructure.ui.TitleBar;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.activity.common.VideoPlayActivity;
import com.ralbero.sdxf.base.AppBaseActivity;
import com.ralbero.sdxf.engine.NetworkConfig;
import com.ralbero.sdxf.entity.VideoDirectoryItemEntity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MessagePushActivity extends AppBaseActivity {
	// 下拉刷新列表
	private PullToRefreshListView pullRefreshList;
	private ListView mListView;

	// 列表数据
	private MyListAdapter mMyListAdapter;
	/**
	 * Backing list for both the adapter and the click handler; row positions index into it after
	 * subtracting the header row.
	 */
	private List<VideoDirectoryItemEntity> lstVideoDirectoryItem = new ArrayList<VideoDirectoryItemEntity>();
	/**
	 * Sent as the "code" query parameter on every list request; both loaders, and the first-load
	 * animation, are skipped when it is null or empty.
	 */
	private String requestCode;
	private String titleString = "";
	/**
	 * Next page for load-more. It starts at 2 because initData always requests page 1. Each
	 * refresh that gets an items array resets it to 2, and each such load-more increments it, so
	 * refresh, pull up, pull up requests pages 1, 2, 3.
	 */
	private int listpage = 2;

	@Override
	protected void initVariables() {
		// Assigned here because initViews reads titleString and requestCode, so both must be set
		// before the views are built.
		titleString = "推送消息";
		requestCode = "10371";
	}

	@Override
	protected void initViews(Bundle savedInstanceState) {
		setContentView(R.layout.act_common_list);

		TitleBar titleBar = (TitleBar) findViewById(R.id.titleBar);
		titleBar.setTitle(titleString);

		// 下拉刷新控件
		pullRefreshList = (PullToRefreshListView) findViewById(R.id.pullRefreshList);
		mListView = pullRefreshList.getRefreshableView();

		RelativeLayout rlEmpty = (RelativeLayout) findViewById(R.id.rlEmpty);
		mListView.setEmptyView(rlEmpty);

		mMyListAdapter = new MyListAdapter();
		mListView.setAdapter(mMyListAdapter);

		// 设置下拉刷新监听器
		pullRefreshList
				.setMode(PullToRefreshBase.Mode.BOTH);
		// BOTH mode lets a header pull refresh and a footer pull load more; the listener tells
		// them apart by whether the header is shown.
		pullRefreshList
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

					@Override
					public void onRefresh(PullToRefreshBase<ListView> refreshView) {
						// 下拉刷新，否则上拉加载更多
						if (refreshView.isHeaderShown()) {
							initData();
						} else {
							onLoadingMore();
						}
					}

				});

		// 设置点击监听器
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				Intent intent = new Intent();
				// The refreshable list keeps its header as row 0, so click positions run one ahead
				// of the data index: position 1 maps to index 0.
				VideoDirectoryItemEntity videoDirectoryItem = lstVideoDirectoryItem
						.get(arg2 - 1);
				// Only items of type 6 react to a click; other types do nothing, and a type-6 item
				// with an empty code shows a toast instead of opening the player.
				if (videoDirectoryItem.getType() == 6) {
					String code = videoDirectoryItem.getCode();
					if (code != null && code.length() > 0) {
						// The player receives the item's code under the "code" extra.
						intent.putExtra("code", code);
						intent.setClass(MessagePushActivity.this.context,
								VideoPlayActivity.class);
						startActivity(intent);
					} else {
						toast("视频不存在!");
					}
				}
			}

		});

		// initVariables always sets requestCode, so this check always passes here and the
		// first-load animation always runs.
		if (requestCode != null && requestCode.length() > 0) {
			setRunAnimAtFirst();
		}
	}

	@Override
	protected void loadData() {
		// 加载数据
		initData();
	}

	/**
	 * Reloads from page 1. The list is cleared only when the response carries an items array, so a
	 * failed request or a response without items keeps the rows already shown.
	 */
	private void initData() {
		if (requestCode != null && requestCode.length() > 0) {

			showLoadingProgress();

			String url = NetworkConfig.CONTENT_LIST;

			OkHttpUtils.get().url(url).addParams("code", requestCode)
					.addParams("page", "1")
					.tag(context).build()
					.execute(new StringCallback() {
						@Override
						public void onError(Call call, Exception e, int id) {
							// 返回错误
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
									// 将返回字符串转换为对象
									JSONObject resultJSONObject = JSON
											.parseObject(result);

									// "403" goes to onCookieExpired and any other non-zero code
									// shows a toast. A missing code field makes getString return
									// null, so equals throws and the catch below reports the
									// failure.
									if (resultJSONObject.getString("code")
											.equals("0")) {
										JSONObject data = resultJSONObject
												.getJSONObject("data");
										// This early return skips the onRefreshComplete at the end
										// of onResponse, so the call has to be made here.
										if (data == null) {
											pullRefreshList.onRefreshComplete();
											return;
										}

										// 处理列表项
										JSONArray items = data
												.getJSONArray("items");
										if (items != null) {
											// 清空列表
											lstVideoDirectoryItem.clear();
											// Each item maps name, thumbnail, type, code and like
											// onto a new entity; getIntValue gives 0 when a number
											// is missing.
											for (int i = 0; i < items.size(); i++) {
												JSONObject itemObject = items
														.getJSONObject(i);
												VideoDirectoryItemEntity videoDirectoryItemEntity = new VideoDirectoryItemEntity();
												videoDirectoryItemEntity
														.setTitle(itemObject
																.getString("name"));
												videoDirectoryItemEntity
														.setImageUrl(itemObject
																.getString("thumbnail"));
												videoDirectoryItemEntity
														.setType(itemObject
																.getIntValue("type"));
												videoDirectoryItemEntity
														.setCode(itemObject.getString("code"));
												videoDirectoryItemEntity
														.setLike(itemObject
																.getIntValue("like"));

												lstVideoDirectoryItem
														.add(videoDirectoryItemEntity);
											}

											// 通知适配器数据已更新
											mMyListAdapter.notifyDataSetChanged();
											// After a refresh, the next load-more asks for page 2.
											listpage = 2;
										}
									} else if (resultJSONObject
											.getString("code").equals("403")) {
										// TOKEN失效或过期
										onCookieExpired();
									} else {
										toast("拉取列表失败");
									}
								} catch (Throwable e) {
									// Any exception from parsing or mapping lands here; the list
									// may already be cleared and partly refilled, so the adapter
									// is notified to match it.
									e.printStackTrace();
									mMyListAdapter.notifyDataSetChanged();
									toast("拉取列表失败");
								}
							} else {
								toast("拉取列表失败");
							}

							// Reached on every path that does not return early, ending the pull
							// animation whether or not the load succeeded.
							pullRefreshList.onRefreshComplete();
						}
					});
		}
	}

	/**
	 * Appends page listpage to the current rows without clearing them. An empty items array
	 * appends nothing but still advances listpage.
	 */
	private void onLoadingMore(){
		if (requestCode != null && requestCode.length() > 0) {

			showLoadingProgress();

			String url = NetworkConfig.CONTENT_LIST;

			OkHttpUtils.get().url(url).addParams("code", requestCode)
					.addParams("page", listpage+"")
					.tag(context).build()
					.execute(new StringCallback() {
						@Override
						public void onError(Call call, Exception e, int id) {
							// 返回错误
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
									// 将返回字符串转换为对象
									JSONObject resultJSONObject = JSON
											.parseObject(result);

									if (resultJSONObject.getString("code")
											.equals("0")) {

										JSONObject data = resultJSONObject
												.getJSONObject("data");
										// As in initData, the refresh state must be ended before
										// this early return.
										if (data == null) {
											pullRefreshList.onRefreshComplete();
											return;
										}

										// 处理列表项
										JSONArray items = data
												.getJSONArray("items");
										if (items != null) {
											for (int i = 0; i < items.size(); i++) {
												JSONObject itemObject = items
														.getJSONObject(i);
												VideoDirectoryItemEntity videoDirectoryItemEntity = new VideoDirectoryItemEntity();
												videoDirectoryItemEntity
														.setTitle(itemObject
																.getString("name"));
												videoDirectoryItemEntity
														.setImageUrl(itemObject
																.getString("thumbnail"));
												videoDirectoryItemEntity
														.setType(itemObject
																.getIntValue("type"));
												videoDirectoryItemEntity
														.setCode(itemObject.getString("code"));
												videoDirectoryItemEntity
														.setLike(itemObject
																.getIntValue("like"));

												lstVideoDirectoryItem
														.add(videoDirectoryItemEntity);
											}

											// 通知适配器数据已更新
											mMyListAdapter.notifyDataSetChanged();
											// Advanced only after a response with an items array,
											// so a failed request retries the same page on the
											// next pull-up.
											listpage++;
										}
									} else if (resultJSONObject
											.getString("code").equals("403")) {
										// TOKEN失效或过期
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

							pullRefreshList.onRefreshComplete();
						}
					});
		}
	}

	/**
	 * Row view references kept in each row's tag by the adapter, so findViewById runs only when a
	 * row is first inflated.
	 */
	public class ViewHolder {
		public ImageView imageView;
		public TextView tvDuration;
		public TextView tvTitle;
		public TextView tvWatchNumber;
		public TextView tvLike;
	}

	// 列表内容适配器
	private class MyListAdapter extends BaseAdapter {
		/**
		 * Reuses convertView when given, otherwise inflates a row and caches its holder, then
		 * binds image, duration, title, watch count and like count of the entity at position. The
		 * numeric fields get + "" so setText receives a string rather than an int.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder;

			if (convertView == null) {
				convertView = View.inflate(
						MessagePushActivity.this.context,
						R.layout.listview_column_list_item, null);

				viewHolder = new ViewHolder();

				viewHolder.imageView = (ImageView) convertView
						.findViewById(R.id.imageView);
				viewHolder.tvDuration = (TextView) convertView
						.findViewById(R.id.tvDuration);
				viewHolder.tvTitle = (TextView) convertView
						.findViewById(R.id.tvTitle);
				viewHolder.tvWatchNumber = (TextView) convertView
						.findViewById(R.id.tvWatchNumber);
				viewHolder.tvLike = (TextView) convertView
						.findViewById(R.id.tvLike);

				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}

			// 显示图片
			DisplayImageOptions options = new DisplayImageOptions.Builder()
					.showImageOnLoading(R.mipmap.zwt_column_list)
					.showImageForEmptyUri(R.mipmap.zwt_column_list)
					.showImageOnFail(R.mipmap.zwt_column_list)
					.cacheInMemory(true).cacheOnDisk(true).build();
			// The options above use one placeholder for loading, an empty URL and failure, and
			// cache images in memory and on disk.
			ImageLoader.getInstance().displayImage(
					lstVideoDirectoryItem.get(position).getImageUrl(),
					viewHolder.imageView, options);

			viewHolder.tvDuration.setText(lstVideoDirectoryItem.get(position)
					.getDuration());

			viewHolder.tvTitle.setText(lstVideoDirectoryItem.get(position)
					.getTitle());
			viewHolder.tvWatchNumber.setText(lstVideoDirectoryItem
					.get(position).getWatchNumber() + "");
			viewHolder.tvLike.setText(lstVideoDirectoryItem.get(position)
					.getLike() + "");

			return convertView;
		}

		@Override
		public int getCount() {
			return lstVideoDirectoryItem.size();
		}

		/**
		 * Returns null for an out-of-range index, because the exception from get is caught and
		 * printed.
		 */
		@Override
		public Object getItem(int index) {
			Object data = null;
			try {
				data = lstVideoDirectoryItem.get(index);
			} catch (Throwable e) {
				e.printStackTrace();
			}

			return data;
		}

		/**
		 * The row position doubles as its id.
		 */
		@Override
		public long getItemId(int id) {
			return id;
		}
	}
}
