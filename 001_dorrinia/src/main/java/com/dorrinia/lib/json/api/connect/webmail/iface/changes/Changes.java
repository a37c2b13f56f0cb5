/*
 * Declares change-query calls at three levels: a whole sync key, an account key limited to given
 * folder ids, and a single folder's numeric key. Each change query takes a previous key and
 * returns a nested result class holding an array of Change plus a key of the same type. Separate
 * calls fetch a key alone, without changes. Each argument is tagged with a name string through
 * KParameterName.
 */
package com.dorrinia.lib.json.api.connect.webmail.iface.changes;

import com.dorrinia.lib.json.api.client.KApiInterface;
import com.dorrinia.lib.json.api.client.KParameterName;
import com.dorrinia.lib.json.api.connect.webmail.struct.changes.AccountSyncKey;
import com.dorrinia.lib.json.api.connect.webmail.struct.changes.Change;
import com.dorrinia.lib.json.api.connect.webmail.struct.changes.SyncKey;

public interface Changes extends KApiInterface {

	class GetResult {

		private Change[] list;

		private SyncKey syncKey;

		public final void setList(Change[] list) {
			this.list = list;
		}

		public final Change[] getList() {
			return list;
		}

		public final void setSyncKey(SyncKey syncKey) {
			this.syncKey = syncKey;
		}

		public final SyncKey getSyncKey() {
			return syncKey;
		}

	}

	/**
	 * Pairs the previous SyncKey with a timeout value and returns the changes and a new SyncKey in
	 * GetResult.
	 */
	GetResult get(@KParameterName("lastSyncKey") SyncKey lastSyncKey, @KParameterName("timeout") Integer timeout);

	class GetAccountResult {

		private Change[] list;

		/**
		 * This account-level key is held as asyncKey, unlike the syncKey fields of the other
		 * result classes.
		 */
		private AccountSyncKey asyncKey;

		public final void setList(Change[] list) {
			this.list = list;
		}

		public final Change[] getList() {
			return list;
		}

		public final void setAsyncKey(AccountSyncKey asyncKey) {
			this.asyncKey = asyncKey;
		}

		public final AccountSyncKey getAsyncKey() {
			return asyncKey;
		}

	}

	/**
	 * Unlike get, this takes a list of folder ids and no timeout.
	 */
	GetAccountResult getAccount(@KParameterName("lastAsyncKey") AccountSyncKey lastAsyncKey, @KParameterName("folderIds") String[] folderIds);

	/**
	 * Returns nothing and takes the same SyncKey type that get accepts.
	 */
	void killRequest(@KParameterName("lastSyncKey") SyncKey lastSyncKey);

	class GetFolderResult {

		private Change[] list;

		/**
		 * The folder-level key is a plain Long, not a structured key type, and may be null.
		 */
		private Long syncKey;

		public final void setList(Change[] list) {
			this.list = list;
		}

		public final Change[] getList() {
			return list;
		}

		public final void setSyncKey(Long syncKey) {
			this.syncKey = syncKey;
		}

		public final Long getSyncKey() {
			return syncKey;
		}

	}

	GetFolderResult getFolder(@KParameterName("folderId") String folderId, @KParameterName("lastSyncKey") Long lastSyncKey);

	class GetSyncKeyResult {

		private SyncKey syncKey;

		public final void setSyncKey(SyncKey syncKey) {
			this.syncKey = syncKey;
		}

		public final SyncKey getSyncKey() {
			return syncKey;
		}

	}

	/**
	 * Takes no arguments and returns a SyncKey with no change list.
	 */
	GetSyncKeyResult getSyncKey();

	class GetAccountSyncKeyResult {

		private AccountSyncKey asyncKey;

		public final void setAsyncKey(AccountSyncKey asyncKey) {
			this.asyncKey = asyncKey;
		}

		public final AccountSyncKey getAsyncKey() {
			return asyncKey;
		}

	}

	GetAccountSyncKeyResult getAccountSyncKey(@KParameterName("mailboxId") String mailboxId);

	class GetFolderSyncKeyResult {

		private Long syncKey;

		public final void setSyncKey(Long syncKey) {
			this.syncKey = syncKey;
		}

		public final Long getSyncKey() {
			return syncKey;
		}

	}

	GetFolderSyncKeyResult getFolderSyncKey(@KParameterName("folderId") String folderId);

}
