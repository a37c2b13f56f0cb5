package com.dorrinia.connect.im.session.rpcclient;

import com.dorrinia.connect.im.common.ServerIdentifier;

/**
 * Events published on guava event bus, represents removed parent server in cluster,
 * user is removed and data sent to removed server from parent server directly
 */
public class RemovedParentServerEvent {

    private final ServerIdentifier id;

    /**
     * Create a new removed parent server event
     * @param id the id of deleted parent server
     */
    public RemovedParentServerEvent(ServerIdentifier id) {
        // Posted only for removed clients flagged as parent servers; every other removal posts
        // RemovedServerEvent instead.
        this.id = id;
    }

    /**
     * Get id of deleted server
     * @return the id of removed parent server
     */
    public ServerIdentifier getServer() {
        return id;
    }

}
