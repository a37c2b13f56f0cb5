/*
 * Tracks connected clients in a set guarded by the instance lock. Each added client gets the
 * shared listener, if there is one, and is started. After stopClients or haltClients the manager
 * stops accepting: any client added later is halted at once instead of stored.
 */
package com.dorrinia.kms.fulltext.comm;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

public class ClientsManager {

    private HashSet<Client> clients = new HashSet<Client>();
    private boolean running = true;
    private ClientEventsListener listener;

    public ClientsManager(ClientEventsListener listener) {
        this.listener = listener;
    }

    public synchronized void addClient(Client client) {
        if (!running) {
            client.halt();
            return;
        }
        clients.add(client);
        if (listener != null) {
            client.addClientEventsListener(listener);
        }
        client.start();
    }

    public synchronized boolean removeClient(Client client) {
        return clients.remove(client);
    }

    /**
     * Returns a copy, so callers can iterate it while clients are added or removed.
     */
    public synchronized List<Client> getClients() {
        return new LinkedList<Client>(clients);
    }

    /**
     * Returns the first client of that type in set iteration order, or null; if several share the
     * type, which one is returned is unspecified.
     */
    public synchronized Client getClient(Client.Type type) {
        for (Client client : clients) {
            if (client.getType() == type) {
                return client;
            }
        }
        return null;
    }

    public synchronized void stopClients() {
        for (Client client : clients) {
            client.stop();
        }
        running = false;
    }

    public synchronized void haltClients() {
        for (Client client : clients) {
            client.halt();
        }
        running = false;
    }
}
