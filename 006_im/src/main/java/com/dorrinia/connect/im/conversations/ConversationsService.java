package com.dorrinia.connect.im.conversations;

import com.dorrinia.connect.im.common.Identifier;
import com.dorrinia.connect.rpc.handler.RpcMethodResult;

import java.sql.SQLException;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Provides calls from other modules to module of conversations.
 */
public interface ConversationsService {
    
    /**
     * Informs service that a message with ID in conversation conversationId, sent at time messageTime
     * by user userSender has been delivered to all its recipients.
     * @param conversationId identifier of relevant conversation
     * @param userSender user that sent the message
     * @param messageId sequence ID of the message
     * @param messageTime local time of the message to set as last time activity
     * @param markAsRead should message be marked as read in conversation or just as delivered
     * @return result notification for affected recipients
     */
    public List<RpcMethodResult> messageDelivered(long conversationId, Identifier userSender,
            long messageId, Date messageTime, boolean markAsRead) throws SQLException;
    
    /**
     * Gets all IDs of member of specified conversation.
     * @param conversationId identifier of the conversation
     * @return set of user IDs that belong to the conversation
     */
    public Set<Identifier> getConversationUsers(long conversationId);
    
    /**
     * Informs service that a user session was disconnected and should be unsubscribed.
     * @param session session of client ID
     */
    public void unsubscribeConversations(Identifier session);
    
    /**
     * Gets map of all conversation IDs with their users.
     * @return map of conversation IDs with associated user IDs
     */
    public Map<Integer, ConversationInfo> getAll()
             throws SQLException;

    /**
     * Provides information about conversation. It can be found by map in {@link ConversationsService#getAll()}
     */
    public static interface ConversationInfo {
        /**
         * @return {@link Integer} conversationId
         */
        public Integer getId();
        
        /**
         * @return {@link Identifier} userId1
         */
        public Identifier getRecipientA();
        /**
         * @return {@link Identifier} userId2
         */
        public Identifier getRecipientB();    
    }
}
