/*
 * Contract for handing outgoing packets, one at a time or as a queue, to the server.
 */
package com.dorrinia.im.tigase;

import java.util.Queue;

import tigase.server.Packet;

public interface PacketSender {

	boolean processOutPacket(Packet packet);

	boolean processOutPacket(Queue<Packet> packets);

}
