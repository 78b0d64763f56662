/*
 * Builds the one Retrofit client of the app: Gson over okhttp, with the common body params, and
 * turns a reply whose code is not 0 into ApiException so that RequestCallBack shows its message.
 * The server is RequestParams.URL unless the system property "sdxf.server" names another one;
 * absolute addresses on RequestParams' host (the upload) follow the same setting.
 */
package com.ralbero.sdxf.network;

import com.erongdu.wireless.network.entity.HttpResult;
import com.erongdu.wireless.network.exception.ApiException;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RDClient {
    private static Retrofit sRetrofit;
    private static String sBaseUrl;

    public static <T> T getService(Class<T> clazz) {
        return getRetrofit().create(clazz);
    }

    public static String getBaseUrl() {
        return System.getProperty("sdxf.server", RequestParams.URL);
    }

    private static synchronized Retrofit getRetrofit() {
        final String baseUrl = getBaseUrl();
        if (sRetrofit == null || !baseUrl.equals(sBaseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .addInterceptor(new Interceptor() {
                        @Override
                        public okhttp3.Response intercept(Chain chain) throws IOException {
                            Request request = chain.request();
                            HttpUrl home = HttpUrl.parse(RequestParams.URL);
                            HttpUrl base = HttpUrl.parse(baseUrl);
                            if (request.url().host().equals(home.host()) && !home.equals(base)) {
                                request = request.newBuilder().url(request.url().newBuilder()
                                        .scheme(base.scheme()).host(base.host()).port(base.port()).build()).build();
                            }
                            return chain.proceed(request);
                        }
                    })
                    .addInterceptor(new BasicParamsInject().getInterceptor())
                    .build();
            sRetrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(new ResultCheck())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            sBaseUrl = baseUrl;
        }
        return sRetrofit;
    }

    /**
     * Hands the body to the Gson converter, then fails the call with the server's code and message
     * when an HttpResult carries a code other than 0.
     */
    private static class ResultCheck extends Converter.Factory {
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            final Converter<ResponseBody, ?> gson = retrofit.nextResponseBodyConverter(this, type, annotations);
            return new Converter<ResponseBody, Object>() {
                @Override
                public Object convert(ResponseBody value) throws IOException {
                    Object result = gson.convert(value);
                    if (result instanceof HttpResult && ((HttpResult) result).getCode() != 0) {
                        throw new ApiException(((HttpResult) result).getCode(), ((HttpResult) result).getMsg());
                    }
                    return result;
                }
            };
        }
    }
}
