/*
 * Holds an isEnabled flag and an address string with plain final accessors. isEnabled is a boxed
 * Boolean, so it can be null as well as true or false, and nothing ties the address to the flag.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

public class OperatorOptions {
	private Boolean isEnabled;
	private String address;
	
	public OperatorOptions() {}

	public OperatorOptions(Boolean isEnabled, String address) {
		super();
		this.isEnabled = isEnabled;
		this.address = address;
	}

	public final void setIsEnabled(Boolean isEnabled) {
		this.isEnabled = isEnabled;
	}

	public final Boolean getIsEnabled() {
		return isEnabled;
	}

	public final void setAddress(String address) {
		this.address = address;
	}

	public final String getAddress() {
		return address;
	}

	@Override
	public String toString() {
		return "OperatorOptions [isEnabled=" + isEnabled + ", address="
				+ address + "]";
	}
	
	
}
