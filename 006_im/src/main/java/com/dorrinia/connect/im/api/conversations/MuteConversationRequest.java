package com.dorrinia.connect.im.api.conversations;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Sets mute of conversation.
 */
public class MuteConversationRequest {
    //Method name to call
    public static final String METHOD = "im.muteConversation";
    
    //conversation ID to be muted or unmuted
    @JsonProperty("conversationId")
    long conversationId;
    //true of false whether the conversation will be muted or unmuted
    @JsonProperty("mute")
    boolean mute;
            
    /**
     * Both fields are primitive, so if the JSON leaves one out it keeps its default of 0 or false.
     * A missing mute flag therefore unmutes.
     */
    public long getConversationId() {
        return conversationId;
    }
    
    public void setConversationId(long conversationId) {
        this.conversationId = conversationId;
    }
    
    public boolean isMute() {
        return mute;
    }
    
    public void setMute(boolean mute) {
        this.mute = mute;
    }
}
