/*
 * Stores one restriction as an ItemName, a RestrictionKind and an array of string values, with no
 * rule tying the number of values to the kind.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

import com.dorrinia.lib.json.api.connect.admin.struct.common.ItemName;
import com.dorrinia.lib.json.api.connect.admin.struct.common.RestrictionKind;

public class RestrictionTuple {
	private ItemName name;
	private RestrictionKind kind;
	private String[] values;
	
	public RestrictionTuple() {
	}
	
	public RestrictionTuple(ItemName name, RestrictionKind kind, String[] values) {
		this.name = name;
		this.kind = kind;
		this.values = values;
	}
	
	public final void setName(ItemName name) {
		this.name = name;
	}
	
	public final ItemName getName() {
		return name;
	}
	
	public final void setKind(RestrictionKind kind) {
		this.kind = kind;
	}
	
	public final RestrictionKind getKind() {
		return kind;
	}
	
	public final void setValues(String[] values) {
		this.values = values;
	}
	
	public final String[] getValues() {
		return values;
	}

	@Override
	public String toString() {
		// values is printed through the array's default toString, which gives its type and hash
		// code rather than the strings it holds.
		return "RestrictionTuple ["
				+ "name=" + name + ", "
				+ "kind=" + kind + ", "
				+ "values=" + values + "]";
	}
}
