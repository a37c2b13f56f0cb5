// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.xmpp;

public class XMPPException extends Exception {

	public XMPPException() {
	}

	public XMPPException(String message) {
		super(message);
	}
}
