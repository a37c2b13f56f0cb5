/*
 * Carries the single conversationId of an im.unsubscribeMessages call;
 * MessagesStore.unsubscribeMessages removes that conversation from the caller's session
 * subscriptions and only logs when none matches.
 */
package com.dorrinia.connect.im.api.messages;

import com.fasterxml.jackson.annotation.JsonProperty;

public class UnsubscribeMessagesRequest
{

  public static final String METHOD = "im.unsubscribeMessages";

  @JsonProperty("conversationId")
  long conversationId;


  public long getConversationId()
  {
    return this.conversationId;
  }

  public void setConversationId(long conversationId)
  {
    this.conversationId = conversationId;
  }
}
