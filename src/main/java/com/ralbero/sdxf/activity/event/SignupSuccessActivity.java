/*
 * Shows a signup confirmation for one activity: it fetches the activity's details by id, fills
 * text views and renders a QR code. initVariables reads the "id" extra; initViews binds the views
 * and the shared click listener and creates an empty entity. loadData, only for a non-empty id,
 * requests NetworkConfig.ACTIVITY_QRCODE with aid set to the id and, on code "0", copies the data
 * fields into the entity and writes them to the screen. A network error, an empty body, an unknown
 * code or any exception all end in the same failure toast, while code "403" calls onCookieExpired.
 * One button opens the user's event list and closes this screen; the other returns to
 * MainActivity.
 */
package com.ralbero.sdxf.activity.event;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.infrastructure.utils.ActivityJumpHelper;
import com.infrastructure.utils.AppManager;
import com.infrastructure.utils.TimeUtils;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.activity.main.MainActivity;
import com.ralbero.sdxf.activity.mine.MyEventActivity;
import com.ralbero.sdxf.base.AppBaseActivity;
import com.ralbero.sdxf.engine.HuApplication;
import com.ralbero.sdxf.engine.NetworkConfig;
import com.ralbero.sdxf.entity.EventSignSuccessEntity;
import com.ralbero.sdxf.utils.QRCodeUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class SignupSuccessActivity extends AppBaseActivity {

    /**
     * Stays null when the "id" extra is absent or empty, in which case loadData sends no request
     * and initViews skips setRunAnimAtFirst.
     */
    private String id;

    private TextView tvSignInfo;
    private ImageView ivBarCode;
    private TextView tvEventStartTime;
    private TextView tvEventEndTime;
    private TextView tvEventAddress;
    private Button   btnMyEvent;
    private Button   btnEventList;

    /**
     * Created empty in initViews and filled by the success branch in loadData before the views
     * read from it.
     */
    private EventSignSuccessEntity eventSignSuccessEntity;

    @Override
    protected void initVariables() {
        Intent intent = getIntent();
        String str = intent.getStringExtra("id");
        if(str != null && str.length()>0) {
            id = str;
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        setContentView(R.layout.act_signup_success);

        tvSignInfo = (TextView) findViewById(R.id.tvSignInfo);
        ivBarCode = (ImageView) findViewById(R.id.ivBarCode);
        tvEventStartTime = (TextView) findViewById(R.id.tvEventStartTime);
        tvEventEndTime = (TextView) findViewById(R.id.tvEventEndTime);
        tvEventAddress = (TextView) findViewById(R.id.tvEventAddress);
        btnMyEvent = (Button) findViewById(R.id.btnMyEvent);
        btnEventList = (Button) findViewById(R.id.btnEventList);

        btnMyEvent.setOnClickListener(mOnClickListener);
        btnEventList.setOnClickListener(mOnClickListener);

        eventSignSuccessEntity = new EventSignSuccessEntity();

        // Same guard as loadData, so setRunAnimAtFirst is only called when a request will be made.
        if(id != null && id.length()>0) {
            setRunAnimAtFirst();
        }
    }

    @Override
    protected void loadData() {
        if(id != null && id.length()>0) {
            // The progress shown here is dismissed first in both onError and onResponse, so every
            // outcome hides it.
            showLoadingProgress();
            OkHttpUtils.get()
                    .url(NetworkConfig.ACTIVITY_QRCODE)
                    .addParams("aid", id)
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            e.printStackTrace();
                            dismissLoadingProgress();

                            toast("获取报名信息失败");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            dismissLoadingProgress();

                            // A null or empty body is handled as a failure.
                            if( response != null && response.length() > 0) {
                                try {

                                    JSONObject resultJSONObject =  JSON.parseObject(response);
                                    // Server codes: "0" carries data, "403" means the session
                                    // cookie has expired, anything else is a failure; a missing
                                    // "code" throws and is caught below, which shows the failure
                                    // toast.
                                    if(resultJSONObject.getString("code").equals("0")) {

                                        // A missing "data" object leaves dataObject null, so the
                                        // next getString throws and the catch shows the failure
                                        // toast.
                                        JSONObject dataObject = resultJSONObject.getJSONObject("data");

                                        eventSignSuccessEntity.setTitle(dataObject.getString("title"));
                                        eventSignSuccessEntity.setShowImage(dataObject.getString("showImage"));
                                        eventSignSuccessEntity.setSignStartTs(dataObject.getLongValue("signStartTs"));
                                        eventSignSuccessEntity.setSignEndTs(dataObject.getLongValue("signEndTs"));
                                        eventSignSuccessEntity.setStartTs(dataObject.getLongValue("startTs"));
                                        eventSignSuccessEntity.setEndTs(dataObject.getLongValue("endTs"));
                                        eventSignSuccessEntity.setAddress(dataObject.getString("address"));
                                        eventSignSuccessEntity.setPosition(dataObject.getString("position"));

                                        eventSignSuccessEntity.setAid(dataObject.getString("aid"));
                                        eventSignSuccessEntity.setUid(dataObject.getString("uid"));

                                        // Formatted from startTs, the activity start time, not
                                        // from the signup window timestamps.
                                        String signDate = TimeUtils.stampedConvertYMDHM_CN(eventSignSuccessEntity.getStartTs());

                                        // Joins three string resources with the title and date
                                        // wrapped in font tags; Html.fromHtml then renders those
                                        // two parts in that color.
                                        String signInfo = HuApplication.sharedInstance().getString(R.string.signup_success_text1) +
                                                "<font color='#1E1E1E'>" + eventSignSuccessEntity.getTitle() + "</font>" +
                                                HuApplication.sharedInstance().getString(R.string.signup_success_text2) +
                                                "<font color='#1E1E1E'>" + signDate + "</font>" +
                                                HuApplication.sharedInstance().getString(R.string.signup_success_text3);

                                        tvSignInfo.setText(Html.fromHtml(signInfo));
                                        // Start and end times use stampedConvertYMDHM, while
                                        // signDate above uses the _CN variant.
                                        tvEventStartTime.setText(TimeUtils.stampedConvertYMDHM(eventSignSuccessEntity.getStartTs()));
                                        tvEventEndTime.setText(TimeUtils.stampedConvertYMDHM(eventSignSuccessEntity.getEndTs()));
                                        tvEventAddress.setText(eventSignSuccessEntity.getAddress());

                                        // QR payload joins uid and aid as key-value pairs, e.g.
                                        // uid "u7" and aid "a3" give "event1uid=u7&aid=a3".
                                        String detailStr = "event1uid=" + eventSignSuccessEntity.getUid() + "&aid=" + eventSignSuccessEntity.getAid();

                                        // Size argument passed to QRCodeUtil.createQRCode.
                                        final int width = 400;
                                        Bitmap bitmapQRCode = QRCodeUtil.createQRCode(detailStr, width);

                                        ivBarCode.setImageBitmap(bitmapQRCode);
                                    }  else if(resultJSONObject.getString("code").equals("403")) {
                                        onCookieExpired();
                                    } else {
                                        toast("获取报名信息失败");
                                    }
                                } catch (Throwable e) {
                                    e.printStackTrace();
                                    toast("获取报名信息失败");
                                }
                            } else {
                                toast("获取报名信息失败");
                            }
                        }
                    });
        }
    }

    /**
     * A field initializer, so it exists before initViews attaches it; it tells the buttons apart
     * by reference and ignores any other view.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            if(v == btnMyEvent) {
                ActivityJumpHelper.startActivity(SignupSuccessActivity.this, MyEventActivity.class);

                // After starting MyEventActivity, asks AppManager to finish EventItemActivity and
                // then finishes this activity.
                AppManager.sharedInstance().finishActivity(EventItemActivity.class);
                finish();

            } else if(v == btnEventList) {
                // Starts MainActivity with "pagenum" set to 2; unlike the other button, this
                // activity is not finished.
                Intent intent = new Intent();
                intent.putExtra("pagenum", 2);
                intent.setClass(context, MainActivity.class);
                startActivity(intent);
            }
        }
    };
}
