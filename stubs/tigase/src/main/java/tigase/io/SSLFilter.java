// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.io;

/**
 * Narrows the cipher suites and protocols offered for TLS.
 */
public interface SSLFilter {

	String[] filterCiphers(String protocol, String[] ciphers);

	String[] filterProtocols(String[] protocols);
}
