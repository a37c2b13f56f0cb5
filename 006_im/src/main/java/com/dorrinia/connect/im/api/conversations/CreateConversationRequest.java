package com.dorrinia.connect.im.api.conversations;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.dorrinia.connect.im.common.Identifier;

import java.util.Set;

/**
 * Request parameters to create a conversation with the given contacts.
 */
public class CreateConversationRequest {
    //Method name to call
    public static final String METHOD = "im.createConversation";
    
    /**
     * The store copies this set before removing the creator, so the caller's set is left
     * unchanged. Duplicate contacts collapse as in any Set.
     */
    @JsonProperty("contacts")
    Set<Identifier> contacts;

    public Set<Identifier> getContacts() {
        return contacts;
    }

    public void setContacts(Set<Identifier> contacts) {
        this.contacts = contacts;
    }
}
