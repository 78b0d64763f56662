// Stand-in for the WeChat SDK (com.tencent.mm.sdk, request base): written from this app's callers, not the real library.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
    public String transaction;
}
