// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.xmpp;

import tigase.util.TigaseStringprepException;

/**
 * A full or bare JID: [localpart@]domain[/resource]. The NS factories skip validation.
 */
public class JID implements Comparable<JID> {

	private final BareJID bareJID;
	private final String resource;
	private final String asString;

	private JID(BareJID bareJID, String resource) {
		this.bareJID = bareJID;
		this.resource = resource == null || resource.isEmpty() ? null : resource;
		this.asString = this.resource == null ? bareJID.toString() : bareJID + "/" + this.resource;
	}

	public static JID jidInstance(String jid) throws TigaseStringprepException {
		String[] parts = BareJID.parse(jid);
		return jidInstance(parts[0], parts[1], parts[2]);
	}

	public static JID jidInstance(BareJID bareJid) {
		return new JID(bareJid, null);
	}

	public static JID jidInstance(String localpart, String domain, String resource) throws TigaseStringprepException {
		BareJID.check(localpart, domain);
		// The resource is checked only for its length here, unlike Tigase, which also applies
		// stringprep to it.
		if (resource != null && resource.length() > 1023) {
			throw new TigaseStringprepException("Invalid resource: " + resource);
		}
		return new JID(new BareJID(localpart, domain), resource);
	}

	public static JID jidInstanceNS(String jid) {
		String[] parts = BareJID.parse(jid);
		return new JID(new BareJID(parts[0], parts[1]), parts[2]);
	}

	public static JID jidInstanceNS(String localpart, String domain, String resource) {
		return new JID(new BareJID(localpart, domain), resource);
	}

	public static JID jidInstanceNS(BareJID bareJid, String resource) {
		return new JID(bareJid, resource);
	}

	public BareJID getBareJID() {
		return bareJID;
	}

	public String getDomain() {
		return bareJID.getDomain();
	}

	public String getLocalpart() {
		return bareJID.getLocalpart();
	}

	public String getResource() {
		return resource;
	}

	@Override
	public int compareTo(JID o) {
		return asString.compareTo(o.asString);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof JID && asString.equals(((JID) o).asString);
	}

	@Override
	public int hashCode() {
		return asString.hashCode();
	}

	@Override
	public String toString() {
		return asString;
	}
}
