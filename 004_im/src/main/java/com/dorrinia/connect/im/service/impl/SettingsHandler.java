/*
 * Handles the "Server.settings" RPC on the v1 endpoint by reading a SettingsRequest and applying
 * its two optional switches. A null field leaves that setting unchanged, so one call can change
 * the debug log level, the cross-domain flag, both or neither. The debug switch goes to
 * LoggerService, which resets log levels at runtime, and the cross-domain switch is written into
 * the shared Config object. The response reports success once the fields that are present have
 * been applied.
 */
package com.dorrinia.connect.im.service.impl;

import com.google.inject.Inject;
import com.dorrinia.connect.im.api.service.SettingsRequest;
import com.dorrinia.connect.im.service.logging.LoggerService;
import com.dorrinia.connect.im.storage.Config;
import com.dorrinia.connect.rpc.common.Session;
import com.dorrinia.connect.rpc.server.Endpoint;
import com.dorrinia.connect.rpc.server.RpcMethod;
import com.dorrinia.connect.rpc.server.RpcService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SettingsHandler implements RpcMethod {
    private static final Logger LOG = LoggerFactory.getLogger(SettingsHandler.class);

    private final LoggerService loggerService;
    private final Config config;

    @Inject
    public SettingsHandler(LoggerService loggerService, Config config) {
        this.loggerService = loggerService;
        this.config = config;
    }

    @Override
    public Endpoint getEndpoint() {
        return RpcService.ENDPOINT_V1;
    }

    @Override
    public String getMethod() {
        return "Server.settings";
    }

    @Override
    public void execute(Session session, Request data, Response res) {
        SettingsRequest requestContent = data.getContent(SettingsRequest.class);

        LOG.info("Processing {} request from {}/{}", getMethod(), session.getUserId(), session.getSessionId());

        // Boxed Boolean: null means the client did not send this field, which differs from sending
        // false.
        Boolean debugLog = requestContent.getLogDebug();
        if (debugLog != null) {
            LOG.info("Updating debug log setting - debugLog = {}", debugLog);
            loggerService.updateDebugLevel(debugLog);
        }

        Boolean crossDomain = requestContent.getDomainCross();
        if (crossDomain != null) {
            LOG.info("Updating CrossDomain setting - crossDomain = {}", crossDomain);
            config.setCrossDomain(crossDomain);
        }

        res.success();
    }
}
