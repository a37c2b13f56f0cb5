// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.xmpp;

import tigase.util.TigaseStringprepException;

/**
 * A JID without resource: [localpart@]domain. Localpart and domain are kept in lower case; two
 * bare JIDs are equal when their string forms are, and they order by that form.
 */
public class BareJID implements Comparable<BareJID> {

	private static final String INVALID = "@/\\\"&'<>:";

	private final String localpart;
	private final String domain;
	private final String asString;

	BareJID(String localpart, String domain) {
		this.localpart = localpart == null || localpart.isEmpty() ? null : localpart.toLowerCase();
		this.domain = domain == null ? "" : domain.toLowerCase();
		this.asString = this.localpart == null ? this.domain : this.localpart + "@" + this.domain;
	}

	public static BareJID bareJIDInstance(String jid) throws TigaseStringprepException {
		String[] parts = parse(jid);
		return bareJIDInstance(parts[0], parts[1]);
	}

	public static BareJID bareJIDInstance(String localpart, String domain) throws TigaseStringprepException {
		check(localpart, domain);
		return new BareJID(localpart, domain);
	}

	public static BareJID bareJIDInstanceNS(String jid) {
		String[] parts = parse(jid);
		return new BareJID(parts[0], parts[1]);
	}

	public static BareJID bareJIDInstanceNS(String localpart, String domain) {
		return new BareJID(localpart, domain);
	}

	/**
	 * Splits "local@domain/resource" into its three parts; absent parts are null.
	 */
	static String[] parse(String jid) {
		String rest = jid;
		String resource = null;
		int slash = rest.indexOf('/');
		if (slash >= 0) {
			resource = rest.substring(slash + 1);
			rest = rest.substring(0, slash);
		}
		String localpart = null;
		int at = rest.indexOf('@');
		if (at >= 0) {
			localpart = rest.substring(0, at);
			rest = rest.substring(at + 1);
		}
		return new String[] {localpart, rest, resource};
	}

	/**
	 * The parts are checked only for their length and for a fixed set of forbidden characters, and
	 * are then lower-cased, unlike Tigase, which runs them through stringprep.
	 */
	static void check(String localpart, String domain) throws TigaseStringprepException {
		if (domain == null || domain.isEmpty() || domain.length() > 1023) {
			throw new TigaseStringprepException("Invalid domain: " + domain);
		}
		for (char c : domain.toCharArray()) {
			if (Character.isWhitespace(c) || INVALID.indexOf(c) >= 0 || Character.isISOControl(c)) {
				throw new TigaseStringprepException("Invalid domain: " + domain);
			}
		}
		if (localpart != null) {
			if (localpart.length() > 1023) {
				throw new TigaseStringprepException("Invalid localpart: " + localpart);
			}
			for (char c : localpart.toCharArray()) {
				if (Character.isWhitespace(c) || INVALID.indexOf(c) >= 0 || Character.isISOControl(c)) {
					throw new TigaseStringprepException("Invalid localpart: " + localpart);
				}
			}
		}
	}

	public String getDomain() {
		return domain;
	}

	public String getLocalpart() {
		return localpart;
	}

	@Override
	public int compareTo(BareJID o) {
		return asString.compareTo(o.asString);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof BareJID && asString.equals(((BareJID) o).asString);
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
