/*
 * A group channel over a filtered snapshot of client sessions. It sends by pushing the message
 * once per client through the shared MessageQueueClient.
 */
package com.dorrinia.connect.im.session.impl;

import com.google.common.util.concurrent.ListenableFuture;
import com.dorrinia.connect.im.common.ServerIdentifier;
import com.dorrinia.connect.im.session.ClientSession;
import com.dorrinia.connect.im.session.CustomSession;
import com.dorrinia.connect.rpc.common.ResponseEnvelope;

import java.util.stream.Stream;

public class CustomClientSession implements CustomSession<ClientSession> {

    /**
     * A Stream can be traversed only once, so either sessions() or send may consume it, not both.
     */
    private final Stream<ClientSession> stream;

    private final MessageQueueClient queueClient;

    public CustomClientSession(Stream<ClientSession> stream, MessageQueueClient queueClient) {
        this.stream = stream;
        this.queueClient = queueClient;
    }

    @Override
    public Stream<ClientSession> sessions() {
        return stream;
    }

    @Override
    public ListenableFuture<Void> send(ResponseEnvelope message, ServerIdentifier source) {
        // Each push uses that client's own server, client id and timezone, not values shared by
        // the group.
        stream.forEach(
                (client) -> queueClient.push(message, client.getServerId(), client.getClientId(), client.getTimezone(), source)
        );
        return null;
    }

}
