package com.dorrinia.connect.im.conversations.impl;

import com.google.inject.Inject;
import com.dorrinia.connect.im.api.conversations.Conversation;
import com.dorrinia.connect.im.api.conversations.ConversationEvent;
import com.dorrinia.connect.im.api.conversations.CreateConversationResponse;
import com.dorrinia.connect.im.api.conversations.SubscribeConversationsResponse;
import com.dorrinia.connect.im.common.Identifier;
import com.dorrinia.connect.im.conversations.ConversationsService;
import com.dorrinia.connect.im.session.ClientSession;
import com.dorrinia.connect.im.session.CustomSession;
import com.dorrinia.connect.im.session.SessionManager;
import com.dorrinia.connect.im.session.UserSession;
import com.dorrinia.connect.im.storage.Config;
import com.dorrinia.connect.rpc.handler.RpcMethodResult;
import com.dorrinia.connect.rpc.handler.impl.ClientSessionFilter;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Level that cares about proper pointing of relevant users, persists conversation changes
 * and distributes them to subscribed sessions.
 */
public class ConversationsStore {
    private static final Logger LOG
            = LoggerFactory.getLogger(ConversationsStore.class);

    private final SessionManager sessions;
    private final ConversationsStorePersistent persistent;
    /**
     * Maps a client session to the request id it subscribed with. Its monitor also serializes
     * every operation that persists changes and builds notifications.
     */
    private final Map<Identifier, Long> subscribers; //map of all sessions - subscribers and their requestId
    
    /**
     * Maps each conversation id to all its participants. The cache is filled only by
     * actualizeRecipients, and nothing here replaces or removes an entry. It is guarded by its own
     * monitor.
     */
    private final Map<Long, Set<Identifier>> recipients;  //map of conversation IDs and participants
    
    private final Config config;

    @Inject
    public ConversationsStore(SessionManager sessions, ConversationsStorePersistent persistStore, Config config) {
        this.sessions = sessions;
        this.persistent = persistStore;
        this.subscribers = new HashMap<>();
        this.recipients = new HashMap<>();
        this.config = config;
    }
    
    /**
     * Sets muting of a conversation for the user and sends result to his clients - all sessions except
     * the current one.
     * @param user user that mutes the message.
     * @param session current session of user who has sent the request - he should not be notified
     * @param conversationId identifier of actual conversation user wants to mute.
     * @param mute true to mute the conversation, false to unmute it.
     * @return List of sessions that should be notified.
     */
    public List<RpcMethodResult> muteConversation(Identifier user, Identifier session, long conversationId, boolean mute)
            throws SQLException {
        // Persisting and notifying happen under one lock, so a concurrent subscribe or unsubscribe
        // cannot change the set of sessions halfway through.
        synchronized (subscribers) {
            //persist the data
            persistent.setMute(user, conversationId, mute);
            //prepare changes
            Conversation conv = new Conversation();
            conv.setId(conversationId);
            conv.setMuted(mute);
            //send changes
            return getResultsForSubscribedSessions(user, conv, session);
        }
    }

    /**
     * Sets reading of a conversation for the user and sends result to all his subscribed clients
     * and also notifies conversation users that messages are set as read.
     * @param sender user that marks conversation as read.
     * @param session current user session of the client that sent the request.
     * @param conversationId identifier of actual conversation user wants to read.
     * @param lastReadId last received message ID. Conversation should be set as read to this message.
     * @return List of sessions that should be notified.
     */
    public List<RpcMethodResult> readConversation(Identifier sender, Identifier session,
            long conversationId, long lastReadId) throws SQLException {
        synchronized (subscribers) {
            //persist the data
            persistent.resetUnreadCount(sender, conversationId);
            persistent.setLastReadMessageId(sender, conversationId, lastReadId);
            //prepare changes for subscribed session
            Conversation conv = new Conversation();
            conv.setId(conversationId);
            conv.setReceivedLastReadId(lastReadId);
            conv.setReceivedUnreadCount(0L);
            //send the changes to sender's conversation
            List<RpcMethodResult> result = getResultsForSubscribedSessions(sender, conv, null);
            
            //send changed marked as read to all its conversation users
            Set<Identifier> users = getConversationUsers(conversationId);
            users.remove(sender); //remove mark for current user ID
            // Each other participant learns that the messages they sent were read up to
            // lastReadId.
            users.forEach((u) -> result.addAll(setSentLastReadMessageId(u, conversationId, lastReadId)));
            
            return result;
        }
    }
    
