/*
 * Shows one event's details and lets the user sign up for it or share it to WeChat. initVariables
 * reads the event id and status from the Intent and the account type, and initViews relies on
 * those to choose button visibility, start the event-process request and bind views. loadData
 * fetches the detail into eventDetailEntity and the share fields, fills the views and only then
 * turns on the title bar's share menu. All clicks pass through mOnClickListener, which opens the
 * confirmation overlay whose confirm button calls signup. The share menu leads through
 * onContextItemSelected to shareToWX, which reads the fields that loadData filled.
 */
package com.ralbero.sdxf.activity.event;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.infrastructure.ui.TitleBar;
import com.infrastructure.utils.TimeUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.base.AppBaseActivity;
import com.ralbero.sdxf.engine.HAccountManager;
import com.ralbero.sdxf.engine.NetworkConfig;
import com.ralbero.sdxf.entity.EventDetailEntity;
import com.ralbero.sdxf.utils.Util;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 显示一个活动
 */
public class EventItemActivity extends AppBaseActivity {

    /**
     * WeChat API handle created in initViews; shareToWX sends every share request through it, so
     * sharing depends on initViews having run.
     */
    private IWXAPI api;

    // view
    private TitleBar titleBar;
    private ImageView imageView;
    private TextView tvSignCnt;
    private TextView tvTitle;
    private TextView tvEventStatus;
    private TextView tvSignStartTime;
    private TextView tvSignEndTime;
    private TextView tvEventStartTime;
    private TextView tvEventEndTime;
    private TextView tvAddress;
    private TextView tvMap;
    private TextView tvInfo;
    private TextView tvSignedCnt;
    private RelativeLayout rlSignAvatar;
    private RoundedImageView roundedImageViewAvatar1;
    private RoundedImageView roundedImageViewAvatar2;
    private RoundedImageView roundedImageViewAvatar3;
    private RoundedImageView roundedImageViewAvatar4;
    private RoundedImageView roundedImageViewAvatar5;
    private Button btnSign;
    private Button btnSignInfo;
    private TextView tvEventProcess;
    private LinearLayout llEventProcess;

    /**
     * Confirmation overlay: the sign button fills and shows it, btnConfirmSign sends the signup
     * request and ivConfirmCanel hides it again.
     */
    private RelativeLayout rlSignConfirm;
    private Button btnConfirmSign;
    private ImageView ivConfirmCanel;
    private TextView tvConfirmTitle;
    private TextView tvConfirmName;
    private TextView tvConfirmTime;
    private TextView tvConfirmAddress;

    /**
     * Holds the detail parsed by loadData; the click handlers and the confirmation overlay read
     * their values from it.
     */
    private EventDetailEntity eventDetailEntity;

    /**
     * Indexed directly by status, so the order must match the status codes 0 to 4 listed below.
     */
    private String[] statusName = {"未开始", "报名中", "待进行", "进行中", "已结束"};

    // BUNDLE
    private String myid;

    // status活动状态 0:未开始 1:报名中 2:待进行 3:进行中 4:已结束
    private int status;

    private String type;

    /**
     * Labels for the two context menu items: index 0 goes with ITEM1 (share to a friend, scene 0)
     * and index 1 with ITEM2 (timeline, scene 1).
     */
    private String[] strArray = new String[] { "分享给微信好友", "分享到微信朋友圈" };
    /**
     * Distinct item IDs starting at Menu.FIRST so onContextItemSelected can tell the two share
     * choices apart.
     */
    private static final int ITEM1 = Menu.FIRST;
    private static final int ITEM2 = Menu.FIRST + 1;
    /**
     * Share fields read by shareToWX; loadData overwrites them, and the defaults remain if sharing
     * happens before a successful load or if the server sends no creator name.
     */
    private String shareTitle = "";
    private String shareCreatorName = "党支部";
    private String shareStartTs = "";

