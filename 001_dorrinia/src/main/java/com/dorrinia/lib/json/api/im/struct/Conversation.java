/*
 * Holds the state of one instant-messaging conversation as mutable nullable fields. It has a
 * no-argument constructor, a full constructor in declaration order, and final accessors. The
 * conversationId has the Integer type that the im calls use to address a conversation. The
 * delivered and read fields are message ids of the same Integer type as Message.messageId. The
 * contacts are Strings and the event is a ConversationEvent constant. No field is checked or
 * derived from another.
 */
package com.dorrinia.lib.json.api.im.struct;

public class Conversation {

    private Integer conversationId;
    /**
     * A plain string; it is not parsed or compared to any other field.
     */
    private String lastActivity;
    /**
     * The sent and received read markers and the delivered marker are independent Integers.
     * Nothing keeps them ordered, and nothing recomputes receivedUnreadCount from them.
     */
    private Integer sentLastDeliveredId;
    private Integer sentLastReadId;
    private Integer receivedLastReadId;
    /**
     * Stored as given; a negative or null count is accepted.
     */
    private Integer receivedUnreadCount;
    /**
     * The array reference is kept, so later changes to it by the caller show through getContacts.
     */
    private String[] contacts;
    private ConversationEvent event;
    /**
     * Boxed Boolean, so null is a third state distinct from true and false.
     */
    private Boolean muted;

    public Conversation() {
    }

    /**
     * This is a complete constructor
     */
    public Conversation(Integer conversationId, String lastActivity, Integer sentLastDeliveredId, Integer sentLastReadId, Integer receivedLastReadId, Integer receivedUnreadCount, String[] contacts, ConversationEvent event, Boolean muted) {
        // Assigns the nine arguments in declaration order. The four middle Integer parameters sit
        // next to each other, so swapping two of them still compiles.
        this.conversationId = conversationId;
        this.lastActivity = lastActivity;
        this.sentLastDeliveredId = sentLastDeliveredId;
        this.sentLastReadId = sentLastReadId;
        this.receivedLastReadId = receivedLastReadId;
        this.receivedUnreadCount = receivedUnreadCount;
        this.contacts = contacts;
        this.event = event;
        this.muted = muted;
    }

    public final void setConversationId(Integer conversationId) {
        this.conversationId = conversationId;
    }

    public final Integer getConversationId() {
        return this.conversationId;
    }

    public final void setLastActivity(String lastActivity) {
        this.lastActivity = lastActivity;
    }

    public final String getLastActivity() {
        return this.lastActivity;
    }

    public final void setSentLastDeliveredId(Integer sentLastDeliveredId) {
        this.sentLastDeliveredId = sentLastDeliveredId;
    }

    public final Integer getSentLastDeliveredId() {
        return this.sentLastDeliveredId;
    }

    public final void setSentLastReadId(Integer sentLastReadId) {
        this.sentLastReadId = sentLastReadId;
    }

    public final Integer getSentLastReadId() {
        return this.sentLastReadId;
    }

    public final void setReceivedLastReadId(Integer receivedLastReadId) {
        this.receivedLastReadId = receivedLastReadId;
    }

    public final Integer getReceivedLastReadId() {
        return this.receivedLastReadId;
    }

    public final void setReceivedUnreadCount(Integer receivedUnreadCount) {
        this.receivedUnreadCount = receivedUnreadCount;
    }

    public final Integer getReceivedUnreadCount() {
        return this.receivedUnreadCount;
    }

    public final void setContacts(String[] contacts) {
        this.contacts = contacts;
    }

    public final String[] getContacts() {
        return this.contacts;
    }

    public final void setEvent(ConversationEvent event) {
        this.event = event;
    }

    public final ConversationEvent getEvent() {
        return this.event;
    }

    public final void setMuted(Boolean muted) {
        this.muted = muted;
    }

    public final Boolean getMuted() {
        return this.muted;
    }

    @Override
    public String toString() {
        // The contacts array prints as Java's default type and hash form, not as its elements.
        return "Conversation [conversationId=" + conversationId + ", lastActivity=" + lastActivity + ", sentLastDeliveredId=" + sentLastDeliveredId + ", sentLastReadId=" + sentLastReadId + ", receivedLastReadId=" + receivedLastReadId + ", receivedUnreadCount=" + receivedUnreadCount + ", contacts=" + contacts + ", event=" + event + ", muted=" + muted + "]";
    }

}
