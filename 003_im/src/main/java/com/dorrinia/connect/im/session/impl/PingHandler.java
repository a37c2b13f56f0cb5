/*
 * Handles Server.ping on the v1 endpoint: it reads the server's identifier from the request and
 * asks RpcClients to extend that server's registration. A renewed registration gets a plain
 * success. An expired one gets an "expired" error with status 403, and the server must call
 * Server.register again.
 */
package com.dorrinia.connect.im.session.impl;

import com.google.inject.Inject;
import com.dorrinia.connect.im.api.session.PingRequest;
import com.dorrinia.connect.im.common.ServerIdentifier;
import com.dorrinia.connect.im.session.rpcclient.RpcClients;
import com.dorrinia.connect.rpc.common.RpcError;
import com.dorrinia.connect.rpc.common.Session;
import com.dorrinia.connect.rpc.server.Endpoint;
import com.dorrinia.connect.rpc.server.RpcMethod;
import com.dorrinia.connect.rpc.server.RpcService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PingHandler implements RpcMethod {

    private static final Logger LOG = LoggerFactory.getLogger(PingHandler.class);

    private final RpcClients clients;

    @Inject
    public PingHandler(RpcClients clients) {
        this.clients = clients;
    }

    @Override
    public Endpoint getEndpoint() {
        return RpcService.ENDPOINT_V1;
    }

    @Override
    public String getMethod() {
        return PingRequest.METHOD;
    }

    @Override
    public void execute(Session session, Request data, Response res) {
        // Parsed into PingRequest, so the id comes from the JSON "id" field. A missing field
        // leaves serverId null, and that null is passed as is to extend.
        PingRequest requestContent = data.getContent(PingRequest.class);
        LOG.info("Processing {} request from {}", getMethod(), session);

        ServerIdentifier serverId = requestContent.getId();

        if (clients.extend(serverId)) {
            LOG.info("Processing {} request successful, server session renewed", getMethod());
            res.success();
        } else {
            LOG.info("Processing {} request failed, server session already expired. Call register first.", getMethod());
            RpcError re = new RpcError(403, "expired");
            res.error(re, 403);
        }
    }

}
