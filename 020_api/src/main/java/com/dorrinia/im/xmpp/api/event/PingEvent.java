/*
 * Service-bus event for a ping and its answer: a request is built with the public constructor, and
 * response reuses its id, sender and recipient under a new Type. Ids made by getPingId carry a
 * fixed prefix that isPingId tests for.
 */
package com.dorrinia.im.xmpp.api.event;

import com.dorrinia.im.core.api.service.ServiceBus;

public class PingEvent implements ServiceBus.Event {

    private static final String PING_ID = "ping_";

    public static PingEvent response(Type type, PingEvent request) {
        return new PingEvent(type, request);
    }

    /**
     * Transaction 42 gives "ping_42".
     */
    public static String getPingId(long transactionID) {
        return PING_ID + transactionID;
    }

    /**
     * Only the prefix is checked; a null id throws NullPointerException.
     */
    public static boolean isPingId(String pingId) {
        return pingId.startsWith(PING_ID);
    }
    public enum Type { REQUEST, RESPONSE_SUCCESS, RESPONSE_FAILED };

    private final Type type;
    private final String sender;
    private final String recipient;
    private final String id;

    public PingEvent(Type type, String id, String sender, String recipient) {
        this.type = type;
        this.sender = sender;
        this.recipient = recipient;
        this.id = id;
    }

    /**
     * Copying the request's fields lets a response be matched to its request by id.
     */
    private PingEvent(Type type, PingEvent request) {
        this.type = type;
        this.sender = request.sender;
        this.recipient = request.recipient;
        this.id = request.id;
    }

    public Type getType() {
        return this.type;
    }

    public String getSender() {
        return sender;
    }

    public String getRecipient() {
        return recipient;
    }

    public String getId() {
        return id;
    }
}
