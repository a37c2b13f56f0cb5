package com.dorrinia.connect.im.api.presence;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;

/**
 * Request parameters of "im.setPresence"; the date is set by the server.
 */
public class SetPresenceRequest {

    public static final String METHOD = "im.setPresence";

    @JsonProperty("status")
    private Status status;

    @JsonProperty("text")
    private String text;

    private Date date;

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

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
