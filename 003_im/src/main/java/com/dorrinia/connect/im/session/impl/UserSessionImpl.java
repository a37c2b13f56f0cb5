/*
 * Groups one user's client connections without holding them itself: every query and change goes
 * through the shared in-memory store, keyed by this user's ID. Registering wraps the server,
 * client ID and timezone in a new client session carrying the queue client. Unregistering removes
 * by user and session ID, and both return the store's integer result. Equality and hashing depend
 * only on the user ID.
 */
package com.dorrinia.connect.im.session.impl;

import com.google.common.util.concurrent.ListenableFuture;
import com.dorrinia.connect.im.common.Identifier;
import com.dorrinia.connect.im.common.ServerIdentifier;
import com.dorrinia.connect.im.session.ClientSession;
import com.dorrinia.connect.im.session.UserSession;
import com.dorrinia.connect.im.session.rpcclient.RpcClients;
import com.dorrinia.connect.rpc.common.ResponseEnvelope;

import java.util.Objects;
import java.util.stream.Stream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * User session groups different client connections belonging to single user.
 * <p>
 */
public class UserSessionImpl implements UserSession {
    private final static Logger LOG = LoggerFactory.getLogger(UserSessionImpl.class);
    private final Identifier userId;
    private final InMemorySessionStore store;
    private final MessageQueueClient queueClient;
    private final RpcClients clients;

    /**
     * Create the user session.
     *
     * @param userId      the ID of user this session represents
     * @param store       the registry to be used internally
     * @param queueClient the client to be used for sending messages to the
     *                    other servers
     * @param clients     the container for RPC clients to other servers
     */
    public UserSessionImpl(Identifier userId, InMemorySessionStore store,
                           MessageQueueClient queueClient, RpcClients clients) {
        this.userId = userId;
        this.store = store;
        this.queueClient = queueClient;
        this.clients = clients;
    }

    @Override
    public int getNumberOfClients() {
        // Sizes the store's getDetached result for this user, so each call reflects the store at
        // that moment; nothing is cached here.
        return store.getDetached(userId).size();
    }

    @Override
    public Identifier getUserId() {
        return userId;
    }

    @Override
    public Stream<ClientSession> getClients() {
        return store.getDetached(userId).stream();
    }

    @Override
    public int registerSession(ServerIdentifier serverId, Identifier clientId, String timezone) {
        LOG.info("Registering session {}/{}", userId, clientId);
        return store.put(new ClientSessionImpl(serverId, userId, clientId, timezone, queueClient));
    }

    @Override
    public int unregisterSession(Identifier sessionId) {
        LOG.info("Unregistering session {}/{}", userId, sessionId);
        return store.remove(userId, sessionId);
    }

    @Override
    public long getNumberOfNonXmppClients() {
        // A session whose server is unknown to RpcClients counts as non-XMPP, because isXmpp
        // answers false for unregistered IDs; e.g. one session on a registered XMPP server plus
        // one on an expired server gives 1.
        return store.getDetached(userId).stream().filter((cs) -> !clients.isXmpp(cs.getServerId())).count();
    }

    @Override
    public ListenableFuture<Void> send(ResponseEnvelope message, ServerIdentifier source) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public int hashCode() {
        int hash = 5;
        // Uses only userId, matching equals; a null userId hashes to 0 via Objects.hashCode,
        // giving 79 * 5 = 395.
        hash = 79 * hash + Objects.hashCode(this.userId);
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
        // Exact class comparison, unlike instanceof, means a subclass instance never equals a
        // UserSessionImpl for the same user.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final UserSessionImpl other = (UserSessionImpl) obj;
        if (!Objects.equals(this.userId, other.userId)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "user session: " + userId;
    }

}
