/*
 * Holds two Integer values, an input index and an item count; each may be null and neither is
 * checked, so negative values are stored as given.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

public class ResultTriplet {
	private Integer inputIndex;
	private Integer itemsCount;
	
	public ResultTriplet() {
	}
	
	/**
	 * The order is inputIndex then itemsCount; swapping the arguments still compiles because both
	 * are Integer.
	 */
	public ResultTriplet(Integer inputIndex, Integer itemsCount) {
		this.inputIndex = inputIndex;
		this.itemsCount = itemsCount;
	}
	
	public final void setInputIndex(Integer inputIndex) {
		this.inputIndex = inputIndex;
	}
	
	public final Integer getInputIndex() {
		return inputIndex;
	}
	
	public final void setItemsCount(Integer itemsCount) {
		this.itemsCount = itemsCount;
	}
	
	public final Integer getItemsCount() {
		return itemsCount;
	}

	@Override
	public String toString() {
		return "ResultTriplet ["
				+ "inputIndex=" + inputIndex + ", "
				+ "itemsCount=" + itemsCount + "]";
	}
}
