// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.server;

import tigase.util.TigaseStringprepException;
import tigase.xml.Element;
import tigase.xmpp.JID;

/**
 * An iq packet; its stanza addresses come from the element's from/to attributes.
 */
public class Iq extends Packet {

	public Iq(Element elem) throws TigaseStringprepException {
		super(elem, jid(elem.getAttribute("from")), jid(elem.getAttribute("to")));
	}

	private static JID jid(String value) throws TigaseStringprepException {
		return value == null ? null : JID.jidInstance(value);
	}
}
