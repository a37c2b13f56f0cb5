/*
 * A destination that a response envelope can be sent to asynchronously, tagged with the
 * ServerIdentifier it comes from.
 */
package com.dorrinia.connect.im.session;

import com.google.common.util.concurrent.ListenableFuture;
import com.dorrinia.connect.im.common.ServerIdentifier;
import com.dorrinia.connect.rpc.common.ResponseEnvelope;

public interface Channel {

    ListenableFuture<Void> send(ResponseEnvelope message, ServerIdentifier source);

}
