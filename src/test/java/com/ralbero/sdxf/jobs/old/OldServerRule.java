package com.ralbero.sdxf.jobs.old;

import org.junit.rules.ExternalResource;

import oldserver.OldServer;

/**
 * Use as a static @ClassRule: starts the old version's stand-in server and sets "sdxf.old.server" before
 * Robolectric creates the Application, so HuApplication routes the old hosts to it.
 */
public class OldServerRule extends ExternalResource {
    private OldServer server;

    @Override
    protected void before() {
        server = OldServer.start(0);
        System.setProperty("sdxf.old.server", server.baseUrl());
    }

    @Override
    protected void after() {
        server.stop();
        System.clearProperty("sdxf.old.server");
    }

    public OldServer server() {
        return server;
    }
}
