// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.xmpp.impl;

import java.util.Map;
import java.util.Queue;
import java.util.UUID;

import tigase.db.NonAuthUserRepository;
import tigase.db.TigaseDBException;
import tigase.server.Packet;
import tigase.xml.Element;
import tigase.xmpp.Authorization;
import tigase.xmpp.JID;
import tigase.xmpp.NoConnectionIdException;
import tigase.xmpp.NotAuthorizedException;
import tigase.xmpp.PacketErrorTypeException;
import tigase.xmpp.ResourceValidator;
import tigase.xmpp.StanzaType;
import tigase.xmpp.XMPPProcessor;
import tigase.xmpp.XMPPProcessorIfc;
import tigase.xmpp.XMPPResourceConnection;

/**
 * Resource binding. A client (c2s) connection gets the resource it asks for unless it is empty,
 * taken or refused by the ResourceValidator setting; then it gets "def-resource-prefix" and a
 * generated part.
 */
public class BindResource extends XMPPProcessor implements XMPPProcessorIfc {

	public static final String XMLNS = "urn:ietf:params:xml:ns:xmpp-bind";

	private String prefix = "tigase-";
	private ResourceValidator validator;

	@Override
	public String id() {
		return XMLNS;
	}

	@Override
	public String[] supElements() {
		return new String[] {"bind"};
	}

	@Override
	public String[] supNamespaces() {
		return new String[] {XMLNS};
	}

	@Override
	public void init(Map<String, Object> settings) throws TigaseDBException {
		if (settings.get("def-resource-prefix") != null) {
			prefix = settings.get("def-resource-prefix").toString();
		}
		validator = (ResourceValidator) settings.get(ResourceValidator.class.getName());
	}

	@Override
	public Element[] supStreamFeatures(XMPPResourceConnection session) {
		if (session == null || !session.isAuthorized() || session.getResource() != null) {
			return null;
		}
		Element bind = new Element("bind");
		bind.setXMLNS(XMLNS);
		return new Element[] {bind};
	}

	@Override
	public void process(Packet packet, XMPPResourceConnection session, NonAuthUserRepository repo, Queue<Packet> results,
			Map<String, Object> settings) throws PacketErrorTypeException {
		try {
			if (session == null || session.isServerSession() || !session.getConnectionId().equals(packet.getPacketFrom())
					|| packet.getType() != StanzaType.set) {
				return;
			}
			if (!session.isAuthorized()) {
				results.offer(Authorization.NOT_AUTHORIZED.getResponseMessage(packet, "You must authorize session first.", true));
				return;
			}
			String requested = packet.getElemCData("iq/bind/resource");
			requested = requested == null ? null : requested.trim();
			boolean client = "c2s".equals(session.getConnectionId().getLocalpart());
			if (requested == null || requested.isEmpty() || (client && validator != null && !validator.isValid(requested))
					|| session.getParentSession().getResourceForJID(JID.jidInstanceNS(session.getBareJID(), requested)) != null) {
				requested = prefix + UUID.randomUUID().toString().substring(0, 8);
			}
			session.setResource(requested);
			Element bind = new Element("bind");
			bind.setXMLNS(XMLNS);
			bind.addChild(new Element("jid", session.getJID().toString()));
			results.offer(packet.okResult(bind, 0));
		} catch (NotAuthorizedException | NoConnectionIdException e) {
			results.offer(Authorization.NOT_AUTHORIZED.getResponseMessage(packet, "You must authorize session first.", true));
		}
	}
}
