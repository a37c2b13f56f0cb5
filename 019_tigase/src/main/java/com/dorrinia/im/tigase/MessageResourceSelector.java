package com.dorrinia.im.tigase;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import tigase.xml.Element;
import tigase.xmpp.JID;
import tigase.xmpp.NoConnectionIdException;
import tigase.xmpp.ResourceSelector;
import tigase.xmpp.StanzaType;
import tigase.xmpp.XMPPResourceConnection;
import tigase.xmpp.XMPPSession;

/**
 * Provides a bit more predictably behavior of message delivery. To resolve final
 * delivery resource selection more deeply. This class selects the best resource that
 * will be able to deliver particular message.
 */
public class MessageResourceSelector implements ResourceSelector {

	/**
	 * Show value from resource presence. That could be one of: chat, availible,
	 * away, xa, dnd or unknown.
	 *
	 * @see #hasLowerWeightThan(com.dorrinia.im.tigase.MessageResourceSelector.Show)
	 * @see #valueOf(tigase.xml.Element)
	 * @see #lowestWeight()
	 */
	public static enum Show {

		/**
		 * Declaration order is weight order, from chat (heaviest) to unknown (lightest);
		 * reordering changes which resource wins.
		 */
		chat, availible, away, xa, dnd, unknown;

		/**
		 * Compares show value with predefined other one and identifies if it
		 * has lower weight or not.
		 *
		 * @param show compared show value
		 * @return {@code true} if has lower weight; otherwise {@code false}.
		 */
		public boolean hasLowerWeightThan(Show show) {
			// A higher ordinal means a lower weight, e.g. away.hasLowerWeightThan(chat) is true.
			return this.ordinal() > show.ordinal();
		}

		/**
		 * Creates new show state from presence state.
		 *
		 * @param presence input presence
		 * @return {@link Show} value
		 */
		public static Show valueOf(Element presence) {
			if (presence == null) {
				return unknown;
			}
			// A missing or empty show means plain availability; a value that names no constant
			// maps to unknown.
			String show = presence.getCData("presence/show");
			if (show == null || show.isEmpty()) {
				return availible;
			} else {
				try {
					// Lower-cased first, so "DND" resolves to dnd.
					return Show.valueOf(show.toLowerCase());
				} catch (IllegalArgumentException e) {
					return unknown;
				}
			}
		}

		/**
		 * Returns lowest weight. Which is possible {@link Show} of the user.
		 *
		 * @return lowest weight of {@link Show}
		 */
		public static Show lowestWeight() {
			return unknown;
		}
	}

	@Override
	public Set<XMPPResourceConnection> preferredResources(JID to, StanzaType type, XMPPSession session)
			throws CanNotDeliver {

		Set<XMPPResourceConnection> result = new HashSet<>();

		if (type == null) {
			// A null type is handled as normal.
			type = StanzaType.normal;
		}

		if (hasResource(to)) {
			XMPPResourceConnection single = session != null ? session.getResourceForJID(to) : null;
			// An existing full-JID resource with non-negative priority gets the message alone;
			// otherwise only chat falls back to the best resources.
			if (single != null && single.getPriority() >= 0) {
				result.add(single);
			} else {
				switch (type) {
					case chat:
						highestPrefferedResources(result, session);
						break;
					default:
						throw new CanNotDeliver(CanNotDeliver.Action.serviceUnavailible,
							"User resource " + to.toString() + " is not available anymore.");
				}
			}
		} else {
			switch (type) {
				case chat:
				case normal:
					// The result can be empty, with no session or no eligible resource, and is
					// returned without an exception.
					highestPrefferedResources(result, session);
					break;
				case groupchat:
					throw new CanNotDeliver(CanNotDeliver.Action.serviceUnavailible,
						"Recipient resource must be specified for groupchat messages.");
				case headline:
					positivePriorityResources(result, session);
					// Headlines go to every resource with non-negative priority; with none, the
					// message is ignored.
					if (result.isEmpty()) {
						throw new CanNotDeliver(CanNotDeliver.Action.ignore,
							"Headline message ignored because no user resource with non-negative priority found.");
					}
					break;
				default:
					throw new CanNotDeliver(CanNotDeliver.Action.serviceUnavailible,
						"Message has incorrect message type " + type);
			}
		}
		return result;
	}

	/**
	 * Adds all resources with non-negative priority to resulted set.
	 *
	 * @param result resource connection result set
	 * @param session active session
	 * @see #positivePriorityResources(java.util.Set, java.util.List)
	 */
	public void positivePriorityResources(Set<XMPPResourceConnection> result, XMPPSession session) {
		if (session != null)
			positivePriorityResources(result, session.getActiveResources());
	}

	/**
	 * Adds all resources with non-negative priority to resulted set.
	 *
	 * @param result resource connection result set
	 * @param allResources list of all resources
	 * @see #positivePriorityResources(java.util.Set, tigase.xmpp.XMPPSession)
	 */
	public void positivePriorityResources(Set<XMPPResourceConnection> result, List<XMPPResourceConnection> allResources) {
		for (XMPPResourceConnection connection : allResources) {
			if (connection.getPriority() >= 0)
				result.add(connection);
		}
	}

	/**
	 * Converts the best possible resources to result set.
	 *
	 * @param result resource connection result set
	 * @param session active session
	 */
	public void highestPrefferedResources(Set<XMPPResourceConnection> result, XMPPSession session) {
		if (session != null) {
			highestPrefferedResources(result, session.getActiveResources());
		}
	}

	/**
	 * Converts all possible resources to result set.
	 *
	 * @param result resource connection result set
	 * @param allResources list of all resources
	 */
	public void highestPrefferedResources(Set<XMPPResourceConnection> result, List<XMPPResourceConnection> allResources) {

		// The search starts at the lowest weight and priority 0. Negative-priority and
		// unauthorized resources never compete.
		Show highestShow = Show.lowestWeight();
		int highestPriority = 0;
		XMPPResourceConnection ImConnection = null;


		for (XMPPResourceConnection connection : allResources) {
			if (connection.getPriority() >= 0 && connection.isAuthorized()) {

				try {
					JID connectioID = connection.getConnectionId();

					// An "im-bridge" connection is set aside and added at the end whatever its
					// show or priority; only the last one found is kept.
					if (connectioID!= null && connectioID.getLocalpart() != null && connectioID.getLocalpart().equals("im-bridge")) {
						ImConnection = connection;
						continue;
					}
				} catch (NoConnectionIdException ex) {
					// A connection without an id still competes normally.
					Logger.getLogger(MessageResourceSelector.class.getName()).log(Level.SEVERE, null, ex);
				}

				Show current = Show.valueOf(connection.getPresence());
				// Same show: equal priority accumulates, higher priority restarts the set. E.g.
				// away at 5, 5 and 3 keeps both 5s.
				if (highestShow.equals(current)) {
					if (highestPriority == connection.getPriority()) {
						result.add(connection);
					} else if (highestPriority < connection.getPriority()) {
						highestPriority = connection.getPriority();
						result.clear();
						result.add(connection);
					}
				} else if (highestShow.hasLowerWeightThan(current)) {
					highestShow = current;
					highestPriority = connection.getPriority();
					result.clear();
					result.add(connection);
				}
			}
		}

		if (ImConnection != null) {
			result.add(ImConnection);
		}
	}

	private boolean hasResource(JID to) {
		String resource = to.getResource();
		return resource != null && !resource.isEmpty();
	}
}
