// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.xmpp.impl;

import java.util.Map;
import java.util.Queue;

import tigase.db.NonAuthUserRepository;
import tigase.server.Packet;
import tigase.xml.Element;
import tigase.xmpp.Authorization;
import tigase.xmpp.PacketErrorTypeException;
import tigase.xmpp.StanzaType;
import tigase.xmpp.XMPPProcessor;
import tigase.xmpp.XMPPProcessorIfc;
import tigase.xmpp.XMPPResourceConnection;

/**
 * Session establishment: an authorized connection's request is confirmed.
 */
public class SessionBind extends XMPPProcessor implements XMPPProcessorIfc {

	public static final String XMLNS = "urn:ietf:params:xml:ns:xmpp-session";

	@Override
	public String id() {
		return XMLNS;
	}

	@Override
	public String[] supElements() {
		return new String[] {"session"};
	}

	@Override
	public String[] supNamespaces() {
		return new String[] {XMLNS};
	}

	@Override
	public Element[] supStreamFeatures(XMPPResourceConnection session) {
		if (session == null || !session.isAuthorized()) {
			return null;
		}
		Element feature = new Element("session");
		feature.setXMLNS(XMLNS);
		return new Element[] {feature};
	}

	@Override
	public void process(Packet packet, XMPPResourceConnection session, NonAuthUserRepository repo, Queue<Packet> results,
			Map<String, Object> settings) throws PacketErrorTypeException {
		if (session == null || session.isServerSession() || packet.getType() != StanzaType.set) {
			return;
		}
		results.offer(session.isAuthorized() ? packet.okResult((Element) null, 0)
				: Authorization.NOT_AUTHORIZED.getResponseMessage(packet, "You must authorize session first.", true));
	}
}
