package com.dorrinia.lib.json.api.connect.admin.struct.common;

/**
 * Nothing ties the value to the flag, so a disabled setting can still carry text, and an enabled
 * one can hold null.
 */
public class OptionalString {
	// flag indicating whether setting is enabled
	private Boolean enabled;
	// string value
	private String value;

	public OptionalString() {
	}

	public OptionalString(Boolean enabled, String value) {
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
		// May return null. Boolean.TRUE.equals(getEnabled()) tests it without unboxing.
		return enabled;
	}

	/*
	 * Method 'setValue'
	 * 
	 * @param String value
	 */
	public final void setValue(String value) {
		this.value = value;
	}

	/*
	 * Method 'getValue'
	 * 
	 * @returns String
	 */
	public final String getValue() {
		return value;
	}

	@Override
	public String toString() {
		return "OptionalString [enabled=" + enabled + ", value=" + value + "]";
	}
}
