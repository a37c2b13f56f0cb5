// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.util;

/**
 * A JID part that is not valid.
 */
public class TigaseStringprepException extends Exception {

	public TigaseStringprepException(String message) {
		super(message);
	}
}
