/*
 * Sends messages and creates conversations on a user's behalf directly through the shared
 * ImService, with no IMConnection needed for that user; each method logs and then makes one
 * delegating call.
 */
package com.dorrinia.im.tigase.bridge.IM;

import com.dorrinia.im.external.IMContactID;
import com.dorrinia.im.external.IMConversation;
import com.dorrinia.im.external.IMMessage;
import com.dorrinia.im.external.ImService;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Support for offline messages
 */
public class IMServerConnection {

    private final ImService imClient;
    private static final Logger LOG = Logger.getLogger(IMConnection.class.getName());

    public IMServerConnection(ImService imClient) {
        this.imClient = imClient;
    }

    public void sendMessage(IMContactID sender, String text, Integer conversationID, boolean markAsRead) {
        LOG.log(Level.FINE, "IM Bridge: User {0} is is sending message to conversation {1} in offline mode.", new Object[]{sender, conversationID});
        // The message carries the sender as author, the active event and the target conversation
        // id; its first and last fields are left null, and markAsRead is passed through unchanged.
        imClient.sendMessageOnBehalf(new IMMessage(null, text, IMMessage.MessageEvent.active, conversationID, sender, null), markAsRead);
    }

    public IMConversation createConversation(IMContactID userID, IMContactID participant) {
        LOG.log(Level.INFO, "IM Bridge: Creating conversation between user {0} and {1}.", new Object[]{userID, participant});
        // The list holds only the one participant; the user is passed separately as the party on
        // whose behalf the conversation is created.
        List<IMContactID> participants = new ArrayList<>();
        participants.add(participant);
        return imClient.createConversationOnBehalf(userID, participants);
    }
}
