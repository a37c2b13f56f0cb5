/*
 * Groups proxy connection settings: an enabled flag, an address and port, and credentials guarded
 * by an authentication flag. Values are stored exactly as passed through the constructors and
 * final setters. Nothing checks that the port is in range or that credentials are present when
 * requiresAuthentication is true.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

public class HttpProxyOptions {

	private Boolean isEnabled;
	private String address;
	/**
	 * A boxed Integer, so an unset port stays null. No range check is applied, so zero, negative
	 * values or values above 65535 are stored unchanged.
	 */
	private Integer port;
	private Boolean requiresAuthentication;
	private String userName;
	private String password;

	public HttpProxyOptions() {
	}

	/**
	 * Parameters follow field order, and userName and password are both strings, so swapping them
	 * compiles without error.
	 */
	public HttpProxyOptions(Boolean isEnabled, String address, Integer port, Boolean requiresAuthentication, String userName, String password) {
		this.isEnabled = isEnabled;
		this.address = address;
		this.port = port;
		this.requiresAuthentication = requiresAuthentication;
		this.userName = userName;
		this.password = password;
	}

	public final void setIsEnabled(Boolean isEnabled) {
		this.isEnabled = isEnabled;
	}

	public final Boolean getIsEnabled() {
		return isEnabled;
	}

	public final void setAddress(String address) {
		this.address = address;
	}

	public final String getAddress() {
		return address;
	}

	public final void setPort(Integer port) {
		this.port = port;
	}

	public final Integer getPort() {
		return port;
	}

	public final void setRequiresAuthentication(Boolean requiresAuthentication) {
		this.requiresAuthentication = requiresAuthentication;
	}

	public final Boolean getRequiresAuthentication() {
		return requiresAuthentication;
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
		return "HttpProxyOptions [isEnabled=" + isEnabled + ", address=" + address + ", port=" + port +
				", requiresAuthentication=" + requiresAuthentication + ", userName=" + userName + ", password=" + password + "]";
	}

}
