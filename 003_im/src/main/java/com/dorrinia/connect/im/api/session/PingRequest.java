/*
 * Request body for the Server.ping RPC: Jackson maps the JSON "id" field to the ServerIdentifier
 * of the server asking to renew its registration.
 */
package com.dorrinia.connect.im.api.session;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.dorrinia.connect.im.common.ServerIdentifier;

public class PingRequest {

    public final static String METHOD = "Server.ping";
    
    @JsonProperty("id")
    private ServerIdentifier id;

    public ServerIdentifier getId() {
        return id;
    }

    public void setId(ServerIdentifier id) {
        this.id = id;
    }

}
