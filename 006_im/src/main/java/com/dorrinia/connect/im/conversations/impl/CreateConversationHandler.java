/*
 * RPC handler for im.createConversation. It reads the contact list from the request body and asks
 * the conversations store to create a conversation. The calling session's user is always the
 * initiator, and the session id is passed along with the contacts.
 */
package com.dorrinia.connect.im.conversations.impl;

import com.google.inject.Inject;
import com.dorrinia.connect.im.api.conversations.CreateConversationRequest;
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
 * Handler request {@code im.createConversation}
 */
public class CreateConversationHandler extends DefaultRpcMethod<ConversationsStore, ConversationsServiceImpl> {

    private static final Logger LOG = LoggerFactory.getLogger(CreateConversationHandler.class);

    @Inject
    public CreateConversationHandler(SessionManager sessions, ConversationsStore store) {
        // Passes the RPC method name and this class's logger to the base handler.
        super(sessions, store, "im.createConversation", LOG);
    }

    @Override
    public List<RpcMethodResult> processRequest(Session session, RpcMethod.Request data) throws SQLException {
        CreateConversationRequest requestContent = data.getContent(CreateConversationRequest.class);
        // The initiator comes from the session and not from the request, so callers can only
        // create conversations as themselves.
        return getStorage().createConversation(session.getUserId(), session.getSessionId(),
                                               requestContent.getContacts());
    }
}
