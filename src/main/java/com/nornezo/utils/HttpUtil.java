/*
 * Offers two small HTTP helpers: one reads a whole input stream into a string in a given charset,
 * and one performs a GET and returns the body only for status 200. Both give null instead of
 * content when there is nothing to return.
 */
package com.nornezo.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * HTTP请求工具类
 */
public class HttpUtil {

    /**
     * Reads in 256-char chunks until read returns -1, and a null stream gives null; the stream is
     * closed in the finally block even when reading throws, and the IOException is passed to the
     * caller.
     */
    public static String getStreamAsString(InputStream stream, String charset) throws IOException {
        String str = null;
        try {
            if (stream != null) {
                Reader reader = new BufferedReader(new InputStreamReader(stream, charset));
                Writer writer = new StringWriter();
                char[] chars = new char[256];
                int count;
                while ((count = reader.read(chars)) > 0) {
                    writer.write(chars, 0, count);
                }
                str = writer.toString();
            }
        } finally {
            if (stream != null)
                stream.close();
        }
        return str;
    }

    /**
     * 发起GET请求，返回状态码为200时的响应内容
     *
     * @param adr 请求地址
     * @return 响应内容，失败时为null
     */
    public String fetchString(String adr) {
        String ret = null;
        DefaultHttpClient client = new DefaultHttpClient();
        try {
            ret = null;
            /**
             * get 方式
             */
            HttpGet httpGet = new HttpGet(adr);
            HttpResponse response = null;
            try {
                // A new client is built on every call and is shut down before returning.
                response = client.execute(httpGet);
            } catch (IOException ex) {
                ex.printStackTrace();
            }

            // Any other status, such as 404, or an exception while executing the request or
            // reading the body, leaves ret null.
            if (response != null && response.getStatusLine() != null && response.getStatusLine().getStatusCode() == 200)
                ret = EntityUtils.toString(response.getEntity());
        } catch (IOException e) {
        } catch (Exception e) {
        } finally {
            client.getConnectionManager().shutdown();
        }
        return ret;
    }
}
