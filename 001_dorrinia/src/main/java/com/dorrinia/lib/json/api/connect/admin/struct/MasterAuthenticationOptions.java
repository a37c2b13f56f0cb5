/*
 * Bundles the settings for master authentication: an on/off flag, an optional group restriction
 * and the password. Each can be set independently and is null until set.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

public class MasterAuthenticationOptions {

	/** Specifies whether master authentication is enabled. */
	private Boolean isEnabled;
	/** Optional. Restricts master authentication to members of specified group. */
	private String groupRestriction;
	/** Password used for master authentication. */
	private String password;

	/**
	 * Leaves all three fields null. A null isEnabled is distinct from false because the field is a
	 * boxed Boolean.
	 */
	public MasterAuthenticationOptions() {}

	/**
	 * No consistency is enforced between fields. For example isEnabled may be false while a
	 * password is still held, and the setters change one field at a time.
	 */
	public MasterAuthenticationOptions(Boolean isEnabled, String groupRestriction, String password) {
		this.isEnabled = isEnabled;
		this.groupRestriction = groupRestriction;
		this.password = password;
	}

	public final void setIsEnabled(Boolean isEnabled) {
		this.isEnabled = isEnabled;
	}

	public final Boolean getIsEnabled() {
		return isEnabled;
	}

	public final void setGroupRestriction(String groupRestriction) {
		this.groupRestriction = groupRestriction;
	}

	public final String getGroupRestriction() {
		return groupRestriction;
	}

	public final void setPassword(String password) {
		this.password = password;
	}

	public final String getPassword() {
		return password;
	}

	@Override public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("MasterAuthenticationOptions [isEnabled=")
		  .append(isEnabled)
		  .append(", groupRestriction=")
		  .append(groupRestriction)
		  .append(", password=")
		  .append(password)
		  .append("]");
		return sb.toString();
	}
}
