/*
 * Holds one IM conversation between two users under its IM conversation id. The pair is stored in
 * a fixed order so lookups do not depend on which user is named first. The sender's last used XMPP
 * resource is recorded on the matching user after each successful send.
 */
package com.dorrinia.im.tigase.bridge.conversation;

import com.dorrinia.im.external.IMContactID;

import java.util.logging.Level;
import java.util.logging.Logger;

import tigase.xmpp.JID;

public class Conversation {
    private static final Logger LOGGER = Logger.getLogger(Conversation.class.getName());

    private final ConversationJID user1;
    private final ConversationJID user2;

    /**
     * The IM-side conversation id, which is also the key under which ConversationManager stores
     * this object.
     */
    private final Integer conversationId;

    /**
     * Orders the users by their string form, so user1 never sorts after user2. This is the same
     * ordering ConversationManager.getConversation applies before it searches.
     */
    public Conversation(ConversationJID user1, ConversationJID user2, Integer conversationId) {
        if (user1.compareTo(user2) > 0) {
            this.user2 = user1;
            this.user1 = user2;
        }
        else {
            this.user1 = user1;
            this.user2 = user2;
        }
        this.conversationId = conversationId;
    }

    public ConversationJID getUser1() {
        return user1;
    }

    public ConversationJID getUser2() {
        return user2;
    }

    /**
     * Returns user2 only when c matches user1 without resource. Any other argument, including one
     * matching neither user, gives user1.
     */
    public ConversationJID getOther(ConversationJID c) {
        return (c.equalsWithoutResource(user1)) ? user2 : user1;
    }

    public ConversationJID getOther(IMContactID c) {
        return (user1.equalsWithoutResource(new ConversationJID(c))) ? user2 : user1;
    }

    public Integer getConversationId() {
        return conversationId;
    }

    @Override
    public String toString() {
        return "ID: " + conversationId + " user1: " + user1 + " user2: " + user2;
    }

    /**
     * Matches the sender's bare JID case-insensitively against each user. It then stores the
     * sender's resource on that user's shared ConversationJID object, which also changes that
     * object's string form, equals and hashCode.
     */
    public synchronized void updateSenderResource(JID sender) {
        ConversationJID tmp = null;
        if (user1.equalsWithoutResource(sender)) {
            tmp = user1;
        }
        else if (user2.equalsWithoutResource(sender)) {
            tmp = user2;
        }
        if (tmp != null) {
            LOGGER.log(Level.FINE, "IM Bridge: Updating resource to {0} for user {1} in conversation {2}.", new Object[]{sender.getResource(), tmp, toString()});
            tmp.setResource(sender.getResource());
        }
        else {
            LOGGER.log(Level.INFO, "IM Bridge: Can't update resource for sender {0} in conversation {1}.", new Object[]{sender, toString()});
        }
    }
}
