/*
 * Shows a web page in a WebView under a title bar. The URL comes from the extra written by
 * createIntent; the title bar shows the page's own title once it is received. Links open inside
 * the WebView, and the back key steps back through its history before closing the screen.
 */
package com.ralbero.sdxf.main.portal;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ralbero.sdxf.R;
import com.ralbero.sdxf.base.BaseActivity;
import com.ralbero.sdxf.databinding.ActivityWebViewBinding;
import com.ralbero.sdxf.main.portal.presenter.WebPresenter;
import com.ralbero.sdxf.main.portal.view.IView.IWebView;

public class WebActivity extends BaseActivity<IWebView, WebPresenter> implements IWebView {
    private static final String EXTRA_URL = "extra_url";
    private ActivityWebViewBinding mBinding;

    public static Intent createIntent(Context context, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(EXTRA_URL, url);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_web_view);
        initView();
    }

    private void initView() {
        mBinding.backLl.setOnClickListener(mBackListener);
        mBinding.webView.getSettings().setJavaScriptEnabled(true);
        // Keeps link navigation inside this WebView so the back key can return through it.
        mBinding.webView.setWebViewClient(new WebViewClient());
        mBinding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                mBinding.title.setText(title);
            }
        });
        mBinding.webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    @Override
    public void onBackPressed() {
        if (mBinding.webView.canGoBack()) {
            mBinding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected WebPresenter createPresenter() {
        return new WebPresenter();
    }

    @Override
    public void showErr() {

    }

    @Override
    public void showData() {

    }
}
