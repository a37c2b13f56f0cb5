/*
 * The presence service, bound as a singleton. Constructing it subscribes the server-removed
 * handler to the session manager, so that subscription happens at injection time rather than in
 * start().
 */
package com.dorrinia.connect.im.presence.impl;

import com.google.inject.Inject;
import com.dorrinia.connect.im.presence.PresenceService;
import com.dorrinia.connect.im.session.SessionManager;
import com.dorrinia.connect.rpc.server.RpcService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PresenceServiceImpl implements RpcService, PresenceService {

    private static final Logger LOG = LoggerFactory.getLogger(PresenceServiceImpl.class);

    @Inject
    public PresenceServiceImpl(SessionManager sessions, ServerRemovedHandler callback) {
        sessions.subscribe(callback);
    }
    
    @Override
    public void start() {
        // start() has nothing to start; it only logs.
        LOG.info("Starting Presence service");
        
    }
    
    
}
