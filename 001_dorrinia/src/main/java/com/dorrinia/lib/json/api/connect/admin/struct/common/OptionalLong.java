package com.dorrinia.lib.json.api.connect.admin.struct.common;

/**
 * Pairs an enabled flag with a value. The two are set separately, so a value may be present while
 * the flag is false or null.
 */
public class OptionalLong {
	// flag indicating whether setting is enabled
	private Boolean enabled;
	// integer value
	private Integer value;

	public OptionalLong() {
	}

	public OptionalLong(Boolean enabled, Integer value) {
		super();

		this.enabled = enabled;
		this.value = value;
	}

	/*
	 * Method 'setEnabled'
	 * 
	 * @param Boolean enabled
	 */
	public final void setEnabled(Boolean enabled) {
		this.enabled = enabled;
	}

	/*
	 * Method 'getEnabled'
	 * 
	 * @returns Boolean
	 */
	public final Boolean getEnabled() {
		// May return null. Using it directly in a condition unboxes it and throws
		// NullPointerException when it is null.
		return enabled;
	}

	/*
	 * Method 'setValue'
	 * 
	 * @param Integer value
	 */
	public final void setValue(Integer value) {
		this.value = value;
	}

	/*
	 * Method 'getValue'
	 * 
	 * @returns Integer
	 */
	public final Integer getValue() {
		return value;
	}

	@Override
	public String toString() {
		return "OptionalLong [enabled=" + enabled + ", value=" + value + "]";
	}
}
