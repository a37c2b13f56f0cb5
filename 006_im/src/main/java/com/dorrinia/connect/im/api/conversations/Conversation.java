package com.dorrinia.connect.im.api.conversations;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.dorrinia.connect.im.common.Identifier;

import java.util.Date;
import java.util.Set;

/**
 * Represents a conversation that contains conversation ID, activity, users ...
 * There is one common class for listing, creating and updating a conversation.
 */
public class Conversation {

    //conversation ID
    @JsonProperty("conversationId")
    private long id;

    //last activity date
    @JsonProperty("lastActivity")
    private Date lastActivity;
    //identifier of last sent message that was successfully delivered
    @JsonProperty("sentLastDeliveredId")
    private Long sentLastDeliveredId;
    //identifier of last sent message that was successfully read by the recipient
    @JsonProperty("sentLastReadId")
    private Long sentLastReadId;
    //identifier of last read message by this client
    @JsonProperty("receivedLastReadId")
    private Long receivedLastReadId;

    //other users in conversation
    @JsonProperty("contacts")
    private Set<Identifier> contacts;

    //specifies, if the conversation just has been created / updated / deleted
    @JsonProperty("event")
    private ConversationEvent event;

    //count of unread messages received
    @JsonProperty("receivedUnreadCount")
    private Long receivedUnreadCount;

    //whether conversation is muted by logged user
    @JsonProperty("muted")
    private Boolean muted;

    /**
     * Creates empty data for {@link Conversation}. Only conversation id is set to -1. This is needed
     * for correct recovery from JSON.
     */
    public Conversation() {
        // Only the id is given a value here: -1 means no id has been set. The store builds partial
        // updates from this constructor, so every field it does not set stays null.
        this.id = -1;
    }
    
    /**
     * The contacts set is stored as passed, not copied, so later changes to it by the caller show
     * through.
     */
    public Conversation(long id, Date lastActivity, Long sentLastDeliveredId, Long sentLastReadId, 
            Long receivedLastReadId, Set<Identifier> contacts, ConversationEvent event,
            Long receivedUnreadCount, Boolean muted) {
        this.id = id;
        this.lastActivity = lastActivity;
        this.sentLastDeliveredId = sentLastDeliveredId;
        this.sentLastReadId = sentLastReadId;
        this.receivedLastReadId = receivedLastReadId;
        this.contacts = contacts;
        this.event = event;
        this.receivedUnreadCount = receivedUnreadCount;
        this.muted = muted;
    }
    
    public long getId() {
        return id;
    }
    
    public void setId(long id) {
        this.id = id;
    }
    
    public Date getLastActivity() {
        return lastActivity;
    }
    
    public void setLastActivity(Date lastActivity) {
        this.lastActivity = lastActivity;
    }
    
    public Long getSentLastDeliveredId() {
        return sentLastDeliveredId;
    }
    
    public void setSentLastDeliveredId(Long sentLastDeliveredId) {
        this.sentLastDeliveredId = sentLastDeliveredId;
    }
    
    public Long getSentLastReadId() {
        return sentLastReadId;
    }
    
    public void setSentLastReadId(Long sentLastReadId) {
        this.sentLastReadId = sentLastReadId;
    }
    
    public Long getReceivedLastReadId() {
        return receivedLastReadId;
    }
    
    public void setReceivedLastReadId(Long receivedLastReadId) {
        this.receivedLastReadId = receivedLastReadId;
    }
    
    public Set<Identifier> getContacts() {
        return contacts;
    }
    
    public void setContacts(Set<Identifier> contacts) {
        this.contacts = contacts;
    }
    
    public ConversationEvent getEvent() {
        return event;
    }
    
    public void setEvent(ConversationEvent event) {
        this.event = event;
    }
    
    public Long getReceivedUnreadCount() {
        return receivedUnreadCount;
    }
    
    public void setReceivedUnreadCount(Long receivedUnreadCount) {
        this.receivedUnreadCount = receivedUnreadCount;
    }
    
    /**
     * Returns Boolean, not boolean. It is null on partial updates that do not touch muting, and
     * unboxing that null throws NullPointerException.
     */
    public Boolean isMuted() {
        return muted;
    }
    
    public void setMuted(Boolean muted) {
        this.muted = muted;
    }
}
