/*
 * Subscribes the calling session to presence within the handler's domain and returns the current
 * presences as the RPC response. Unlike the global variant, it does not register the session.
 */
package com.dorrinia.connect.im.presence.impl;

import com.google.inject.Inject;
import com.dorrinia.connect.im.api.presence.Presence;
import com.dorrinia.connect.im.api.presence.SubcribePresenceResponse;
import com.dorrinia.connect.im.session.SessionManager;
import com.dorrinia.connect.rpc.common.Session;
import com.dorrinia.connect.rpc.handler.RpcMethodResult;
import com.dorrinia.connect.rpc.handler.impl.DefaultRpcMethod;
import com.dorrinia.connect.rpc.server.RpcMethod;

import java.sql.SQLException;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SubscribePresenceHandler extends DefaultRpcMethod<PresenceStore, PresenceServiceImpl> {

  private final static Logger LOG = LoggerFactory.getLogger(SubscribePresenceHandler.class);

  @Inject
  public SubscribePresenceHandler(SessionManager sessions, PresenceStore presenceStore) {
    super(sessions, presenceStore, "im.subscribePresence", LOG);
  }

  @Override
  public List<RpcMethodResult> processRequest(Session session, RpcMethod.Request data) throws SQLException {
    int id = data.getContent().getId();
    // The request id is passed to the store together with the session id and domain.
    List<Presence> allPresences = getStorage().subscribePresence(getDomain(), session.getSessionId(), id);
    // The first argument is left null, and the result is marked to go back as the direct response
    // to this request.
    RpcMethodResult result = new RpcMethodResult(null, new SubcribePresenceResponse(allPresences));
    result.setSendAsResponse(true);
    return convertResult(result);
  }

}
