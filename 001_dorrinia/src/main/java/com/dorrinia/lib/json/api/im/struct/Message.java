/*
 * Holds one chat message as six mutable nullable fields with final accessors, a no-argument
 * constructor and a full constructor. The im and Server send calls take this type as their message
 * argument. The recipient is an Integer while the sender is a String, the same types as
 * conversationId and a contacts entry in Conversation. Time is a plain string.
 */
package com.dorrinia.lib.json.api.im.struct;

public class Message {

    private Integer messageId;
    private String text;
    private MessageEvent event;
    /**
     * to is an Integer like conversationId, but from is a String like the contact identifiers; the
     * two are not interchangeable.
     */
    private Integer to;
    private String from;
    private String time;

    public Message() {
    }

    /**
     * This is a complete constructor
     */
    public Message(Integer messageId, String text, MessageEvent event, Integer to, String from, String time) {
        // Stores all six arguments in declaration order with no checks.
        this.messageId = messageId;
        this.text = text;
        this.event = event;
        this.to = to;
        this.from = from;
        this.time = time;
    }

    public final void setMessageId(Integer messageId) {
        this.messageId = messageId;
    }

    public final Integer getMessageId() {
        return this.messageId;
    }

    public final void setText(String text) {
        this.text = text;
    }

    public final String getText() {
        return this.text;
    }

    public final void setEvent(MessageEvent event) {
        this.event = event;
    }

    public final MessageEvent getEvent() {
        return this.event;
    }

    public final void setTo(Integer to) {
        this.to = to;
    }

    public final Integer getTo() {
        return this.to;
    }

    public final void setFrom(String from) {
        this.from = from;
    }

    public final String getFrom() {
        return this.from;
    }

    public final void setTime(String time) {
        this.time = time;
    }

    public final String getTime() {
        return this.time;
    }

    @Override
    public String toString() {
        return "Message [messageId=" + messageId + ", text=" + text + ", event=" + event + ", to=" + to + ", from=" + from + ", time=" + time + "]";
    }

}
