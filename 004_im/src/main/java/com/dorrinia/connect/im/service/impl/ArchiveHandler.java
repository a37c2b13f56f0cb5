/*
 * Serves Server.archive on endpoint V1. The request's time range and file name are passed to
 * StorageService.archive. The call succeeds when archive returns and gets a 500 error when it
 * throws.
 */
package com.dorrinia.connect.im.service.impl;

import com.google.inject.Inject;
import com.dorrinia.connect.im.api.service.ArchiveRequest;
import com.dorrinia.connect.im.storage.StorageService;
import com.dorrinia.connect.rpc.common.RpcError;
import com.dorrinia.connect.rpc.common.Session;
import com.dorrinia.connect.rpc.server.Endpoint;
import com.dorrinia.connect.rpc.server.RpcMethod;
import com.dorrinia.connect.rpc.server.RpcService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ArchiveHandler implements RpcMethod {

    private static final Logger LOG = LoggerFactory.getLogger(BackupHandler.class);

    private final StorageService storageService;

    @Inject
    public ArchiveHandler(StorageService storageService) {
        this.storageService = storageService;
    }

    @Override
    public Endpoint getEndpoint() {
        return RpcService.ENDPOINT_V1;
    }

    @Override
    public String getMethod() {
        return ArchiveRequest.METHOD;
    }

    @Override
    public void execute(Session session, Request data, Response res) {
        // The content is read as an ArchiveRequest, whose from/to seconds are turned into Dates by
        // its getters.
        ArchiveRequest requestContent = (ArchiveRequest) data.getContent(ArchiveRequest.class);

        LOG.info("Processing {} request from {}/{}", getMethod(), session.getUserId(), session.getSessionId());
        // Any Exception is caught here, including one raised while reading the range or file name.
        // It is reported both as an RpcError with code 500 carrying the exception message and with
        // status 500.
        try {
            storageService.archive(requestContent.getFrom(), requestContent.getTo(), requestContent.getFilename());
            res.success();
        } catch (Exception e) {
            LOG.info("{} request from {}/{} failed ({})", getMethod(), session.getUserId(), session.getSessionId(), e.getMessage());
            RpcError rpcError = new RpcError(500, e.getMessage());
            res.error(rpcError, 500);
        }
    }

}
