/*
 * Exposes one operation to other modules: removing all message subscriptions held by a client
 * session.
 */
package com.dorrinia.connect.im.api.messages;

import com.dorrinia.connect.im.common.Identifier;

public interface MessagesService
{

  void unsubscribeAllMessages(Identifier session);

}
