package com.dorrinia.lib.json.api.connect.admin.struct;

import com.dorrinia.lib.json.api.connect.admin.struct.common.ByteValueWithUnits;

/**
 * Options related to Store directory
 */
public class StoreDirectoryOptions{

	/**
	 * Directory with mailboxes and messages queue
	 */
	private String storePath;

	/**
	 * Directory with archives
	 */
	private String archivePath;

	/**
	 * Directory containing backups
	 */
	private String backupPath;

	/**
	 * Watchdog of high disk usage soft limit.
	 */
	private ByteValueWithUnits watchdogSoftLimit;

	/**
	 * Watchdog of high disk usage hard limit.
	 */
	private ByteValueWithUnits watchdogHardLimit;

	/**
	 * Options related to Store directory
	 */
	public StoreDirectoryOptions() {
	}
	/**
	 * Options related to Store directory
	 */
	public StoreDirectoryOptions(/**
		 * Directory with mailboxes and messages queue
		 */
		String storePath,
		/**
		 * Directory with archives
		 */
		String archivePath,
		/**
		 * Directory containing backups
		 */
		String backupPath,
		/**
		 * Watchdog of high disk usage soft limit.
		 */
		ByteValueWithUnits watchdogSoftLimit,
		/**
		 * Watchdog of high disk usage hard limit.
		 */
		ByteValueWithUnits watchdogHardLimit
	) {
		// Paths are kept as raw strings. Nothing here checks that they exist, are absolute, or
		// differ from one another, so two options may name the same directory.
		this.storePath = storePath;
		this.archivePath = archivePath;
		this.backupPath = backupPath;
		this.watchdogSoftLimit = watchdogSoftLimit;
		this.watchdogHardLimit = watchdogHardLimit;
	}

	/**
	 * Directory with mailboxes and messages queue
	 */
	public final void setStorePath(String storePath) {
		// An empty or null path is stored unchanged.
		this.storePath = storePath;
	}
	/**
	 * Directory with mailboxes and messages queue
	 */

	public final String getStorePath() {
		return storePath;
	}		

	/**
	 * Directory with archives
	 */
	public final void setArchivePath(String archivePath) {
		this.archivePath = archivePath;
	}
	/**
	 * Directory with archives
	 */

	public final String getArchivePath() {
		return archivePath;
	}		

	/**
	 * Directory containing backups
	 */
	public final void setBackupPath(String backupPath) {
		this.backupPath = backupPath;
	}
	/**
	 * Directory containing backups
	 */

	public final String getBackupPath() {
		return backupPath;
	}		

	/**
	 * Watchdog of high disk usage soft limit.
	 */
	public final void setWatchdogSoftLimit(ByteValueWithUnits watchdogSoftLimit) {
		// The soft and hard limits are set independently, and this class does not require the soft
		// limit to be lower than the hard one.
		this.watchdogSoftLimit = watchdogSoftLimit;
	}
	/**
	 * Watchdog of high disk usage soft limit.
	 */

	public final ByteValueWithUnits getWatchdogSoftLimit() {
		return watchdogSoftLimit;
	}		

	/**
	 * Watchdog of high disk usage hard limit.
	 */
	public final void setWatchdogHardLimit(ByteValueWithUnits watchdogHardLimit) {
		this.watchdogHardLimit = watchdogHardLimit;
	}
	/**
	 * Watchdog of high disk usage hard limit.
	 */

	public final ByteValueWithUnits getWatchdogHardLimit() {
		return watchdogHardLimit;
	}		

	@Override
	public String toString() {
		// The two limits are rendered by the toString of ByteValueWithUnits, so units appear in
		// whatever form that class produces; unset fields print as null.
		return "StoreDirectoryOptions [storePath=" + storePath + ", "
				 + "archivePath=" + archivePath + ", "
				 + "backupPath=" + backupPath + ", "
				 + "watchdogSoftLimit=" + watchdogSoftLimit + ", "
				 + "watchdogHardLimit=" + watchdogHardLimit + ""
				+ "]";
	}	

}
