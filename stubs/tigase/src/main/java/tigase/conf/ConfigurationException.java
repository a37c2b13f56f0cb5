// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.conf;

public class ConfigurationException extends Exception {

	public ConfigurationException(String message) {
		super(message);
	}

	public ConfigurationException(String message, Throwable cause) {
		super(message, cause);
	}
}
