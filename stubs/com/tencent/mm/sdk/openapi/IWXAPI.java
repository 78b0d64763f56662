// Stand-in for the WeChat SDK (com.tencent.mm.sdk, API handle): written from this app's callers, not the real library.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {
    /** Hands the request to WeChat; false when it was not sent. */
    boolean sendReq(BaseReq req);
}
