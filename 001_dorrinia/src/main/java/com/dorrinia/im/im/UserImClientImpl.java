/*
 * Acts for one user: every method forwards to the ImApi that createUserImClient built from that
 * user's full name and the register id current at that time. Calls made here therefore go through
 * that per-user ImApi and not through the service's shared one. Arguments and results pass through
 * unchanged.
 */
package com.dorrinia.im.im;

import com.dorrinia.im.external.IMContactID;
import com.dorrinia.im.external.IMConversation;
import com.dorrinia.im.external.IMMessage;
import com.dorrinia.im.external.IMPresence;
import com.dorrinia.im.external.ImResponseEnvelope;
import com.dorrinia.im.external.UserImClient;

import java.util.List;

public class UserImClientImpl implements UserImClient {
    
    private final ImApi imApi;
    
    /**
     * Package-private, so clients are made inside this package, as
     * ImServiceImpl.createUserImClient does.
     */
    UserImClientImpl(ImApi imApi) {
        this.imApi = imApi;
    }

    @Override
    public void setPresence(IMPresence.Status status, String text) {
        imApi.setPresence(status, text);
    }

    @Override
    public ImResponseEnvelope<List<IMConversation>> subscribeConversations(Integer requestId) {
        return imApi.subscribeConversations(requestId);
    }

    @Override
    public ImResponseEnvelope<List<IMMessage>> subscribeMessages(Integer conversationId, Integer currentMessageId, Integer requestId) {
        return imApi.subscribeMessages(conversationId, currentMessageId, requestId);
    }

    @Override
    public Integer sendMessage(IMMessage message, Boolean markAsRead) {
        return imApi.sendMessage(message, markAsRead);
    }

    @Override
    public IMConversation createConversation(List<IMContactID> contacts) {
        return imApi.createConversation(contacts);
    }

    @Override
    public int generateRequestId() {
        return imApi.generateRequestId();
    }

    @Override
    public void readConversation(Integer conversationId, Integer msgIdRead) {
        imApi.readConversation(conversationId, msgIdRead);
    }
    
}
