/*
 * Pairs a login count with the time of the last login. The count is a boxed Integer while the time
 * is kept as a plain String, so no date parsing happens here.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

public class LoginStats {

	/** Count of logins since startup of service. */
	private Integer count;
	/** Date and time of last login. */
	private String lastLogin;

	public LoginStats() {}

	public LoginStats(Integer count, String lastLogin) {
		this.count = count;
		this.lastLogin = lastLogin;
	}

	public final void setCount(Integer count) {
		this.count = count;
	}

	public final Integer getCount() {
		return count;
	}

	public final void setLastLogin(String lastLogin) {
		this.lastLogin = lastLogin;
	}

	public final String getLastLogin() {
		return lastLogin;
	}

	@Override public String toString() {
		StringBuilder sb = new StringBuilder();
		// Renders as LoginStats [count=3, lastLogin=...], with null fields shown as null.
		sb.append("LoginStats [count=")
		  .append(count)
		  .append(", lastLogin=")
		  .append(lastLogin)
		  .append("]");
		return sb.toString();
	}
}
