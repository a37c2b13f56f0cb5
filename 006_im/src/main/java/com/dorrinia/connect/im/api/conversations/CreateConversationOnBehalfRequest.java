/*
 * Carries the JSON parameters of the Server.createConversationOnBehalf call: the user on whose
 * behalf the conversation is made and the set of contacts to put in it.
 */
package com.dorrinia.connect.im.api.conversations;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.dorrinia.connect.im.common.Identifier;

import java.util.Set;

/**
 * RpcRequest parameters to create a conversation on behalf of the initiator user.
 */
public class CreateConversationOnBehalfRequest {
    //Method name to call
    public static final String METHOD = "Server.createConversationOnBehalf";
    
    /**
     * Package-private, like contacts; Jackson fills it through the annotation, and it stays null
     * when the JSON omits the key.
     */
    @JsonProperty("initiator")
    Identifier initiator; 
    
    @JsonProperty("contacts")
    Set<Identifier> contacts;

    public Set<Identifier> getContacts() {
        return contacts;
    }

    public void setContacts(Set<Identifier> contacts) {
        this.contacts = contacts;
    }

    public Identifier getInitiator() {
        return initiator;
    }

    public void setInitiator(Identifier initiator) {
        this.initiator = initiator;
    }
}