    @Override
    protected void initVariables() {
        // Reads the launch extras; initViews depends on status and type set here.
        Intent intent = getIntent();
        String id = intent.getStringExtra("id");
        // Only a non-empty id is kept; otherwise myid stays null, loadData returns without a
        // request and the opening animation is skipped.
        if (id != null && id.length()>0){
            myid = id;
        }
        // Defaults to 0 when the extra is missing; it must stay within 0 to 4 because it indexes
        // statusName in initViews and loadData.
        int status = intent.getIntExtra("status",0);
        this.status = status;
        // The account type is compared against "group" in initViews and "person" in loadData to
        // decide which buttons appear.
        type = HAccountManager.sharedInstance().getType();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The API handle is created before any view exists so shareToWX can use it whenever the
        // share menu is later opened.
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
        setContentView(R.layout.act_event_item);

        // init view
        titleBar = (TitleBar) findViewById(R.id.titleBar);
        // Registering the title bar for a context menu lets titleBar.showContextMenu later trigger
        // onCreateContextMenu, which builds the share choices.
        titleBar.setOnCreateContextMenuListener(this);
        imageView = (ImageView) findViewById(R.id.imageView);
        tvSignCnt = (TextView) findViewById(R.id.tvSignCnt);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvEventStatus = (TextView) findViewById(R.id.tvEventStatus);
        tvSignStartTime = (TextView) findViewById(R.id.tvSignStartTime);
        tvSignEndTime = (TextView) findViewById(R.id.tvSignEndTime);
        tvEventStartTime = (TextView) findViewById(R.id.tvEventStartTime);
        tvEventEndTime = (TextView) findViewById(R.id.tvEventEndTime);
        tvAddress = (TextView) findViewById(R.id.tvAddress);
        tvMap = (TextView) findViewById(R.id.tvMap);
        tvInfo = (TextView) findViewById(R.id.tvInfo);
        tvSignedCnt = (TextView) findViewById(R.id.tvSignedCnt);
        rlSignAvatar = (RelativeLayout) findViewById(R.id.rlSignAvatar);
        roundedImageViewAvatar1 = (RoundedImageView) findViewById(R.id.roundedImageViewAvatar1);
        roundedImageViewAvatar2 = (RoundedImageView) findViewById(R.id.roundedImageViewAvatar2);
        roundedImageViewAvatar3 = (RoundedImageView) findViewById(R.id.roundedImageViewAvatar3);
        roundedImageViewAvatar4 = (RoundedImageView) findViewById(R.id.roundedImageViewAvatar4);
        roundedImageViewAvatar5 = (RoundedImageView) findViewById(R.id.roundedImageViewAvatar5);
        btnSign = (Button) findViewById(R.id.btnSign);
        btnSignInfo = (Button) findViewById(R.id.btnSignInfo);
        tvEventProcess = (TextView) findViewById(R.id.tvEventProcess);
        llEventProcess = (LinearLayout) findViewById(R.id.llEventProcess);

        rlSignConfirm = (RelativeLayout) findViewById(R.id.rlSignConfirm);
        btnConfirmSign = (Button) findViewById(R.id.btnConfirmSign);
        ivConfirmCanel = (ImageView) findViewById(R.id.ivConfirmCanel);
        tvConfirmTitle = (TextView) findViewById(R.id.tvConfirmTitle);
        tvConfirmName = (TextView) findViewById(R.id.tvConfirmName);
        tvConfirmTime = (TextView) findViewById(R.id.tvConfirmTime);
        tvConfirmAddress = (TextView) findViewById(R.id.tvConfirmAddress);

        // add listener
        tvMap.setOnClickListener(mOnClickListener);
        btnSign.setOnClickListener(mOnClickListener);
        rlSignAvatar.setOnClickListener(mOnClickListener);
        btnConfirmSign.setOnClickListener(mOnClickListener);
        ivConfirmCanel.setOnClickListener(mOnClickListener);
        btnSignInfo.setOnClickListener(mOnClickListener);

        // Status text is set from the launch extra right away, before the detail request returns.
        tvEventStatus.setText(statusName[status]);
        // For non-group accounts the sign button shows for statuses 0 to 3 and is hidden for 4
        // (ended); group accounts never get it, and the avatar strip is hidden in every case.
        if (!type.equals("group")){
            switch (status) {
                case 0:
                    btnSign.setVisibility(View.VISIBLE);
                    rlSignAvatar.setVisibility(View.GONE);
                    break;
                case 1:
                    btnSign.setVisibility(View.VISIBLE);
                    rlSignAvatar.setVisibility(View.GONE);
                    break;
                case 2:
                    btnSign.setVisibility(View.VISIBLE);
                    rlSignAvatar.setVisibility(View.GONE);
                    break;
                case 3:
                    btnSign.setVisibility(View.VISIBLE);
                    rlSignAvatar.setVisibility(View.GONE);
                    break;
                case 4:
                    btnSign.setVisibility(View.GONE);
                    rlSignAvatar.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }else {
            btnSign.setVisibility(View.GONE);
            rlSignAvatar.setVisibility(View.GONE);
        }

        // An empty entity is created here so click handlers that run before loadData's response
        // read empty values instead of hitting a null field.
        eventDetailEntity = new EventDetailEntity();

        // The process request runs independently of the detail request; its response only decides
        // whether the process link appears.
        getEventProcess();

        // The opening animation is run only when a usable event id was passed in.
        if (myid != null && myid.length() > 0){
            setRunAnimAtFirst();
        }

    }

    @Override
    protected void loadData() {

        // Without an id nothing is fetched and the views keep their layout defaults.
        if (myid == null || myid.length() <= 0){
            return;
        }

        // Progress shown here is dismissed at the start of both callbacks, so no response path
        // leaves it on screen.
        showLoadingProgress();
        // 开始拉取数据
        OkHttpUtils.get()
                .url(NetworkConfig.ACTIVITY_DETAIL)
                .addParams("aid", myid)
                .tag(context)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        dismissLoadingProgress();
                        toast("获取详情失败");
                    }

                    @Override
                    public void onResponse(String result, int id) {

                        dismissLoadingProgress();

                        if (result != null && result.length() > 0){
                            try {
                                JSONObject resultJSONObject = JSON.parseObject(result);
                                // Code "0" means success, "403" routes to onCookieExpired, any
                                // other code shows the failure toast; a missing code or data
                                // object throws and is handled by the catch below.
                                if (resultJSONObject.getString("code").equals("0")){
                                    JSONObject data = resultJSONObject.getJSONObject("data");
                                    // 获取到活动数据
                                    shareTitle = data.getString("title");
                                    eventDetailEntity.setTitle(shareTitle);
                                    eventDetailEntity.setShowImage(data.getString("showImage"));
                                    eventDetailEntity.setSignStartTs(data.getLongValue("signStartTs"));
                                    eventDetailEntity.setSignEndTs(data.getLongValue("signEndTs"));
                                    eventDetailEntity.setStartTs(data.getLongValue("startTs"));
                                    // Start date is formatted once here as year-month-day for the
                                    // share description.
                                    shareStartTs = TimeUtils.stampedConvertYMD(data.getLongValue("startTs"));
                                    eventDetailEntity.setEndTs(data.getLongValue("endTs"));
                                    eventDetailEntity.setId(data.getString("id"));
                                    eventDetailEntity.setAttendeeCnt(data.getIntValue("attendeeCnt"));
                                    eventDetailEntity.setSignCnt(data.getIntValue("signCnt"));
                                    eventDetailEntity.setAddress(data.getString("address"));
                                    eventDetailEntity.setPosition(data.getString("position"));
                                    eventDetailEntity.setInfo(data.getString("info"));
                                    eventDetailEntity.setHasSignup(data.getBooleanValue("hasSignup"));
                                    eventDetailEntity.setCreatorName(data.getString("creatorName"));

                                    // The default creator name is replaced only by a non-empty
                                    // value from the server.
                                    if (eventDetailEntity.getCreatorName() != null && eventDetailEntity.getCreatorName().length() > 0){
                                        shareCreatorName = eventDetailEntity.getCreatorName();
                                    }

                                    // showImage is treated as a path appended to
                                    // NetworkConfig.SERVER to build the full image address.
                                    if (eventDetailEntity.getShowImage() != null){
                                        ImageLoader.getInstance().displayImage(NetworkConfig.SERVER + eventDetailEntity.getShowImage(), imageView);
                                    }

                                    // Appending "" turns the int into a string so the CharSequence
                                    // overload of setText is used; passing the bare int would
                                    // select the resource-id overload.
                                    tvSignCnt.setText(eventDetailEntity.getAttendeeCnt()+"");
                                    tvTitle.setText(eventDetailEntity.getTitle());
                                    // Status still comes from the launch extra, not from the
                                    // server response.
                                    tvEventStatus.setText(statusName[status]);
                                    tvSignStartTime.setText(TimeUtils.stampedConvertYMDHM(eventDetailEntity.getSignStartTs()));
                                    tvSignEndTime.setText(TimeUtils.stampedConvertYMDHM(eventDetailEntity.getSignEndTs()));
                                    tvEventStartTime.setText(TimeUtils.stampedConvertYMDHM(eventDetailEntity.getStartTs()));
                                    tvEventEndTime.setText(TimeUtils.stampedConvertYMDHM(eventDetailEntity.getEndTs()));
                                    tvAddress.setText(eventDetailEntity.getAddress());
                                    tvInfo.setText(eventDetailEntity.getInfo());
                                    tvSignedCnt.setText(eventDetailEntity.getSignCnt()+"");

                                    // A person account that has already signed up, for an event
                                    // not yet ended, gets the info button instead of the sign
                                    // button; for example status 3 with hasSignup true shows
                                    // btnSignInfo, while status 4 changes nothing.
                                    if (type.equals("person") && eventDetailEntity.isHasSignup() && (status < 4)){
                                        btnSignInfo.setVisibility(View.VISIBLE);
                                        btnSign.setVisibility(View.GONE);
                                    }

                                    // Sharing is switched on only after a successful load, so
                                    // shareTitle and shareStartTs normally hold real values when
                                    // the menu opens.
                                    titleBar.setRightText("分享");
                                    titleBar.setRigntOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            titleBar.showContextMenu();
                                        }
                                    });

                                }else if (resultJSONObject.getString("code").equals("403")){
                                    onCookieExpired();
                                }else {
                                    toast("获取详情失败");
                                }
                            } catch (Throwable e){
                                e.printStackTrace();
                                toast("获取详情失败");
                            }
                        }else {
                            toast("获取详情失败");
                        }

                    }
                });

    }

    /**
     * 生成时间段的方法
     */
    public static String getSignTime(long time1, long time2){
        // Joins two timestamps as dates with "至" between them, for example start date, "至", end
        // date.
        return TimeUtils.stampedConvertYMD(time1) + "至" + TimeUtils.stampedConvertYMD(time2);
    }

    /**
     * 生成时间段的方法
     */
    public static String getEventTime(long time1,long time2){
        // Formats the start with date and time but the end with hour and minute only, so the end's
        // date is not shown.
        return TimeUtils.stampedConvertYMDHM(time1) +"-" + TimeUtils.stampedConvertHM(time2);
    }

    /**
     * Sends the signup for myid; on code "0" it opens SignupSuccessActivity with the same id.
     */
    private void signup(){

        showLoadingProgress();
        // 开始拉取数据
        OkHttpUtils.get()
                .url(NetworkConfig.ACTIVITY_SIGNUP)
                .addParams("aid", myid)
                .tag(context)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        dismissLoadingProgress();
                        toast("报名失败");
                    }

                    @Override
                    public void onResponse(String result, int id) {

                        // Every branch calls dismissLoadingProgress so the spinner from signup
                        // closes on success, expiry, error code, bad JSON or empty body.
                        if (result != null && result.length() > 0){
                            try {
                                JSONObject resultJSONObject = JSON.parseObject(result);
                                if (resultJSONObject.getString("code").equals("0")){
                                    dismissLoadingProgress();
                                    //报名成功
                                    Intent intent = new Intent();
                                    intent.putExtra("id", myid);
                                    intent.setClass(context, SignupSuccessActivity.class);
                                    startActivity(intent);
                                }else if (resultJSONObject.getString("code").equals("403")){
                                    dismissLoadingProgress();
                                    onCookieExpired();
                                }else {
                                    toast("报名失败");
                                    dismissLoadingProgress();
                                }
                            } catch (Throwable e){
                                e.printStackTrace();
                                toast("报名失败");
                                dismissLoadingProgress();
                            }
                        }else {
                            toast("报名失败");
                            dismissLoadingProgress();
                        }

                    }
                });

    }

    /**
     * Asks the server for this event's process page; failures are only logged, so the link stays
     * hidden unless a non-empty url arrives.
     */
    private void getEventProcess(){

        OkHttpUtils.get()
                .url(NetworkConfig.SDK_PROCESS_URL)
                .addParams("aid", myid)
                .tag(context)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String result, int id) {

                        if (result != null && result.length() > 0){
                            try {
                                JSONObject resultJSONObject = JSON.parseObject(result);
                                if (resultJSONObject.getString("code").equals("0")){
                                    JSONObject data = resultJSONObject.getJSONObject("data");
                                    if (data != null){
                                        final String url = data.getString("url");
                                        final String title = data.getString("title");
                                        final String creatorName = data.getString("creatorName");
                                        // Values are copied into final locals so the click
                                        // listener below can capture them after the callback
                                        // returns.
                                        final String startTs = TimeUtils.stampedConvertYMD(data.getLongValue("startTs"));
                                        if (url!=null && url.length()>0){
                                            llEventProcess.setVisibility(View.VISIBLE);
                                            tvEventProcess.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {

                                                    Intent intent = new Intent();
                                                    intent.putExtra("url", url);
                                                    intent.putExtra("title", title);
                                                    intent.putExtra("creatorName", creatorName);
                                                    intent.putExtra("startTs", startTs);
                                                    intent.setClass(context, EventProcessActivity.class);
                                                    startActivity(intent);

                                                }
                                            });

                                        }

                                    }
                                }

                            } catch (Throwable e){
                                e.printStackTrace();
                            }
                        }

                    }
                });

    }

    /**
     * One shared listener that picks its action by comparing the clicked view's identity with each
     * field.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            if (v == tvMap){
                // 进入地图模式
                String position;
                position = eventDetailEntity.getPosition();

                // The map opens only for a non-empty position that is not the excluded literal
                // "-180,30"; otherwise the click does nothing.
                if (position != null && position.length() > 0 && !"-180,30".equals(position)){
                    Intent intent = new Intent();
                    intent.putExtra("position", position);
                    intent.setClass(context, EventMapActivity.class);
                    startActivity(intent);
                }

            }else if (v == btnSign){
                //弹出确认框
                tvConfirmTitle.setText(eventDetailEntity.getTitle());
                tvConfirmName.setText(HAccountManager.sharedInstance().getName());
                tvConfirmTime.setText(TimeUtils.stampedConvertYMDHM(eventDetailEntity.getStartTs()));
                tvConfirmAddress.setText(eventDetailEntity.getAddress());
                rlSignConfirm.setVisibility(View.VISIBLE);
            }else if (v == rlSignAvatar){

            }else if (v == btnSignInfo){
                //跳转至报名信息界面
                Intent intent = new Intent();
                intent.putExtra("id", myid);
                intent.setClass(context, SignupSuccessActivity.class);
                startActivity(intent);
            }else if (v == btnConfirmSign){
                //点击报名
                signup();
            }else if (v == ivConfirmCanel){
                //取消
                rlSignConfirm.setVisibility(View.GONE);
            }

        }
    };

    /**
     * Builds the share menu each time titleBar.showContextMenu is called, adding the two items
     * from strArray under ITEM1 and ITEM2.
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {

        menu.setHeaderTitle("分享");
        menu.add(0, ITEM1, 0, strArray[0]);
        menu.add(0, ITEM2, 0, strArray[1]);

    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case ITEM1:
                shareToWX(0);
                break;
            case ITEM2:
                shareToWX(1);
                break;
            default:
                break;
        }

        // Returns true for every item, marking the selection handled even for IDs that match
        // neither case.
        return true;
    }

    /**
     * Sends the event page to WeChat: tag 0 targets a chat session, tag 1 the timeline, and any
     * other tag returns before anything is sent.
     */
    private void shareToWX(int tag){

        // The shared link is the share-page prefix, then myid, then ".html".
        String url = NetworkConfig.SDXF_SHARE_EVENT_URL_HEAD + myid + ".html";
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = shareTitle;
        msg.description = shareCreatorName + "于" + shareStartTs + "发起了党员活动。";
        // The launcher icon is decoded and converted to bytes to serve as the share thumbnail.
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        msg.thumbData = Util.bmpToByteArray(thumb, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction string carries the current time so each request gets its own identifier.
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        switch (tag) {
            case 0:
                req.scene = SendMessageToWX.Req.WXSceneSession;
                break;
            case 1:
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                break;
            default:
                return;
        }

        api.sendReq(req);

    }
    private String buildTransaction(final String type) {
        // A null type yields just the millisecond timestamp; otherwise the type is prefixed,
        // giving "webpage" followed by the current milliseconds for shares.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

}
