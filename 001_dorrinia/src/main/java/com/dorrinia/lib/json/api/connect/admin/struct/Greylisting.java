/*
 * Holds greylisting settings and three message counters in one mutable object. The no-argument
 * constructor leaves every field null, and the six-argument constructor assigns each argument in
 * declaration order without checks or copies. Every field has a final getter and setter pair, so
 * subclasses cannot change how a field is read or written. No method relates one field to another.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

import com.dorrinia.lib.json.api.connect.admin.struct.common.OptionalEntity;

public class Greylisting {

	/**
	 * A boxed Boolean, so a value that was never set stays null, which is distinct from false.
	 */
	private Boolean enabled;
	private OptionalEntity customWhiteList;
	private GreylistingStatus status;
	/**
	 * The counters are kept as strings and never parsed here, so any numeric check or arithmetic
	 * is left to the caller.
	 */
	private String messagesAccepted;
	private String messagesDelayed;
	private String messagesSkipped;

	public Greylisting() {
	}

	public Greylisting(Boolean enabled, OptionalEntity customWhiteList, GreylistingStatus status,
			String messagesAccepted, String messagesDelayed, String messagesSkipped) {
		this.enabled = enabled;
		this.customWhiteList = customWhiteList;
		this.status = status;
		this.messagesAccepted = messagesAccepted;
		this.messagesDelayed = messagesDelayed;
		this.messagesSkipped = messagesSkipped;
	}

	public final void setEnabled(Boolean enabled) {
		this.enabled = enabled;
	}

	public final Boolean getEnabled() {
		return enabled;
	}

	public final void setCustomWhiteList(OptionalEntity customWhiteList) {
		this.customWhiteList = customWhiteList;
	}

	public final OptionalEntity getCustomWhiteList() {
		return customWhiteList;
	}

	public final void setStatus(GreylistingStatus status) {
		this.status = status;
	}

	public final GreylistingStatus getStatus() {
		return status;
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

	/**
	 * Builds one bracketed name=value line from all six fields, and a null field prints as the
	 * word null.
	 */
	@Override
	public String toString() {
		return "Greylisting [enabled=" + enabled + ", customWhiteList=" + customWhiteList + ", status=" + status
				+ ", messagesAccepted=" + messagesAccepted + ", messagesDelayed=" + messagesDelayed
				+ ", messagesSkipped=" + messagesSkipped + "]";
	}

}
