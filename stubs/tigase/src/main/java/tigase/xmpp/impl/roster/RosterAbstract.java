// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.xmpp.impl.roster;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import tigase.db.TigaseDBException;
import tigase.xml.Element;
import tigase.xmpp.BareJID;
import tigase.xmpp.NotAuthorizedException;
import tigase.xmpp.XMPPResourceConnection;

/**
 * A user's stored roster, read and written through the session.
 */
public abstract class RosterAbstract {

	public enum SubscriptionType {
		none, none_pending_out, none_pending_in, none_pending_out_in, to, to_pending_in, from, from_pending_out, both, remove
	}

	/**
	 * The session's stored roster by contact.
	 */
	public abstract Map<BareJID, RosterElement> getRoster(XMPPResourceConnection session) throws NotAuthorizedException, TigaseDBException;

	public abstract void saveRoster(XMPPResourceConnection session, Map<BareJID, RosterElement> roster)
			throws NotAuthorizedException, TigaseDBException;

	public List<Element> getRosterItems(XMPPResourceConnection session) throws NotAuthorizedException, TigaseDBException {
		List<Element> result = new ArrayList<>();
		for (RosterElement element : getRoster(session).values()) {
			result.add(element.getRosterItem());
		}
		return result;
	}

	public void addBuddy(XMPPResourceConnection session, BareJID buddy, String name, String[] groups)
			throws NotAuthorizedException, TigaseDBException {
		Map<BareJID, RosterElement> roster = getRoster(session);
		RosterElement old = roster.get(buddy);
		roster.put(buddy, new RosterElement(buddy, name, groups, old == null ? SubscriptionType.none : old.getSubscription()));
		saveRoster(session, roster);
	}

	public boolean removeBuddy(XMPPResourceConnection session, BareJID buddy) throws NotAuthorizedException, TigaseDBException {
		Map<BareJID, RosterElement> roster = getRoster(session);
		boolean removed = roster.remove(buddy) != null;
		if (removed) {
			saveRoster(session, roster);
		}
		return removed;
	}

	/**
	 * Keeps the SHA-1 of the roster text as the user's "rosterhash".
	 */
	public void updateRosterHash(String roster_str, XMPPResourceConnection session) throws NotAuthorizedException, TigaseDBException {
		try {
			byte[] digest = MessageDigest.getInstance("SHA-1").digest(roster_str.getBytes(StandardCharsets.UTF_8));
			StringBuilder hash = new StringBuilder();
			for (byte b : digest) {
				hash.append(String.format("%02x", b));
			}
			session.putCommonSessionData("rosterhash", hash.toString());
		} catch (NoSuchAlgorithmException e) {
			throw new TigaseDBException("No SHA-1", e);
		}
	}
}
