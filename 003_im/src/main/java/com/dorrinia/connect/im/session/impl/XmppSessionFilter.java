package com.dorrinia.connect.im.session.impl;

import com.dorrinia.connect.im.common.Identifier;
import com.dorrinia.connect.im.session.ClientSession;
import com.dorrinia.connect.im.session.rpcclient.RpcClients;

import java.util.Set;
import java.util.function.Predicate;

/**
 * This filter only allows XMPP client sessions from the provided set.
 */
public class XmppSessionFilter implements Predicate<ClientSession> {
    private final RpcClients clients;
    private final Set<Identifier> subscribers;

    /**
     * Create the filter.
     *
     * @param subscribers the subscriber list to filter the sessions with
     * @param clients the clients service to be used internally
     */
    public XmppSessionFilter(Set<Identifier> subscribers, RpcClients clients) {
        this.clients = clients;
        // The set is kept by reference, so later changes to it change which sessions pass.
        this.subscribers = subscribers;
    }

    @Override
    public boolean test(ClientSession cs) {
        // Both conditions must hold; a session on a server that is unknown to RpcClients or has
        // expired is rejected.
        return subscribers.contains(cs.getClientId()) && clients.isXmpp(cs.getServerId());
    }
}
