/*
 * Holds three counters as Strings: total incoming connections, authentication failures and sent
 * messages. The class only stores and returns the values; any arithmetic needs the caller to parse
 * them first and to handle an empty or null value there.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

public class Pop3ServerStats {
	private String totalIncomingConnections;
	private String authenticationFailures;
	private String sentMessages;
	
	public Pop3ServerStats() {}

	public Pop3ServerStats(String totalIncomingConnections,
			String authenticationFailures, String sentMessages) {
		super();
		this.totalIncomingConnections = totalIncomingConnections;
		this.authenticationFailures = authenticationFailures;
		this.sentMessages = sentMessages;
	}

	public final void setTotalIncomingConnections(String totalIncomingConnections) {
		this.totalIncomingConnections = totalIncomingConnections;
	}

	public final String getTotalIncomingConnections() {
		return totalIncomingConnections;
	}

	public final void setAuthenticationFailures(String authenticationFailures) {
		this.authenticationFailures = authenticationFailures;
	}

	public final String getAuthenticationFailures() {
		return authenticationFailures;
	}

	public final void setSentMessages(String sentMessages) {
		this.sentMessages = sentMessages;
	}

	public final String getSentMessages() {
		return sentMessages;
	}

	@Override
	public String toString() {
		// A null counter prints as "null" rather than 0, so the output tells an unset value apart
		// from a reported zero.
		return "Pop3ServerStats [totalIncomingConnections="
				+ totalIncomingConnections + ", authenticationFailures="
				+ authenticationFailures + ", sentMessages=" + sentMessages
				+ "]";
	}
	
	
}
