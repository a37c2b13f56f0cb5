/*
 * Pairs an on/off flag with a ByteValueWithUnits limit, whose value and units fields give the
 * size. The limit may stay set while isActive is false. toString shows the limit through
 * ByteValueWithUnits.toString.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.common;

public class SizeLimit {
	
	/**
	 * Determine if limit is active.
	 */
	private Boolean isActive;
	
	/**
	 * Limit itself.
	 */
	private ByteValueWithUnits limit;
	
	public SizeLimit(){}

	public SizeLimit(Boolean isActive, ByteValueWithUnits limit) {
		this.isActive = isActive;
		this.limit = limit;
	}

	public final void setIsActive(Boolean isActive) {
		this.isActive = isActive;
	}

	public final Boolean getIsActive() {
		return isActive;
	}

	public final void setLimit(ByteValueWithUnits limit) {
		this.limit = limit;
	}

	public final ByteValueWithUnits getLimit() {
		return limit;
	}

	@Override
	public String toString() {
		return "SizeLimit [isActive=" + isActive + ", limit=" + limit + "]";
	}

}
