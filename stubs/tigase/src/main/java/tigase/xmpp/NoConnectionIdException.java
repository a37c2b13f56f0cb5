// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.xmpp;

public class NoConnectionIdException extends XMPPException {

	public NoConnectionIdException() {
	}

	public NoConnectionIdException(String message) {
		super(message);
	}
}
