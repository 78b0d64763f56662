package com.ralbero.sdxf.zxing.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.infrastructure.ui.TitleBar;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.base.AppBaseActivity;
import com.ralbero.sdxf.engine.NetworkConfig;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;

/**
 * 扫一扫。相机是设备部分，这里代之以从相册选一张二维码图片，用zxing识别后交给myQRResultTo。
 * 默认处理活动签到二维码（"event1uid=<uid>&aid=<aid>"）：党组织扫码为党员签到；子类可重写myQRResultTo。
 */
public class CaptureActivity extends AppBaseActivity {

    private static final int REQUEST_CODE_PICK_PICTURE = 100;
    /**
     * 活动签到二维码的前缀
     */
    private static final String EVENT_QR_HEAD = "event1";

    private TitleBar titleBar;
    private Button btnPickPicture;

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.act_capture);
        titleBar = (TitleBar) findViewById(R.id.titleBar);
        titleBar.setTitle("扫一扫");
        btnPickPicture = (Button) findViewById(R.id.btnPickPicture);
        btnPickPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, REQUEST_CODE_PICK_PICTURE);
            }
        });
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_PICK_PICTURE && resultCode == Activity.RESULT_OK && data != null) {
            Bitmap bitmap = null;
            try {
                InputStream in = getContentResolver().openInputStream(data.getData());
                try {
                    bitmap = BitmapFactory.decodeStream(in);
                } finally {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            String text = com.ralbero.sdxf.google.zxing.activity.CaptureActivity.decodeQRCode(bitmap);
            if (text == null) {
                ConfrimQRcode("未识别到二维码!", true);
                return;
            }
            myQRResultTo(text, true);
        }
    }

    /**
     * 扫描结果
     *
     * @param qrText       二维码的字符串
     * @param isGetToPhoto 是否从相册获取二维码的
     */
    public void myQRResultTo(String qrText, boolean isGetToPhoto) {
        if (qrText.startsWith(EVENT_QR_HEAD)) {
            signin(qrText.substring(EVENT_QR_HEAD.length()), isGetToPhoto);
        } else {
            ConfrimQRcode("非活动签到二维码!", isGetToPhoto);
        }
    }

    /**
     * 活动签到，query为"uid=<uid>&aid=<aid>"
     */
    private void signin(String query, final boolean isGetToPhoto) {
        showLoadingProgress();
        OkHttpUtils.get()
                .url(NetworkConfig.ACTIVITY_SIGNIN + query)
                .tag(context)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        dismissLoadingProgress();
                        ConfrimQRcode("网络请求失败！", isGetToPhoto);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissLoadingProgress();
                        if (response == null || response.length() <= 0) {
                            ConfrimQRcode("网络返回错误！", isGetToPhoto);
                            return;
                        }
                        try {
                            JSONObject resultJSONObject = JSON.parseObject(response);
                            String code = resultJSONObject.getString("code");
                            if (code.equals("0")) {
                                ConfrimQRcode("签到成功!", isGetToPhoto);
                            } else if (code.equals("403")) {
                                onCookieExpired();
                            } else if (code.equals("1") && resultJSONObject.getString("data") != null) {
                                ConfrimQRcode(resultJSONObject.getString("data"), isGetToPhoto);
                            } else {
                                ConfrimQRcode("签到失败!", isGetToPhoto);
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 提示扫描结果，确认后可再选一张图片扫描
     *
     * @param msg          提示文字
     * @param isGetToPhoto 是否从相册获取二维码的
     */
    public void ConfrimQRcode(String msg, boolean isGetToPhoto) {
        new AlertDialog.Builder(this)
                .setMessage(msg)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
