/*
 * Holds one contact's presence: a String contact id, a Status constant, free text and a date
 * string. It has a no-argument constructor, a full constructor and final accessors. The im and
 * Server presence results return arrays of this type. Nothing is validated.
 */
package com.dorrinia.lib.json.api.im.struct;

public class Presence {

    private String contactId;
    private Status status;
    private String text;
    /**
     * Kept as an unparsed string; no format is enforced here.
     */
    private String date;

    public Presence() {
    }

    /**
     * This is a complete constructor
     */
    public Presence(String contactId, Status status, String text, String date) {
        // Assigns the four arguments in declaration order. The text and date parameters are both
        // Strings, so swapping them compiles.
        this.contactId = contactId;
        this.status = status;
        this.text = text;
        this.date = date;
    }

    public final void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public final String getContactId() {
        return this.contactId;
    }

    public final void setStatus(Status status) {
        this.status = status;
    }

    public final Status getStatus() {
        return this.status;
    }

    public final void setText(String text) {
        this.text = text;
    }

    public final String getText() {
        return this.text;
    }

    public final void setDate(String date) {
        this.date = date;
    }

    public final String getDate() {
        return this.date;
    }

    @Override
    public String toString() {
        return "Presence [contactId=" + contactId + ", status=" + status + ", text=" + text + ", date=" + date + "]";
    }

}
