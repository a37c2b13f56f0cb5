/*
 * Record of one client connection. It sends by handing the message, with its own server, client id
 * and timezone, to the MessageQueueClient. Identity is the user and client pair only, the same
 * pair that keys InMemorySessionStore, so server and timezone never affect equality or hashing.
 */
package com.dorrinia.connect.im.session.impl;

import com.google.common.util.concurrent.ListenableFuture;
import com.dorrinia.connect.im.common.Identifier;
import com.dorrinia.connect.im.common.ServerIdentifier;
import com.dorrinia.connect.im.session.ClientSession;
import com.dorrinia.connect.rpc.common.ResponseEnvelope;

import java.util.Objects;

public class ClientSessionImpl implements ClientSession {

    private final Identifier userId;

    private final ServerIdentifier serverId;

    private final Identifier clientId;

    private final String timezone;

    private final MessageQueueClient queue;

    public ClientSessionImpl(ServerIdentifier serverId, Identifier userId, Identifier clientId, String timezone, MessageQueueClient queue) {
        this.userId = userId;
        this.clientId = clientId;
        this.timezone = timezone;
        this.queue = queue;
        this.serverId = serverId;
    }

    @Override
    public Identifier getUserId() {
        return userId;
    }

    @Override
    public Identifier getClientId() {
        return clientId;
    }
    
    @Override
    public ServerIdentifier getServerId() {
        return serverId;
    }    

    @Override
    public String getTimezone() {
        return timezone;
    }

    @Override
    public ListenableFuture<Void> send(ResponseEnvelope message, ServerIdentifier source) {
        // Returns the queue's future; with MessageSender this is the executor future of the
        // delivery worker, which completes when the worker finishes or fails.
        return queue.push(message, serverId, clientId, timezone, source);
    }

    @Override
    public int hashCode() {
        // Mixes only userId and clientId, matching equals. For example, the same user and client
        // on two servers give the same hash.
        int hash = 7;
        hash = 79 * hash + Objects.hashCode(this.userId);
        hash = 79 * hash + Objects.hashCode(this.clientId);
        return hash;
    }
    
    

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // The exact class check means a different ClientSession implementation with the same ids
        // is never equal to this one.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final ClientSessionImpl other = (ClientSessionImpl) obj;
        if (!Objects.equals(this.userId, other.userId)) {
            return false;
        }
        if (!Objects.equals(this.clientId, other.clientId)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Renders as server:user/client.
        return serverId + ":" + userId + "/" + clientId;
    }
    
    
}
