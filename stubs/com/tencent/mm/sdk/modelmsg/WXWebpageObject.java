// Stand-in for the WeChat SDK (com.tencent.mm.sdk, shared web page): written from this app's callers, not the real library.
package com.tencent.mm.sdk.modelmsg;

public class WXWebpageObject {
    public String webpageUrl;
}
