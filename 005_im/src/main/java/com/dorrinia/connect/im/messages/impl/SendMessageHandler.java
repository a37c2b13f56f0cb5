/*
 * Handles the im.sendMessage RPC call. It decodes a SendMessageRequest, binds the message to the
 * calling session's user, stamps it with the server time and hands it to
 * MessagesStore.sendMessage, and it returns the store's result list unchanged. The sender check
 * runs before any storage call, so a rejected request stores nothing.
 */
package com.dorrinia.connect.im.messages.impl;

import com.google.common.base.Strings;
import com.google.inject.Inject;
import com.dorrinia.connect.im.api.messages.Message;
import com.dorrinia.connect.im.api.messages.SendMessageRequest;
import com.dorrinia.connect.im.common.Identifier;
import com.dorrinia.connect.im.session.SessionManager;
import com.dorrinia.connect.rpc.common.Session;
import com.dorrinia.connect.rpc.handler.RpcMethodResult;
import com.dorrinia.connect.rpc.handler.impl.DefaultRpcMethod;
import com.dorrinia.connect.rpc.server.RpcMethod;

import java.sql.SQLException;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SendMessageHandler extends DefaultRpcMethod<MessagesStore, MessagesServiceImpl> {

    private static final Logger LOG = LoggerFactory.getLogger(SendMessageHandler.class);

    @Inject
    public SendMessageHandler(SessionManager sessions, MessagesStore store) {
        // Registers the handler under the method name im.sendMessage; the sessions and store go to
        // the base class, and getStorage reads the store back later.
        super(sessions, store, "im.sendMessage", LOG);
    }

    @Override
    public List<RpcMethodResult> processRequest(Session session, RpcMethod.Request data) throws SQLException, Exception {
        SendMessageRequest requestContent = data.getContent(SendMessageRequest.class);

        Identifier user = session.getUserId();
        Message message = requestContent.getMessage();
        Identifier sender = message.getFrom();
        
        // A null or empty sender string means the client left the sender out, so the session's
        // user is filled in. Any other sender must equal that user.
        if (Strings.isNullOrEmpty(sender.original())) {
            message.setFrom(user);
        } else if (!user.equals(sender)) {
            LOG.warn("Security alert: User {}/{} attempts to send message to conversation {} as user {}", 
                    user, session.getSessionId(), message.getConversationId(), sender 
            );
            LOG.info("Security alert: User {}/{} attempts to send message to conversation {} as user {}",
                    user, session.getSessionId(), message.getConversationId(), sender
            );
            // A mismatch is logged and then ends the call with a plain Exception, so the message
            // is neither stamped nor stored.
            throw new Exception("User do not have permission to send a message to required conversation");
        }
            
        // The server clock replaces any time the client sent.
        message.setTime(new Date());

        List<RpcMethodResult> result = getStorage().sendMessage(session.getSessionId(), message, requestContent.isMarkAsRead());
        return result;
    }

}
