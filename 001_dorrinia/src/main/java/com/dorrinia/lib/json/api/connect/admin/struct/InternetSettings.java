/*
 * Describes how the internet connection is made: a connection type plus a RAS line, a choice of
 * credentials and a dial flag. Every field is stored as given through the constructors and final
 * setters. Nothing checks that the RAS fields are filled for any connection type, and nothing
 * reads useSystemCredentials to decide whether rasUser and rasPassword apply.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

public class InternetSettings {

	private InternetConnection type;
	private String rasLine;
	/**
	 * A boxed Boolean, where null is distinct from false, and unboxing it directly when it is null
	 * throws NullPointerException.
	 */
	private Boolean useSystemCredentials;
	private String rasUser;
	private String rasPassword;
	private Boolean dialOnHigh;

	public InternetSettings() {
	}

	/**
	 * Arguments are assigned in field order, and rasUser and rasPassword are adjacent strings, so
	 * swapping them compiles silently.
	 */
	public InternetSettings(InternetConnection type, String rasLine, Boolean useSystemCredentials,
			String rasUser, String rasPassword, Boolean dialOnHigh) {
		this.type = type;
		this.rasLine = rasLine;
		this.useSystemCredentials = useSystemCredentials;
		this.rasUser = rasUser;
		this.rasPassword = rasPassword;
		this.dialOnHigh = dialOnHigh;
	}

	public final void setType(InternetConnection type) {
		this.type = type;
	}

	public final InternetConnection getType() {
		return type;
	}

	public final void setRasLine(String rasLine) {
		this.rasLine = rasLine;
	}

	public final String getRasLine() {
		return rasLine;
	}

	public final void setUseSystemCredentials(Boolean useSystemCredentials) {
		this.useSystemCredentials = useSystemCredentials;
	}

	public final Boolean getUseSystemCredentials() {
		return useSystemCredentials;
	}

	public final void setRasUser(String rasUser) {
		this.rasUser = rasUser;
	}

	public final String getRasUser() {
		return rasUser;
	}

	public final void setRasPassword(String rasPassword) {
		this.rasPassword = rasPassword;
	}

	public final String getRasPassword() {
		return rasPassword;
	}

	public final void setDialOnHigh(Boolean dialOnHigh) {
		this.dialOnHigh = dialOnHigh;
	}

	public final Boolean getDialOnHigh() {
		return dialOnHigh;
	}

	@Override
	public String toString() {
		return "InternetSettings [type=" + type + ", rasLine=" + rasLine + ", useSystemCredentials=" +
				useSystemCredentials + ", rasUser=" + rasUser + ", rasPassword=" + rasPassword +
				", dialOnHigh=" + dialOnHigh + "]";
	}

}