    /**
     * Creates conversation with defined recipients and sends the result to all users that have been
     * invited.
     * @param user user that initiates the creation. Request is sent to inviter too.
     * @param session current session of the initiator. It receives the conversation as response
     * instead of a notification.
     * @param contacts contacted users that are invited to the conversation
     * @return List of sessions that should be notified.
     */
    public List<RpcMethodResult> createConversation(Identifier user, Identifier session, Set<Identifier> contacts) throws SQLException {
        synchronized (subscribers) {
            //persist the data
            Conversation c = persistent.create(user, contacts);
            // The created conversation's contacts plus the initiator become the cached recipients,
            // so later deliveries can find them.
            actualizeRecipients(c, user);

            //send created conversation back to user for initial subscription
            List<RpcMethodResult> result = new ArrayList<>();
            // With a null session and sendAsResponse set, this result goes back as the reply to
            // the creating request, not as a push.
            RpcMethodResult rmr = new RpcMethodResult(null,
                    new CreateConversationResponse(c));
            rmr.setSendAsResponse(true);
            result.add(rmr);
            //send conversation to other sessions
            result.addAll(getResultsForSubscribedSessions(user, c, session));
            
            // Working on a copy keeps the caller's set intact. Removing the initiator covers the
            // case where the initiator is listed among the contacts.
            Set<Identifier> users = new HashSet<>(contacts);
            users.remove(user);
            //send conversation to other users
            users.forEach((u) -> result.addAll(conversationCreated(u, c.getId())));
            
            return result;
        }
    }
    
    /**
     * Makes subscription request.
     * @param domain domain of the user
     * @param user user to make subscription from
     * @param session client session to subscribe
     * @param requestId ID of the subscription request
     * @return all data have to be sent to the session as initial subscription
     */
    public List<Conversation> subscribeConversations(Identifier domain, Identifier user, Identifier session, int requestId) throws SQLException {
        synchronized(subscribers) {
            // Subscribing again replaces the stored request id, so later pushes carry the new one.
            if (subscribers.containsKey(session)) {
                LOG.info("Attempt to subscribe session {} that is already subscribed.", session);
                //just override the current one
            }

            List<Conversation> result;
            // In cross-domain mode all of the user's conversations are listed. Otherwise the
            // listing is limited to the given domain.
            if (config.isCrossDomain()) {
                result = persistent.getAll(user);
            }
            else {
                result = persistent.getAll(domain, user);
            }
            subscribers.put(session, new Long(requestId));
            // Every listed conversation is cached, so messageDelivered and readConversation can
            // later find its participants.
            result.stream().forEach((c) -> actualizeRecipients(c, user));
            return result;
        }
    }

    /**
     * Makes unsubscription request for session.
     * @param session session to be unsubscribed
     */
    public void unsubscribeConversations(Identifier session) {
        synchronized (subscribers) {
            // Unsubscribing an unknown session only logs it and is otherwise a no-op.
            if (subscribers.remove(session) == null) {
                LOG.info("Attempt to unsubscribe session {} that is not subscribed.", session);
            }
        }
    }
    
    /**
     * Updates record of recipients of {@link Conversation}.
     *
     * @param conversation the {@link Conversation} to actualize
     * @param user current user, used if conversation recipients has not been set yet
     */
    void actualizeRecipients(Conversation conversation, Identifier user) {
        synchronized(recipients) {
            // The first entry wins: later calls leave the cached set as it is, even when their
            // contacts differ.
            if (recipients.containsKey(conversation.getId()))
                return;
            // Contacts must not be null, because the HashSet copy constructor throws
            // NullPointerException on null.
            Set<Identifier> rec = new HashSet<>(conversation.getContacts());
            // Contacts holds the other users, so the current user is added. For example, contacts
            // {B} with user A gives {A, B}.
            rec.add(user);
            recipients.put(conversation.getId(), rec);
        }
    }
    
