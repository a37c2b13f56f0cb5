/*
 * Jackson-mapped data object for one chat message: id, text, activity event, target, sender and
 * time. Jackson fills each field by its @JsonProperty name after the no-arg constructor, or the
 * full constructor sets all of them at once. Nothing is validated, so any field may be null.
 */
package com.dorrinia.im.external;

import com.fasterxml.jackson.annotation.JsonProperty;

public class IMMessage {

    public enum MessageEvent {
        active, inactive;
    }

    @JsonProperty("messageId")
    Integer messageId;

    @JsonProperty("text")
    String text;
    
    @JsonProperty("event")
    MessageEvent event;
    
    /**
     * Unlike the sender, which is an IMContactID, the target is a plain Integer.
     */
    @JsonProperty("to")
    Integer to;
    
    @JsonProperty("from")
    IMContactID from;
    
    /**
     * Kept as a string; no parsing or format check happens here.
     */
    @JsonProperty("time")
    String time;

    
    public IMMessage() {
        
    }

    
    
    /**
     * The first argument fills messageId, and all arguments are stored unchecked.
     */
    public IMMessage(Integer id, String text, MessageEvent event, Integer to, IMContactID from, String time) {

        this.messageId = id;
        this.text = text;
        this.event = event;
        this.to = to;
        this.from = from;
        this.time = time;
    }



    public Integer getMessageId() {
        return messageId;
    }



    public void setMessageId(Integer messageId) {
        this.messageId = messageId;
    }



    public String getText() {
        return text;
    }



    public void setText(String text) {
        this.text = text;
    }

    public MessageEvent getEvent() {
        return event;
    }

    public void setEvent(MessageEvent event) {
        this.event = event;
    }

    public Integer getTo() {
        return to;
    }

    public void setTo(Integer to) {
        this.to = to;
    }

    public IMContactID getFrom() {
        return from;
    }

    public void setFrom(IMContactID from) {
        this.from = from;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }


    
    

    
}
