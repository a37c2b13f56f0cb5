package com.dorrinia.connect.im.api.conversations;

/**
 * Specifies event that occurred to a conversation.
 */
public enum ConversationEvent {
    /**
     * A partial update leaves event null, so null means none of these events applies.
     */
    Created, Updated, Deleted, 
}
