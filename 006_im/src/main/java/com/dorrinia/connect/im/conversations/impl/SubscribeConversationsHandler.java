/*
 * RPC handler for im.subscribeConversations. It takes the id from the generic request content and
 * asks the conversations store to subscribe the calling session within the handler's domain. It
 * wraps the returned conversations in a SubscribeConversationsResponse, marks that result to be
 * sent as the response, and hands the result back to the base class.
 */
package com.dorrinia.connect.im.conversations.impl;

import com.google.inject.Inject;
import com.dorrinia.connect.im.api.conversations.Conversation;
import com.dorrinia.connect.im.api.conversations.SubscribeConversationsResponse;
import com.dorrinia.connect.im.session.SessionManager;
import com.dorrinia.connect.rpc.common.Session;
import com.dorrinia.connect.rpc.handler.RpcMethodResult;
import com.dorrinia.connect.rpc.handler.impl.DefaultRpcMethod;
import com.dorrinia.connect.rpc.server.RpcMethod;

import java.sql.SQLException;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Handler request {@code im.subscribeConversations}
 */
public class SubscribeConversationsHandler extends DefaultRpcMethod<ConversationsStore, ConversationsServiceImpl> {
    private static final Logger LOG = LoggerFactory.getLogger(SubscribeConversationsHandler.class);

    @Inject
    public SubscribeConversationsHandler(SessionManager sessions, ConversationsStore store) {
        super(sessions, store, "im.subscribeConversations", LOG);
    }

    @Override
    public List<RpcMethodResult> processRequest(Session session, RpcMethod.Request data) throws SQLException {
        // Only the id field of the generic content is used, so no request-specific body class is
        // decoded.
        int id = data.getContent().getId();
        List<Conversation> conversations = getStorage().subscribeConversations(getDomain(),
                                                                               session.getUserId(),
                                                                               session.getSessionId(), id);
        // The result is built with null as its first argument and the conversation list wrapped in
        // the response object.
        RpcMethodResult result = new RpcMethodResult(null, new SubscribeConversationsResponse(conversations));
        // Flags the result so it is sent as the response to this request.
        result.setSendAsResponse(true);
        // convertResult turns the single result into the list that processRequest must return.
        return convertResult(result);
    }
}
