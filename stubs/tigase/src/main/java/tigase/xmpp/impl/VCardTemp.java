// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.xmpp.impl;

import java.util.List;
import java.util.Map;
import java.util.Queue;

import tigase.db.NonAuthUserRepository;
import tigase.db.TigaseDBException;
import tigase.server.Packet;
import tigase.xml.Element;
import tigase.xml.XMLParser;
import tigase.xmpp.Authorization;
import tigase.xmpp.JID;
import tigase.xmpp.NotAuthorizedException;
import tigase.xmpp.PacketErrorTypeException;
import tigase.xmpp.StanzaType;
import tigase.xmpp.XMPPException;
import tigase.xmpp.XMPPProcessor;
import tigase.xmpp.XMPPProcessorIfc;
import tigase.xmpp.XMPPResourceConnection;

/**
 * vcard-temp: users read and set their own vCard and read the vCards of others, stored under
 * "public/vcard-temp"/"vCard" of each user. process dispatches by where the packet comes from and
 * goes to.
 */
public class VCardTemp extends XMPPProcessor implements XMPPProcessorIfc {

	public static final String XMLNS = "vcard-temp";
	private static final String NODE = "public/vcard-temp";
	private static final String KEY = "vCard";

	@Override
	public String id() {
		return XMLNS;
	}

	@Override
	public String[] supElements() {
		return new String[] {"vCard"};
	}

	@Override
	public String[] supNamespaces() {
		return new String[] {XMLNS};
	}

	@Override
	public void process(Packet packet, XMPPResourceConnection session, NonAuthUserRepository repo, Queue<Packet> results,
			Map<String, Object> settings) throws XMPPException {
		if (session == null) {
			processNullSessionPacket(packet, repo, results, settings);
		} else if (session.isServerSession()) {
			processServerSessionPacket(packet, session, repo, results, settings);
		} else {
			JID connectionId = session.getConnectionId();
			if (connectionId.equals(packet.getPacketFrom())) {
				JID to = packet.getStanzaTo();
				if (to == null || (to.getResource() == null && session.isAuthorized() && session.isUserId(to.getBareJID()))) {
					processFromUserToServerPacket(connectionId, packet, session, repo, results, settings);
				} else {
					processFromUserOutPacket(connectionId, packet, session, repo, results, settings);
				}
			} else {
				processToUserPacket(packet, session, repo, results, settings);
			}
		}
	}

	/**
	 * The user's own vCard: get answers the stored one, set stores it.
	 */
	public void processFromUserToServerPacket(JID connectionId, Packet packet, XMPPResourceConnection session,
			NonAuthUserRepository repo, Queue<Packet> results, Map<String, Object> settings) throws PacketErrorTypeException {
		try {
			if (packet.getType() == StanzaType.get) {
				results.offer(packet.okResult(parse(session.getData(NODE, KEY, null)), 0));
			} else if (packet.getType() == StanzaType.set) {
				Element vcard = packet.getElement().getChild("vCard", XMLNS);
				session.setData(NODE, KEY, vcard == null ? null : vcard.toString());
				results.offer(packet.okResult((Element) null, 0));
			}
		} catch (NotAuthorizedException e) {
			results.offer(Authorization.NOT_AUTHORIZED.getResponseMessage(packet, "You must authorize session first.", true));
		} catch (TigaseDBException e) {
			results.offer(Authorization.INTERNAL_SERVER_ERROR.getResponseMessage(packet, "Failed to access vcard.", true));
		}
	}

	/**
	 * Requests of the user about others are passed on.
	 */
	public void processFromUserOutPacket(JID connectionId, Packet packet, XMPPResourceConnection session,
			NonAuthUserRepository repo, Queue<Packet> results, Map<String, Object> settings) throws PacketErrorTypeException {
		results.offer(packet.copyElementOnly());
	}

	/**
	 * A request for the vCard of a user that has no session here.
	 */
	public void processNullSessionPacket(Packet packet, NonAuthUserRepository repo, Queue<Packet> results,
			Map<String, Object> settings) throws PacketErrorTypeException {
		answerForUser(packet, repo, results);
	}

	/**
	 * A request for the vCard of a user with a session here.
	 */
	public void processToUserPacket(Packet packet, XMPPResourceConnection session, NonAuthUserRepository repo,
			Queue<Packet> results, Map<String, Object> settings) throws PacketErrorTypeException {
		answerForUser(packet, repo, results);
	}

	public void processServerSessionPacket(Packet packet, XMPPResourceConnection session, NonAuthUserRepository repo,
			Queue<Packet> results, Map<String, Object> settings) {
	}

	private void answerForUser(Packet packet, NonAuthUserRepository repo, Queue<Packet> results) throws PacketErrorTypeException {
		if (packet.getType() == StanzaType.get && packet.getStanzaTo() != null) {
			results.offer(packet.okResult(parse(repo.getPublicData(packet.getStanzaTo().getBareJID(), NODE, KEY, null)), 0));
		} else if (packet.getType() == StanzaType.set) {
			results.offer(Authorization.NOT_ALLOWED.getResponseMessage(packet, "Only the owner may change a vCard.", true));
		}
	}

	private static Element parse(String stored) {
		if (stored != null) {
			List<Element> parsed = XMLParser.parse(stored);
			if (!parsed.isEmpty()) {
				return parsed.get(0);
			}
		}
		Element empty = new Element("vCard");
		empty.setXMLNS(XMLNS);
		return empty;
	}
}
