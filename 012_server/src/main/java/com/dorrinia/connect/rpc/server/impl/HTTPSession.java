/*
 * Builds an RPC Session from the Jetty request headers. X-Server-ID, X-User-ID and X-Session-ID
 * are required and are checked in that order, so the first one that is absent or empty decides
 * which IllegalHeaderException is thrown. X-TZ-ID is optional.
 */
package com.dorrinia.connect.rpc.server.impl;

import com.google.common.base.Strings;
import com.dorrinia.connect.im.common.ServerIdentifier;
import com.dorrinia.connect.rpc.common.IllegalHeaderException;
import com.dorrinia.connect.rpc.common.Session;

import org.eclipse.jetty.server.Request;

/**
 * http rpc headers into session
 */
public class HTTPSession {
    public final static String X_USER_HEADER = "X-User-ID";
    public final static String X_USER_SERVER_ID = "X-Server-ID";
    public final static String X_SESSION_HEADER = "X-Session-ID";
    public final static String X_TZ_ID = "X-TZ-ID";

    /**
     * Conversion method between http session and rpc session
     *
     * @param raw
     * @return
     * @throws IllegalHeaderException
     */
    public static Session fromRequest(Request raw) throws IllegalHeaderException {

        String serverId = raw.getHeader(X_USER_SERVER_ID);
        if (Strings.isNullOrEmpty(serverId)) {
            throw new IllegalHeaderException("X-Server-ID is empty or null");
        }
        String user = raw.getHeader(X_USER_HEADER);
        if (Strings.isNullOrEmpty(user)) {
            throw new IllegalHeaderException("X-User-ID is empty or null");
        }
        String session = raw.getHeader(X_SESSION_HEADER);
        if (Strings.isNullOrEmpty(session)) {
            throw new IllegalHeaderException("X-Session-ID doesn't contain valid email address");
        }

        // Not validated: a missing X-TZ-ID header reaches the Session as null.
        String tzid = raw.getHeader(X_TZ_ID);

        // Only the server id is wrapped, in ServerIdentifier; the user and session ids stay plain
        // strings.
        return new Session(user, session, new ServerIdentifier(serverId), tzid);
    }
}
