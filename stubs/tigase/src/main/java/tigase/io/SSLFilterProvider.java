// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.io;

/**
 * Holds the filter of cipher suites and protocols for TLS.
 */
public class SSLFilterProvider {

	private static volatile SSLFilter filter;

	public static void setSSLFilter(SSLFilter sslFilter) {
		filter = sslFilter;
	}

	public static SSLFilter getSSLFilter() {
		return filter;
	}
}
