/*
 * Holds three filesystem path strings, for the store, archive and backup locations, with get/set
 * pairs. Paths are kept as raw text: nothing here resolves them, normalizes them or checks that
 * they exist.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

public class Directories {
	private String storePath;
	private String archivePath;
	private String backupPath;
	
	public Directories() {}
	
	/**
	 * Argument order is store, archive, backup; all three are Strings, so a swap is not caught at
	 * compile time.
	 */
	public Directories(String storePath, String archivePath, String backupPath) {
		this.storePath = storePath;
		this.archivePath = archivePath;
		this.backupPath = backupPath;
	}
	
	public final void setStorePath(String storePath) {
		this.storePath = storePath;
	}
	
	public final String getStorePath() {
		return this.storePath;
	}
	
	public final void setArchivePath(String archivePath) {
		this.archivePath = archivePath;
	}
	
	public final String getArchivePath() {
		return this.archivePath;
	}
	
	public final void setBackupPath(String backupPath) {
		this.backupPath = backupPath;
	}
	
	public final String getBackupPath() {
		return this.backupPath;
	}
	
	@Override
	public String toString() {
		return "Directories [storePath="+storePath+", archivePath="+archivePath+", backupPath="+backupPath+"]";
	}
}
