/*
 * Entry point for finding sessions: single client or user sessions, filtered groups, and an
 * event-bus subscription. The static factories build the filters that callers pass in.
 */
package com.dorrinia.connect.im.session;

import com.dorrinia.connect.im.common.Identifier;

import java.util.Optional;
import java.util.Set;
import java.util.function.Predicate;

public interface SessionManager {

    void subscribe(Object subscriptionHandler);

    /**
     * Keeps every session whose user differs from userId, so a message can go to all other users.
     */
    static Predicate<UserSession> except(Identifier userId) {

        return new Predicate<UserSession>() {

            @Override
            public boolean test(UserSession t) {
                return !userId.equals(t.getUserId());
            }
        };

    }

    /**
     * Drops only the one session that matches both ids. For example, with user U having clients A
     * and B, except(A, U) keeps B and all other users' sessions. The argument order is client
     * first, then user.
     */
    static Predicate<ClientSession> except(final Identifier clientId, Identifier userId) {

        return new Predicate<ClientSession>() {

            @Override
            public boolean test(ClientSession t) {
                return !(clientId.equals(t.getClientId()) && userId.equals(t.getUserId()));
            }
        };
    }

    UserSession userSession(Identifier userId) throws IllegalArgumentException;

    CustomSession<ClientSession> broadcast();

    CustomSession<UserSession> userSessions(Predicate<UserSession> filter);

    CustomSession<ClientSession> clientSessions(Predicate<ClientSession> filter);

    CustomSession<ClientSession> xmppClientSessions(Set<Identifier> subscribers);
    
    Optional<ClientSession> clientSession(Identifier userId, Identifier clientId) throws IllegalArgumentException;
    
    
}
