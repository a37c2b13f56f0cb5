// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.server;

import tigase.xml.Element;
import tigase.xmpp.JID;
import tigase.xmpp.StanzaType;

/**
 * Commands that components send each other as iq with a commands-namespace child named by node:
 * STREAM_OPENED and STREAM_CLOSED (connection to sess-man), GETFEATURES (c2s asks sess-man for
 * the stream features), CLOSE (sess-man tells the connection's owner to close it),
 * CHECK_USER_CONNECTION.
 */
public enum Command {
	STREAM_OPENED, STREAM_CLOSED, GETFEATURES, CLOSE, CHECK_USER_CONNECTION;

	public static Command valueof(String node) {
		for (Command command : values()) {
			if (command.name().equals(node)) {
				return command;
			}
		}
		return null;
	}

	/**
	 * A command packet routed from one component or connection to another.
	 */
	public Packet getPacket(JID from, JID to, String id) {
		Element iq = new Element("iq", new String[] {"type", "id"}, new String[] {StanzaType.set.name(), id});
		if (to != null) {
			iq.setAttribute("to", to.toString());
		}
		iq.addChild(new Element("command", new String[] {"xmlns", "node"}, new String[] {Packet.COMMANDS_XMLNS, name()}));
		Packet packet = Packet.packetInstance(iq, null, to);
		packet.setPacketFrom(from);
		packet.setPacketTo(to);
		return packet;
	}
}
