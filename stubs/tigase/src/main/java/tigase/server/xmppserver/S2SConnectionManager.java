// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.server.xmppserver;

import java.util.logging.Level;
import java.util.logging.Logger;

import tigase.server.ConnectionManager;
import tigase.server.Packet;
import tigase.server.PacketFilterIfc;
import tigase.server.QueueType;
import tigase.xmpp.Authorization;
import tigase.xmpp.PacketErrorTypeException;
import tigase.xmpp.StanzaType;

/**
 * Server-to-server connections. Without a network listener no remote server is reached: requests
 * and messages for remote domains are answered with remote-server-not-found, other packets are
 * dropped. The queue filters see the packets on their way out (OUT_QUEUE) and in (IN_QUEUE).
 */
public class S2SConnectionManager extends ConnectionManager {

	private static final Logger LOG = Logger.getLogger(S2SConnectionManager.class.getName());

	public void processPacket(Packet packet) {
		StanzaType type = packet.getType();
		boolean answer = ("message".equals(packet.getElemName()) || "iq".equals(packet.getElemName()))
				&& type != StanzaType.error && type != StanzaType.result && type != StanzaType.groupchat;
		if (answer) {
			try {
				Packet error = Authorization.REMOTE_SERVER_NOT_FOUND.getResponseMessage(packet, "No connection to the remote server.", true);
				error.setPacketTo(null);
				error.setPacketFrom(null);
				addOutPacket(error);
			} catch (PacketErrorTypeException e) {
				LOG.log(Level.FINEST, "No answer to an error");
			}
		} else {
			LOG.log(Level.FINE, "No connection to the remote server, packet dropped: {0}", packet);
		}
	}

	public void putFilter(PacketFilterIfc filter, QueueType type) {
		addFilter(filter, type);
	}
}
