// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.xmpp.impl;

import java.util.Map;
import java.util.Queue;

import tigase.db.NonAuthUserRepository;
import tigase.server.Packet;
import tigase.xml.Element;
import tigase.xmpp.JID;
import tigase.xmpp.NoConnectionIdException;
import tigase.xmpp.StanzaType;
import tigase.xmpp.XMPPProcessor;
import tigase.xmpp.XMPPProcessorIfc;
import tigase.xmpp.XMPPResourceConnection;

/**
 * urn:xmpp:ping: a user's ping to another user is passed on; pings to the server or to a bare JID
 * here are answered.
 */
public class UrnXmppPing extends XMPPProcessor implements XMPPProcessorIfc {

	public static final String XMLNS = "urn:xmpp:ping";

	@Override
	public String id() {
		return XMLNS;
	}

	@Override
	public String[] supElements() {
		return new String[] {"ping"};
	}

	@Override
	public String[] supNamespaces() {
		return new String[] {XMLNS};
	}

	@Override
	public void process(Packet packet, XMPPResourceConnection session, NonAuthUserRepository repo, Queue<Packet> results,
			Map<String, Object> settings) {
		if (packet.getType() != StanzaType.get) {
			return;
		}
		JID to = packet.getStanzaTo();
		boolean fromUser;
		try {
			fromUser = session != null && !session.isServerSession() && session.getConnectionId().equals(packet.getPacketFrom());
		} catch (NoConnectionIdException e) {
			fromUser = false;
		}
		if (fromUser && to != null && to.getLocalpart() != null) {
			results.offer(packet.copyElementOnly());
		} else {
			results.offer(packet.okResult((Element) null, 0));
		}
	}
}
