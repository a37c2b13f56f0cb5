/*
 * Hands one message for one client to a delivery mechanism and returns a future. The last argument
 * is the source server, which MessageSender passes on when picking the RPC client.
 */
package com.dorrinia.connect.im.session.impl;

import com.google.common.util.concurrent.ListenableFuture;
import com.dorrinia.connect.im.common.Identifier;
import com.dorrinia.connect.im.common.ServerIdentifier;
import com.dorrinia.connect.rpc.common.ResponseEnvelope;

public interface MessageQueueClient {
    
    ListenableFuture<Void> push(ResponseEnvelope message, ServerIdentifier serverId, Identifier clientId, String timezone, ServerIdentifier ignoredServer);

}
