/*
 * Carries just the three greylisting message counters, with a final getter and setter for each.
 * The no-argument constructor leaves all three null, and the other constructor assigns them as
 * given.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

public class GreylistingStats {

	/**
	 * The counters stay strings and are not parsed or validated, so a non-numeric or empty value
	 * is stored unchanged.
	 */
	private String messagesAccepted;
	private String messagesDelayed;
	private String messagesSkipped;

	public GreylistingStats() {

	}

	public GreylistingStats(String messagesAccepted, String messagesDelayed, String messagesSkipped) {
		this.messagesAccepted = messagesAccepted;
		this.messagesDelayed = messagesDelayed;
		this.messagesSkipped = messagesSkipped;
	}

	public final void setMessagesAccepted(String messagesAccepted) {
		this.messagesAccepted = messagesAccepted;
	}

	public final String getMessagesAccepted() {
		return messagesAccepted;
	}

	public final void setMessagesDelayed(String messagesDelayed) {
		this.messagesDelayed = messagesDelayed;
	}

	public final String getMessagesDelayed() {
		return messagesDelayed;
	}

	public final void setMessagesSkipped(String messagesSkipped) {
		this.messagesSkipped = messagesSkipped;
	}

	public final String getMessagesSkipped() {
		return messagesSkipped;
	}

	@Override
	public String toString() {
		return "GreylistingStats [messagesAccepted=" + messagesAccepted + ", messagesDelayed=" + messagesDelayed
				+ ", messagesSkipped=" + messagesSkipped + "]";
	}

}
