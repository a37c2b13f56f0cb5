/*
 * Implements SessionManager over the shared InMemorySessionStore. Lookups read snapshots from the
 * store, and group results are wrapped in CustomClientSession with the MessageSender as the queue.
 * It also registers event handlers on the module's EventBus, and passes RpcClients to the XMPP
 * filter and to user sessions.
 */
package com.dorrinia.connect.im.session.impl;

import com.google.common.eventbus.EventBus;
import com.google.inject.Inject;
import com.dorrinia.connect.im.common.Identifier;
import com.dorrinia.connect.im.session.ClientSession;
import com.dorrinia.connect.im.session.CustomSession;
import com.dorrinia.connect.im.session.SessionManager;
import com.dorrinia.connect.im.session.UserSession;
import com.dorrinia.connect.im.session.rpcclient.RpcClients;

import java.util.Optional;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Stream;

public class SessionManagerImpl implements SessionManager {
    
    private final InMemorySessionStore sessionStore;

    private final MessageSender messageQueue;

    private final EventBus bus;
    
    private final RpcClients clients;
    
    @Inject
    public SessionManagerImpl(InMemorySessionStore sessionStore, MessageSender messageQueue, EventBus bus, RpcClients clients) {
        this.sessionStore = sessionStore;
        this.messageQueue = messageQueue;
        this.bus = bus;
        this.clients = clients;
    }
    
    @Override
    public CustomSession<ClientSession> broadcast() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public CustomSession<UserSession> userSessions(Predicate<UserSession> filter) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public CustomSession<ClientSession> xmppClientSessions(Set<Identifier> subscribers) {
        // Only the filter is XMPP-specific; the lookup then follows the same snapshot path as
        // clientSessions.
        XmppSessionFilter filter = new XmppSessionFilter(subscribers, clients);
        return clientSessions(filter);
    }

    @Override
    public CustomSession<ClientSession> clientSessions(Predicate<ClientSession> filter) {
        // The snapshot is taken now, but the filter runs only when the returned group is sent to
        // or streamed.
        Stream<ClientSession> stream = sessionStore.getDetached(filter);
        return new CustomClientSession(stream, messageQueue);
    }

    @Override
    public Optional<ClientSession> clientSession(Identifier userId, Identifier clientId) {
        ClientSession result = sessionStore.getDetached(userId, clientId);
        // Empty when the user has no session for that client.
        return Optional.ofNullable(result);
    }

    @Override
    public UserSession userSession(Identifier userId) {
        // Builds a fresh view over the store on every call, so nothing is cached here.
        return new UserSessionImpl(userId, sessionStore, messageQueue, clients);
    }

    @Override
    public void subscribe(Object subscriptionHandler) {
        // Guava's EventBus finds the handler's @Subscribe methods and calls them for matching
        // posted events.
        bus.register(subscriptionHandler);
    }
    
}
