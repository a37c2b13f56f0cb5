package com.dorrinia.lib.json.api.connect.webmail.struct.common;

/**
 * Links a created item back to its request by array position, because the item's ID does not exist
 * until the operation runs.
 */
public class CreateResult {
	
	/**
	 * Array index of successfuly processed request from the request array (instead of ID of the items altered by given
	 *  method, as their IDs are unknown before calling the operation).
	 */
	private Integer inputIndex;
	
	/**
	 * ID of successfuly created items.
	 */
	private String id;

	public CreateResult(){}

	/**
	 * inputIndex is stored unchecked against the size of any request array.
	 */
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
		return "CreateResult [inputIndex=" + inputIndex + ", id=" + id + "]";
	}

}
