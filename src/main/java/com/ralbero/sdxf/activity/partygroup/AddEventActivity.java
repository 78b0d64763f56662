/*
 * Presents a form for creating an event, or for editing one when an "aid" extra is supplied, and
 * submits it to the server. In edit mode getEventData fetches the event and fills the fields,
 * keeping the image URL, position and registration start in fields for the later submit. The image
 * button runs gallery or camera through GalleryFinal, then a system crop that writes to CAMERAUri.
 * The crop result triggers setPic, which uploads the file and stores the returned relative URL in
 * showImageURL. Time, map and attendee pickers return through onActivityResult by request code,
 * and the title bar's right button calls AddEventRequest, which validates the form and posts it.
 */
package com.ralbero.sdxf.activity.partygroup;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.infrastructure.ui.TitleBar;
import com.infrastructure.utils.ActivityJumpHelper;
import com.infrastructure.utils.TimeUtils;
import com.infrastructure.utils.Tools;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.activity.common.GetTimeActivity;
import com.ralbero.sdxf.base.AppBaseActivity;
import com.ralbero.sdxf.engine.HAccountManager;
import com.ralbero.sdxf.engine.NetworkConfig;
import com.ralbero.sdxf.entity.EventDetailEntity;
import com.ralbero.sdxf.entity.PersonDirectoryItemEntity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 创建活动
 *
 */
public class AddEventActivity extends AppBaseActivity {

    private TitleBar titleBar;
    private EditText etEventTitle, etEventInfo, etAddressInfo;
    private RelativeLayout rlEventStartTime, rlEventEndTime, rlToMap;
    private TextView tvEventStartTime, tvEventEndTime;
    /**
     * Order matters: index 0 opens the gallery and index 1 the camera in the switch inside
     * showDialog.
     */
    private String[] items = new String[]{"选择本地图片", "拍照"};
    /**
     * Request codes for GalleryFinal; 6 is also the request code of the system crop, so the crop
     * result lands in onActivityResult's PIC_FROM_LOCALPHOTO case. These two and the literal codes
     * 3, 4, 5, 8 and 9 used elsewhere must stay distinct.
     */
    private final int PIC_FROM_CAMERA = 7, PIC_FROM_LOCALPHOTO = 6;
    /**
     * Target file of the crop output; it is the same external-storage path that
     * temporaryFileDelete removes, so the two must change together.
     */
    private Uri CAMERAUri = null;
    private ImageView ivPic;
    /**
     * aid is non-empty only in edit mode, where it selects the edit endpoint, and titleString is
     * set only then. showImageURL holds the server-relative path of the uploaded or loaded image,
     * prefixed with NetworkConfig.SERVER when displayed, and is empty when no image is set.
     */
    private String titleString, aid, showImageURL;
    private DisplayImageOptions displayImageOptions;
    private LinearLayout llAttendeeCnt;
    private TextView tvAttendeeCnt, tvAddAttendee;
    private int picWidth = 750, picHeight = 300;// 活动图片长与宽的设置
    /**
     * eventPosition comes from the map picker or the loaded event and is sent as position.
     * signStartTime is filled only from a loaded event, so in create mode AddEventRequest derives
     * a registration start itself.
     */
    private String eventPosition, signStartTime;
    /**
     * Chosen attendees; request 8 appends to this list and request 9 replaces it, and each entry's
     * id is posted as an atts[i] parameter.
     */
    private List<PersonDirectoryItemEntity> selectPersonList = new ArrayList<>();
    /**
     * Built in initViews; GalleryFinal uses it to force an editable crop at picWidth by picHeight.
     */
    private FunctionConfig functionConfig;

