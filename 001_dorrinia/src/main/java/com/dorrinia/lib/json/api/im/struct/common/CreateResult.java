/*
 * Pairs an Integer inputIndex with a String id; both start null with the no-argument constructor
 * and are replaced through final setters.
 */
package com.dorrinia.lib.json.api.im.struct.common;

public class CreateResult {

	private Integer inputIndex;
	private String id;

	public CreateResult() {
	}

	public CreateResult(Integer inputIndex, String id) {
		this.inputIndex = inputIndex;
		this.id = id;
	}

	public final void setInputIndex(Integer inputIndex) {
		this.inputIndex = inputIndex;
	}

	public final Integer getInputIndex() {
		return inputIndex;
	}

	public final void setId(String id) {
		this.id = id;
	}

	public final String getId() {
		return id;
	}

	@Override
	public String toString() {
		// Prints both fields, showing null literally when unset.
		return "CreateResult [inputIndex=" + inputIndex + ", id=" + id + "]";
	}

}
