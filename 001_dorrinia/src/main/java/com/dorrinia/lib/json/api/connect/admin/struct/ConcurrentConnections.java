/*
 * Pairs a Boolean isSet flag with an Integer value; both are boxed, so either can be null, and
 * nothing here links the flag to whether value holds a number.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

public class ConcurrentConnections {
	private Boolean isSet;
	private Integer value;
	
	public ConcurrentConnections() {}
	
	public ConcurrentConnections(Boolean isSet, Integer value) {
		this.isSet = isSet;
		this.value = value;
	}
	
	public final void setIsSet(Boolean isSet) {
		this.isSet = isSet;
	}
	
	public final Boolean getIsSet() {
		return this.isSet;
	}
	
	public final void setValue(Integer value) {
		this.value = value;
	}
	
	public final Integer getValue() {
		return this.value;
	}
	
	@Override
	public String toString() {
		return "ConcurrentConnections [isSet="+isSet+", value="+value+"]";
	}
}