    /**
     * Gets all conversation IDs with references to its recipients.
     */
    public Map<Integer, ConversationsService.ConversationInfo> getAll()
             throws SQLException {
        // This reads from persistence, not from the cache, and takes no lock.
        return persistent.getAll();
    }
    
    /**
     * Gets all recipients of the specified conversation ID.
     * @param conversationId conversation to get recipients from
     * @return set of recipient of that conversation
     */
    Set<Identifier> getConversationUsers(long conversationId) {
        Set<Identifier> result;
        synchronized(recipients) {
            if (recipients.containsKey(conversationId)) {
                // A copy is returned so callers can remove entries without changing the cache.
                result = new HashSet<>(recipients.get(conversationId));
            }
            else {
                //collection not found
                LOG.error("Request for recipients for conversation {}, that is not loaded to memory",
                        conversationId);
                // An empty set is returned instead of null, so callers simply notify no one.
                result = new HashSet<>();
            }
        }
        return result;
    }
    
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
    List<RpcMethodResult> messageDelivered(long conversationId, Identifier userSender, long messageId,
            Date messageTime, boolean markAsRead) throws SQLException {
        synchronized(subscribers) {
            //persist the data
            persistent.actualizeLastDeliveredMessageId(userSender, conversationId, messageId);
            persistent.updateLastActivity(userSender, conversationId, messageTime);
            //prepare changes for subscribed session
            Conversation conv = new Conversation();
            conv.setId(conversationId);
            conv.setSentLastDeliveredId(messageId);
            // The sender's own message counts as read by the sender, so receivedLastReadId moves
            // to the same id.
            conv.setReceivedLastReadId(messageId);
            conv.setLastActivity(messageTime);
            //send the changes to sender's conversation
            List<RpcMethodResult> result = getResultsForSubscribedSessions(userSender, conv, null);
            
            //send changed data to all its conversation users
            Set<Identifier> users = getConversationUsers(conversationId);
            users.remove(userSender); //remove mark for current user ID
            
            // When markAsRead is set, each recipient's last read id is persisted and an unread
            // count of 0 is pushed. Otherwise each recipient's count is incremented in storage and
            // the new value is pushed.
            if (markAsRead) {
                //update recipients as the message is marked as read for them
                users.forEach((u) -> result.addAll(markAsRead(u, conversationId, messageId, messageTime)));                
            }
            else {
                //pointer for unread messages is updated.
                users.forEach((u) -> result.addAll(incrementUnreadCount(u, conversationId, messageTime)));
            }
            
            return result;
        }
    }
    
    /**
     * Appends client ID of all user's connected client to the given set.
     * @param user user to append client ID's from
     * @param clientSessions sessions set to append to
     */
    private void appendClientSessions(Identifier user, Set<Identifier> clientSessions) {
        UserSession us = sessions.userSession(user);
        clientSessions.addAll(us.getClients().map(ClientSession :: getClientId)
                .collect(Collectors.toSet()));
    }

    /**
     * Prepares RpCMethodResult for all subscribers that fulfill following criteria:
     * - session is subscribed
     * - session is connected to user with ID user 
     * - session != exceptSession, unless it is null
     */
    private List<RpcMethodResult> getResultsForSubscribedSessions(Identifier user,
            Conversation changedConversation, Identifier exceptSession) {
        Set<Identifier> clientSessions = new HashSet<>();
        appendClientSessions(user, clientSessions);
        // The filter keeps sessions that are subscribed, belong to the user and are not
        // exceptSession. keySet() is a live view of the map, so this must run under the
        // subscribers lock, as every caller here does.
        ClientSessionFilter csf = new ClientSessionFilter(subscribers.keySet(), clientSessions, exceptSession);
        CustomSession<ClientSession> ses = sessions.clientSessions(csf);
        //get all interesting sessions
        List<Conversation> res = new ArrayList<>();
        // One single-element list is shared by every result built below.
        res.add(changedConversation);
        List<RpcMethodResult> result = new ArrayList<>();
        // Each push is tagged with the request id its session subscribed with.
        ses.sessions().forEach((s) -> result.add(new RpcMethodResult(s, new SubscribeConversationsResponse(
                res), subscribers.get(s.getClientId()))));
        return result;
    }
    
