/*
 * Applies a client's presence change and returns the RPC results that the presence store produces
 * for it. An offline status first drops the session's subscriptions to presence, conversations and
 * messages and unregisters the session. If the user still has other sessions, the offline presence
 * is not stored: the handler returns either results for XMPP subscribers only or an empty list.
 * Any other status registers the session. When a domain is given, the presence is then stamped
 * with the server time and passed to the store.
 */
package com.dorrinia.connect.im.presence.impl;

import com.google.inject.Inject;
import com.dorrinia.connect.im.api.messages.MessagesService;
import com.dorrinia.connect.im.api.presence.SetPresenceRequest;
import com.dorrinia.connect.im.api.presence.Status;
import com.dorrinia.connect.im.common.Identifier;
import com.dorrinia.connect.im.conversations.ConversationsService;
import com.dorrinia.connect.im.session.SessionManager;
import com.dorrinia.connect.im.session.UserSession;
import com.dorrinia.connect.rpc.common.Session;
import com.dorrinia.connect.rpc.handler.RpcMethodResult;
import com.dorrinia.connect.rpc.handler.impl.DefaultRpcMethod;
import com.dorrinia.connect.rpc.server.RpcMethod;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SetPresenceHandler extends DefaultRpcMethod<PresenceStore, PresenceServiceImpl> {

  private final static Logger LOG = LoggerFactory.getLogger(SetPresenceHandler.class);

  private final ConversationsService conversations;
  private final MessagesService messages;

  @Inject
  public SetPresenceHandler(SessionManager sessions, PresenceStore presenceStore,
      ConversationsService conversationsService, MessagesService messagesService) {
    super(sessions, presenceStore, "im.setPresence", LOG);
    this.conversations = conversationsService;
    this.messages = messagesService;
  }

  @Override
  public boolean needToCheckUserSession() {
    return false;
  }

  @Override
  public List<RpcMethodResult> processRequest(Session session, RpcMethod.Request data) throws SQLException {
    SetPresenceRequest requestContent = data.getContent(SetPresenceRequest.class);
    // The RPC entry point decodes the request body and uses the handler's own domain, then
    // delegates to the overload below.
    return processRequest(session, getDomain(), requestContent);
  }

  /**
   * Can be called directly with any domain; a null domain updates session bookkeeping but stores
   * nothing and returns an empty list.
   */
  public List<RpcMethodResult> processRequest(Session session, Identifier domain,
      SetPresenceRequest requestContent) throws SQLException {

    UserSession userSession = getSessionManager().userSession(session.getUserId());
    if (requestContent.getStatus().equals(Status.offline)) {
      // All three unsubscriptions run before the session is unregistered, so the closed session
      // stops receiving pushes whether or not the user stays online.
      getStorage().unsubscribePresence(domain, session.getSessionId());
      conversations.unsubscribeConversations(session.getSessionId());
      messages.unsubscribeAllMessages(session.getSessionId());

      LOG.info("Session {} has been logged out", session.getSessionId());

      // The returned count is read as the number of sessions the user still has after this one is
      // removed.
      int otherSessions = userSession.unregisterSession(session.getSessionId());
      if (otherSessions > 0) {
        LOG.info("User {}; set status 'offline' ignored, the user has another online session",
                session.getUserId());
        // If every remaining session is an XMPP client, only XMPP subscribers get the result;
        // otherwise nothing is sent. For example, with one closing session and one remaining
        // non-XMPP client, the result is an empty list.
        if (userSession.getNumberOfNonXmppClients() == 0) {
          return getStorage().generateResultOnlyForXmppSubscribers(session.getUserId(),
                                                                   requestContent);
        }
        return new ArrayList<RpcMethodResult>();
      }
    } else {
      int sessionCountBefore = userSession.getNumberOfClients();
      int sessionCountAfter =
          userSession.registerSession(session.getServer(), session.getSessionId(),
                                      session.getTimezone());
      // A login is logged only when registration raised the client count, for example from 0
      // before to 1 after.
      if (sessionCountAfter > sessionCountBefore) {
        LOG.info("User {} has been logged in", session.getUserId());
      }
    }

    if (domain != null) {
      // Offline with no other sessions also reaches this point, so the offline status is stored;
      // the date is set on the server and replaces any value from the client.
      requestContent.setDate(new Date());
      return getStorage().setPresence(domain, session.getUserId(), session.getSessionId(), requestContent);
    }

    return new ArrayList<RpcMethodResult>();
  }
}