    @Override
    protected void initVariables() {
        // Reads the optional event id; a missing or empty extra leaves aid null and the screen in
        // create mode.
        Intent intent = getIntent();
        String data = intent.getStringExtra("aid");
        if (data != null && data.length() > 0) {
            aid = data;
            titleString = "修改活动";
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.act_add_event);
        titleBar = (TitleBar) findViewById(R.id.titleBar);
        // titleString depends on initVariables having run already; when it is unset, the layout's
        // own title stays.
        if (titleString != null && titleString.length() > 0) {
            titleBar.setTitle(titleString);
        }
        rlToMap = (RelativeLayout) findViewById(R.id.rlToMap);
        ivPic = (ImageView) findViewById(R.id.ivPic);
        etEventTitle = (EditText) findViewById(R.id.etEventTitle);
        etEventInfo = (EditText) findViewById(R.id.etEventInfo);
        rlEventStartTime = (RelativeLayout) findViewById(R.id.rlEventStartTime);
        rlEventEndTime = (RelativeLayout) findViewById(R.id.rlEventEndTime);
        etAddressInfo = (EditText) findViewById(R.id.etAddressInfo);
        tvEventStartTime = (TextView) findViewById(R.id.tvEventStartTime);
        tvEventEndTime = (TextView) findViewById(R.id.tvEventEndTime);

        llAttendeeCnt = (LinearLayout) findViewById(R.id.llAttendeeCnt);
        tvAttendeeCnt = (TextView) findViewById(R.id.tvAttendeeCnt);
        tvAddAttendee = (TextView) findViewById(R.id.tvAddAttendee);

        // The right title button is the submit action.
        titleBar.setRigntOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddEventRequest();
            }
        });
        // All six views share one listener that dispatches on view identity.
        rlEventStartTime.setOnClickListener(mOnClickListener);
        rlEventEndTime.setOnClickListener(mOnClickListener);
        ivPic.setOnClickListener(mOnClickListener);
        rlToMap.setOnClickListener(mOnClickListener);
        llAttendeeCnt.setOnClickListener(mOnClickListener);
        tvAddAttendee.setOnClickListener(mOnClickListener);

        // The same placeholder covers loading, empty and failed images, and uploadPicFailed sets
        // it back. Caching is switched off for both memory and disk.
        this.displayImageOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.mipmap.zwt_event_new)
                .showImageForEmptyUri(R.mipmap.zwt_event_new).showImageOnFail(R.mipmap.zwt_event_new)
                .cacheInMemory(false).cacheOnDisk(false).build();

        // 初始化参数设置
        functionConfig = new FunctionConfig.Builder()
                .setEnableCamera(true)
                .setEnableEdit(true)
                .setEnableCrop(true)
                .setEnableRotate(true)
                .setCropSquare(false)// 裁剪是否为方形
                .setEnablePreview(true)
                .setForceCropEdit(true)
                .setCropWidth(picWidth)// 设置裁剪宽度
                .setCropHeight(picHeight)// 设置裁剪高度
                .build();

        // Fixed crop destination on external storage, reused for every pick; showDialog checks the
        // SD card before any pick starts.
        File picFile = new File(Environment.getExternalStorageDirectory(), "/pic_temporary.jpg");
        CAMERAUri = Uri.fromFile(picFile);
    }

    @Override
    protected void loadData() {
        // Only edit mode loads existing data; create mode starts with empty fields.
        if (aid != null && aid.length() > 0) {
            getEventData(aid);
        }
    }

    // 网络请求
    private void getEventData(String aid) {
        showLoadingProgress();
        // Fetches the detail by aid; the progress shown here is dismissed in both callbacks.
        OkHttpUtils.get().url(NetworkConfig.ACTIVITY_DETAIL).addParams("aid", aid).tag(context).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        e.printStackTrace();
                        dismissLoadingProgress();
                        toast("获取活动详情失败");
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        dismissLoadingProgress();
                        if (s != null && s.length() > 0) {
                            try {
                                JSONObject resultJSONObject = JSON.parseObject(s);
                                // The reply's code decides the path: "0" fills the form, "403"
                                // hands off to onCookieExpired, and anything else shows the
                                // failure toast. A reply lacking code makes getString return null,
                                // so the equals call throws and the catch below shows the same
                                // toast.
                                if (resultJSONObject.getString("code").equals("0")) {
                                    JSONObject data = resultJSONObject.getJSONObject("data");
                                    // The parsed values pass through an EventDetailEntity before
                                    // reaching the views; sign counts and hasSignup are stored but
                                    // not shown here.
                                    EventDetailEntity eventDetailEntity = new EventDetailEntity();
                                    eventDetailEntity.setTitle(data.getString("title"));// 标题

                                    eventDetailEntity.setShowImage(data.getString("showImage"));// 宣传图片

                                    eventDetailEntity.setSignStartTs(data.getLongValue("signStartTs"));// 报名开始时间

                                    eventDetailEntity.setSignEndTs(data.getLongValue("signEndTs"));// 报名结束时间

                                    eventDetailEntity.setStartTs(data.getLongValue("startTs"));// 开始时间

                                    eventDetailEntity.setEndTs(data.getLongValue("endTs"));// 结束时间
                                    // 活动ID
                                    eventDetailEntity.setId(data.getString("id"));
                                    // 参与者数量
                                    eventDetailEntity.setAttendeeCnt(data.getIntValue("attendeeCnt"));
                                    // 签到数量
                                    eventDetailEntity.setSignCnt(data.getIntValue("signCnt"));
                                    // 地点名称
                                    eventDetailEntity.setAddress(data.getString("address"));
                                    // 地点经纬度
                                    eventDetailEntity.setPosition(data.getString("position"));
                                    // 活动介绍
                                    eventDetailEntity.setInfo(data.getString("info"));

                                    eventDetailEntity.setHasSignup(data.getBooleanValue("hasSignup"));

                                    // 给控件赋值
                                    if (eventDetailEntity.getShowImage() != null) {
                                        // Only a non-null image path replaces the placeholder; the
                                        // path is also kept so that a submit without a new upload
                                        // resends it.
                                        showImageURL = eventDetailEntity.getShowImage();
                                        ImageLoader.getInstance().displayImage(NetworkConfig.SERVER + showImageURL, ivPic,
                                                displayImageOptions);
                                    }
                                    etEventTitle.setText(eventDetailEntity.getTitle());
                                    etEventInfo.setText(eventDetailEntity.getInfo());
                                    // Kept as text so AddEventRequest reuses the stored
                                    // registration start instead of deriving a new one.
                                    signStartTime = eventDetailEntity.getSignStartTs() + "";
                                    // Start and end stamps become text via stampedConvert.
                                    // AddEventRequest later turns that text back with
                                    // stringToStamped, so the two formats must agree.
                                    tvEventStartTime.setText(TimeUtils.stampedConvert(eventDetailEntity.getStartTs()));
                                    tvEventEndTime.setText(TimeUtils.stampedConvert(eventDetailEntity.getEndTs()));
                                    etAddressInfo.setText(eventDetailEntity.getAddress());
                                    // Kept so the event keeps its coordinates when the user does
                                    // not pick a new map point.
                                    eventPosition = eventDetailEntity.getPosition();
                                } else if (resultJSONObject.getString("code").equals("403")) {
                                    onCookieExpired();
                                } else {
                                    toast("获取活动详情失败");
                                }
                            } catch (Throwable e) {
                                // Parse errors and data of an unexpected shape, such as a missing
                                // data object, end here.
                                e.printStackTrace();
                                toast("获取活动详情失败");
                            }
                        } else {
                            toast("获取活动详情失败");
                        }
                    }
                });
    }

    public void showDialog() {
        // Picking needs external storage because the crop result is written to CAMERAUri there.
        if (!Tools.hasSdcard()) {
            toast("读取SD卡错误!");
        } else {
            new AlertDialog.Builder(this).setTitle("提交照片").setItems(items, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // Both choices report back to galleryCallback, which starts the system crop.
                    switch (which) {
                        case 0:
                            GalleryFinal.openGallerySingle(PIC_FROM_LOCALPHOTO, functionConfig, galleryCallback);
                            break;
                        case 1:
                            GalleryFinal.openCamera(PIC_FROM_CAMERA, functionConfig, galleryCallback);
                            break;
                        default:
                            break;
                    }
                }
            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();
        }
    }

    // 对选取的照片进行裁剪
    private void cropImageUriByTakePhoto(String stringUri) {
        // Wraps the path of the picked or shot photo as a file Uri for the crop intent.
        Uri uri = Uri.fromFile(new File(stringUri));
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        setIntentParams(intent);
        // Request code 6 makes onActivityResult read the crop result from CAMERAUri.
        startActivityForResult(intent, PIC_FROM_LOCALPHOTO);
    }

    private void setIntentParams(Intent intent) {
        // Aspect and output size both use picWidth and picHeight, giving 750 by 300 by default.
        // With return-data false the image is not carried in the result intent, which is why the
        // crop branch of onActivityResult reads CAMERAUri and ignores data.
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", picWidth);// 设置长宽比
        intent.putExtra("aspectY", picHeight);
        intent.putExtra("outputX", picWidth);// 大小
        intent.putExtra("outputY", picHeight);
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("scale", true);
        //不在返回数据中携带Bitmap
        intent.putExtra("return-data", false);
        //裁剪结果保存到CAMERAUri中
        intent.putExtra(MediaStore.EXTRA_OUTPUT, CAMERAUri);
        //输出格式
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
    }

    private void uploadPicFailed() {
        // Puts the placeholder back; showImageURL was already emptied in setPic, so the form shows
        // and submits no image.
        ivPic.setImageResource(R.mipmap.zwt_event_new);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed child screens are ignored, leaving the current fields unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PIC_FROM_LOCALPHOTO:
                    // The crop output file, not the intent, carries the image.
                    setPic(CAMERAUri);
                    break;
                // Codes 3 and 4 come from the two GetTimeActivity launches. The returned time text
                // goes straight into the view, which is the only place the chosen time is kept.
                case 3:
                    Bundle startBundle = data.getExtras();
                    String startTime = startBundle.getString("time");
                    tvEventStartTime.setText(startTime);
                    break;
                case 4:
                    Bundle endBundle = data.getExtras();
                    String endTime = endBundle.getString("time");
                    tvEventEndTime.setText(endTime);
                    break;
                // Code 5 is the map picker; it returns the address text and a position string,
                // which replaces any loaded position.
                case 5:
                    Bundle addressBundle = data.getExtras();
                    String addressTime = addressBundle.getString("address");
                    etAddressInfo.setText(addressTime + "");
                    eventPosition = data.getExtras().getString("position");
                    break;
                // Code 8 is AddAttendeeActivity: new picks are appended to the current list, which
                // is then passed through Tools.removeDuplicate before the count is shown. An empty
                // pick, or one that parses to null, changes nothing.
                case 8:
                    Bundle bundle = data.getExtras();
                    String selectJson = bundle.getString(AddAttendeeActivity.SELECT_LIST_JSON);
                    List<PersonDirectoryItemEntity> listData = JSON.parseArray(selectJson,
                            PersonDirectoryItemEntity.class);
                    if (listData != null && listData.size() > 0) {
                        selectPersonList.addAll(listData);
                        selectPersonList = Tools.removeDuplicate(selectPersonList);
                        tvAttendeeCnt.setText("" + selectPersonList.size());
                    }
                    break;
                // Code 9 is the selected-list screen, which returns the whole edited list. It
                // replaces the current one, and a null parse falls back to an empty list with a
                // count of 0.
                case 9:
                    Bundle attendeeBundle = data.getExtras();
                    String attendeeJson = attendeeBundle.getString(AddAttendeeActivity.RESULT_SELECT_LIST_JSON);
                    selectPersonList = JSON.parseArray(attendeeJson, PersonDirectoryItemEntity.class);
                    if (selectPersonList != null) {
                        tvAttendeeCnt.setText("" + selectPersonList.size());
                    } else {
                        selectPersonList = new ArrayList<PersonDirectoryItemEntity>();
                        tvAttendeeCnt.setText("0");
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void setPic(Uri uri) {
        if (uri != null) {
            try {
                // Resolves the Uri to a file path through Tools.getPath; any exception before the
                // request is queued lands in the outer catch.
                String stringUrl = Tools.getPath(this, uri);
                File picFile = new File(stringUrl);
                // The server gets a fixed file name. showImageURL is emptied first, so until a new
                // upload succeeds a submit sends no image rather than the previous one.
                String FileName = "showImage.jpg";
                // 图片上传服务端清空上次上传的图片URL
                showImageURL = "";
                String url = NetworkConfig.IMAGE_IMAGE_UPLOAD;
                showLoadingProgress();
                // Posts the file as the multipart part "file"; a successful reply carries the new
                // relative path in url.
                OkHttpUtils.post().url(url).addFile("file", FileName, picFile).build().execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        e.printStackTrace();
                        dismissLoadingProgress();
                        // The temporary crop file is deleted on both error and response, so each
                        // pick starts from a fresh file.
                        temporaryFileDelete();
                        uploadPicFailed();
                        toast("图片上传失败!");
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        dismissLoadingProgress();
                        // 删除临时文件
                        temporaryFileDelete();
                        if (s != null && s.length() > 0) {
                            try {
                                JSONObject resultJSONObject = JSON.parseObject(s);
                                if (resultJSONObject.getString("code").equals("0")) {
                                    // Stores the new relative path for AddEventRequest and shows
                                    // the uploaded image from the server.
                                    showImageURL = resultJSONObject.getString("url");
                                    ImageLoader.getInstance().displayImage(NetworkConfig.SERVER + showImageURL, ivPic,
                                            displayImageOptions);
                                } else if (resultJSONObject.getString("code").equals("403")) {
                                    uploadPicFailed();
                                    onCookieExpired();
                                } else {
                                    uploadPicFailed();
                                    toast("图片上传失败!");
                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                                uploadPicFailed();
                                toast("图片上传失败!");
                            }
                        } else {
                            uploadPicFailed();
                            toast("图片上传失败!");
                        }
                    }
                });
            } catch (Exception e) {
                // Dismisses the progress here too, since an exception after showLoadingProgress
                // would otherwise leave it on screen.
                e.printStackTrace();
                dismissLoadingProgress();
                toast("图片上传失败!");
            }
        }
    }

    // 活动发起请求
    private void AddEventRequest() {
        String title, startT, endT, addressInfo, info, showImageInfo;
        // Validation runs in this order: title, start time, end time, time order, address,
        // introduction. The first failure shows its toast and stops the submit.
        title = etEventTitle.getText().toString();
        if (title != null && title.length() > 0) {
            startT = tvEventStartTime.getText().toString();
            String startTs, endTs;
            if (startT != null && startT.length() > 0) {
                // TimeUtils.stringToStamped turns the picked time text into a stamp, which is kept
                // as a string for the form.
                startTs = Long.toString(TimeUtils.stringToStamped(startT));
            } else {
                toast("请选择活动开始时间");
                return;
            }
            endT = tvEventEndTime.getText().toString();
            if (endT != null && endT.length() > 0) {
                endTs = Long.toString(TimeUtils.stringToStamped(endT));
            } else {
                toast("请选择活动结束时间");
                return;

            }
            // Both stamps are parsed as Integer for the comparison; an end earlier than the start
            // stops here.
            if (Integer.valueOf(endTs) < Integer.valueOf(startTs)) {
                toast("活动结束时间早于活动开始时间");
                return;
            }
            String position;
            addressInfo = etAddressInfo.getText().toString();
            if (addressInfo != null && addressInfo.length() > 0) {
                // An address typed without a map pick sends an empty position.
                if (eventPosition == null) {
                    position = "";
                } else {
                    position = eventPosition;
                }
            } else {
                toast("请输入活动地址");
                return;
            }

            info = etEventInfo.getText().toString();
            if (info != null && info.length() > 0) {
            } else {
                toast("请填写活动简介");
                return;
            }

            // Empty when no upload succeeded and no image was loaded.
            if (showImageURL != null && showImageURL.length() > 0) {
                showImageInfo = showImageURL;
            } else {
                showImageInfo = "";
            }
            String url;
            final String failureText;
            // Edit mode appends the id to the edit URL as a query parameter; both modes share the
            // form body below.
            if (aid != null && aid.length() > 0) {
                url = NetworkConfig.ACTIVITY_EDIT + "?aid=" + aid;
                failureText = "活动修改失败!";
            } else {
                url = NetworkConfig.ACTIVITY_ADD;
                failureText = "活动发起失败!";
            }
            PostFormBuilder builder = OkHttpUtils.post().url(url);
            // 未设置报名开始时间时，取当前时间与活动开始时间中较早者
            String signStartTs;
            if (signStartTime == null || signStartTime.length() <= 0) {
                // Taking the first 10 digits of the 13-digit millisecond clock drops the last
                // three, giving seconds. That value is compared with startTs, and the earlier of
                // the two becomes the registration start; for example, if startTs is already in
                // the past, startTs itself is sent.
                long currentTime = Long
                        .parseLong(String.valueOf(System.currentTimeMillis()).toString().substring(0, 10));
                if (currentTime > Long.parseLong(startTs)) {
                    signStartTs = startTs;
                } else {
                    signStartTs = String.valueOf(currentTime).toString();
                }

            } else {
                signStartTs = signStartTime;
            }
            // 活动相关人员
            Map<String, String> params = new HashMap<>();
            // Each attendee becomes an indexed field: with two people the form carries atts[0] and
            // atts[1] holding their ids.
            if (selectPersonList != null && selectPersonList.size() > 0) {
                for (int i = 0; i < selectPersonList.size(); i++) {
                    params.put("atts[" + i + "]", selectPersonList.get(i).getId());
                }
            }
            showLoadingProgress();
            // The registration end is sent equal to the event start, and every field is sent as a
            // string.
            builder
                    .params(params)
                    .addParams("title", title)
                    .addParams("signStartTs", signStartTs)
                    .addParams("signEndTs", startTs)
                    .addParams("startTs", startTs)
                    .addParams("endTs", endTs)
                    .addParams("address", addressInfo)
                    .addParams("position", position)
                    .addParams("info", info)
                    .addParams("showImage", showImageInfo)
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {

                        @Override
                        public void onError(Call call, Exception e, int i) {
                            e.printStackTrace();
                            dismissLoadingProgress();
                            toast(failureText);
                        }

                        @Override
                        public void onResponse(String s, int i) {
                            dismissLoadingProgress();
                            if (s != null && s.length() > 0) {
                                try {
                                    JSONObject resultJSONObject = JSON.parseObject(s);
                                    // On success the result is RESULT_OK and the screen closes, so
                                    // the launcher can tell a saved event from a cancel. A 403
                                    // goes to onCookieExpired, and other codes keep the form open
                                    // with the failure text.
                                    if (resultJSONObject.getString("code").equals("0")) {
                                        if (aid != null && aid.length() > 0) {
                                            toast("修改活动成功");
                                        } else {
                                            toast("新增活动成功");
                                        }
                                        setResult(RESULT_OK);
                                        finish();
                                    } else if (resultJSONObject.getString("code").equals("403")) {
                                        onCookieExpired();
                                    } else {
                                        toast(failureText);
                                    }
                                } catch (Throwable e) {
                                    e.printStackTrace();
                                    toast(failureText);
                                }
                            } else {
                                toast(failureText);
                            }
                        }
                    });
        } else {
            toast("请输入活动名称");
            return;
        }
    }

    // 临时文件删除
    private void temporaryFileDelete() {
        // Same path as CAMERAUri in initViews; a missing file is skipped.
        File file = new File(Environment.getExternalStorageDirectory(), "/pic_temporary.jpg");
        if (file.exists()) {
            file.delete();
        }
    }

    // 点击触发器
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The literal request codes 3, 4, 5, 8 and 9 must match the cases in onActivityResult.
            if (v == rlToMap) {
                ActivityJumpHelper.startActivityForResult(AddEventActivity.this, MapActivity.class, 5);
            } else if (v == rlEventStartTime) {
                ActivityJumpHelper.startActivityForResult(AddEventActivity.this, GetTimeActivity.class, 3);
            } else if (v == rlEventEndTime) {
                ActivityJumpHelper.startActivityForResult(AddEventActivity.this, GetTimeActivity.class, 4);
            } else if (v == ivPic) {
                showDialog();
            } else if (v == llAttendeeCnt) {
                // The list screen opens only when there are attendees; it receives them as JSON
                // and returns the edited list on code 9.
                if (selectPersonList != null && selectPersonList.size() > 0) {
                    Intent intent = new Intent();
                    intent.putExtra(AddAttendeeActivity.RESULT_SELECT_LIST_JSON, JSON.toJSONString(selectPersonList));
                    intent.setClass(context, SelectedPersonListActivity.class);
                    startActivityForResult(intent, 9);
                } else {
                    toast("成员列表为空请点击添加按钮!");
                }
            } else if (v == tvAddAttendee) {
                Intent intent = new Intent();
                // Passes the account manager's id under the GROUP_ID key to the attendee picker,
                // whose result arrives on code 8.
                String id = HAccountManager.sharedInstance().getId();
                intent.putExtra("GROUP_ID", id);
                intent.setClass(context, AddAttendeeActivity.class);
                startActivityForResult(intent, 8);

            }
        }
    };

    private GalleryFinal.OnHanlderResultCallback galleryCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // Both gallery and camera picks are single, so the first photo is the one cropped.
            cropImageUriByTakePhoto(resultList.get(0).getPhotoPath());
        }

        // A failure or cancel from GalleryFinal is ignored, leaving the current image.
        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
        }
    };
}
