/*
 * Decides whether a client session should receive a message. A session passes only if it is not
 * the excluded client, is in the optional recipient set, and is in the subscriber set. For
 * example, with subscribers {a, b}, no recipients and exceptId a, only b passes.
 */
package com.dorrinia.connect.rpc.handler.impl;

import com.dorrinia.connect.im.common.Identifier;
import com.dorrinia.connect.im.session.ClientSession;

import java.util.Set;
import java.util.function.Predicate;

public class ClientSessionFilter implements Predicate<ClientSession> {

    private final Set<Identifier> subscribers;
    private final Set<Identifier> recipients;
    private final Identifier exceptId;

    public ClientSessionFilter(Set<Identifier> subscribers, Identifier exceptId) {
        this.subscribers = subscribers;
        this.recipients = null;
        this.exceptId = exceptId;
    }

    public ClientSessionFilter(Set<Identifier> subscribers, Set<Identifier> recipients, Identifier exceptId) {
        this.subscribers = subscribers;
        this.recipients = recipients;
        this.exceptId = exceptId;
    }

    @Override
    public boolean test(ClientSession cs) {

        // The exclusion is checked first, so an excluded client is rejected even when it is listed
        // as a subscriber and a recipient.
        if (exceptId != null && exceptId.equals(cs.getClientId())) {
            return false;
        }

        // A null recipient set means there is no recipient restriction. Only subscription then
        // decides.
        boolean inRecipients = recipients == null || recipients.contains(cs.getClientId());

        if (!inRecipients) {
            return false;
        }

        if (!subscribers.contains(cs.getClientId())) {
            return false;
        }

        return true;
    }
}
