/*
 * Shows the user's favourites in a pull-to-refresh list, opens the video player on tap and removes
 * an entry after a long press and confirmation. initData fetches the whole collection in one
 * request and replaces lstVideoDirectoryItem. delete asks the server to remove one entry by code
 * and, on success, drops that entry from the local list without reloading. The adapter renders the
 * same list, so each change is followed by notifyDataSetChanged. Refresh responses end the pull
 * state, while delete responses only dismiss the progress.
 */
package com.ralbero.sdxf.activity.mine;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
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

public class MyCollectActivity extends AppBaseActivity {
	// 下拉刷新列表
	private PullToRefreshListView pullRefreshList;
	private ListView mListView;

	// 列表数据
	private MyListAdapter mMyListAdapter;
	/**
	 * Backing list for the adapter, both click handlers and delete; row positions map to it after
	 * subtracting the header row.
	 */
	private List<VideoDirectoryItemEntity> lstVideoDirectoryItem = new ArrayList<VideoDirectoryItemEntity>();
	private String titleString = "";
	private int listpage = 2;

	@Override
	protected void initVariables() {
		// Assigned before initViews reads it for the title bar.
		titleString = "我的收藏";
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
		pullRefreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		// Only pull-from-start is enabled, so the listener acts only when the header is shown and
		// there is no load-more.
		pullRefreshList
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

					@Override
					public void onRefresh(PullToRefreshBase<ListView> refreshView) {
						// 下拉刷新
						if (refreshView.isHeaderShown()) {
							initData();
						}
					}

				});

		// 设置点击监听器
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				Intent intent = new Intent();
				// Row 0 of the refreshable list is its header, so position minus one gives the
				// data index. Every item here is playable as long as its code is non-empty.
				VideoDirectoryItemEntity videoDirectoryItem = lstVideoDirectoryItem
						.get(arg2 - 1);
				String code = videoDirectoryItem.getCode();
				if (code != null && code.length() > 0) {
					intent.putExtra("code", code);
					intent.setClass(MyCollectActivity.this.context,
							VideoPlayActivity.class);
					startActivity(intent);
				} else {
					toast("视频不存在!");
				}
			}

		});

		// 长按删除收藏
		mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> arg0,
										   View arg1, int arg2, long arg3) {
				// The entry is taken when the press happens, so a reload before the user confirms
				// cannot make the dialog delete another favourite.
				final VideoDirectoryItemEntity videoDirectoryItem = lstVideoDirectoryItem.get(arg2 - 1);
				
				// Deletion runs only from the positive button; the negative button just closes the
				// dialog.
				new AlertDialog.Builder(context)
						.setTitle("删除收藏？")
						.setPositiveButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								delete(videoDirectoryItem);
							}
						})
						.setNegativeButton("取消", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
							}
						}).show();
				
				// Returning true consumes the long press so the ordinary item click does not also
				// fire.
				return true;
			}
		});

		// Called unconditionally, since this screen has no request code to check.
		setRunAnimAtFirst();
	}

	@Override
	protected void loadData() {
		// 加载数据
		initData();
	}

	/**
	 * Fetches the collection with no paging parameters. The list is cleared as soon as the code is
	 * "0", so a successful response without a data array leaves it empty, and the adapter is
	 * notified either way.
	 */
	private void initData() {
		showLoadingProgress();

		String url = NetworkConfig.COLLECT_USER_COLLECT;

		OkHttpUtils.get().url(url).tag(context).build()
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

								// "403" goes to onCookieExpired and other codes show a toast. A
								// null code field throws on equals and is handled by the catch.
								if (resultJSONObject.getString("code").equals(
										"0")) {
									// 清空列表
									lstVideoDirectoryItem.clear();

									JSONArray items = resultJSONObject
											.getJSONArray("data");
									if (items != null) {
										for (int i = 0; i < items.size(); i++) {
											JSONObject itemObject = items
													.getJSONObject(i);
											VideoDirectoryItemEntity videoDirectoryItemEntity = new VideoDirectoryItemEntity();
											// Each entry takes name, images and code; here the
											// image URL comes from the "images" field.
											videoDirectoryItemEntity
													.setTitle(itemObject
															.getString("name"));
											videoDirectoryItemEntity
													.setImageUrl(itemObject
															.getString("images"));
											videoDirectoryItemEntity
													.setCode(itemObject.getString("code"));

											lstVideoDirectoryItem
													.add(videoDirectoryItemEntity);
										}

										listpage = 2;
									}
									// 通知适配器数据已更新
									mMyListAdapter.notifyDataSetChanged();
								} else if (resultJSONObject.getString("code")
										.equals("403")) {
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

						// Ends the pull animation on every success and failure path of the
						// response.
						pullRefreshList.onRefreshComplete();
					}
				});
	}

	/**
	 * Removes one favourite on the server, identified by its code, and changes the local list only
	 * after the server answers "0". Network errors, other codes and parse failures leave the list
	 * unchanged and show a toast.
	 */
	private void delete(final VideoDirectoryItemEntity videoDirectoryItem) {
		showLoadingProgress();

		String url = NetworkConfig.COLLECT_DELETE;

		// The code is sent as a query parameter on a GET request.
		OkHttpUtils.get().url(url)
				.addParams("code", videoDirectoryItem.getCode())
				.tag(context).build()
				.execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e, int id) {
						// 返回错误
						dismissLoadingProgress();

						e.printStackTrace();
						toast("删除失败");
					}

					@Override
					public void onResponse(String result, int id) {
						dismissLoadingProgress();

						if (result != null && result.length() > 0) {
							try {
								// 将返回字符串转换为对象
								JSONObject resultJSONObject = JSON
										.parseObject(result);

								if (resultJSONObject.getString("code").equals(
										"0")) {
									// remove(Object) removes this same entry, and does nothing if a
									// reload has replaced it since the long press.
									lstVideoDirectoryItem.remove(videoDirectoryItem);
									mMyListAdapter.notifyDataSetChanged();
								} else if (resultJSONObject.getString("code")
										.equals("403")) {
									// TOKEN失效或过期
									onCookieExpired();
								} else {
									toast("删除失败");
								}
							} catch (Throwable e) {
								e.printStackTrace();
								toast("删除失败");
							}
						} else {
							toast("删除失败");
						}
					}
				});

	}

	/**
	 * Holder kept in each row's tag; this adapter fills only imageView and tvTitle, so the other
	 * fields stay null here.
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
		 * Inflates the collect row layout for new rows and reuses the cached holder for recycled
		 * ones, then binds the image and title of the entity at position.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder;

			if (convertView == null) {
				convertView = View.inflate(MyCollectActivity.this.context,
						R.layout.listview_collect_list_item, null);

				viewHolder = new ViewHolder();

				viewHolder.imageView = (ImageView) convertView
						.findViewById(R.id.imageView);
				viewHolder.tvTitle = (TextView) convertView
						.findViewById(R.id.tvTitle);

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
			// The options above use the same placeholder for loading, an empty URL and failure,
			// with memory and disk caching.
			ImageLoader.getInstance().displayImage(
					lstVideoDirectoryItem.get(position).getImageUrl(),
					viewHolder.imageView, options);

			viewHolder.tvTitle.setText(lstVideoDirectoryItem.get(position)
					.getTitle());

			return convertView;
		}

		@Override
		public int getCount() {
			return lstVideoDirectoryItem.size();
		}

		/**
		 * An out-of-range index yields null because the exception is caught.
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
		 * The position is used as the id.
		 */
		@Override
		public long getItemId(int id) {
			return id;
		}
	}
}
