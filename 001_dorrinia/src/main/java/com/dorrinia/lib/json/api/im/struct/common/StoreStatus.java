package com.dorrinia.lib.json.api.im.struct.common;

public enum StoreStatus {
	
	/**
	 * valueOf() and name() depend on these exact spellings, and ordinal() on this order.
	 */
	StoreStatusClean, StoreStatusModified, StoreStatusNew

}
