/*
 * Pairs an on/off flag with a numeric limit. Both are boxed, so either can be null as well as
 * holding a value.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

public class ItemCountLimit {

	/** Determines whether the limit is active. */
	private Boolean isActive;
	/** Determines the limit itself, only present when enabled. */
	private Integer limit;

	public ItemCountLimit() {}

	public ItemCountLimit(Boolean isActive, Integer limit) {
		this.isActive = isActive;
		this.limit = limit;
	}

	public final void setIsActive(Boolean isActive) {
		this.isActive = isActive;
	}

	public final Boolean getIsActive() {
		return isActive;
	}

	public final void setLimit(Integer limit) {
		this.limit = limit;
	}

	public final Integer getLimit() {
		return limit;
	}

	/**
	 * For example new ItemCountLimit(true, 5) prints as ItemCountLimit [isActive=true, limit=5]; a
	 * null field prints as null.
	 */
	@Override public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("ItemCountLimit [isActive=")
		  .append(isActive)
		  .append(", limit=")
		  .append(limit)
		  .append("]");
		return sb.toString();
	}
}
