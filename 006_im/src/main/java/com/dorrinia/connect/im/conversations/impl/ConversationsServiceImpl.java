/*
 * Implements the conversations service for other modules by passing each of its calls straight to
 * the injected ConversationsStore and returning the store's result unchanged. It is also an
 * RpcService whose start only logs. Exceptions from the store, such as SQLException, reach the
 * caller as they are.
 */
package com.dorrinia.connect.im.conversations.impl;

import com.google.inject.Inject;
import com.dorrinia.connect.im.common.Identifier;
import com.dorrinia.connect.im.conversations.ConversationsService;
import com.dorrinia.connect.rpc.handler.RpcMethodResult;
import com.dorrinia.connect.rpc.server.RpcService;

import java.sql.SQLException;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Service for getting all needed data about conversations and their users.
 */
public class ConversationsServiceImpl implements RpcService, ConversationsService {

    private static final Logger LOG = LoggerFactory.getLogger(ConversationsServiceImpl.class);

    /**
     * The module binds ConversationsStore as a singleton, so this is the same instance every other
     * class in that module gets.
     */
    private final ConversationsStore conversationsStorage;
    
    @Inject
    public ConversationsServiceImpl(ConversationsStore conversationsStorage) {
        this.conversationsStorage = conversationsStorage;
    }
    
    /**
     * Holds no state to prepare, so starting only logs.
     */
    @Override
    public void start() {
        LOG.info("Starting Conversations service");
    }

    @Override
    public List<RpcMethodResult> messageDelivered(long conversationId, Identifier userSender, long messageId,
            Date messageTime, boolean markAsRead) throws SQLException {
        return conversationsStorage.messageDelivered(conversationId, userSender, messageId, messageTime, markAsRead);
    }

    @Override
    public Set<Identifier> getConversationUsers(long conversationId) {
        return conversationsStorage.getConversationUsers(conversationId);
    }

    /**
     * Called when a session disconnects; the store drops that session's conversation
     * subscriptions.
     */
    @Override
    public void unsubscribeConversations(Identifier session) {
        conversationsStorage.unsubscribeConversations(session);
    }

    @Override
    public Map<Integer, ConversationInfo> getAll()
            throws SQLException {
        return conversationsStorage.getAll();
    }
}
