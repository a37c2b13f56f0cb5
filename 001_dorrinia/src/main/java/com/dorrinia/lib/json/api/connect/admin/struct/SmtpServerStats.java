package com.dorrinia.lib.json.api.connect.admin.struct;

/**
 * Reports statistics from incoming (SMTP) traffic
 */
public class SmtpServerStats{

	/**
	 * Number of total incoming client connections
	 */
	private String totalIncomingConnections;

	/**
	 * Number of incoming connections interrupted before SMTP session was complete
	 */
	private String lostConnections;

	/**
	 * Number of incoming connections rejected using Blacklists
	 */
	private String rejectedByBlacklist;

	/**
	 * Number of authentication attempts
	 */
	private String authenticationAttempts;

	/**
	 * Number of failed authentications
	 */
	private String authenticationFailures;

	/**
	 * Number of attempts to relay unauthenticated messages
	 */
	private String rejectedRelays;

	/**
	 * Number of messages successfully downloaded (successful POP3 downloads + messages successfully received by SMTP server)
	 */
	private String acceptedMessages;

	/**
	 * Reports statistics from incoming (SMTP) traffic
	 */
	public SmtpServerStats() {
	}
	/**
	 * Reports statistics from incoming (SMTP) traffic
	 */
	public SmtpServerStats(/**
		 * Number of total incoming client connections
		 */
		String totalIncomingConnections,
		/**
		 * Number of incoming connections interrupted before SMTP session was complete
		 */
		String lostConnections,
		/**
		 * Number of incoming connections rejected using Blacklists
		 */
		String rejectedByBlacklist,
		/**
		 * Number of authentication attempts
		 */
		String authenticationAttempts,
		/**
		 * Number of failed authentications
		 */
		String authenticationFailures,
		/**
		 * Number of attempts to relay unauthenticated messages
		 */
		String rejectedRelays,
		/**
		 * Number of messages successfully downloaded (successful POP3 downloads + messages successfully received by SMTP server)
		 */
		String acceptedMessages
	) {
		// Each argument is stored exactly as given, with no parsing or null check, so a counter
		// passed as null stays null and its getter returns null.
		this.totalIncomingConnections = totalIncomingConnections;
		this.lostConnections = lostConnections;
		this.rejectedByBlacklist = rejectedByBlacklist;
		this.authenticationAttempts = authenticationAttempts;
		this.authenticationFailures = authenticationFailures;
		this.rejectedRelays = rejectedRelays;
		this.acceptedMessages = acceptedMessages;
	}

	/**
	 * Number of total incoming client connections
	 */
	public final void setTotalIncomingConnections(String totalIncomingConnections) {
		// Counts are held as String, so this class accepts any text and does no arithmetic, range
		// check or overflow handling; code that adds or compares counts must parse them first.
		// Setters and getters are final, so a subclass cannot change how a field is stored or
		// read.
		this.totalIncomingConnections = totalIncomingConnections;
	}
	/**
	 * Number of total incoming client connections
	 */

	public final String getTotalIncomingConnections() {
		return totalIncomingConnections;
	}		

	/**
	 * Number of incoming connections interrupted before SMTP session was complete
	 */
	public final void setLostConnections(String lostConnections) {
		this.lostConnections = lostConnections;
	}
	/**
	 * Number of incoming connections interrupted before SMTP session was complete
	 */

	public final String getLostConnections() {
		return lostConnections;
	}		

	/**
	 * Number of incoming connections rejected using Blacklists
	 */
	public final void setRejectedByBlacklist(String rejectedByBlacklist) {
		this.rejectedByBlacklist = rejectedByBlacklist;
	}
	/**
	 * Number of incoming connections rejected using Blacklists
	 */

	public final String getRejectedByBlacklist() {
		return rejectedByBlacklist;
	}		

	/**
	 * Number of authentication attempts
	 */
	public final void setAuthenticationAttempts(String authenticationAttempts) {
		this.authenticationAttempts = authenticationAttempts;
	}
	/**
	 * Number of authentication attempts
	 */

	public final String getAuthenticationAttempts() {
		return authenticationAttempts;
	}		

	/**
	 * Number of failed authentications
	 */
	public final void setAuthenticationFailures(String authenticationFailures) {
		this.authenticationFailures = authenticationFailures;
	}
	/**
	 * Number of failed authentications
	 */

	public final String getAuthenticationFailures() {
		return authenticationFailures;
	}		

	/**
	 * Number of attempts to relay unauthenticated messages
	 */
	public final void setRejectedRelays(String rejectedRelays) {
		this.rejectedRelays = rejectedRelays;
	}
	/**
	 * Number of attempts to relay unauthenticated messages
	 */

	public final String getRejectedRelays() {
		return rejectedRelays;
	}		

	/**
	 * Number of messages successfully downloaded (successful POP3 downloads + messages successfully received by SMTP server)
	 */
	public final void setAcceptedMessages(String acceptedMessages) {
		// No relation between counters is enforced here; for example, authenticationFailures may
		// be set higher than authenticationAttempts, or lostConnections higher than
		// totalIncomingConnections.
		this.acceptedMessages = acceptedMessages;
	}
	/**
	 * Number of messages successfully downloaded (successful POP3 downloads + messages successfully received by SMTP server)
	 */

	public final String getAcceptedMessages() {
		return acceptedMessages;
	}		

	@Override
	public String toString() {
		// Fields appear in declaration order, and an unset field prints as the text null. With
		// only lostConnections set to "3", the result begins "SmtpServerStats
		// [totalIncomingConnections=null, lostConnections=3, ".
		return "SmtpServerStats [totalIncomingConnections=" + totalIncomingConnections + ", "
				 + "lostConnections=" + lostConnections + ", "
				 + "rejectedByBlacklist=" + rejectedByBlacklist + ", "
				 + "authenticationAttempts=" + authenticationAttempts + ", "
				 + "authenticationFailures=" + authenticationFailures + ", "
				 + "rejectedRelays=" + rejectedRelays + ", "
				 + "acceptedMessages=" + acceptedMessages + ""
				+ "]";
	}	

}
