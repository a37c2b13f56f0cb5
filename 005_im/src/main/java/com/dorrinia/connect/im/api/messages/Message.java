/*
 * Holds one message of a conversation, mapped by Jackson to the JSON keys messageId, text, event,
 * to, from and time. The no-argument constructor lets Jackson build it from request params. Only
 * id, from and time have setters, so just those can be filled in after construction; the text,
 * event and conversation are fixed once the object exists.
 */
package com.dorrinia.connect.im.api.messages;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.dorrinia.connect.im.common.Identifier;

import java.util.Date;

/** One message of a conversation; "to" is the conversation ID.
 */

public class Message
{
  @JsonProperty("messageId")
  Long id;

  @JsonProperty("text")
  String text;

  @JsonProperty("event")
  MessageEvent event;

  @JsonProperty("to")
  Long conversationId;

  @JsonProperty("from")
  Identifier from;

  @JsonProperty("time")
  Date time;


  public Message()
  {
  }

  public Message(Long id, String text, MessageEvent event, Long conversationId, Identifier from, Date time)
  {
    this.id = id;
    this.text = text;
    this.event = event;
    this.conversationId = conversationId;
    this.from = from;
    this.time = time;
  }

  public Long getId()
  {
    return this.id;
  }

  public void setId(Long id)
  {
    this.id = id;
  }

  public String getText()
  {
    return this.text;
  }

  public MessageEvent getEvent()
  {
    return this.event;
  }

  public Long getConversationId()
  {
    return this.conversationId;
  }

  public Identifier getFrom()
  {
    return this.from;
  }

  public void setFrom(Identifier from)
  {
    this.from = from;
  }

  public Date getTime()
  {
    return this.time;
  }

  public void setTime(Date time)
  {
    this.time = time;
  }
}
