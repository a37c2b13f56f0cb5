/*
 * Keeps, per client session, the conversations it has subscribed to together with the request id
 * that opened each subscription, and works with MessagesStorePersistent and ConversationsService.
 * Subscribing and reading first check that the user belongs to the conversation. Sending stores
 * the message and collects delivery results from ConversationsService. It then adds an id
 * acknowledgement for the sender and one SubscribeMessagesResponse for each selected client
 * session subscribed to the conversation. Every access to the subscriber map happens inside
 * synchronized(subscribers), which also serializes the message inserts in sendMessage.
 */
package com.dorrinia.connect.im.messages.impl;

import com.google.inject.Inject;
import com.dorrinia.connect.im.api.messages.Message;
import com.dorrinia.connect.im.api.messages.SubscribeMessagesResponse;
import com.dorrinia.connect.im.common.Identifier;
import com.dorrinia.connect.im.conversations.ConversationsService;
import com.dorrinia.connect.im.session.ClientSession;
import com.dorrinia.connect.im.session.CustomSession;
import com.dorrinia.connect.im.session.SessionManager;
import com.dorrinia.connect.rpc.handler.RpcMethodResult;
import com.dorrinia.connect.rpc.handler.impl.ClientSessionFilter;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MessagesStore
{

  /**
   * One subscription entry. The request id is kept so that pushed messages carry the request that
   * opened the subscription, and a session's list holds at most one entry per conversation.
   */
  private class SubscribedData
  {
    private final Long requestId;
    private final Long conversationId;


    public SubscribedData(Long requestId, Long conversationId)
    {
      this.requestId = requestId;
      this.conversationId = conversationId;
    }

    public Long getRequestId()
    {
      return this.requestId;
    }

    public Long getConversationId()
    {
      return this.conversationId;
    }
  }


  private static final Logger LOG = LoggerFactory.getLogger(MessagesStore.class);

  private final SessionManager sessions;
  private final MessagesStorePersistent persistent;
  private final ConversationsService conversations;

  //client session -> subscribed conversations
  private final Map<Identifier, List<SubscribedData>> subscribers;


  @Inject
  public MessagesStore(SessionManager sessions, MessagesStorePersistent persistStore,
                       ConversationsService conversationsService)
  {
    this.sessions = sessions;
    this.persistent = persistStore;
    this.conversations = conversationsService;

    this.subscribers = new HashMap<>();
  }


  /**
   * Checks membership, then records or replaces the session's subscription to the conversation and
   * returns the initial batch from persistent storage. For example, a session subscribed to
   * conversation 7 under request 3 that subscribes again under request 9 ends with a single entry
   * for 7 carrying request 9, so later pushes carry 9.
   */
  public List<Message> subscribeMessages(Identifier session, Identifier user, long requestId, long conversationId, long currentMessageId, long count) throws SQLException, Exception
  {
    // check the user is allowed to subscribe to the messages of this conversation
    Set<Identifier> recipients = conversations.getConversationUsers(conversationId);
    // Membership is checked per user, so a non-member gets an exception and no subscription entry
    // is created.
    if (!recipients.contains(user)) {
      LOG.warn("Security alert: User {}/{} attempts to subscribe conversation {} between {}", user, session, conversationId, recipients);
      LOG.info("Security alert: User {}/{} attempts to subscribe conversation {} between {}", user, session, conversationId, recipients);
      throw new Exception("User do not have permission for required conversation");
    }
    // Guards the non-thread-safe HashMap and its ArrayLists, which sendMessage and the unsubscribe
    // methods also read or change under the same lock.
    synchronized (subscribers) {
      SubscribedData sd = new SubscribedData(requestId, conversationId);

      List<SubscribedData> values;
      if (!subscribers.containsKey(session)) {
        values = new ArrayList<>();
        subscribers.put(session, values);
      } else {
        values = subscribers.get(session);
      }

      // check if not subscribed already
      for (SubscribedData v : values)
      {
        // Unboxes the stored Long, so the comparison is by value against the long argument.
        if (v.getConversationId() == conversationId)
        {
          LOG.info("Attempt to subscribe messages for session {} and conversation {} that is already subscribed.", session, conversationId);
          // The break right after the remove stops the loop from advancing the iterator over a
          // changed list, which would throw ConcurrentModificationException.
          values.remove(v);
          break;
        }
      }

      values.add(sd);

      // Runs under the same lock as the insert in sendMessage, so sendMessage cannot store a
      // message between registering the subscription and reading this batch.
      List<Message> messages = this.persistent.getSubscribedMessages(conversationId, currentMessageId, count);

      return messages;
    }
  }


  /**
   * Removes the entry for the conversation from the session's list. An unknown session or an
   * unsubscribed conversation is only logged, never raised as an error. The session key stays in
   * the map even when its list becomes empty.
   */
  public void unsubscribeMessages(Identifier session, long conversationId)
  {
    synchronized (subscribers) {
      List<SubscribedData> values = subscribers.get(session);
      if (values == null) {
        LOG.info("Attempt to unsubscribe session {} that is not subscribed.", session);
        return;
      }

      boolean removed = false;
      for (SubscribedData v : values)
      {
        if (v.getConversationId() == conversationId)
        {
          values.remove(v);
          removed = true;
          break;
        }
      }

      if (!removed) {
        LOG.info("Attempt to unsubscribe messages for session {} and conversation {} that is not subscribed.", session, conversationId);
      }
    }
  }


  /**
   * Drops the session's whole list with one remove, so none of its entries can match in
   * executeResult any more; an unknown session is only logged.
   */
  public void unsubscribeAllMessages(Identifier session)
  {
    synchronized (subscribers) {
      List<SubscribedData> values = subscribers.remove(session);
      if (values == null) {
        LOG.info("Attempt to unsubscribe session {} that is not subscribed.", session);
      }
    }
  }


  /**
   * Reads history without touching subscriber state, so it takes no lock; a non-member gets an
   * exception before storage is queried.
   */
  public List<Message> getMessages(Identifier user, long conversationId, long currentMessageId, int count) throws SQLException, Exception
  {
    // as for subscribing, only the conversation's users may read its messages
    Set<Identifier> recipients = conversations.getConversationUsers(conversationId);
    if (!recipients.contains(user)) {
      LOG.warn("Security alert: User {} attempts to read conversation {} between {}", user, conversationId, recipients);
      throw new Exception("User do not have permission for required conversation");
    }
    return this.persistent.getMessages(conversationId, currentMessageId, count);
  }


  /**
   * The message is stored and given its generated id, and ConversationsService records the
   * delivery and returns its results. The sender's session then gets an acknowledgement holding
   * only the id and time, and the subscribed client sessions chosen from the conversation's users
   * get the message pushed.
   */
  public List<RpcMethodResult> sendMessage(Identifier session, Message message, boolean markAsRead) throws SQLException
  {
    // Read before the lock is taken; the push below targets client sessions of each of these
    // users.
    Set<Identifier> recipients = this.conversations.getConversationUsers(message.getConversationId());

    List<RpcMethodResult> result;
    synchronized (subscribers)
    {
      // The id comes from the insert and is written back into the message, so both the
      // acknowledgement and the pushed copy carry it.
      long messageId = this.persistent.addMessage(message);
      message.setId(messageId);

      Identifier sender = message.getFrom();

      // The list returned here gets the acknowledgement and pushes appended to it below, so it
      // must be mutable.
      result = conversations.messageDelivered(message.getConversationId(), sender, messageId, message.getTime(), markAsRead);

      // append message id to response for sender's session
      RpcMethodResult current = new RpcMethodResult(null, new Message(message.getId(), null, null, null, null, message.getTime()));
      // The id-and-time-only Message goes back as the reply to the sender's request, telling it
      // the stored id.
      current.setSendAsResponse(true);
      result.add(current);

      // A set, so a client session reached through two recipients is collected once.
      Set<Identifier> clientSessions = new HashSet<>();
      recipients.forEach(r -> {
        // For each recipient user, collects the client id of every client in that user's session.
        clientSessions.addAll(sessions.userSession(r).getClients().map(ClientSession::getClientId).collect(Collectors.toSet()));
      });
      // Built from the currently subscribed session ids, the recipients' client ids and the
      // sending session, and passed to clientSessions to pick the sessions to push to.
      ClientSessionFilter csf = new ClientSessionFilter(subscribers.keySet(), clientSessions, session);
      CustomSession<ClientSession> ses  = this.sessions.clientSessions(csf);
      List<Message> res = new ArrayList<>();
      res.add(message);
      // The one-element list is shared by every push, so all subscribers receive the same Message
      // object with its new id.
      ses.sessions().forEach(s -> executeResult(s, res, message.getConversationId(), result));
    }

    return result;
  }

  /**
   * Called only while the lock is held. It adds at most one push for the session, tagged with the
   * request id of that session's subscription to this conversation, and adds nothing if the
   * session has no subscription to it. For example, a session subscribed to conversation 4 under
   * request 2 and to conversation 7 under request 5 gets a push tagged 5 for a message in 7.
   */
  private void executeResult(ClientSession cs, List<Message> messages, long conversationId, List<RpcMethodResult> result)
  {
    List<SubscribedData> values = subscribers.get(cs.getClientId());
    if (values == null)
      return;

    for (SubscribedData v : values)
    {
      if (v.getConversationId() == conversationId)
      {
        result.add(new RpcMethodResult(cs, new SubscribeMessagesResponse(messages), v.getRequestId()));
        break;
      }
    }
  }

}
