/*
 * A Channel for all of one user's clients: it counts them, streams them, and registers or
 * unregisters a client by server, client id and timezone.
 */
package com.dorrinia.connect.im.session;

import com.dorrinia.connect.im.common.Identifier;
import com.dorrinia.connect.im.common.ServerIdentifier;

import java.util.stream.Stream;

public interface UserSession extends Channel {

    int getNumberOfClients();

    Identifier getUserId();

    Stream<ClientSession> getClients();

    int registerSession(ServerIdentifier serverId, Identifier clientId, String timezone);

    int unregisterSession(Identifier clientId);

    long getNumberOfNonXmppClients();

}
