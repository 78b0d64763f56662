package com.ralbero.sdxf;

import android.os.Looper;

import com.ralbero.sdxf.network.RDClient;

import org.junit.rules.ExternalResource;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import stubserver.DangjianServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the stand-in server on this machine and points the app at it through the "sdxf.server"
 * setting; await() runs the main looper until an asynchronous answer has arrived.
 */
public class StubServerRule extends ExternalResource {
    private DangjianServer server;

    @Override
    protected void before() {
        server = DangjianServer.start(0);
        System.setProperty("sdxf.server", server.baseUrl());
    }

    @Override
    protected void after() {
        try {
            settle();
        } catch (Exception e) {
            throw new AssertionError(e);
        } finally {
            server.stop();
            System.clearProperty("sdxf.server");
        }
    }

    /** Lets the app's calls still under way answer in this test rather than in the next one. */
    public static void settle() throws Exception {
        Field client = RDClient.class.getDeclaredField("sRetrofit");
        client.setAccessible(true);
        Retrofit retrofit = (Retrofit) client.get(null);
        if (retrofit != null) {
            Dispatcher calls = ((OkHttpClient) retrofit.callFactory()).dispatcher();
            await(() -> calls.runningCallsCount() == 0 && calls.queuedCallsCount() == 0);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 500 && !done.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no answer in time", done.call());
    }
}
