package com.dorrinia.connect.im.session;

import com.dorrinia.connect.im.common.Identifier;

import java.util.Optional;
import java.util.Set;
import java.util.function.Predicate;

public interface SessionManager {

    void subscribe(Object subscriptionHandler);

    static Predicate<UserSession> except(Identifier userId) {

        return new Predicate<UserSession>() {

            private boolean found = false;

            @Override
            public boolean test(UserSession t) {
                if (!found) {
                    found = userId.equals(t.getUserId());
                }
                return found;
            }
        };

    }

    static Predicate<ClientSession> except(final Identifier clientId, Identifier userId) {

        return new Predicate<ClientSession>() {

            private boolean found = false;

            @Override
            public boolean test(ClientSession t) {
                if (!found) {
                    found = clientId.equals(t.getClientId()) && userId.equals(t.getUserId());
                }
                return found;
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
