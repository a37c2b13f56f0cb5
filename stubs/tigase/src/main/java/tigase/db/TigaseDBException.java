// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.db;

public class TigaseDBException extends Exception {

	public TigaseDBException(String message) {
		super(message);
	}

	public TigaseDBException(String message, Throwable cause) {
		super(message, cause);
	}
}
