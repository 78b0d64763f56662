package com.ralbero.sdxf.activity.common;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.infrastructure.ui.TitleBar;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.base.AppBaseActivity;

/**
 * 网页：标题栏下用WebView打开"url"，标题为"title"
 */
public class WebActivity extends AppBaseActivity {

    private TitleBar titleBar;
    private WebView webView;
    private String url = "";
    private String title = "";

    @Override
    protected void initVariables() {
        Intent intent = getIntent();
        String u = intent.getStringExtra("url");
        if (u != null && u.length() > 0) {
            url = u;
        }
        String t = intent.getStringExtra("title");
        if (t != null && t.length() > 0) {
            title = t;
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.act_web);
        titleBar = (TitleBar) findViewById(R.id.titleBar);
        titleBar.setTitle(title);

        webView = (WebView) findViewById(R.id.webview);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webView.loadUrl(url);
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
