/*
 * Handles the im.getMessages RPC. It reads a GetMessagesRequest from the call and asks
 * MessagesStore for a page of history, which is checked against the caller's conversation
 * membership, then returns the page as a direct response. The messages are wrapped in
 * SubscribeMessagesResponse, the same payload type MessagesStore uses when it pushes to
 * subscribers.
 */
package com.dorrinia.connect.im.messages.impl;

import com.google.inject.Inject;
import com.dorrinia.connect.im.api.messages.GetMessagesRequest;
import com.dorrinia.connect.im.api.messages.Message;
import com.dorrinia.connect.im.api.messages.SubscribeMessagesResponse;
import com.dorrinia.connect.im.session.SessionManager;
import com.dorrinia.connect.rpc.common.Session;
import com.dorrinia.connect.rpc.handler.RpcMethodResult;
import com.dorrinia.connect.rpc.handler.impl.DefaultRpcMethod;
import com.dorrinia.connect.rpc.server.RpcMethod;

import java.sql.SQLException;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GetMessagesHandler extends DefaultRpcMethod<MessagesStore, MessagesServiceImpl>
{
  private static final Logger LOG = LoggerFactory.getLogger(GetMessagesHandler.class);


  @Inject
  public GetMessagesHandler(SessionManager sessions, MessagesStore store)
  {
    super(sessions, store, GetMessagesRequest.METHOD, LOG);
  }

  @Override
  public List<RpcMethodResult> processRequest(Session session, RpcMethod.Request data) throws SQLException, Exception
  {
    GetMessagesRequest content = data.getContent(GetMessagesRequest.class);
    // Passes the session's user id rather than the session, because MessagesStore checks
    // conversation membership per user; for a non-member getMessages throws and no result is
    // built.
    List<Message> messages = getStorage().getMessages(session.getUserId(), content.getConversationId(), content.getCurrentMessageId(), content.getCount());

    RpcMethodResult result = new RpcMethodResult(null, new SubscribeMessagesResponse(messages));
    // Flagged as a response with no target session, the same way MessagesStore.sendMessage builds
    // the sender's acknowledgement.
    result.setSendAsResponse(true);
    return convertResult(result);
  }

}
