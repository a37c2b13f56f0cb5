// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.db;

public class UserExistsException extends TigaseDBException {

	public UserExistsException(String message) {
		super(message);
	}
}
