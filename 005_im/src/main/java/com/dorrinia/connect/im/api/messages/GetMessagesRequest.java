/*
 * Carries the parameters of an im.getMessages call, read by Jackson from the JSON keys
 * conversationId, currentMessageId and count; GetMessagesHandler passes all three unchanged to
 * MessagesStore.getMessages.
 */
package com.dorrinia.connect.im.api.messages;

import com.fasterxml.jackson.annotation.JsonProperty;

public class GetMessagesRequest
{
  public static final String METHOD = "im.getMessages";

  @JsonProperty("conversationId")
  long conversationId;

  @JsonProperty("currentMessageId")
  long currentMessageId;

  /**
   * Typed int here, while SubscribeMessagesRequest uses long for the same count key.
   */
  @JsonProperty("count")
  int count;


  public long getConversationId()
  {
    return this.conversationId;
  }

  public void setConversationId(long conversationId)
  {
    this.conversationId = conversationId;
  }

  public long getCurrentMessageId()
  {
    return this.currentMessageId;
  }

  public void setCurrentMessageId(long currentMessageId)
  {
    this.currentMessageId = currentMessageId;
  }

  public int getCount()
  {
    return this.count;
  }

  public void setCount(int count)
  {
    this.count = count;
  }
}
