package com.dorrinia.connect.im.api.messages;

import com.fasterxml.jackson.annotation.JsonProperty;

/** Represents sending of a new message.
 *
 * Argument markAsRead indicates, if the message should be marked as already read message.
 */

public class SendMessageRequest
{
  public static final String METHOD = "im.sendMessage";

  @JsonProperty("message")
  Message message;

  @JsonProperty("markAsRead")
  boolean markAsRead;


  public Message getMessage()
  {
    return this.message;
  }

  public void setMessage(Message message)
  {
    this.message = message;
  }

  public boolean isMarkAsRead()
  {
    return this.markAsRead;
  }

  public void setMarkAsRead(boolean markAsRead)
  {
    this.markAsRead = markAsRead;
  }
}
