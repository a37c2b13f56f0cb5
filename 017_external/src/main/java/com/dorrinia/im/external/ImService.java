package com.dorrinia.im.external;

import java.util.List;

/**
 * Create IM service. This is main interface for implementing IM service
 * connector.
 *
 */
public interface ImService {

    /**
     *
     * @return Name of IM connected system user name as registered in
     * implementing system.
     */
    String getUserName();

    /**
     *
     * @return Password of IM connected system user. (encrypted or not)
     */
    String getPassword();

    /**
     * Generate unique request ID for IM service context.
     *
     * @return server request ID
     */
    Integer generateRequestId();

    /**
     * Register the signal handler used by the runtime when it needs to
     * suspend/resume.
     *
     * @param signalHandler handler to be notified
     */
    void register(ISingnalHandler signalHandler);

    /**
     * Unregister this service from signal handler so it will be exclude from
     * signal handler lifecycle.
     */
    void unregister();

    /**
     * Request for full presence lookup with the request ID.
     *
     * @param requestId
     * @return response envelope containing list of presences of other users
     */
    ImResponseEnvelope<List<IMPresence>> subscribeGlobalPresence(Integer requestId);

    /**
     * Creates the UserImClient handling the events of the given contact.
     *
     * @param owner identification of contact
     */
    UserImClient createUserImClient(IMContactID owner);

    /**
     *
     * Send message to recipient on behalf of its sender. This method must be
     * duplication resistant, so if the message already exists in storage do
     * nothing, except from sending it to the recipient.
     *
     * @param message
     * @param isUserOnline
     */
    void sendMessageOnBehalf(IMMessage message, boolean isUserOnline);

    /**
     * Create conversation with owner and recipients. If the conversation already
     * exists with these contacts then just return this conversation.
     * This method must be duplicate resistant similar as sendMessage.
     *
     * @param from
     * @param recipients
     * @return refreshed conversation
     */
    public IMConversation createConversationOnBehalf(IMContactID from, List<IMContactID> recipients);

}
