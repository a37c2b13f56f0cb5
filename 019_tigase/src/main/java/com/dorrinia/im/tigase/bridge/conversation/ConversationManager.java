/*
 * Keeps the bridge's conversations in memory, keyed by IM conversation id, and finds them either
 * by id or by user pair. addConversation validates and registers an IM conversation, returning the
 * existing entry when the id is already known. All public methods share the instance monitor.
 */
package com.dorrinia.im.tigase.bridge.conversation;

import com.dorrinia.im.external.IMContactID;
import com.dorrinia.im.external.IMConversation;

import java.util.HashMap;
import java.util.Map;

public class ConversationManager {
    private ConversationJID createConversationJID(IMContactID contactId) {
        return new ConversationJID(contactId.getUserName(), contactId.getDomain());
    }

    /**
     * Rejects a missing id, a missing contact list, or any contact count other than two. A
     * duplicate id returns the object already stored, so its recorded resources are kept.
     */
    public synchronized Conversation addConversation(IMConversation imConversation) {
        if (imConversation.getConversationId() == null || imConversation.getContacts() == null || imConversation.getContacts().size() != 2) {
            throw new IllegalArgumentException("Invalid IM conversation with ID " + imConversation.getConversationId());
        }

        Conversation conversation = conversations.get(imConversation.getConversationId());
        if (conversation != null) {
            return conversation;
        }

        // The two contacts go into Conversation, which reorders them, so the list's own order does
        // not matter.
        ConversationJID user1 = createConversationJID(imConversation.getContacts().get(0));
        ConversationJID user2 = createConversationJID(imConversation.getContacts().get(1));
        conversation = new Conversation(user1, user2, imConversation.getConversationId());

        conversations.put(imConversation.getConversationId(), conversation);
        return conversation;
    }

    public synchronized void removeConversation(Integer id) {
        conversations.remove(id);
    }

    public synchronized Conversation getConversation(Integer id) {
        return conversations.get(id);
    }

    /**
     * Puts the pair in the same order the Conversation constructor uses, so callers may name the
     * users either way round.
     */
    public synchronized Conversation getConversation(ConversationJID user1, ConversationJID user2) {
        if (user1.compareTo(user2) > 0) {
            return getRawConversation(user2, user1);
        }
        else{
            return getRawConversation(user1, user2);
        }
    }

    public synchronized void clear() {
        conversations.clear();
    }

    /**
     * Scans every stored conversation and compares each stored user exactly, ignoring resource.
     * Cost grows with the number of conversations. When several match, the first one in HashMap
     * iteration order is returned; null means no match.
     */
    private Conversation getRawConversation(ConversationJID user1, ConversationJID user2) {
        Object[] res = conversations.entrySet().stream().filter((e) ->
                        (e.getValue().getUser1().equalsWithoutResource(user1) && e.getValue().getUser2().equalsWithoutResource(user2))).
                        toArray();
        return (res.length > 0) ? ((Map.Entry<Integer, Conversation>) res[0]).getValue() : null;
    }

    /**
     * Keyed by the IM conversation id; guarded by this manager's monitor.
     */
    private final Map<Integer, Conversation> conversations = new HashMap<>();
}
