/*
 * Shows a fixed list of related apps in a pull-to-refresh list with refreshing turned off. Each
 * row's button opens a dialog whose buttons depend on the item's type: 1 offers copying the name
 * to the clipboard, 2 offers opening a download link, and 3 offers both. The data is built once in
 * initListData, and the adapter reads lstData directly.
 */
package com.ralbero.sdxf.activity.mine;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.ClipboardManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.infrastructure.ui.TitleBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.base.AppBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class AppWallActivity extends AppBaseActivity {

	private PullToRefreshListView pullRefreshList;
	private ListView mListView;
	// 定义ListView的数据
	private List<AppInfo> lstData = new ArrayList<>();
	// 数据适配器
	private MyListAdapter mMyListAdapter;
	private String titleString = "APP墙";
	
	
	@Override
	protected void initVariables() {

	}

	@Override
	protected void initViews(Bundle savedInstanceState) {
		setContentView(R.layout.act_column_list);
		TitleBar titleBar = (TitleBar) findViewById(R.id.titleBar);
		titleBar.setTitle(titleString);
		pullRefreshList = (PullToRefreshListView) findViewById(R.id.pullRefreshList);

		// The wrapped ListView does the actual display; the empty view shows only when the adapter
		// reports zero items.
		mListView = pullRefreshList.getRefreshableView();
		RelativeLayout rlEmpty = (RelativeLayout) findViewById(R.id.rlEmpty);
		mListView.setEmptyView(rlEmpty);
		
		// The list is filled before the adapter is attached, and the adapter is never notified of
		// changes, so all items must be present at this point.
		initListData();
		
		mMyListAdapter = new MyListAdapter();
		mListView.setAdapter(mMyListAdapter);
		// 下拉刷新关闭
		pullRefreshList.setMode(PullToRefreshBase.Mode.DISABLED);
	}

	@Override
	protected void loadData() {
		
	}

	/**
	 * 添加列表数据
	 */
	private void initListData() {
		// The four-argument constructor leaves AppUrl null; it is used only for type 1 entries,
		// which never show a download button.
		AppInfo appInfo1 = new AppInfo(1, "浙江党建", R.mipmap.sdxf001, "浙江日报社");
		AppInfo appInfo2 = new AppInfo(3, "浙江组工", R.mipmap.sdxf004, "中共浙江省委组织部", "http://android.myapp.com/myapp/detail.htm?apkName=com.hanweb.zjzg.jmportal.activity");
		AppInfo appInfo3 = new AppInfo(1, "共产党员", R.mipmap.sdxf003, "新华网");
		AppInfo appInfo4 = new AppInfo(1, "龙湾先锋", R.mipmap.sdxf002, "中共温州市龙湾区委");
		AppInfo appInfo5 = new AppInfo(1, "红船领航", R.mipmap.sdxf009, "中共嘉兴市委组织部");
		AppInfo appInfo6 = new AppInfo(1, "天府先锋", R.mipmap.sdxf005, "中共四川省组织部");
		AppInfo appInfo7 = new AppInfo(1, "西湖先锋", R.mipmap.sdxf006, "中共杭州市委组织部");
		AppInfo appInfo8 = new AppInfo(1, "千岛湖先锋", R.mipmap.sdxf007, "中共淳安县委员会组织部");
		AppInfo appInfo9 = new AppInfo(1, "浙江省纪委监察厅网站", R.mipmap.sdxf008, "浙江省纪委监察厅网络中心");
		AppInfo appInfo10 = new AppInfo(3, "中央纪委监察部网站", R.mipmap.sdxf010, "中央纪委监察部网络中心", "http://www.ccdi.gov.cn/client/index.html");
		// Type 2 offers only a download button, so no copy action is added for this entry.
		AppInfo appInfo11 = new AppInfo(2, "拱墅党员智能卡", R.mipmap.sdxf011, "拱墅区委组织部", "http://fir.im/dg9p");
		
		lstData.add(appInfo1);
		lstData.add(appInfo2);
		lstData.add(appInfo3);
		lstData.add(appInfo4);
		lstData.add(appInfo5);
		lstData.add(appInfo6);
		lstData.add(appInfo7);
		lstData.add(appInfo8);
		lstData.add(appInfo9);
		lstData.add(appInfo10);
		lstData.add(appInfo11);

	}

	public class AppInfo {
		
		public String name;
		public int picId;
		public String belongTo;
		/**
		 * Selects the dialog buttons in showDialog: 1 copy, 2 download, 3 both; other values show
		 * only the cancel button.
		 */
		public int type;
		public String AppUrl;

		public AppInfo(int type, String name, int picId, String belongTo) {
			this.type = type;
			this.name = name;
			this.picId = picId;
			this.belongTo = belongTo;
		}

		public AppInfo(int type, String name, int picId, String belongTo, String AppUrl) {
			this(type, name, picId, belongTo);
			this.AppUrl = AppUrl;
		}
	}

	/**
	 * Caches a row's child views in the row's tag so recycled rows skip the findViewById lookups.
	 */
	public class ViewHolder {

		public RoundedImageView imageAppIcon;
		public TextView tvTitle;
		public TextView tvInfo;
		public Button btnFollow;
	}

	/**
	 * 自定义的ListView数据适配器
	 */
	private class MyListAdapter extends BaseAdapter {

		public MyListAdapter() {

		}

		@Override
		public int getCount() {

			return lstData.size();
		}

		/**
		 * An out-of-range position prints the exception and returns null instead of throwing.
		 */
		@Override
		public Object getItem(int position) {

			Object obj = null;

			try {

				obj = lstData.get(position);
			} catch (Throwable e) {

				e.printStackTrace();
			}

			return obj;
		}

		@Override
		public long getItemId(int position) {

			// The row position doubles as the id, since the list is fixed.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			ViewHolder viewHolder;

			// A null convertView means no recycled row is available: inflate one and attach a new
			// holder; otherwise reuse the holder stored in the tag.
			if (null == convertView) {

				convertView = View.inflate(context, R.layout.listview_app_wall_item, null);

				viewHolder = new ViewHolder();

				viewHolder.imageAppIcon = (RoundedImageView) convertView.findViewById(R.id.imageAppIcon);
				viewHolder.tvTitle = (TextView) convertView.findViewById(R.id.tvTitle);
				viewHolder.tvInfo = (TextView) convertView.findViewById(R.id.tvInfo);
				viewHolder.btnFollow = (Button) convertView.findViewById(R.id.btnFollow);
				
				convertView.setTag(viewHolder);
			} else {

				viewHolder = (ViewHolder) convertView.getTag();
			}
			// The item is captured as final for the click listener. The listener is replaced on
			// every bind, so a recycled row opens the dialog for its current item.
			final AppInfo appInfo = lstData.get(position);
			// 图片
			viewHolder.imageAppIcon.setImageResource(appInfo.picId);
			// 标题
			viewHolder.tvTitle.setText(appInfo.name);
			viewHolder.tvInfo.setText(appInfo.belongTo);
			// 点击弹出对话框
			viewHolder.btnFollow.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					showDialog(appInfo);
				}
			});
			
			return convertView;
		}
	}
	
	private void showDialog(final AppInfo appInfo) {
		// Without a context no dialog is built and the click does nothing.
		if (context != null) {
			// The dialog is created with only the cancel button; the optional buttons are added
			// afterwards with setButton, before show.
			AlertDialog alertDialog = new AlertDialog.Builder(context)
					.setTitle(appInfo.name)
					.setMessage("请复制关键字到微信中搜索该公众号")
					.setCancelable(false)
					.setNegativeButton("取消", new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
						}
					})
					.create();
			
			if (appInfo.type == 1 || appInfo.type == 3) {
				alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "复制", new DialogInterface.OnClickListener() {
							
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// An empty or null name copies nothing and shows no toast.
						if (appInfo.name != null && appInfo.name.length() > 0) {
						    // 得到剪贴板管理器  
						    ClipboardManager cm = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);  
						    // 赋值到剪贴板
						    cm. setText(appInfo.name);
						    toast("复制成功！");
						}
					}
				});
			}
			
			// Types 2 and 3 are built with the five-argument constructor, so AppUrl is set when
			// this button exists.
			if (appInfo.type == 2 || appInfo.type == 3) {
				alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "下载APP", new DialogInterface.OnClickListener() {
							
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// 打开下载链接
						Intent intent = new Intent();
						intent.setAction("android.intent.action.VIEW");
						Uri content_url = Uri.parse(appInfo.AppUrl);
						intent.setData(content_url);
						startActivity(intent);
					}
				});
			}
			
			alertDialog.show();
		} 
	}
		

}
