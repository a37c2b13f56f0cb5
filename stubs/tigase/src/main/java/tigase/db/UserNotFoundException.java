// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.db;

public class UserNotFoundException extends TigaseDBException {

	public UserNotFoundException(String message) {
		super(message);
	}
}
