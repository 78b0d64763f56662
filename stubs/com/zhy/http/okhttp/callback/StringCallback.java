// Stand-in for okhttputils (com.zhy.http.okhttp, callback with the reply body as a String): written from this app's callers, not the real library.
package com.zhy.http.okhttp.callback;

import okhttp3.Response;

public abstract class StringCallback extends Callback<String> {

    @Override
    public String parseNetworkResponse(Response response, int id) throws Exception {
        return response.body().string();
    }
}
