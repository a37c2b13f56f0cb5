// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.xmpp.impl;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import tigase.db.NonAuthUserRepository;
import tigase.db.TigaseDBException;
import tigase.server.Packet;
import tigase.xml.Element;
import tigase.xmpp.BareJID;
import tigase.xmpp.JID;
import tigase.xmpp.NoConnectionIdException;
import tigase.xmpp.NotAuthorizedException;
import tigase.xmpp.StanzaType;
import tigase.xmpp.XMPPProcessor;
import tigase.xmpp.XMPPProcessorIfc;
import tigase.xmpp.XMPPResourceConnection;
import tigase.xmpp.impl.roster.RosterAbstract;
import tigase.xmpp.impl.roster.RosterElement;
import tigase.xmpp.impl.roster.RosterFactory;

/**
 * presence: a presence without recipient is kept as the connection's presence and broadcast to
 * the buddies (stored contacts with subscription from or both, and the buddies of the dynamic
 * rosters) and to the user's own resources; the first available one also probes the buddies.
 * Directed presences are passed on. Probes are answered for buddies.
 */
public class Presence extends XMPPProcessor implements XMPPProcessorIfc {

	private static final Logger LOG = Logger.getLogger(Presence.class.getName());

	public static final String ID = "presence";

	private final RosterAbstract roster = RosterFactory.getRosterImplementation(true);
	private List<DynamicRosterIfc> dynamicRosters = new ArrayList<>();
	private JabberIqRoster.GetRosterHandler getHandler;

	@Override
	public String id() {
		return ID;
	}

	@Override
	public String[] supElements() {
		return new String[] {"presence"};
	}

	@Override
	public String[] supNamespaces() {
		return new String[] {"jabber:client"};
	}

	@Override
	public void init(Map<String, Object> settings) throws TigaseDBException {
		dynamicRosters = DynamicRosters.load(settings);
		getHandler = (JabberIqRoster.GetRosterHandler) settings.get(JabberIqRoster.GetRosterHandler.class.getName());
	}

	@Override
	public void process(Packet packet, XMPPResourceConnection session, NonAuthUserRepository repo, Queue<Packet> results,
			Map<String, Object> settings) {
		try {
			if (session == null || session.isServerSession() || !session.isAuthorized()
					|| !session.getConnectionId().equals(packet.getPacketFrom())) {
				return;
			}
			StanzaType type = packet.getType();
			if (packet.getStanzaTo() != null) {
				// Directed presences, subscription requests among them, are only copied on here
				// and the stored roster is left as it is, whereas the Tigase server also updates
				// the subscription states for these as RFC 6121 asks.
				results.offer(packet.copyElementOnly());
			} else if (type == null || type == StanzaType.available || type == StanzaType.unavailable) {
				boolean initial = session.getPresence() == null && type != StanzaType.unavailable;
				session.setPresence(packet.getElement().clone());
				broadcast(packet.getElement(), session, results);
				if (initial) {
					// Probes go to the same from/both contacts that the presence is broadcast to,
					// whereas the Tigase server, following RFC 6121, probes the contacts with
					// subscription to or both, whose presence the user receives.
					for (JID buddy : buddies(session)) {
						Element probe = new Element("presence", new String[] {"type", "from", "to"},
								new String[] {StanzaType.probe.name(), session.getBareJID().toString(), buddy.toString()});
						results.offer(Packet.packetInstance(probe, JID.jidInstance(session.getBareJID()), buddy));
					}
				}
			}
		} catch (NotAuthorizedException | NoConnectionIdException e) {
			LOG.log(Level.FINE, "Presence of an unknown session ignored: {0}", packet);
		}
	}

	/**
	 * Sends an unavailable presence for a connection that ends after an available one.
	 */
	public void stopped(XMPPResourceConnection session, Queue<Packet> results) {
		Element last = session.getPresence();
		if (session.isAuthorized() && last != null && !StanzaType.unavailable.name().equals(last.getAttribute("type"))) {
			Element unavailable = new Element("presence", new String[] {"type"}, new String[] {StanzaType.unavailable.name()});
			session.setPresence(unavailable);
			try {
				broadcast(unavailable, session, results);
			} catch (NotAuthorizedException | NoConnectionIdException e) {
				LOG.log(Level.FINE, "No unavailable presence for {0}", session);
			}
		}
	}

	/**
	 * Answers a probe with the presence of the session when the prober is its buddy.
	 */
	public void answerProbe(Packet probe, XMPPResourceConnection session, Queue<Packet> results) {
		try {
			Element presence = session.getPresence();
			JID prober = probe.getStanzaFrom();
			if (presence != null && isBuddy(session, prober.getBareJID())) {
				Element copy = presence.clone();
				copy.setAttribute("from", session.getJID().toString());
				copy.setAttribute("to", prober.toString());
				results.offer(Packet.packetInstance(copy, session.getJID(), prober));
			}
		} catch (NotAuthorizedException e) {
			LOG.log(Level.FINE, "Probe to an unauthorized session ignored");
		}
	}

	private void broadcast(Element presence, XMPPResourceConnection session, Queue<Packet> results)
			throws NotAuthorizedException, NoConnectionIdException {
		JID from = session.getJID();
		for (JID buddy : buddies(session)) {
			Element copy = presence.clone();
			copy.setAttribute("from", from.toString());
			copy.setAttribute("to", buddy.toString());
			results.offer(Packet.packetInstance(copy, from, buddy));
		}
		for (XMPPResourceConnection own : session.getParentSession().getActiveResources()) {
			Element copy = presence.clone();
			copy.setAttribute("from", from.toString());
			copy.setAttribute("to", own.getJID().toString());
			Packet packet = Packet.packetInstance(copy, from, own.getJID());
			packet.setPacketTo(own.getConnectionId());
			results.offer(packet);
		}
	}

	private Set<JID> buddies(XMPPResourceConnection session) throws NotAuthorizedException {
		Set<JID> result = new LinkedHashSet<>();
		try {
			for (RosterElement element : roster.getRoster(session).values()) {
				if (element.getSubscription() == RosterAbstract.SubscriptionType.both
						|| element.getSubscription() == RosterAbstract.SubscriptionType.from) {
					result.add(JID.jidInstance(element.getJid()));
				}
			}
		} catch (TigaseDBException e) {
			LOG.log(Level.INFO, "Stored roster of " + session + " not readable", e);
		}
		for (DynamicRosterIfc dynamic : dynamicRosters) {
			JID[] buddies = dynamic.getBuddies(session);
			if (buddies != null) {
				for (JID buddy : buddies) {
					result.add(JID.jidInstance(buddy.getBareJID()));
				}
			}
		}
		result.remove(JID.jidInstance(session.getBareJID()));
		return result;
	}

	private boolean isBuddy(XMPPResourceConnection session, BareJID other) throws NotAuthorizedException {
		try {
			if (getHandler != null) {
				RosterAbstract.SubscriptionType type = getHandler.getBuddySubscription(session, JID.jidInstance(other));
				if (type == RosterAbstract.SubscriptionType.both || type == RosterAbstract.SubscriptionType.from) {
					return true;
				}
			}
		} catch (TigaseDBException e) {
			LOG.log(Level.INFO, "Subscription of " + other + " not readable", e);
		}
		return buddies(session).contains(JID.jidInstance(other));
	}
}
