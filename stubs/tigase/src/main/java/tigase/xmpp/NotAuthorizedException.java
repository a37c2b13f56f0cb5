// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.xmpp;

public class NotAuthorizedException extends XMPPException {

	public NotAuthorizedException() {
	}

	public NotAuthorizedException(String message) {
		super(message);
	}
}
