/*
 * Carries two server counters, the total of incoming connections and the number of authentication
 * failures, in a mutable holder with final accessors.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

public class ImapServerStats {

	/**
	 * Both counts are strings and are never parsed here, so an empty or non-numeric value is kept
	 * as given and any conversion is left to the reader.
	 */
	private String totalIncomingConnections;
	private String authenticationFailures;

	public ImapServerStats() {
	}

	public ImapServerStats(String totalIncomingConnections, String authenticationFailures) {
		this.totalIncomingConnections = totalIncomingConnections;
		this.authenticationFailures = authenticationFailures;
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

	@Override
	public String toString() {
		return "ImapServerStats [totalIncomingConnections=" + totalIncomingConnections + ", authenticationFailures=" +
				authenticationFailures + "]";
	}

}
