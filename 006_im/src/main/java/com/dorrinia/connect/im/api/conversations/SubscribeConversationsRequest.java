package com.dorrinia.connect.im.api.conversations;

/**
 * Request to subscribe conversations. The result is list of {@link Conversation} objects.
 * Subscription is valid to client's current session.
 */
public class SubscribeConversationsRequest {
    //Method name to call
    public static final String METHOD = "im.subscribeConversations";
}
