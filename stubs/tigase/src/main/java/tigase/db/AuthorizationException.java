// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.db;

public class AuthorizationException extends Exception {

	public AuthorizationException(String message) {
		super(message);
	}

	public AuthorizationException(String message, Throwable cause) {
		super(message, cause);
	}
}
