/*
 * RPC handler for im.readConversation. It reads the conversation id and the last read message id
 * from the request. It passes them, with the calling session's user and session, to the
 * conversations store. Whatever results the store produces are returned unchanged.
 */
package com.dorrinia.connect.im.conversations.impl;

import com.google.inject.Inject;
import com.dorrinia.connect.im.api.conversations.ReadConversationRequest;
import com.dorrinia.connect.im.session.SessionManager;
import com.dorrinia.connect.rpc.common.Session;
import com.dorrinia.connect.rpc.handler.RpcMethodResult;
import com.dorrinia.connect.rpc.handler.impl.DefaultRpcMethod;
import com.dorrinia.connect.rpc.server.RpcMethod;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Handler request {@code im.readConversation}
 */
public class ReadConversationHandler extends DefaultRpcMethod<ConversationsStore, ConversationsServiceImpl> {
    private static final Logger LOG = LoggerFactory.getLogger(ReadConversationHandler.class);

    @Inject
    public ReadConversationHandler(SessionManager sessions, ConversationsStore store) {
        super(sessions, store, "im.readConversation", LOG);
    }

    @Override
    public List<RpcMethodResult> processRequest(Session session, RpcMethod.Request data) throws Exception {
        ReadConversationRequest request = data.getContent(ReadConversationRequest.class);
        // The user comes from the session, so a request can only move the caller's own read
        // position.
        return getStorage().readConversation(session.getUserId(), session.getSessionId(), request.getConversationId(),
                                             request.getLastReadId());
    }
}
