/*
 * Shows one news article picked by the "code" intent extra. initVariables reads the code,
 * initViews binds the views, and loadData fetches the article and fills in the title, source and
 * body. loadData does nothing when no code was given. Failures show one shared error string, and a
 * "403" code calls onCookieExpired.
 */
package com.ralbero.sdxf.activity.common;

import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.infrastructure.ui.TitleBar;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.base.AppBaseActivity;
import com.ralbero.sdxf.engine.HuApplication;
import com.ralbero.sdxf.engine.NetworkConfig;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 阅读新闻
 */
public class ReadNewsActivity extends AppBaseActivity {
    private TitleBar titleBar;
    private TextView tvTitle;
    private TextView tvInfo;

    private String code;

    @Override
    protected void initVariables() {
        // The local shadows the field; a missing or empty extra leaves the field null, which stops
        // loadData.
        String code = getIntent().getStringExtra("code");
        if (code != null && code.length() > 0) {
            this.code = code;
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        setContentView(R.layout.act_read_news);
        titleBar = (TitleBar) findViewById(R.id.titleBar);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvInfo = (TextView) findViewById(R.id.tvInfo);
    }

    @Override
    protected void loadData() {
        if (code != null && code.length() > 0) {
            showLoadingProgress();
            // Resolved once before the request, so both callbacks show the same message.
            final String errorString = (String) HuApplication.sharedInstance().getResources().getText(R.string.error1);
            OkHttpUtils.get().url(NetworkConfig.CONTENT_CONTENT).addParams("code", code).tag(context)
                    .build().execute(new StringCallback() {

                @Override
                public void onError(Call call, Exception e, int id) {
                    e.printStackTrace();
                    dismissLoadingProgress();
                    toast(errorString);

                }

                @Override
                public void onResponse(String string, int id) {
                    // The progress dialog closes before parsing, so it goes away even when parsing
                    // throws.
                    dismissLoadingProgress();
                    if (string != null && string.length() > 0) {
                        try {
                            JSONObject ret = JSON.parseObject(string);
                            // A missing "code" or "data" throws and is logged, then the error
                            // message is shown.
                            if (ret.getString("code").equals("0")) {
                                JSONObject data = ret.getJSONObject("data");

                                // The article name goes in the body heading, while the source
                                // becomes the title-bar text.
                                tvTitle.setText(data.getString("name"));
                                titleBar.setTitle(data.getString("source"));

                                JSONArray txts = data.getJSONArray("txts");
                                // Only the first entry's text is shown; if the array is missing or
                                // empty, the body stays unchanged.
                                if (txts != null && txts.size() > 0) {
                                    String content = txts.getJSONObject(0).getString("txt");
                                    // Each run of two or more whitespace characters becomes a line
                                    // break plus an eight-space indent, and the first line gets
                                    // the same indent: "A  B" becomes "        A", new line, "
                                    // B".
                                    content = "        " + content.replaceAll("\\s{2,}", "\n        ");
                                    tvInfo.setText(content);
                                }

                            } else if (ret.getString("code").equals("403")) {
                                onCookieExpired();
                            } else {
                                toast(errorString);
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                            toast(errorString);
                        }
                    } else {
                        toast(errorString);
                    }
                }
            });
        }
    }

}
