/*
 * Wraps the created conversation under the JSON key "conversation", which callers read as
 * conversation.conversationId.
 */
package com.dorrinia.connect.im.api.conversations;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Result of creating a conversation.
 */
public class CreateConversationResponse {
    
    @JsonProperty("conversation")
    private Conversation conversation;
    
    public CreateConversationResponse(Conversation conversation) {
        this.conversation = conversation;
    }
    
    public Conversation getConversation() {
        return conversation;
    }
}
