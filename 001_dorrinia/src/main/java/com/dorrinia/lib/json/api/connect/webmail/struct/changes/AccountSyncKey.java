/*
 * Pairs a sub-account id string with a Long watermark. SyncKey holds an array of these, and its
 * toString prints each one through this class's toString. Both fields may be null, and nothing
 * here checks them.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.changes;

public class AccountSyncKey {
	
	/**
	 * Account ID.
	 */
	private String guid;
	
	/**
	 * Sync watermark value of particular subaccount
	 */
	private Long watermark;
	
	public AccountSyncKey(){}

	public AccountSyncKey(String guid, Long watermark) {
		this.guid = guid;
		this.watermark = watermark;
	}

	public final void setGuid(String guid) {
		this.guid = guid;
	}

	public final String getGuid() {
		return guid;
	}

	public final void setWatermark(Long watermark) {
		this.watermark = watermark;
	}

	public final Long getWatermark() {
		return watermark;
	}

	@Override
	public String toString() {
		return "AccountSyncKey [guid=" + guid + ", watermark=" + watermark
				+ "]";
	}

}
