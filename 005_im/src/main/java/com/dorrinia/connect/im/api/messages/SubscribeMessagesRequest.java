/*
 * Carries the parameters of an im.subscribeMessages call as JSON-mapped fields; its conversation,
 * starting message id and count match the parameters of MessagesStore.subscribeMessages, which
 * registers the subscription and reads the first batch.
 */
package com.dorrinia.connect.im.api.messages;

import com.fasterxml.jackson.annotation.JsonProperty;

public class SubscribeMessagesRequest
{
  public static final String METHOD = "im.subscribeMessages";

  @JsonProperty("conversationId")
  long conversationId;

  @JsonProperty("currentMessageId")
  long currentMessageId;

  /**
   * Declared long, unlike the int count of GetMessagesRequest; the persistent read for
   * subscriptions also takes a long.
   */
  @JsonProperty("count")
  long count;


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

  public long getCount()
  {
    return this.count;
  }

  public void setCount(long count)
  {
    this.count = count;
  }
}
