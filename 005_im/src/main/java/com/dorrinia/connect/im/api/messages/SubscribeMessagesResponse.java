package com.dorrinia.connect.im.api.messages;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/** List of messages, newest first, under the JSON key "list".
 */

public class SubscribeMessagesResponse
{
  @JsonProperty("list")
  List<Message> list;


  public SubscribeMessagesResponse(List<Message> list)
  {
    this.list = list;
  }

  public List<Message> getList()
  {
    return this.list;
  }
}
