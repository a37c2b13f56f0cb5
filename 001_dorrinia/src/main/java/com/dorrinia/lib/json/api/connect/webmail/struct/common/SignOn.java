/*
 * Holds sign-in settings for a target host: an enable flag, a host name, a user name and a
 * password. The field notes say the credentials apply only when isEnabled is true, but no member
 * here reads the flag, so callers must check it.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.common;

public class SignOn {
	
	/**
	 * Set this to true to enable authentication parameters below.
	 */
	private Boolean isEnabled;
	
	/**
	 * IP address or fully qualified host name or target host.
	 */
	private String hostName;
	
	/**
	 * Username for sign-in.
	 */
	private String userName;
	
	/**
	 * Password for sign-in.
	 */
	private String password;
	
	public SignOn() {
	}

	public SignOn(Boolean isEnabled, String hostName, String userName,
			String password) {
		this.isEnabled = isEnabled;
		this.hostName = hostName;
		this.userName = userName;
		this.password = password;
	}

	public final void setIsEnabled(Boolean isEnabled) {
		this.isEnabled = isEnabled;
	}

	public final Boolean getIsEnabled() {
		return isEnabled;
	}

	public final void setHostName(String hostName) {
		this.hostName = hostName;
	}

	public final String getHostName() {
		return hostName;
	}

	public final void setUserName(String userName) {
		this.userName = userName;
	}

	public final String getUserName() {
		return userName;
	}

	public final void setPassword(String password) {
		this.password = password;
	}

	public final String getPassword() {
		return password;
	}

	@Override
	public String toString() {
		// The password text is never printed: a non-null password appears as six asterisks and a
		// null one as null. getPassword still returns the real value.
		return "SignOn [isEnabled=" + isEnabled + ", hostName=" + hostName
				+ ", userName=" + userName + ", password="
				+ (password == null ? null : "******") + "]";
	}

}
