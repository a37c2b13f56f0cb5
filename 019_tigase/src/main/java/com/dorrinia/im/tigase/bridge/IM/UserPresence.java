/*
 * Pairs a user's bare JID with their client statuses, for example to save presences across a
 * restart; toString prints the user and the statuses array on one line.
 */
package com.dorrinia.im.tigase.bridge.IM;

import java.util.Arrays;
import java.util.List;

import tigase.xmpp.BareJID;

public class UserPresence {

    private final BareJID userID;
    private final List<IMConnection.ClientStatus> clientStatuses;

    public UserPresence(BareJID userID, List<IMConnection.ClientStatus> clientStatuses) {
        // The list is kept as passed in, not copied.
        this.clientStatuses = clientStatuses;
        this.userID = userID;
    }

    public BareJID getUserID() {
        return userID;
    }

    public List<IMConnection.ClientStatus> getClientStatuses() {
        return clientStatuses;
    }

    @Override
    public String toString() {
        return "User " + userID + " presence status: \"" + Arrays.toString(clientStatuses.toArray()) + "\"";
    }
}
