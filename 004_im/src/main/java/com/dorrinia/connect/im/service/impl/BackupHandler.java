/*
 * Serves Server.backup on endpoint V1 by handing the requested directory to StorageService.backup.
 * If backup returns, the call succeeds. An SQLException becomes an RpcError with code 500 and
 * status 500. Any other exception is not caught here and leaves execute.
 */
package com.dorrinia.connect.im.service.impl;

import com.google.inject.Inject;
import com.dorrinia.connect.im.api.service.BackupRequest;
import com.dorrinia.connect.im.storage.StorageService;
import com.dorrinia.connect.rpc.common.RpcError;
import com.dorrinia.connect.rpc.common.Session;
import com.dorrinia.connect.rpc.server.Endpoint;
import com.dorrinia.connect.rpc.server.RpcMethod;
import com.dorrinia.connect.rpc.server.RpcService;

import java.sql.SQLException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BackupHandler implements RpcMethod {

    private static final Logger LOG = LoggerFactory.getLogger(BackupHandler.class);

    private final StorageService storageService;

    @Inject
    public BackupHandler(StorageService storageService) {
        this.storageService = storageService;
    }

    @Override
    public Endpoint getEndpoint() {
        return RpcService.ENDPOINT_V1;
    }

    @Override
    public String getMethod() {
        return "Server.backup";
    }

    @Override
    public void execute(Session session, Request data, Response res) {
        BackupRequest requestContent = (BackupRequest) data.getContent(BackupRequest.class);
        // The directory is passed to backup exactly as received, including when it is null.
        String directory = requestContent.getDirectory();

        LOG.info("Processing {} request from {}/{}", getMethod(), session.getUserId(), session.getSessionId());
        try {
            storageService.backup(directory);
            res.success();
        } catch (SQLException e) {
            // The failure is logged at info level with the caller's user and session ids, and the
            // exception message is sent back to the caller.
            LOG.info("{} request from {}/{} failed ({})", getMethod(), session.getUserId(), session.getSessionId(), e.getMessage());
            RpcError rpcError = new RpcError(500, e.getMessage());
            res.error(rpcError, 500);
        }
    }

}
