package com.dorrinia.connect.im.session.rpcclient;

import com.dorrinia.connect.im.common.ServerIdentifier;

/**
 * Events published on guava event bus, represents new added parent server in cluster
 */
public class AddedParentServerEvent {

    private final ServerIdentifier id;

    /**
     * Create a new added parent server event
     * @param id the id of added parent server
     */
    public AddedParentServerEvent(ServerIdentifier id) {
        // Posted by RpcClientListener.onAddParentServer once a parent server has been registered.
        this.id = id;
    }

    /**
     * Get id of added parent server
     * @return the id of added parent server
     */
    public ServerIdentifier getServer() {
        return id;
    }

}
