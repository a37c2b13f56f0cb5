/*
 * Guice private module that binds RpcServer to one JettyServer singleton and exposes only
 * RpcServer, so the JettyServer binding stays hidden from other modules.
 */
package com.dorrinia.connect.rpc.server;

import com.google.inject.PrivateModule;
import com.google.inject.Singleton;
import com.dorrinia.connect.rpc.server.impl.JettyServer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RpcServerModule extends PrivateModule {
    private static final Logger LOG = LoggerFactory.getLogger(RpcServerModule.class);

    @Override
    protected void configure() {
        LOG.debug("Configuring RpcServer module");

        bind(RpcServer.class).to(JettyServer.class).in(Singleton.class);

        expose(RpcServer.class);
    }
}
