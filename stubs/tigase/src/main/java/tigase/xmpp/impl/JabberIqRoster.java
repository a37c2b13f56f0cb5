// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.xmpp.impl;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;

import tigase.db.NonAuthUserRepository;
import tigase.db.TigaseDBException;
import tigase.server.Packet;
import tigase.xml.Element;
import tigase.xmpp.Authorization;
import tigase.xmpp.BareJID;
import tigase.xmpp.JID;
import tigase.xmpp.NoConnectionIdException;
import tigase.xmpp.NotAuthorizedException;
import tigase.xmpp.PacketErrorTypeException;
import tigase.xmpp.StanzaType;
import tigase.xmpp.XMPPProcessor;
import tigase.xmpp.XMPPProcessorIfc;
import tigase.xmpp.XMPPResourceConnection;
import tigase.xmpp.impl.roster.RosterAbstract;
import tigase.xmpp.impl.roster.RosterFactory;

/**
 * jabber:iq:roster. The roster a user gets is the stored roster plus the items of the dynamic
 * rosters ("dynamic-roster-classes"); its "ver" is the hash of calculateRoster. A change of a
 * contact that the GetRosterHandler manages goes to the SetRosterHandler; other changes are
 * stored and reported to the SetRosterListener. Each change is pushed to all of the user's
 * resources. The handlers are the settings under their interfaces' names.
 */
public class JabberIqRoster extends XMPPProcessor implements XMPPProcessorIfc {

	public static final String XMLNS = "jabber:iq:roster";

	private final RosterAbstract roster = RosterFactory.getRosterImplementation(true);
	private List<DynamicRosterIfc> dynamicRosters = new ArrayList<>();
	private GetRosterHandler getHandler;
	private SetRosterHandler setHandler;
	private SetRosterListener setListener;

	@Override
	public String id() {
		return XMLNS;
	}

	@Override
	public String[] supElements() {
		return new String[] {"query"};
	}

	@Override
	public String[] supNamespaces() {
		return new String[] {XMLNS};
	}

	@Override
	public void init(Map<String, Object> settings) throws TigaseDBException {
		dynamicRosters = DynamicRosters.load(settings);
		getHandler = (GetRosterHandler) settings.get(GetRosterHandler.class.getName());
		setHandler = (SetRosterHandler) settings.get(SetRosterHandler.class.getName());
		setListener = (SetRosterListener) settings.get(SetRosterListener.class.getName());
	}

	/**
	 * The roster text that its hash is made of: the stored contacts and the given items, ordered
	 * by JID.
	 */
	public static String calculateRoster(RosterAbstract roster, XMPPResourceConnection session, List<Element> items) throws Exception {
		List<Element> all = new ArrayList<>(roster.getRosterItems(session));
		if (items != null) {
			all.addAll(items);
		}
		all.sort(Comparator.comparing(item -> String.valueOf(item.getAttribute("jid"))));
		StringBuilder result = new StringBuilder();
		for (Element item : all) {
			result.append(item);
		}
		return result.toString();
	}

	@Override
	public void process(Packet packet, XMPPResourceConnection session, NonAuthUserRepository repo, Queue<Packet> results,
			Map<String, Object> settings) throws PacketErrorTypeException {
		try {
			if (session == null || session.isServerSession() || !session.getConnectionId().equals(packet.getPacketFrom())) {
				return;
			}
			if (packet.getStanzaTo() != null && !session.isUserId(packet.getStanzaTo().getBareJID())) {
				results.offer(Authorization.NOT_ALLOWED.getResponseMessage(packet, "Not your roster.", true));
				return;
			}
			if (packet.getType() == StanzaType.get) {
				List<Element> dynamic = dynamicItems(session);
				String hash = hash(session, dynamic);
				Element query = new Element("query");
				query.setXMLNS(XMLNS);
				// A "ver" sent by the client is never compared here, so the full roster always
				// comes back; the Tigase server supports RFC 6121 roster versioning, where an
				// unchanged version can be answered with an empty result.
				if (hash != null) {
					query.setAttribute("ver", hash);
				}
				query.addChildren(items(session, dynamic));
				results.offer(packet.okResult(query, 0));
			} else if (packet.getType() == StanzaType.set) {
				List<Element> items = packet.getElemChildren("iq/query");
				if (items != null) {
					for (Element item : items) {
						set(session, item, results);
					}
				}
				results.offer(packet.okResult((Element) null, 0));
			}
		} catch (NotAuthorizedException e) {
			results.offer(Authorization.NOT_AUTHORIZED.getResponseMessage(packet, "You must authorize session first.", true));
		} catch (NoConnectionIdException | TigaseDBException | RuntimeException e) {
			results.offer(Authorization.INTERNAL_SERVER_ERROR.getResponseMessage(packet, "Roster not available.", true));
		}
	}

