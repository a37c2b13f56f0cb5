package com.dorrinia.connect.im.session.rpcclient;

import com.dorrinia.connect.im.common.ServerIdentifier;

/**
 * Events published on guava event bus, represents removed server in cluster,
 * user is removed and data sent to removed server from parent server directly
 */
public class RemovedServerEvent {

    private final ServerIdentifier id;

    /**
     * Create a new removed server event
     * @param id the id of deleted server
     */
    public RemovedServerEvent(ServerIdentifier id) {
        // Posted for each removed client that is not a parent server, after closing it was
        // attempted.
        this.id = id;
    }

    /**
     * Get id of deleted server
     * @return the deteted server's id
     */
    public ServerIdentifier getServer() {
        return id;
    }

}
