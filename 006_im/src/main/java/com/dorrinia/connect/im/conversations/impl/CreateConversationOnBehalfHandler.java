/*
 * RPC handler for Server.createConversationOnBehalf. It creates a conversation for an initiator
 * named in the request rather than for the session's user. It turns off the base class's
 * user-session check and domain requirement. It passes the calling session's id together with the
 * requested initiator and contacts to the same store method that im.createConversation uses.
 */
package com.dorrinia.connect.im.conversations.impl;

import com.google.inject.Inject;
import com.dorrinia.connect.im.api.conversations.CreateConversationOnBehalfRequest;
import com.dorrinia.connect.im.session.SessionManager;
import com.dorrinia.connect.rpc.common.Session;
import com.dorrinia.connect.rpc.handler.RpcMethodResult;
import com.dorrinia.connect.rpc.handler.impl.DefaultRpcMethod;
import com.dorrinia.connect.rpc.server.RpcMethod;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Handler request {@code Server.createConversationOnBehalf}
 */
public class CreateConversationOnBehalfHandler extends DefaultRpcMethod<ConversationsStore, ConversationsServiceImpl> {

    private static final Logger LOG = LoggerFactory.getLogger(CreateConversationOnBehalfHandler.class);

    @Inject
    public CreateConversationOnBehalfHandler(SessionManager sessions, ConversationsStore store) {
        super(sessions, store, "Server.createConversationOnBehalf", LOG);
    }
    
    @Override
    public boolean needToCheckUserSession() {
        // Turns off the base class's user-session check for this method.
        return false;
    }

    @Override
    public boolean needDomain() {
        // This method needs no domain, unlike the default.
        return false;
    }

    @Override
    public List<RpcMethodResult> processRequest(Session session, RpcMethod.Request data) throws Exception {
        CreateConversationOnBehalfRequest requestContent = data.getContent(CreateConversationOnBehalfRequest.class);
        // The initiator is read from the request body, while the session id still comes from the
        // calling session.
        return getStorage().createConversation(requestContent.getInitiator(), session.getSessionId(),
                                               requestContent.getContacts());
    }
}
