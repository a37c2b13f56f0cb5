package com.dorrinia.connect.im.api.messages;

import com.fasterxml.jackson.annotation.JsonProperty;

/** Represents sending message by impersonating user from Message.from property.
 *
 *  Argument markAsRead indicates, if the message should be marked as already read message.
 */

public class SendMessageOnBehalfRequest
{

  public static final String METHOD = "Server.sendMessageOnBehalf";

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
