// Stand-in for com.erongdu.wireless (network: body-params interceptor): written from this app's callers, not the real library.
package com.erongdu.wireless.network.interceptor;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

/**
 * Adds fixed parameters to every request body: as top-level fields of a JSON object body, or as
 * fields of a form body. Other bodies (multipart, non-object JSON, none) pass unchanged.
 */
public class BasicParamsInterceptor implements Interceptor {
    private final Map<String, String> bodyParams;

    private BasicParamsInterceptor(Map<String, String> bodyParams) {
        this.bodyParams = bodyParams;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        RequestBody body = request.body();
        if (body == null || bodyParams.isEmpty()) {
            return chain.proceed(request);
        }
        RequestBody newBody = null;
        if (body instanceof FormBody) {
            FormBody form = (FormBody) body;
            FormBody.Builder builder = new FormBody.Builder();
            for (int i = 0; i < form.size(); i++) {
                builder.addEncoded(form.encodedName(i), form.encodedValue(i));
            }
            for (Map.Entry<String, String> e : bodyParams.entrySet()) {
                builder.add(e.getKey(), e.getValue());
            }
            newBody = builder.build();
        } else {
            MediaType type = body.contentType();
            if (type != null && type.subtype().toLowerCase().contains("json")) {
                Buffer buffer = new Buffer();
                body.writeTo(buffer);
                JsonElement json = new JsonParser().parse(buffer.readUtf8());
                if (json.isJsonObject()) {
                    for (Map.Entry<String, String> e : bodyParams.entrySet()) {
                        json.getAsJsonObject().addProperty(e.getKey(), e.getValue());
                    }
                    newBody = RequestBody.create(type, json.toString());
                }
            }
        }
        if (newBody == null) {
            return chain.proceed(request);
        }
        return chain.proceed(request.newBuilder().method(request.method(), newBody).build());
    }

    public static class Builder {
        private final Map<String, String> bodyParams = new LinkedHashMap<>();

        /**
         * The flag is taken as the app passes it (false); this stand-in has no behaviour tied to it.
         */
        public Builder(boolean flag) {
        }

        public Builder addBodyParam(String key, String value) {
            bodyParams.put(key, value);
            return this;
        }

        public BasicParamsInterceptor build() {
            return new BasicParamsInterceptor(bodyParams);
        }
    }
}
