/*
 * Handles the "Server.shutdown" RPC by answering success and then stopping storage, the RPC server
 * and the JVM on a separate thread. The constructor also builds a ParentServerHandler from the
 * same server and storage and subscribes it to the SessionManager, so creating this handler wires
 * up that listener as a side effect.
 */
package com.dorrinia.connect.im.service.impl;

import com.google.inject.Inject;
import com.dorrinia.connect.im.session.SessionManager;
import com.dorrinia.connect.im.storage.StorageService;
import com.dorrinia.connect.rpc.common.Session;
import com.dorrinia.connect.rpc.server.Endpoint;
import com.dorrinia.connect.rpc.server.RpcMethod;
import com.dorrinia.connect.rpc.server.RpcServer;
import com.dorrinia.connect.rpc.server.RpcService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ShutdownHandler implements RpcMethod {
    private static final Logger LOG = LoggerFactory.getLogger(ShutdownHandler.class);
    private final RpcServer service;
    private final StorageService storage;
    private final ParentServerHandler serverRemovedHandler;

    @Inject
    public ShutdownHandler(SessionManager sessions, RpcServer service, StorageService storage) {
        this.service = service;
        this.storage = storage;
        this.serverRemovedHandler = new ParentServerHandler(this.service, this.storage);
        sessions.subscribe(serverRemovedHandler);
    }

    @Override
    public Endpoint getEndpoint() {
        return RpcService.ENDPOINT_V1;
    }

    @Override
    public String getMethod() {
        return "Server.shutdown";
    }

    @Override
    public void execute(Session session, RpcMethod.Request data, RpcMethod.Response res) {
        LOG.info("Processing {} request from {}/{}", getMethod(), session.getUserId(), session.getSessionId());
        // Success is recorded before the shutdown thread is started, so the reply is set up before
        // any stop step runs.
        res.success();
        // The steps run on a new thread so that execute returns to the RPC layer; System.exit
        // called directly here would never return.
        Thread shutdown = new Thread(() -> {
            try {
                // Storage stops before the server and the exit; if any step throws, the later
                // steps are skipped, the error is logged and the process exits with a failure status.
                storage.stop();
                service.shutdown();
                System.exit(0);
            } catch (Exception e) {
                LOG.error("Error during server shutdown", e);
                System.exit(1);
            }
        });
        shutdown.start();
    }
}
