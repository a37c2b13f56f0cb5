/*
 * Consumes one inbound packet; IMBridge answers InvalidRecipient with an error reply.
 */
package com.dorrinia.im.tigase.bridge.xmpp;

import tigase.server.Packet;

public interface IXmppPacketProcessor {

    void processPacket(Packet packet) throws InterruptedException, InvalidRecipient;
	
}
