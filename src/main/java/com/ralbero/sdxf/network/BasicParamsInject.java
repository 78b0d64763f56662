/*
 * Builds one interceptor when the object is created, adding version 1.0 and action REQUEST as body
 * parameters. getInterceptor returns that same instance on every call.
 */
package com.ralbero.sdxf.network;

import com.erongdu.wireless.network.interceptor.BasicParamsInterceptor;

import okhttp3.Interceptor;

/**
 * 默认注入requestbody参数
 *
 */

class BasicParamsInject {

    private BasicParamsInterceptor interceptor =
            new BasicParamsInterceptor.Builder(false)
                    .addBodyParam(RequestParams.version, "1.0")
                    .addBodyParam("action","REQUEST")
                    .build();

    Interceptor getInterceptor(){
        return interceptor;
    }

}
