package com.ralbero.sdxf;

import android.os.Looper;

import org.junit.rules.ExternalResource;

import java.util.concurrent.Callable;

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
        server.stop();
        System.clearProperty("sdxf.server");
    }

    public static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 500 && !done.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no answer in time", done.call());
    }
}
