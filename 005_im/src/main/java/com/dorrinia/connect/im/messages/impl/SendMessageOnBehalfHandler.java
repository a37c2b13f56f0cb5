/*
 * Handles the Server.sendMessageOnBehalf RPC call. It stores the message exactly as the request
 * supplies it, sender included, and only replaces its time with the server clock. Unlike
 * im.sendMessage, nothing here compares the sender with the session's user.
 */
package com.dorrinia.connect.im.messages.impl;

import com.google.inject.Inject;
import com.dorrinia.connect.im.api.messages.Message;
import com.dorrinia.connect.im.api.messages.SendMessageOnBehalfRequest;
import com.dorrinia.connect.im.session.SessionManager;
import com.dorrinia.connect.rpc.common.Session;
import com.dorrinia.connect.rpc.handler.RpcMethodResult;
import com.dorrinia.connect.rpc.handler.impl.DefaultRpcMethod;
import com.dorrinia.connect.rpc.server.RpcMethod;

import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SendMessageOnBehalfHandler extends DefaultRpcMethod<MessagesStore, MessagesServiceImpl> {

    private static final Logger LOG = LoggerFactory.getLogger(SendMessageOnBehalfHandler.class);

    @Inject
    public SendMessageOnBehalfHandler(SessionManager sessions, MessagesStore store) {
        super(sessions, store, "Server.sendMessageOnBehalf", LOG);
    }

    /**
     * Returning false tells the base class to skip its user-session check for this method;
     * needDomain likewise reports that no domain is needed.
     */
    @Override
    public boolean needToCheckUserSession() {
        return false;
    }

    @Override
    public boolean needDomain() {
        return false;
    }

    @Override
    public List<RpcMethodResult> processRequest(Session session, RpcMethod.Request data) throws Exception {
        SendMessageOnBehalfRequest requestContent = data.getContent(SendMessageOnBehalfRequest.class);

        Message message = requestContent.getMessage();

        message.setTime(new Date());

        // The session id and the request's markAsRead flag go to the store with the message, and
        // the store's result list is returned as is.
        List<RpcMethodResult> result = getStorage().sendMessage(session.getSessionId(), message, requestContent.isMarkAsRead());
        return result;
    }

}
