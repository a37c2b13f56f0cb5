/*
 * Carries the credentials and method for authenticating a relay: a required flag, a user name, a
 * password and an SmtpAuthentication kind. Nothing ties the flag to the other fields, so userName
 * and password may be set while isRequired is false or null, and the flag may be true while they
 * are null.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

public class RelayAuthentication {
	/**
	 * Boxed Boolean; null is distinct from false here, and callers that unbox it must handle null
	 * first.
	 */
	private Boolean isRequired;
	private String userName;
	private String password;
	private SmtpAuthentication authType;
	
	public RelayAuthentication() {
	}
	
	public RelayAuthentication(Boolean isRequired, String userName, String password, SmtpAuthentication authType) {
		this.isRequired = isRequired;
		this.userName = userName;
		this.password = password;
		this.authType = authType;
	}
	
	public final void setIsRequired(Boolean isRequired) {
		this.isRequired = isRequired;
	}
	
	public final Boolean getIsRequired() {
		return isRequired;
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
	
	public final void setAuthType(SmtpAuthentication authType) {
		this.authType = authType;
	}
	
	public final SmtpAuthentication getAuthType() {
		return authType;
	}

	@Override
	public String toString() {
		return "RelayAuthentication ["
				+ "isRequired=" + isRequired + ", "
				+ "userName=" + userName + ", "
				+ "password=" + password + ", "
				+ "authType=" + authType + "]";
	}
}
