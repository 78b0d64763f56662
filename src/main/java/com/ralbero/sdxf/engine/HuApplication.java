package com.ralbero.sdxf.engine;

import android.app.Application;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * The application of the old screens: keeps the running instance and the time the app last went
 * to the background, and sets up the HTTP client (with the persistent cookie jar that holds the
 * login session) and the image loader.
 */
public class HuApplication extends Application {

    /**
     * System property naming a server (e.g. http://127.0.0.1:8091) that receives every request for
     * the old hosts instead of them.
     */
    public static final String OLD_SERVER_PROPERTY = "sdxf.old.server";

    private static HuApplication instance;

    /**
     * When the app last paused, in ms; 0 until the first pause.
     */
    private long pauseTime;

    public static HuApplication sharedInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        initOkHttp();

        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    private void initOkHttp() {
        String oldServer = System.getProperty(OLD_SERVER_PROPERTY);
        if (oldServer != null && oldServer.length() > 0) {
            routeOldHosts(HttpUrl.parse(oldServer));
        }
        OkHttpUtils.initClient(new OkHttpClient.Builder()
                .cookieJar(new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(this)))
                .connectTimeout(10000L, TimeUnit.MILLISECONDS)
                .readTimeout(10000L, TimeUnit.MILLISECONDS)
                .build());
    }

    /**
     * Sends every request for the old hosts (the app's server, the version server, the dues query
     * and the vendor's page) through the given server as an HTTP proxy, so that addresses and the
     * login cookies stay those of the original hosts.
     */
    private static void routeOldHosts(HttpUrl server) {
        final Set<String> hosts = new HashSet<>(Arrays.asList(
                HttpUrl.parse(NetworkConfig.SERVER).host(),
                HttpUrl.parse(NetworkConfig.GET_NEW_CURRENT_VERSION).host(),
                "dues.example",
                "www.vendor.example"));
        final Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(server.host(), server.port()));
        final ProxySelector others = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return hosts.contains(uri.getHost()) ? Collections.singletonList(proxy) : others.select(uri);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
    }

    public long getPauseTime() {
        return pauseTime;
    }

    public void setPauseTime(long pauseTime) {
        this.pauseTime = pauseTime;
    }
}
