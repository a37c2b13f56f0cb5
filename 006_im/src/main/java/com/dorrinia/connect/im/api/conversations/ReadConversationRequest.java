package com.dorrinia.connect.im.api.conversations;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Sets conversation to read.
 */
public class ReadConversationRequest {
    //Method name to call
    public static final String METHOD = "im.readConversation";
    
    //conversation ID to be read
    @JsonProperty("conversationId")
    long conversationId;
    //last read message id to which the conversation is read
    //unread count is cleared
    @JsonProperty("lastReadId")
    long lastReadId;
    
    /**
     * Both fields are primitive, so a missing lastReadId reads as 0. The store resets the unread
     * count to zero whatever the id is.
     */
    public long getConversationId() {
        return conversationId;
    }
    
    public void setConversationId(long conversationId) {
        this.conversationId = conversationId;
    }
    
    public long getLastReadId() {
        return lastReadId;
    }
    
    public void setLastReadId(long lastReadId) {
        this.lastReadId = lastReadId;
    }
}
