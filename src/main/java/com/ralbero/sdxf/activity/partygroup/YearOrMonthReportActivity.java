/*
 * Shows a group's yearly or monthly summary as a web page. The caller passes the group id and a
 * mode flag through the starting Intent, and the flag picks both the title and the endpoint that
 * is queried. The request sends the group id as a GET parameter, and a successful JSON reply
 * carries the report page address, which is then opened in the embedded WebView. initVariables has
 * to run before initViews, because the switch there reads importTag, and loadData uses the
 * requestUrl that switch sets. A reply code of 403 goes to onCookieExpired; other failures end in
 * the same failure toast.
 */
package com.ralbero.sdxf.activity.partygroup;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.infrastructure.ui.TitleBar;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.base.AppBaseActivity;
import com.ralbero.sdxf.engine.NetworkConfig;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 年/月报总结界面
 *
 */
public class YearOrMonthReportActivity extends AppBaseActivity {

    /**
     * 年度总结
     */
    public static final int YEAR_REPORT = 0;

    /**
     * 月度总结
     */
    public static final int MONTH_REPORT = 1;


    /**
     * 标题栏
     */
    private TitleBar titleBar;


    /**
     * web显示页面
     */
    private WebView webView;

    /**
     * 群组ID
     */
    private String gid = "";

    /**
     * 月度
     */
    private String month = "";

    /**
     * 表示来自那一页面
     */
    private int importTag = YEAR_REPORT;

    /**
     * Endpoint that loadData queries. initViews overwrites it by mode, so this monthly default
     * only remains when importTag matches neither constant.
     */
    private String requestUrl = NetworkConfig.SDK_MONTHLY_REPORT;

    /**
     * 要加载的url网页
     */
    private String webUrl = "";

    @Override
    protected void initVariables() {
        // A missing or empty extra leaves gid as the empty string, and that value is still sent as
        // the gid parameter.
        Intent intent = getIntent();
        String data = intent.getStringExtra("gid");
        if (data != null && data.length() > 0) {
            gid = data;
        }

        // If the extra is absent, the screen falls back to the yearly mode.
        importTag = intent.getIntExtra("importTag", YEAR_REPORT);


    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.act_help);
        titleBar = (TitleBar) findViewById(R.id.titleBar);

        // 年度总结和月度总结界面，标题不同
        switch (importTag) {
            case YEAR_REPORT:
                titleBar.setTitle("年度总结");
                requestUrl = NetworkConfig.SDK_YEARLY_REPORT;
                break;
            case MONTH_REPORT:
                titleBar.setTitle("月度总结");
                requestUrl = NetworkConfig.SDK_MONTHLY_REPORT;
                break;
            // Any other importTag keeps the layout's own title and the monthly requestUrl.
            default:
                break;
        }


        webView = (WebView) findViewById(R.id.webview);
        WebSettings webSettings = webView.getSettings();

        webSettings.setJavaScriptEnabled(true);    //设置支持javascript代码，是否解析javascript脚本

        webSettings.setAppCacheEnabled(false);   //设置不需要缓存
        // LOAD_NO_CACHE makes each load fetch the page from the network rather than from a cached
        // copy.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Loading the link here and returning true keeps every followed link inside this WebView
        // instead of handing it to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        setRunAnimAtFirst();

    }


    @Override
    protected void loadData() {
        getUrlRequest(requestUrl);
    }


    /**
     * 向网络请求url数据
     */
    private void getUrlRequest(String url) {


        // The indicator is dismissed first thing in both callbacks, so it is cleared whether the
        // request fails or returns.
        showLoadingProgress();

        // The request is tagged with this screen's context so it can be found by that tag later.
        OkHttpUtils.get().url(url).addParams("gid", gid).tag(context).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissLoadingProgress();
                e.printStackTrace();
                toast("获取信息失败");
            }

            @Override
            public void onResponse(String result, int id) {
                dismissLoadingProgress();

                // A null or empty body is treated the same as a network error.
                if (result != null && result.length() > 0) {

                    try {
                        JSONObject resultJSONObject = JSON.parseObject(result);

                        // "0" means success and "403" an expired login. If "code" is absent,
                        // getString returns null, and the equals call throws into the catch below,
                        // which shows the failure toast.
                        if (resultJSONObject.getString("code").equals("0")) {
                            JSONObject data = resultJSONObject.getJSONObject("data");
                            // A success reply with no data object does nothing at all: no page
                            // loads and no toast appears.
                            if (data != null) {

                                // The mode chooses the key: yearlyReportUrl for YEAR_REPORT,
                                // monthlyReportUrl for MONTH_REPORT. If the key is missing,
                                // getString gives null.
                                switch (importTag) {
                                    case YEAR_REPORT:
                                        webUrl = data.getString("yearlyReportUrl");
                                        break;
                                    case MONTH_REPORT:
                                        webUrl = data.getString("monthlyReportUrl");
                                        break;
                                }


                                //加载url
                                webView.loadUrl(webUrl);

                            }

                        } else if (resultJSONObject.getString("code").equals("403")) {
                            onCookieExpired();
                        } else {
                            toast("获取信息失败");
                        }
                    } catch (Throwable e) {
                        // This also catches JSON parse errors, so a malformed body shows the
                        // failure toast instead of the exception leaving the callback.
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
