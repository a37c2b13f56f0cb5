/*
 * Jackson-mapped data object for one conversation. It holds the id, read and delivery markers for
 * received and sent messages, the participants, the last event, a mute flag and the last-activity
 * text. Jackson can build it through the no-arg constructor, matching fields by their
 * @JsonProperty names, or callers can set every field at once with the full constructor. Counters
 * and flags are boxed types, so any of them may be null when absent.
 */
package com.dorrinia.im.external;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IMConversation {

    /**
     * Kind of change this instance reports, held in the event field.
     */
    public static enum ConversationEvent {
        Created, Updated, Delivered, Read;
    }

    
    @JsonProperty("conversationId")
    Integer conversationId;

    @JsonProperty("receivedUnreadCount")
    Integer receivedUnreadCount;

    @JsonProperty("receivedLastReadId")
    Integer receivedLastReadId;

    @JsonProperty("contacts")
    List<IMContactID> contacts;

    @JsonProperty("event")
    ConversationEvent event;

    @JsonProperty("muted")
    Boolean muted;

    @JsonProperty("lastActivity")
    String lastActivity;

    @JsonProperty("sentLastReadId")
    Integer sentLastReadId;

    @JsonProperty("sentLastDeliveredId")
    Integer sentLastDeliveredId;

    
    public IMConversation() {

    }

    /**
     * Watch the parameter order: otherParties fills contacts, and the eighth argument, lastReadId,
     * fills sentLastReadId rather than receivedLastReadId.
     */
    public IMConversation(Integer conversationId, Integer receivedUnreadCount, Integer receivedLastReadId,
            List<IMContactID> otherParties, ConversationEvent event, Boolean muted, String lastActivity,
            Integer lastReadId, Integer sentLastDeliveredId) {
        this.conversationId = conversationId;
        this.receivedUnreadCount = receivedUnreadCount;
        this.receivedLastReadId = receivedLastReadId;
        // Goes through setContacts so a null list becomes an empty ArrayList here as well. The
        // setter is final, so a subclass cannot change this step while the object is being
        // constructed.
        setContacts(otherParties);
        this.event = event;
        this.muted = muted;
        this.lastActivity = lastActivity;
        this.sentLastReadId = lastReadId;
        this.sentLastDeliveredId = sentLastDeliveredId;
    }

    public Integer getConversationId() {
        return conversationId;
    }

    public void setConversationId(Integer conversationId) {
        this.conversationId = conversationId;
    }

    public Integer getReceivedUnreadCount() {
        return receivedUnreadCount;
    }

    public void setReceivedUnreadCount(Integer receivedUnreadCount) {
        this.receivedUnreadCount = receivedUnreadCount;
    }

    public Integer getReceivedLastReadId() {
        return receivedLastReadId;
    }

    public void setReceivedLastReadId(Integer receivedLastReadId) {
        this.receivedLastReadId = receivedLastReadId;
    }

    /**
     * Returns the stored list itself, so changes the caller makes show up in this object. It can
     * be null if neither the full constructor nor setContacts ran.
     */
    public List<IMContactID> getContacts() {
        return contacts;
    }

    /**
     * A null argument becomes a new empty ArrayList. Any other list is kept by reference, not
     * copied.
     */
    final public void setContacts(List<IMContactID> contacts) {
        if (contacts == null) 
            this.contacts = new ArrayList<>();
        else
            this.contacts = contacts;
    }

    public ConversationEvent getEvent() {
        return event;
    }

    public void setEvent(ConversationEvent event) {
        this.event = event;
    }

    /**
     * Returns a boxed Boolean, so using it directly in a condition throws NullPointerException
     * when muted was never set.
     */
    public Boolean isMuted() {
        return muted;
    }

    public void setMuted(Boolean muted) {
        this.muted = muted;
    }

    public String getLastActivity() {
        return lastActivity;
    }

    public void setLastActivity(String lastActivity) {
        this.lastActivity = lastActivity;
    }

    public Integer getSentLastReadId() {
        return sentLastReadId;
    }

    public void setSentLastReadId(Integer sentLastReadId) {
        this.sentLastReadId = sentLastReadId;
    }

    public Integer getSentLastDeliveredId() {
        return sentLastDeliveredId;
    }

    public void setSentLastDeliveredId(Integer sentLastDeliveredId) {
        this.sentLastDeliveredId = sentLastDeliveredId;
    }

    /**
     * A null list prints as "null". Otherwise the output looks like "ID: 5 Contacts: [ann@corp,
     * bob@corp]", using IMContactID.toString for each entry.
     */
    @Override
    public String toString() {
        // Contacts may be null, since the no-arg constructor alone does not set them.
        return "ID: " + conversationId + " Contacts: " + Arrays.toString(contacts == null ? null : contacts.toArray());
    }

}
