package com.dorrinia.im.external;

import java.util.List;

public interface UserImClient {

    void setPresence(IMPresence.Status toImStatus, String presenceText);

    ImResponseEnvelope<List<IMConversation>> subscribeConversations(Integer toImReqId);

    /**
     * User will see only messages in context of conversation.
     *
     * @param requestId
     * @param conversationId
     * @param lastKnownMessageIdInConversation
     */
    ImResponseEnvelope<List<IMMessage>> subscribeMessages(Integer requestId, Integer conversationId, Integer lastKnownMessageIdInConversation);

    /**
     * Message sent by user to another party.
     * <p>
     * This method must be duplicate resistant so if the message already exists
     * in storage do nothing, except from sending it to the recipient.
     *
     * @param imMessage
     * @return message unique ID for particular conversation
     */
    Integer sendMessage(IMMessage imMessage, Boolean useQuot);

    public IMConversation createConversation(List<IMContactID> recipients);

    /**
     * Returns a primitive int, unlike ImService.generateRequestId, and is autoboxed when passed to
     * the subscribe methods.
     */
    int generateRequestId();

    void readConversation(Integer conversationId, Integer messageId);
}
