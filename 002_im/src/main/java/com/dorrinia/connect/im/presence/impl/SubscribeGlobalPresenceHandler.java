/*
 * Subscribes a session to global presence and answers at once with the current presences. It
 * implements RpcMethod directly rather than using the base handler, so it does its own logging and
 * session registration. The session is registered with the user's session set before the store
 * subscription is made. The list from the store is returned in the response, formatted for the
 * session's timezone.
 */
package com.dorrinia.connect.im.presence.impl;

import com.google.inject.Inject;
import com.dorrinia.connect.im.api.presence.Presence;
import com.dorrinia.connect.im.api.presence.SubcribePresenceResponse;
import com.dorrinia.connect.im.session.SessionManager;
import com.dorrinia.connect.im.session.UserSession;
import com.dorrinia.connect.rpc.common.Session;
import com.dorrinia.connect.rpc.server.Endpoint;
import com.dorrinia.connect.rpc.server.RpcMethod;
import com.dorrinia.connect.rpc.server.RpcService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SubscribeGlobalPresenceHandler implements RpcMethod {

  private final static Logger LOG = LoggerFactory.getLogger(SubscribeGlobalPresenceHandler.class);

  private final SessionManager sessions;
  private final PresenceStore presenceStore;

  @Inject
  public SubscribeGlobalPresenceHandler(SessionManager sessions, PresenceStore presenceStore) {
    this.sessions = sessions;
    this.presenceStore = presenceStore;
  }

  @Override
  public Endpoint getEndpoint() {
    return RpcService.ENDPOINT_V1;
  }

  @Override
  public String getMethod() {
    return "Server.subscribeGlobalPresence";
  }

  @Override
  public void execute(Session session, Request data, Response res) {
    LOG.info("Processing {} request from {}/{}", getMethod(), session.getUserId(), 
        session.getSessionId());
    UserSession userSession = sessions.userSession(session.getUserId());
    // Registers the caller's session before subscribing, so a client can call this method without
    // first setting its presence.
    userSession.registerSession(session.getServer(), session.getSessionId(), session.getTimezone());
    
    // The subscription is keyed by session id, and the request's id is passed along to the store.
    List<Presence> allPresences = presenceStore.subscribeGlobalPresence(session.getSessionId(),
                                                                        data.getContent().getId());
    // The current presences are returned in the synchronous response and not sent as separate
    // pushes.
    res.success(new SubcribePresenceResponse(allPresences), session.getTimezone());
  }

}
