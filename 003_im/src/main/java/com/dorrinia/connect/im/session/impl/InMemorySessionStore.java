/*
 * An in-memory index of client sessions, held as a table with userId rows and clientId columns.
 * Every access synchronizes on the table. Reads return copies, streams over copies or single
 * values, so callers never iterate the live table.
 */
package com.dorrinia.connect.im.session.impl;

import com.google.common.collect.HashBasedTable;
import com.dorrinia.connect.im.common.Identifier;
import com.dorrinia.connect.im.session.ClientSession;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Stream;

public class InMemorySessionStore {

    /**
     * Guava sizing hint: about 1000 users with 5 clients each. The table grows past that.
     */
    private final HashBasedTable<Identifier, Identifier, ClientSession> sessions = HashBasedTable.create(1000, 5);

    /**
     * Copies the user's row, so an unknown user gives an empty list.
     */
    public List<ClientSession> getDetached(Identifier userId) {
        synchronized (sessions) {
            return new ArrayList<>(sessions.row(userId).values());
        }
    }

    /**
     * Returns null when the user and client pair isn't stored.
     */
    public ClientSession getDetached(Identifier userId, Identifier clientId) {
        synchronized (sessions) {
            return sessions.get(userId, clientId);
        }
    }

    public Stream<ClientSession> getDetached(Predicate<ClientSession> filter) {
        synchronized (sessions) {
            // copy under the lock, the stream is consumed later
            return new ArrayList<>(sessions.values()).stream().filter(filter);
        }
    }

    /**
     * Replaces any session with the same user and client pair, then returns that user's client
     * count. For example, a user with 2 clients gets 3 after adding a new client, but stays at 2
     * when an existing client is put again.
     */
    public int put(ClientSession clientSession) {
        synchronized (sessions) {
            sessions.put(clientSession.getUserId(), clientSession.getClientId(), clientSession);
            return sessions.row(clientSession.getUserId()).size();
        }
    }

    /**
     * Removing an absent pair changes nothing. A row emptied by the removal gives 0.
     */
    public int remove(Identifier userId, Identifier clientId) {
        synchronized (sessions) {
            sessions.remove(userId, clientId);
            return sessions.row(userId).size();
        }
    }

}
