/*
 * Pairs an enabled flag, which marks the value as modified or not, with an Integer value. Both are
 * stored as given and either may be null. Nothing here ties the value to the flag.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.common;

public class OptionalLong {
	
	/**
	 * Value status (not modified/modified).
	 */
	private Boolean enabled;
	
	/**
	 * Optional value.
	 */
	private Integer value;
	
	public OptionalLong(){}

	public OptionalLong(Boolean enabled, Integer value) {
		this.enabled = enabled;
		this.value = value;
	}

	public final void setEnabled(Boolean enabled) {
		this.enabled = enabled;
	}

	public final Boolean getEnabled() {
		return enabled;
	}

	public final void setValue(Integer value) {
		this.value = value;
	}

	public final Integer getValue() {
		return value;
	}

	@Override
	public String toString() {
		return "OptionalLong [enabled=" + enabled + ", value=" + value + "]";
	}

}
