/*
 * Accepts client sessions attached to one server. A null server id, or one whose string form is
 * null or empty, matches no session.
 */
package com.dorrinia.connect.rpc.handler.impl;

import com.google.common.base.Strings;
import com.dorrinia.connect.im.common.ServerIdentifier;
import com.dorrinia.connect.im.session.ClientSession;

import java.util.function.Predicate;

public class ServerSessionFilter implements Predicate<ClientSession> {

    ServerIdentifier serverId;
    
    public ServerSessionFilter(ServerIdentifier serverId) {
        this.serverId = serverId;
    }
    
    @Override
    public boolean test(ClientSession cs) {

        // This guard makes the filter reject every session instead of comparing against an
        // unusable id.
        if(serverId == null || Strings.isNullOrEmpty(serverId.toString())){
            return false;
        }
        
        return serverId.equals(cs.getServerId());
    }
    
}
