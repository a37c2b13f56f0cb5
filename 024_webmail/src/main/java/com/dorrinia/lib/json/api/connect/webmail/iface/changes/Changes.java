/*
 * Declares change polling. get takes the last SyncKey and a timeout and returns a Change list with
 * a SyncKey of the same type, so each reply's key can feed the next call. killRequest takes that
 * same key type. getFolder and getFolderSyncKey use a plain Long key instead, matching the Long in
 * their holders. The holders only store and return what their setters receive.
 */
package com.dorrinia.lib.json.api.connect.webmail.iface.changes;

import com.dorrinia.lib.json.api.client.KApiInterface;
import com.dorrinia.lib.json.api.client.KParameterName;
import com.dorrinia.lib.json.api.connect.webmail.struct.changes.Change;
import com.dorrinia.lib.json.api.connect.webmail.struct.changes.SyncKey;

public interface Changes extends KApiInterface {

	/**
	 * timeout is a boxed Integer, so a caller can pass null here.
	 */
	public GetResult get(@KParameterName("lastSyncKey") SyncKey lastSyncKey, @KParameterName("timeout") Integer
			timeout);

	public void killRequest(@KParameterName("lastSyncKey") SyncKey lastSyncKey);

	public GetFolderResult getFolder(@KParameterName("folderId") String folderId, @KParameterName("lastSyncKey") Long
			lastSyncKey);

	public GetSyncKeyResult getSyncKey();

	public GetFolderSyncKeyResult getFolderSyncKey(@KParameterName("folderId") String folderId);

	public static class GetResult {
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

	public static class GetFolderResult {
		private Change[] list;

		/**
		 * Long rather than SyncKey, so a folder key cannot be passed where get or killRequest
		 * expect a SyncKey.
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

	public static class GetSyncKeyResult {
		private SyncKey syncKey;


		public final void setSyncKey(SyncKey syncKey) {
			this.syncKey = syncKey;

		}

		public final SyncKey getSyncKey() {
			return syncKey;

		}
	}

	public static class GetFolderSyncKeyResult {
		private Long syncKey;


		public final void setSyncKey(Long syncKey) {
			this.syncKey = syncKey;

		}

		public final Long getSyncKey() {
			return syncKey;

		}
	}
}
