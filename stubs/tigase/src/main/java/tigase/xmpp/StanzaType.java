// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.xmpp;

/**
 * The "type" attribute values of stanzas.
 */
public enum StanzaType {
	available, unavailable, probe, subscribe, subscribed, unsubscribe, unsubscribed, error, chat, groupchat, headline,
	normal, get, set, result;

	/**
	 * The type named by a "type" attribute, or null for a missing or unknown one.
	 */
	public static StanzaType valueof(String type) {
		if (type != null) {
			for (StanzaType value : values()) {
				if (value.name().equals(type)) {
					return value;
				}
			}
		}
		return null;
	}
}