    /**
     * Notifies user's subscribed sessions about the last sent message that was read.
     * @param user user to set the last read ID to
     * @param conversationId identifier of the conversation
     * @param lastReadId ID of last read message to set as read to
     */
    private List<RpcMethodResult> setSentLastReadMessageId(Identifier user, long conversationId, long lastReadId) {
        //send the change to user's subscribed session
        Conversation conv = new Conversation();
        conv.setId(conversationId);
        conv.setSentLastReadId(lastReadId);
        return getResultsForSubscribedSessions(user, conv, null);
    }

    /**
     * Increments unread count of a conversation for a user.
     * @param user user to set it to
     * @param conversationId identifier of the conversation
     * @param lastActivity time of the activity to move the conversation up
     * @return sessions that should informed about unread count.
     */
    private List<RpcMethodResult> incrementUnreadCount(Identifier user, long conversationId, Date lastActivity) {
        try {
            // The count returned is the value after the increment, so 2 unread becomes 3 and 3 is
            // pushed.
            long unread = persistent.incrementUnreadCount(user, conversationId);
            //send the incremented unread count change to user's sessions
            Conversation conv = new Conversation();
            conv.setId(conversationId);
            conv.setReceivedUnreadCount(unread);
            conv.setLastActivity(lastActivity);
            return getResultsForSubscribedSessions(user, conv, null);
        } catch (SQLException ex) {
            // SQLException is not propagated here. One recipient's failure yields no notices for
            // that recipient, and the loop carries on with the others.
            LOG.error("Cannot set UnreadCount for user {} ({})", user, ex.getMessage());
            return new ArrayList<>();
        }
    }

    /**
     * Send info about conversation to user that has been invited into it - this is for user that has
     * not initiated the conversation.
     * @param user user who receive created conversation
     * @param conversationId ID of conversation to be got from DB and sent
     * @return notification for user's sessions
     */
    private List<RpcMethodResult> conversationCreated(Identifier user, long conversationId) {
        try {
            Conversation c = persistent.get(user, conversationId);
            //add information about new created conversation
            c.setEvent(ConversationEvent.Created);
            return getResultsForSubscribedSessions(user, c, null);
        } catch (SQLException ex) {
            LOG.error("Cannot read created conversation id {} ({})", conversationId, ex.getMessage());
            return new ArrayList<>();
        }
    }

    /**
     * Sets all user's conversation sessions as read by the user.
     * @param user user to apply as read to
     * @param conversationId ID of the conversation to set as read
     * @param messageId last received ID to be informed as read
     * @param lastActivity time of last activity
     * @return all sessions that should be informed about the change
     */
    private Collection<? extends RpcMethodResult> markAsRead(Identifier user, long conversationId,
            long messageId, Date lastActivity) {
        try {
            persistent.setLastReadMessageId(user, conversationId, messageId);
            //send the cleared unread count to user's sessions
            Conversation conv = new Conversation();
            conv.setId(conversationId);
            conv.setReceivedUnreadCount(new Long(0L));
            conv.setLastActivity(lastActivity);
            // Only the user's subscribed sessions are told. The unread count of 0 comes with the
            // delivery time as last activity.
            return getResultsForSubscribedSessions(user, conv, null);
        } catch (SQLException ex) {
            LOG.error("Cannot set message as read for user {} ({})", user, ex.getMessage());
            return new ArrayList<>();
        }
    }
}
