/*
 * Carries three counters for an LDAP server (incoming connections, authentication failures and
 * search requests), each held as a String rather than a number.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

public class LdapServerStats {

	/**
	 * Because the counts are strings, callers that need arithmetic must parse them and must handle
	 * a null or non-numeric value there; nothing here validates the text.
	 */
	private String totalIncomingConnections;
	private String authenticationFailures;
	private String totalSearchRequests;

	public LdapServerStats() {
	}

	/**
	 * Arguments map one to one onto the fields in declaration order. All three are strings, so a
	 * mix-up is not caught by the compiler.
	 */
	public LdapServerStats(String totalIncomingConnections, String authenticationFailures, String totalSearchRequests) {
		this.totalIncomingConnections = totalIncomingConnections;
		this.authenticationFailures = authenticationFailures;
		this.totalSearchRequests = totalSearchRequests;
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

	public final void setTotalSearchRequests(String totalSearchRequests) {
		this.totalSearchRequests = totalSearchRequests;
	}

	public final String getTotalSearchRequests() {
		return totalSearchRequests;
	}

	@Override public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("LdapServerStats [totalIncomingConnections=")
				.append(totalIncomingConnections)
				.append(", authenticationFailures=")
				.append(authenticationFailures)
				.append(", totalSearchRequests=")
				.append(totalSearchRequests)
				.append("]");
		return sb.toString();
	}
}
