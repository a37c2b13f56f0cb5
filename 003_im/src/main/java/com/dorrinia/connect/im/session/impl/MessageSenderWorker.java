/*
 * One delivery task. When run, it looks up the RPC client for the target server and sends the
 * message to the single client, with the timezone attached as a per-call Jackson attribute.
 */
package com.dorrinia.connect.im.session.impl;

import com.fasterxml.jackson.databind.cfg.ContextAttributes;
import com.google.inject.Provider;
import com.dorrinia.connect.im.common.Identifier;
import com.dorrinia.connect.im.common.ServerIdentifier;
import com.dorrinia.connect.rpc.client.RpcClientService;
import com.dorrinia.connect.rpc.common.ResponseEnvelope;

import java.net.UnknownServiceException;
import java.util.concurrent.Callable;

public class MessageSenderWorker implements Callable<Void> {

    private final ResponseEnvelope message;

    private final String[] clientIds;

    private final Provider<RpcClientService> publisherProvider;
    
    private final ServerIdentifier server;
    
    private final String timezone;

    public MessageSenderWorker(ServerIdentifier server, Provider<RpcClientService> publisherProvider, ResponseEnvelope message, Identifier clientId, String timezone) {
        this.message = message;
        this.clientIds = new String[]{clientId.original()};
        this.publisherProvider = publisherProvider;
        this.server = server;
        this.timezone = timezone;
    }

    @Override
    public Void call() throws Exception {
        // Resolved when the task runs, not when it is queued.
        RpcClientService publisher = publisherProvider.get();
        if (publisher != null) {
            // Per-call attributes apply to this send only, so each client's timezone travels with
            // its own message.
            ContextAttributes attr = ContextAttributes.getEmpty().withPerCallAttribute("TIMEZONE", timezone);
            publisher.send(clientIds, message, attr);
            return null;
        } else {
            // A null client means the server is not registered. The exception fails the future
            // that push returned.
            throw new UnknownServiceException("Sending message failed, server "+server+" not registered");
        }

    }

}
