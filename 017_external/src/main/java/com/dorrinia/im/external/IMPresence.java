/*
 * Jackson-mapped presence of one contact: its status, free text and the time it has held since.
 */
package com.dorrinia.im.external;

import com.fasterxml.jackson.annotation.JsonProperty;

public class IMPresence {

    public static enum Status {
        offline, invisible, dnd, away, available;
    }

    @JsonProperty("contactId")
    IMContactID contactId;

    @JsonProperty("status")
    Status status;

    @JsonProperty("text")
    String text;

    /**
     * Serialized under the JSON name "date", although the field and accessors use "since".
     */
    @JsonProperty("date")
    String since;

    
    public IMPresence() {
    }
    
    /**
     * toImStatus fills status.
     */
    public IMPresence(IMContactID contactId, Status toImStatus, String text) {
        this.contactId = contactId;
        this.status = toImStatus;
        this.text = text;
    }

    
    public IMContactID getContactId() {
        return contactId;
    }

    /**
     * Takes a string, not an IMContactID, and splits it on "@". For example, "bob@corp" gives user
     * "bob" and domain "corp". "a@b@c" and "bob@" both throw IllegalArgumentException, because
     * they do not split into exactly two parts.
     */
    public void setContactId(String contactId) {
        this.contactId = new IMContactID(contactId);
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getSince() {
        return since;
    }

    public void setSince(String since) {
        this.since = since;
    }
        
    

}
