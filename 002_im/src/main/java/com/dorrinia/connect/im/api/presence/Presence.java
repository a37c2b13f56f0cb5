package com.dorrinia.connect.im.api.presence;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.dorrinia.connect.im.common.Identifier;

import java.util.Date;

/**
 * Presence of one contact: status, status text and date of the last change.
 */
public class Presence {

    @JsonProperty("contactId")
    private Identifier contactId;

    @JsonProperty("status")
    private Status status;

    @JsonProperty("text")
    private String text;

    @JsonProperty("date")
    private Date date;

    public Presence(Identifier contactId, Status status, String text, Date date) {
        this.contactId = contactId;
        this.status = status;
        this.text = text;
        this.date = date;
    }

    public Identifier getContactId() {
        return contactId;
    }

    public Status getStatus() {
        return status;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
