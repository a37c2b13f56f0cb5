/*
 * Holds a largest size as ByteValueWithUnits and a loops value as a String, with final accessors
 * and a toString; loops is not parsed, so it may carry any text, including empty or null.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

import com.dorrinia.lib.json.api.connect.admin.struct.common.ByteValueWithUnits;

public class OtherStats {
	private ByteValueWithUnits largest;
	private String loops;
	
	public OtherStats() {}

	public OtherStats(ByteValueWithUnits largest, String loops) {
		super();
		this.largest = largest;
		this.loops = loops;
	}

	public final void setLargest(ByteValueWithUnits largest) {
		this.largest = largest;
	}

	public final ByteValueWithUnits getLargest() {
		return largest;
	}

	public final void setLoops(String loops) {
		this.loops = loops;
	}

	public final String getLoops() {
		return loops;
	}

	@Override
	public String toString() {
		return "OtherStats [largest=" + largest + ", loops=" + loops + "]";
	}
	
	
}
