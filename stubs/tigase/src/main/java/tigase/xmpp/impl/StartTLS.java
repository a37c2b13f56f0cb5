// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.xmpp.impl;

import java.util.Map;
import java.util.Queue;

import tigase.db.NonAuthUserRepository;
import tigase.server.Packet;
import tigase.xml.Element;
import tigase.xmpp.XMPPProcessor;
import tigase.xmpp.XMPPProcessorIfc;
import tigase.xmpp.XMPPResourceConnection;

/**
 * STARTTLS: the session is marked with session data "starttls" and answered with proceed. The
 * in-process connections have no bytes to encrypt, so nothing else changes on them.
 */
public class StartTLS extends XMPPProcessor implements XMPPProcessorIfc {

	public static final String XMLNS = "urn:ietf:params:xml:ns:xmpp-tls";
	public static final String ID = "starttls";

	protected static final Element[] F_REQUIRED = {feature(true)};
	protected static final Element[] F_NOT_REQUIRED = {feature(false)};

	private static Element feature(boolean required) {
		Element starttls = new Element("starttls");
		starttls.setXMLNS(XMLNS);
		if (required) {
			starttls.addChild(new Element("required"));
		}
		return starttls;
	}

	@Override
	public String id() {
		return ID;
	}

	@Override
	public String[] supElements() {
		return new String[] {"starttls"};
	}

	@Override
	public String[] supNamespaces() {
		return new String[] {XMLNS};
	}

	@Override
	public Element[] supStreamFeatures(XMPPResourceConnection session) {
		return session != null && !session.isAuthorized() && session.getSessionData(ID) == null ? F_NOT_REQUIRED : null;
	}

	@Override
	public void process(Packet packet, XMPPResourceConnection session, NonAuthUserRepository repo, Queue<Packet> results,
			Map<String, Object> settings) {
		if (session == null || session.isServerSession()) {
			return;
		}
		Element answer;
		if (session.getSessionData(ID) == null && !session.isAuthorized()) {
			session.putSessionData(ID, "true");
			answer = new Element("proceed");
		} else {
			answer = new Element("failure");
		}
		answer.setXMLNS(XMLNS);
		results.add(packet.swapFromTo(answer, null, null));
	}
}
