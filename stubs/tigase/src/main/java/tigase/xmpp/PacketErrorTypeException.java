// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.xmpp;

public class PacketErrorTypeException extends XMPPException {

	public PacketErrorTypeException() {
	}

	public PacketErrorTypeException(String message) {
		super(message);
	}
}
