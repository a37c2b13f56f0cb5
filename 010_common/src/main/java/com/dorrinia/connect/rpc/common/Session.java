/*
 * Immutable holder for one RPC caller's user ID, session ID, server and timezone name. The two ID
 * strings are wrapped in Identifier at construction, while the server and timezone are stored as
 * given.
 */
package com.dorrinia.connect.rpc.common;

import com.dorrinia.connect.im.common.Identifier;
import com.dorrinia.connect.im.common.ServerIdentifier;

/**
 * RPC session.
 */
public class Session {

    private final Identifier userId;
    private final Identifier sessionId;
    private final ServerIdentifier server;
    private final String timezone;

    public Session(String userId, String sessionId, ServerIdentifier server, String timezone) {
        this.userId = new Identifier(userId);
        this.sessionId = new Identifier(sessionId);
        this.server = server;
        this.timezone = timezone;
    }

    public Identifier getUserId() {
        return userId;
    }

    public Identifier getSessionId() {
        return sessionId;
    }

    public ServerIdentifier getServer() {
        return server;
    }

    public String getTimezone() {
        return timezone;
    }

    @Override
    public String toString() {
        // Renders as server:user/session; DomainSession.toString extends this same text with the
        // domain in parentheses.
        return server + ":" + userId + "/" + sessionId;
    }
}
