/*
 * Holds the synchronization state for a watched folder: an Integer folder id, a structure version,
 * a Long watermark for the item list, a level for the public folder, and an array of
 * per-sub-account AccountSyncKey entries. Every field is a wrapper or an array, so any of them may
 * be null. No member checks or compares them.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.changes;

import java.util.Arrays;

public class SyncKey {
	
	/**
	 * ID of watched folder.
	 */
	private Integer id;
	
	/**
	 * Version of the synchronization structure.
	 */
	private Integer version;
	
	/**
	 * Synchronization level value - used to synchronize item list.
	 */
	private Long watermark;
	
	/**
	 * Synchronization level for public folder.
	 */
	private Long publicFolder;
	
	/**
	 * Synchronization level for individual sub-account.
	 */
	private AccountSyncKey[] accountSyncKey;
	
	public SyncKey(){}

	/**
	 * Stores the array reference as given, so later changes to the caller's array show up in this
	 * key.
	 */
	public SyncKey(Integer id, Integer version, Long watermark,
			Long publicFolder, AccountSyncKey[] accountSyncKey) {
		this.id = id;
		this.version = version;
		this.watermark = watermark;
		this.publicFolder = publicFolder;
		this.accountSyncKey = accountSyncKey;
	}

	public final void setId(Integer id) {
		this.id = id;
	}

	public final Integer getId() {
		return id;
	}

	public final void setVersion(Integer version) {
		this.version = version;
	}

	public final Integer getVersion() {
		return version;
	}

	public final void setWatermark(Long watermark) {
		this.watermark = watermark;
	}

	public final Long getWatermark() {
		return watermark;
	}

	public final void setPublicFolder(Long publicFolder) {
		this.publicFolder = publicFolder;
	}

	public final Long getPublicFolder() {
		return publicFolder;
	}

	public final void setAccountSyncKey(AccountSyncKey[] accountSyncKey) {
		this.accountSyncKey = accountSyncKey;
	}

	public final AccountSyncKey[] getAccountSyncKey() {
		return accountSyncKey;
	}

	@Override
	public String toString() {
		// Arrays.toString prints each AccountSyncKey through its own toString, or prints null when
		// the array is null.
		return "SyncKey [id=" + id + ", version=" + version + ", watermark="
				+ watermark + ", publicFolder=" + publicFolder
				+ ", accountSyncKey=" + Arrays.toString(accountSyncKey) + "]";
	}

}
