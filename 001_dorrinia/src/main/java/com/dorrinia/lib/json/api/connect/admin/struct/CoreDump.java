/*
 * Holds a core dump's size as a ByteValueWithUnits and its timestamp as a boxed Integer.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

import com.dorrinia.lib.json.api.connect.admin.struct.common.ByteValueWithUnits;

public class CoreDump {
	private ByteValueWithUnits size;
	/**
	 * An Integer, so it holds values only up to 2147483647 and may be null when unset.
	 */
	private Integer timestamp;
	
	public CoreDump() {}
	
	public CoreDump(ByteValueWithUnits size,Integer timestamp) {
		this.size = size;
		this.timestamp = timestamp;
	}
	
	public final void setSize(ByteValueWithUnits size) {
		this.size = size;
	}
	
	public final ByteValueWithUnits getSize() {
		return this.size;
	}
	
	public final void setTimestamp(Integer timestamp) {
		this.timestamp = timestamp;
	}
	
	public final Integer getTimestamp() {
		return this.timestamp;
	}
	
	@Override
	public String toString() {
		// The size prints through ByteValueWithUnits' own toString.
		return "CoreDump [size="+size+", timestamp="+timestamp+"]";
	}
}
