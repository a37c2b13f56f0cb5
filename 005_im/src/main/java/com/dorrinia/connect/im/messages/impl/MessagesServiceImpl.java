/*
 * Provides the public messages service and an RPC service lifecycle hook. start only logs, and
 * unsubscribeAllMessages hands the session straight to the injected MessagesStore. Because
 * MessagesModule makes that store a singleton, the call clears the same subscriber map the
 * handlers fill.
 */
package com.dorrinia.connect.im.messages.impl;

import com.google.inject.Inject;
import com.dorrinia.connect.im.api.messages.MessagesService;
import com.dorrinia.connect.im.common.Identifier;
import com.dorrinia.connect.rpc.server.RpcService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MessagesServiceImpl implements RpcService, MessagesService
{
  private static final Logger LOG = LoggerFactory.getLogger(MessagesServiceImpl.class);

  private final MessagesStore messagesStorage;


  @Inject
  public MessagesServiceImpl(MessagesStore messagesStorage)
  {
    this.messagesStorage = messagesStorage;
  }

  @Override
  public void start()
  {
    LOG.info("Starting Messages service");
  }


  //------------------------------------------------------------------------
  /** MessageService interface methods
   * @see MessagesService
   */

  /* (non-Javadoc)
   * @see com.dorrinia.connect.im.api.messages.MessagesService#unsubscribeAllMessages(com.dorrinia.connect.im.common.Identifier)
   */
  @Override
  public void unsubscribeAllMessages(Identifier session)
  {
    // The store only logs an unknown session, so calling this twice for one session just logs on
    // the second call.
    this.messagesStorage.unsubscribeAllMessages(session);
  }

}
