/*
 * Holds one login record as a boxed Integer time and a protocol string, both settable after
 * construction and both null until set.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

/**
 * <h2>Description: </h2>
 * User login record.
 */
public class LastLogin {

	/** Time of the login. */
	private Integer dateTime;
	/** Protocol used for login. */
	private String protocol;

	public LastLogin() {}

	/**
	 * The time is stored as given, with no conversion or range check here, so its unit and origin
	 * depend on whoever fills it.
	 */
	public LastLogin(Integer dateTime, String protocol) {
		this.dateTime = dateTime;
		this.protocol = protocol;
	}

	public final void setDateTime(Integer dateTime) {
		this.dateTime = dateTime;
	}

	public final Integer getDateTime() {
		return dateTime;
	}

	public final void setProtocol(String protocol) {
		this.protocol = protocol;
	}

	public final String getProtocol() {
		return protocol;
	}

	@Override public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("LastLogin [dateTime=")
		  .append(dateTime)
		  .append(", protocol=")
		  .append(protocol)
		  .append("]");
		return sb.toString();
	}
}
