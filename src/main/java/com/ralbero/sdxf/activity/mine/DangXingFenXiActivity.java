/*
 * Shows a report page for one user in a WebView. initVariables chooses the user id, and loadData
 * sends it as the id parameter of a GET request to NetworkConfig.ACCOUNT_PARTY_SPIRIT. The
 * response callback then loads the returned partySpiritReportUrl into the WebView, which initViews
 * has set up with JavaScript on, caching off and navigation kept inside the view.
 */
package com.ralbero.sdxf.activity.mine;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.infrastructure.ui.TitleBar;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.base.AppBaseActivity;
import com.ralbero.sdxf.engine.HAccountManager;
import com.ralbero.sdxf.engine.NetworkConfig;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class DangXingFenXiActivity extends AppBaseActivity{
    private String uid = "";
    private String requestUrl = NetworkConfig.ACCOUNT_PARTY_SPIRIT;
    private String webUrl = "";
    private TitleBar titleBar;
    private WebView webView;

    @Override
    protected void initVariables() {
        String data = getIntent().getStringExtra("id");
        // An id passed in the intent wins; without one, only a "person" account uses its own id,
        // and any other account type leaves uid empty, so an empty id is sent.
        if (data != null && data.length() > 0) {
            uid = data;
        } else {
            if (HAccountManager.sharedInstance().getType().equals("person")) {
                uid = HAccountManager.sharedInstance().getId();
            }
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.act_help);

        titleBar = (TitleBar) findViewById(R.id.titleBar);
        titleBar.setTitle("党性报告");

        webView = (WebView) findViewById(R.id.webview);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAppCacheEnabled(false);
        // Caching is off, so each visit fetches the report from the network again.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebViewClient(new WebViewClient() {
            @Override  //设置不用系统浏览器打开,直接显示在当前Webview
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links open in this WebView instead of in an external browser.
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    protected void loadData() {
        getUrlRequest(requestUrl);
    }

    private void getUrlRequest(String url) {
        showLoadingProgress();

        OkHttpUtils
                .get()
                .url(url)
                .addParams("id", uid)
                .tag(context)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingProgress();
                        e.printStackTrace();
                        toast("获取信息失败");
                    }

                    @Override
                    public void onResponse(String result, int id) {
                        dismissLoadingProgress();

                        if (result != null && result.length() > 0) {
                            try {
                                JSONObject resultJSONObject = JSON.parseObject(result);
                                // A response without "code" gives null here and throws, which the
                                // catch below reports with the failure toast.
                                if (resultJSONObject.getString("code").equals("0")) {
                                    // On code "0" the report URL is read from the "data" object.
                                    JSONObject data = resultJSONObject.getJSONObject("data");
                                    if (data != null) {
                                        webUrl = data.getString("partySpiritReportUrl");
                                    }

                                    // Runs even when "data" is missing; webUrl then keeps its
                                    // previous value, which is empty on the first load.
                                    webView.loadUrl(webUrl);
                                } else if (resultJSONObject.getString("code").equals("403")) {
                                    // Code "403" is passed to onCookieExpired; every other code
                                    // shows the failure toast.
                                    onCookieExpired();
                                } else {
                                    toast("获取信息失败");
                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                                toast("获取信息失败");
                            }
                        } else {
                            toast("获取信息失败");
                        }
                    }
                });
    }
}
