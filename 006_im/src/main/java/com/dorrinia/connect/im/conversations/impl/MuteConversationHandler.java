/*
 * RPC handler for im.muteConversation. It reads the conversation id and the mute flag from the
 * request. It asks the conversations store to apply them for the calling session's user and
 * session. The store's results are returned unchanged.
 */
package com.dorrinia.connect.im.conversations.impl;

import com.google.inject.Inject;
import com.dorrinia.connect.im.api.conversations.MuteConversationRequest;
import com.dorrinia.connect.im.session.SessionManager;
import com.dorrinia.connect.rpc.common.Session;
import com.dorrinia.connect.rpc.handler.RpcMethodResult;
import com.dorrinia.connect.rpc.handler.impl.DefaultRpcMethod;
import com.dorrinia.connect.rpc.server.RpcMethod;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Handler request {@code im.muteConversation}
 */
public class MuteConversationHandler extends DefaultRpcMethod<ConversationsStore, ConversationsServiceImpl> {
    private static final Logger LOG = LoggerFactory.getLogger(MuteConversationHandler.class);

    @Inject
    public MuteConversationHandler(SessionManager sessions, ConversationsStore store) {
        super(sessions, store, "im.muteConversation", LOG);
    }

    @Override
    public List<RpcMethodResult> processRequest(Session session, RpcMethod.Request data) throws Exception {
        MuteConversationRequest request = data.getContent(MuteConversationRequest.class);
        // The user comes from the session, so a request can only change the caller's own mute
        // setting.
        return getStorage().muteConversation(session.getUserId(), session.getSessionId(), request.getConversationId(),
                                             request.isMute());
    }
}
