package com.dorrinia.lib.json.api.connect.admin.struct;

/**
 * allowedUsers and limit count only when isUnlimited is false, and nothing here enforces that.
 * Read isUnlimited first. Treat null there as unknown, not as false.
 */
public class MaximumUsers {

	/** Determines whether the number of users is unlimited. */
	private Boolean isUnlimited;
	/** Maximum number of users. Valid only if isUnlimited is false. */
	private Integer allowedUsers;
	/** Number of users. Valid only if isUnlimited is false. */
	private Integer limit;
	/** Type of the users limit. */
	private UserLimitType limitType;

	public MaximumUsers() {}

	public MaximumUsers(Boolean isUnlimited, Integer allowedUsers, Integer limit, UserLimitType limitType) {
		this.isUnlimited = isUnlimited;
		this.allowedUsers = allowedUsers;
		this.limit = limit;
		this.limitType = limitType;
	}

	/**
	 * Setting isUnlimited to true does not clear allowedUsers or limit.
	 */
	public final void setIsUnlimited(Boolean isUnlimited) {
		this.isUnlimited = isUnlimited;
	}

	public final Boolean getIsUnlimited() {
		return isUnlimited;
	}

	public final void setAllowedUsers(Integer allowedUsers) {
		this.allowedUsers = allowedUsers;
	}

	public final Integer getAllowedUsers() {
		return allowedUsers;
	}

	public final void setLimit(Integer limit) {
		this.limit = limit;
	}

	public final Integer getLimit() {
		return limit;
	}

	public final void setLimitType(UserLimitType limitType) {
		this.limitType = limitType;
	}

	public final UserLimitType getLimitType() {
		return limitType;
	}

	@Override public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("MaximumUsers [isUnlimited=")
		  .append(isUnlimited)
		  .append(", allowedUsers=")
		  .append(allowedUsers)
		  .append(", limit=")
		  .append(limit)
		  .append(", limitType=")
		  .append(limitType)
		  .append("]");
		return sb.toString();
	}
}
