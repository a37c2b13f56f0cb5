/*
 * Pairs an enabled flag, which marks the value as modified or not, with a String value. Both are
 * stored as given and either may be null. Nothing here ties the value to the flag.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.common;

public class OptionalString {
	
	/**
	 * Value status (not modified/modified).
	 */
	private Boolean enabled;
	
	/**
	 * Optional value.
	 */
	private String value;
	
	public OptionalString() {
	}

	public OptionalString(Boolean enabled, String value) {
		this.enabled = enabled;
		this.value = value;
	}

	public final void setEnabled(Boolean enabled) {
		this.enabled = enabled;
	}

	public final Boolean getEnabled() {
		return enabled;
	}

	public final void setValue(String value) {
		this.value = value;
	}

	public final String getValue() {
		return value;
	}

	@Override
	public String toString() {
		return "OptionalString [enabled=" + enabled + ", value=" + value + "]";
	}

}
