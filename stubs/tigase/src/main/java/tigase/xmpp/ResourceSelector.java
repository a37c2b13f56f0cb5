// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.xmpp;

import java.util.Set;

/**
 * Picks the resources of a user that a message is delivered to.
 */
public interface ResourceSelector {

	Set<XMPPResourceConnection> preferredResources(JID to, StanzaType type, XMPPSession session) throws CanNotDeliver;

	/**
	 * The message cannot be delivered; the action says whether the sender gets an error.
	 */
	public static class CanNotDeliver extends Exception {

		public enum Action {
			serviceUnavailible, ignore
		}

		private final Action action;

		public CanNotDeliver(Action action, String message) {
			super(message);
			this.action = action;
		}

		public Action getAction() {
			return action;
		}
	}
}