	private void set(XMPPResourceConnection session, Element item, Queue<Packet> results)
			throws NotAuthorizedException, TigaseDBException, NoConnectionIdException {
		String jidValue = item.getAttribute("jid");
		if (jidValue == null) {
			return;
		}
		JID buddy = JID.jidInstanceNS(jidValue);
		boolean managed = getHandler != null && getHandler.manages(session, buddy);
		Element pushed;
		if ("remove".equals(item.getAttribute("subscription"))) {
			if (managed && setHandler != null) {
				setHandler.removeBuddy(session, buddy);
			} else {
				roster.removeBuddy(session, buddy.getBareJID());
				if (setListener != null) {
					setListener.removed(session, buddy);
				}
			}
			pushed = new Element("item", new String[] {"jid", "subscription"}, new String[] {buddy.getBareJID().toString(), "remove"});
		} else {
			List<Element> groupElements = item.getChildren();
			String[] groups = null;
			if (groupElements != null && !groupElements.isEmpty()) {
				groups = new String[groupElements.size()];
				for (int i = 0; i < groups.length; i++) {
					groups[i] = groupElements.get(i).getCData();
				}
			}
			if (managed && setHandler != null) {
				setHandler.addBuddy(session, buddy, item.getAttribute("name"), groups);
				pushed = null;
				for (DynamicRosterIfc dynamic : dynamicRosters) {
					pushed = pushed != null ? pushed : dynamic.getBuddyItem(session, buddy);
				}
			} else {
				roster.addBuddy(session, buddy.getBareJID(), tigase.xml.XMLUtils.unescape(item.getAttribute("name")), unescape(groups));
				if (setListener != null) {
					setListener.added(session, buddy);
				}
				pushed = roster.getRoster(session).get(buddy.getBareJID()).getRosterItem();
			}
		}
		if (pushed != null) {
			push(session, pushed, results);
		}
	}

	private static String[] unescape(String[] values) {
		if (values != null) {
			for (int i = 0; i < values.length; i++) {
				values[i] = tigase.xml.XMLUtils.unescape(values[i]);
			}
		}
		return values;
	}

	private void push(XMPPResourceConnection session, Element item, Queue<Packet> results)
			throws NotAuthorizedException, NoConnectionIdException {
		String hash;
		try {
			hash = hash(session, dynamicItems(session));
		} catch (TigaseDBException e) {
			hash = null;
		}
		for (XMPPResourceConnection resource : session.getParentSession().getActiveResources()) {
			Element iq = new Element("iq", new String[] {"type", "id", "to"},
					new String[] {StanzaType.set.name(), "rst" + session.nextStanzaId(), resource.getJID().toString()});
			Element query = new Element("query");
			query.setXMLNS(XMLNS);
			if (hash != null) {
				query.setAttribute("ver", hash);
			}
			query.addChild(item.clone());
			iq.addChild(query);
			Packet packet = Packet.packetInstance(iq, null, resource.getJID());
			packet.setPacketTo(resource.getConnectionId());
			results.offer(packet);
		}
	}

	private List<Element> dynamicItems(XMPPResourceConnection session) throws NotAuthorizedException {
		List<Element> result = new ArrayList<>();
		for (DynamicRosterIfc dynamic : dynamicRosters) {
			List<Element> items = dynamic.getRosterItems(session);
			if (items != null) {
				result.addAll(items);
			}
		}
		return result;
	}

	private List<Element> items(XMPPResourceConnection session, List<Element> dynamic) throws NotAuthorizedException, TigaseDBException {
		Map<String, Element> result = new LinkedHashMap<>();
		for (Element item : dynamic) {
			result.put(BareJID.bareJIDInstanceNS(item.getAttribute("jid")).toString(), item.clone());
		}
		for (Element item : roster.getRosterItems(session)) {
			result.putIfAbsent(item.getAttribute("jid"), item);
		}
		return new ArrayList<>(result.values());
	}

	private String hash(XMPPResourceConnection session, List<Element> dynamic) throws NotAuthorizedException, TigaseDBException {
		try {
			roster.updateRosterHash(calculateRoster(roster, session, dynamic), session);
		} catch (NotAuthorizedException | TigaseDBException e) {
			throw e;
		} catch (Exception e) {
			throw new TigaseDBException("Roster hash failed", e);
		}
		return (String) session.getCommonSessionData("rosterhash");
	}

	public interface GetRosterHandler {

		RosterAbstract.SubscriptionType getBuddySubscription(XMPPResourceConnection session, JID buddy)
				throws NotAuthorizedException, TigaseDBException;

		boolean manages(XMPPResourceConnection session, JID buddy) throws NotAuthorizedException, TigaseDBException;
	}

	public interface SetRosterHandler {

		void removeBuddy(XMPPResourceConnection session, JID buddy) throws NotAuthorizedException, TigaseDBException;

		void addBuddy(XMPPResourceConnection session, JID buddy, String name, String[] groups)
				throws NotAuthorizedException, TigaseDBException;

		void setBuddySubscription(XMPPResourceConnection session, RosterAbstract.SubscriptionType subscription, JID buddy)
				throws NotAuthorizedException, TigaseDBException;
	}

	public interface SetRosterListener {

		void added(XMPPResourceConnection session, JID buddy) throws NotAuthorizedException, TigaseDBException;

		void removed(XMPPResourceConnection session, JID buddy) throws NotAuthorizedException, TigaseDBException;
	}
}
