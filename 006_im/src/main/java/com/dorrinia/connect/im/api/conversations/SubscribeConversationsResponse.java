package com.dorrinia.connect.im.api.conversations;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * List of {@link Conversation} objects under the JSON key "list".
 */
public class SubscribeConversationsResponse {
    
    @JsonProperty("list")
    private List<Conversation> list;
    
    public SubscribeConversationsResponse(List<Conversation> list) {
        this.list = list;
    }
    
    public List<Conversation> getList() {
        return list;
    }
}
