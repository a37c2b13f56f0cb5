/*
 * Carries the username, password and secure flag that DirectoryService holds as its
 * authentication, as nullable fields with final get/set pairs.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

public class DirectoryAuthentication {
	private String username;
	private String password;
	/**
	 * Boxed Boolean, so it can be null as well as true or false.
	 */
	private Boolean isSecure;
	
	public DirectoryAuthentication() {}
	
	/**
	 * Stores the three arguments as given, with no trimming and no null check.
	 */
	public DirectoryAuthentication(String username, String password, Boolean isSecure) {
		this.username = username;
		this.password = password;
		this.isSecure = isSecure;
	}
	
	public final void setUsername(String username) {
		this.username = username;
	}
	
	public final String getUsername() {
		return this.username;
	}
	
	public final void setPassword(String password) {
		this.password = password;
	}
	
	public final String getPassword() {
		return this.password;
	}
	
	public final void setIsSecure(Boolean isSecure) {
		this.isSecure = isSecure;
	}
	
	public final Boolean getIsSecure() {
		return this.isSecure;
	}
	
	@Override
	public String toString() {
		return "DirectoryAuthentication [username="+username+", password="+password+", isSecure="+isSecure+"]";
	}
}
