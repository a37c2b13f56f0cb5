/*
 * Handles Server.register on the v1 endpoint. The caller's IP, port, XMPP setting, user and Base64
 * password become a ServerLocation and a ServerInfo. The info goes to RpcClientLoader first, then
 * the location is registered with RpcClients, which yields the ServerIdentifier returned to the
 * caller for later pings.
 */
package com.dorrinia.connect.im.session.impl;

import com.google.inject.Inject;
import com.dorrinia.connect.im.api.session.RegisterServerRequest;
import com.dorrinia.connect.im.api.session.RegisterServerResponse;
import com.dorrinia.connect.im.common.ServerIdentifier;
import com.dorrinia.connect.im.session.rpcclient.RpcClientLoader;
import com.dorrinia.connect.im.session.rpcclient.RpcClients;
import com.dorrinia.connect.im.session.rpcclient.ServerInfo;
import com.dorrinia.connect.im.session.rpcclient.ServerLocation;
import com.dorrinia.connect.rpc.common.RpcError;
import com.dorrinia.connect.rpc.common.Session;
import com.dorrinia.connect.rpc.server.Endpoint;
import com.dorrinia.connect.rpc.server.RpcMethod;
import com.dorrinia.connect.rpc.server.RpcService;

import java.util.Base64;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RegisterServerHandler implements RpcMethod {

    private static final Logger LOG = LoggerFactory.getLogger(RegisterServerHandler.class);

    private final RpcClientLoader loader;

    private final RpcClients clients;

    @Inject
    public RegisterServerHandler(RpcClientLoader loader, RpcClients clients) {
        this.clients = clients;
        this.loader = loader;
    }

    @Override
    public Endpoint getEndpoint() {
        return RpcService.ENDPOINT_V1;
    }

    @Override
    public String getMethod() {
        return "Server.register";
    }

    @Override
    public void execute(Session session, Request data, Response res) {
        RegisterServerRequest requestContent = data.getContent(RegisterServerRequest.class);
        LOG.info("Processing {} request from {}/{}", getMethod(), session.getUserId(), session.getSessionId());

        ServerLocation location = new ServerLocation(requestContent.getIp(), requestContent.getPort(), requestContent.getXmpp());
        // Base64.getDecoder rejects malformed input with IllegalArgumentException, which leaves
        // execute before anything is registered.
        ServerInfo info = new ServerInfo(location, requestContent.getUser(), Base64.getDecoder().decode(requestContent.getPassword()));
        // The loader is given the server's info and credentials before RpcClients registers the
        // location.
        loader.register(info);
        ServerIdentifier result = clients.register(location);

        // A null identifier means registration failed and gets error code 10 with status 404. A
        // success replies in the session's timezone.
        if (result != null) {
            res.success(new RegisterServerResponse(result), session.getTimezone());
        } else {
            res.error(new RpcError(10, "Registration failed"), 404);
        }

    }

}
