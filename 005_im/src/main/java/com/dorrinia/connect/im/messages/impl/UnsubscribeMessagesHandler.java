/*
 * Handles im.unsubscribeMessages. It passes the calling session id and the requested conversation
 * id to MessagesStore.unsubscribeMessages, then replies with an empty RpcMethodResult converted by
 * the base class.
 */
package com.dorrinia.connect.im.messages.impl;

import com.google.inject.Inject;
import com.dorrinia.connect.im.api.messages.UnsubscribeMessagesRequest;
import com.dorrinia.connect.im.session.SessionManager;
import com.dorrinia.connect.rpc.common.Session;
import com.dorrinia.connect.rpc.handler.RpcMethodResult;
import com.dorrinia.connect.rpc.handler.impl.DefaultRpcMethod;
import com.dorrinia.connect.rpc.server.RpcMethod;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UnsubscribeMessagesHandler extends DefaultRpcMethod<MessagesStore, MessagesServiceImpl> {

    private static final Logger LOG = LoggerFactory.getLogger(UnsubscribeMessagesHandler.class);

    @Inject
    public UnsubscribeMessagesHandler(SessionManager sessions, MessagesStore store) {
        super(sessions, store, "im.unsubscribeMessages", LOG);
    }

    @Override
    public List<RpcMethodResult> processRequest(Session session, RpcMethod.Request data) {
        UnsubscribeMessagesRequest requestContent = data.getContent(UnsubscribeMessagesRequest.class);

        // Only the session id identifies the subscriber here; the user id is not passed.
        getStorage().unsubscribeMessages(
                session.getSessionId(), requestContent.getConversationId()
        );

        // The reply carries no data; it only confirms that the store call returned without
        // throwing.
        return convertResult(new RpcMethodResult());
    }

}
