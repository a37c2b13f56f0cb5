// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.server;

import tigase.xml.Element;
import tigase.xmpp.JID;
import tigase.xmpp.StanzaType;

/**
 * A message packet.
 */
public class Message extends Packet {

	private Message(Element elem, JID from, JID to) {
		super(elem, from, to);
	}

	/**
	 * Builds a message; body, subject and thread are taken as escaped character data, and null
	 * values leave their parts out.
	 */
	public static Packet getMessage(JID from, JID to, StanzaType type, String body, String subject, String thread, String id) {
		Element message = new Element("message");
		message.setXMLNS("jabber:client");
		if (from != null) {
			message.setAttribute("from", from.toString());
		}
		if (to != null) {
			message.setAttribute("to", to.toString());
		}
		if (type != null) {
			message.setAttribute("type", type.name());
		}
		message.setAttribute("id", id);
		if (body != null) {
			message.addChild(new Element("body", body));
		}
		if (subject != null) {
			message.addChild(new Element("subject", subject));
		}
		if (thread != null) {
			message.addChild(new Element("thread", thread));
		}
		return new Message(message, from, to);
	}
}
