/*
 * Shows a web page for one activity in a WebView and lets the user share that page through the
 * WeChat SDK. initVariables copies url, title, creatorName and startTs from the launching Intent,
 * keeping each default when its extra is missing or empty. initViews creates the API handle, loads
 * processUrl, and wires the title bar's right text to open a context menu, so the Intent values
 * must already be read by then. The menu's two entries map in onContextItemSelected to a
 * chat-session or timeline scene, and shareToWX builds a webpage message from the stored fields
 * and sends it.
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
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.infrastructure.ui.TitleBar;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.base.AppBaseActivity;
import com.ralbero.sdxf.utils.Util;

public class EventProcessActivity extends AppBaseActivity {

    private WebView mHelp;
    private String processUrl = "";
    private String title = "";
    /**
     * Default creator name used in the share description when the Intent has no non-empty
     * "creatorName".
     */
    private String creatorName = "党支部";
    private String startTs = "";

    private TitleBar titleBar;
    private IWXAPI api;

    /**
     * Menu.FIRST is 1, so the ids are 1 and 2; ITEM1 leads to a chat-session share and ITEM2 to a
     * timeline share in onContextItemSelected.
     */
    private static final int ITEM1 = Menu.FIRST;
    private static final int ITEM2 = Menu.FIRST + 1;
    /**
     * Labels for the two menu entries, in the same order as ITEM1 and ITEM2.
     */
    private String[] strArray = {"分享给微信好友", "分享到微信朋友圈"};


    /**
     * Transaction id is the type followed by the current time in milliseconds, so "webpage" at
     * millis 12345 gives "webpage12345"; a null type yields only the millisecond digits.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    @Override
    protected void initVariables() {
        // Each extra replaces its field only when present and non-empty, so a missing "title"
        // leaves title empty while a missing "creatorName" keeps the default.
        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        if(url != null && url.length()>0) {
            processUrl = url;
        }

        String t = intent.getStringExtra("title");
        if(t != null && t.length()>0) {
            title = t;
        }

        String n = intent.getStringExtra("creatorName");
        if(n != null && n.length()>0) {
            creatorName = n;
        }

        String st = intent.getStringExtra("startTs");
        if(st != null && st.length()>0) {
            startTs = st;
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

        setContentView(R.layout.act_help);

        titleBar = (TitleBar) findViewById(R.id.titleBar);
        titleBar.setTitle("活动风采");

        titleBar.setRightText("分享");
        // Tapping the right text opens the context menu whose entries come from
        // onCreateContextMenu.
        titleBar.setRigntOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                titleBar.showContextMenu();
            }
        });
        // Registers this activity as the menu creator for the title bar, which is what routes
        // showContextMenu to onCreateContextMenu.
        titleBar.setOnCreateContextMenuListener(this);

        mHelp = (WebView) findViewById(R.id.webview);
        mHelp.loadUrl(processUrl);
        WebSettings webSettings = mHelp.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAppCacheEnabled(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Links clicked inside the page load in the same WebView; returning true marks the
        // navigation as handled here.
        mHelp.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        menu.setHeaderTitle("分享");
        menu.add(0, ITEM1, 0, strArray[0]);
        menu.add(0, ITEM2, 0, strArray[1]);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Returns true for every id, so the selection counts as consumed even when no share is
        // sent.
        switch (item.getItemId()) {
            case ITEM1:
                shareToWX(SendMessageToWX.Req.WXSceneSession);
                break;

            case ITEM2:
                shareToWX(SendMessageToWX.Req.WXSceneTimeline);
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * tag is expected to be one of the two scene constants checked below.
     */
    private void shareToWX(int tag) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = processUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        // With creatorName "A" and startTs "B" this yields "A于B发起了党员活动。"; startTs is the raw
        // Intent string, not formatted here.
        msg.description = creatorName + "于" + startTs + "发起了党员活动。";
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        msg.thumbData = Util.bmpToByteArray(thumb, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;

        // The scene is copied only for the two known values; any other tag returns before sendReq,
        // so nothing is shared.
        switch (tag) {
            case SendMessageToWX.Req.WXSceneSession:
                req.scene = SendMessageToWX.Req.WXSceneSession;
                break;

                case SendMessageToWX.Req.WXSceneTimeline:
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                break;

                default:
                return;
        }
        api.sendReq(req);
    }
}
