/*
 * Wraps a Session and, on construction, checks that its user ID has a local@domain shape, keeping
 * the part after the first @ as the domain. The other getters delegate to the wrapped session.
 * Equality and hashing use only the session, which stays consistent because the domain is derived
 * from it.
 */
package com.dorrinia.connect.rpc.common;

import com.dorrinia.connect.im.common.Identifier;
import com.dorrinia.connect.im.common.ServerIdentifier;

import java.util.Objects;

/**
 * RPC session that contains username's domain.
 */
public class DomainSession {

    private final Session session;
    private final Identifier domain;

    public DomainSession(Session session) throws IllegalHeaderException {
        String userId = session.getUserId().original();
        int index = userId.indexOf("@");
        // Rejects a missing @ (index -1), a leading one ("@b", index 0) and a trailing one ("ab@",
        // index 2 of length 3). Only the first @ counts, so "a@b@c" gives the domain "b@c".
        if (index < 1 || index == (userId.length() - 1)) {
            throw new IllegalHeaderException("User identifier doesn't contain valid email address");
        }
        this.session = session;
        this.domain = Identifier.of(userId.substring(index+1));
    }
    
    public Identifier getDomain() {
        return domain;
    }
    
    public Identifier getUserId() {
        return session.getUserId();
    }

    public Identifier getSessionId() {
        return session.getSessionId();
    }

    public ServerIdentifier getServer() {
        return session.getServer();
    }

    @Override
    public int hashCode() {
        int hash = 7;
        hash = 47 * hash + Objects.hashCode(this.session);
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
        if (getClass() != obj.getClass()) {
            return false;
        }
        final DomainSession other = (DomainSession) obj;
        if (!Objects.equals(this.session, other.session)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return session.toString() + " (" + domain + ")";
    }

}
