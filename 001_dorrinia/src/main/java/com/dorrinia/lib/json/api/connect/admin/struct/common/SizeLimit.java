package com.dorrinia.lib.json.api.connect.admin.struct.common;

/**
 * Holds a byte limit with an on/off flag. The limit can still be held while isActive is false or
 * null.
 */
public class SizeLimit {
	// flag indicating whether the limit is active
	private Boolean isActive;
	// size limit
	private ByteValueWithUnits limit;

	public SizeLimit() {
	}

	public SizeLimit(Boolean isActive, ByteValueWithUnits limit) {
		super();

		this.isActive = isActive;
		this.limit = limit;
	}

	/*
	 * Method 'setIsActive'
	 * 
	 * @param Boolean isActive
	 */
	public final void setIsActive(Boolean isActive) {
		this.isActive = isActive;
	}

	/*
	 * Method 'getIsActive'
	 * 
	 * @returns Boolean
	 */
	public final Boolean getIsActive() {
		// The accessor pair is getIsActive/setIsActive, following the field name.
		return isActive;
	}

	/*
	 * Method 'setLimit'
	 * 
	 * @param ByteValueWithUnits limit
	 */
	public final void setLimit(ByteValueWithUnits limit) {
		this.limit = limit;
	}

	/*
	 * Method 'getLimit'
	 * 
	 * @returns ByteValueWithUnits
	 */
	public final ByteValueWithUnits getLimit() {
		return limit;
	}

	@Override
	public String toString() {
		return "SizeLimit [isActive=" + isActive + ", limit=" + limit + "]";
	}
}
