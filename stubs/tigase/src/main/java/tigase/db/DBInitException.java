// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.db;

public class DBInitException extends Exception {

	public DBInitException(String message) {
		super(message);
	}
}
