/*
 * Holds four counters, connection attempts, connection failures, authentication failures and total
 * downloads, each as a String rather than a number. Values go in through the full constructor or
 * the setters and come back unchanged. Nothing here parses them, so summing or comparing them
 * needs a conversion such as Integer.parseInt, which throws NumberFormatException on empty or
 * non-numeric text. No rule links the counters, for example failures not exceeding attempts.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

public class Pop3ClientStats {
	private String connectionAttempts;
	private String connectionFailures;
	private String authenticationFailures;
	private String totalDownloads;
	
	public Pop3ClientStats() {}

	public Pop3ClientStats(String connectionAttempts,
			String connectionFailures, String authenticationFailures,
			String totalDownloads) {
		super();
		this.connectionAttempts = connectionAttempts;
		this.connectionFailures = connectionFailures;
		this.authenticationFailures = authenticationFailures;
		this.totalDownloads = totalDownloads;
	}

	public final void setConnectionAttempts(String connectionAttempts) {
		this.connectionAttempts = connectionAttempts;
	}

	public final String getConnectionAttempts() {
		return connectionAttempts;
	}

	public final void setConnectionFailures(String connectionFailures) {
		this.connectionFailures = connectionFailures;
	}

	public final String getConnectionFailures() {
		return connectionFailures;
	}

	public final void setAuthenticationFailures(String authenticationFailures) {
		this.authenticationFailures = authenticationFailures;
	}

	public final String getAuthenticationFailures() {
		return authenticationFailures;
	}

	public final void setTotalDownloads(String totalDownloads) {
		this.totalDownloads = totalDownloads;
	}

	public final String getTotalDownloads() {
		return totalDownloads;
	}

	@Override
	public String toString() {
		// Prints the counters in declaration order as their stored text.
		return "Pop3ClientStats [connectionAttempts=" + connectionAttempts
				+ ", connectionFailures=" + connectionFailures
				+ ", authenticationFailures=" + authenticationFailures
				+ ", totalDownloads=" + totalDownloads + "]";
	}
	
	
}
