/*
 * Describes one candidate for a mailing-list import: the member as a UserOrEmail, a flag saying
 * whether it can be imported, and a message string.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

/**
 * <h2>Description: </h2>
 * Mailing list member to be imported.
 */
public class MLMemberImportee {

	private UserOrEmail member;
	private Boolean isImportable;
	/**
	 * Stored alongside isImportable, but this class does not tie the two together, so a message
	 * may be present or null whatever the flag says.
	 */
	private String message;

	public MLMemberImportee() {}

	public MLMemberImportee(UserOrEmail member, Boolean isImportable, String message) {
		this.member = member;
		this.isImportable = isImportable;
		this.message = message;
	}

	public final void setMember(UserOrEmail member) {
		this.member = member;
	}

	public final UserOrEmail getMember() {
		return member;
	}

	public final void setIsImportable(Boolean isImportable) {
		this.isImportable = isImportable;
	}

	public final Boolean getIsImportable() {
		return isImportable;
	}

	public final void setMessage(String message) {
		this.message = message;
	}

	public final String getMessage() {
		return message;
	}

	@Override public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("MLMemberImportee [member=")
		  .append(member)
		  .append(", isImportable=")
		  .append(isImportable)
		  .append(", message=")
		  .append(message)
		  .append("]");
		return sb.toString();
	}
}
