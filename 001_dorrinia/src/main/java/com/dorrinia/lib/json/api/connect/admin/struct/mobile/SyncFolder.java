package com.dorrinia.lib.json.api.connect.admin.struct.mobile;

/**
 * Information about synchronized folder instance.
 */
public class SyncFolder {

	/**
	 * All four fields are null until set; the no-arg constructor assigns nothing.
	 */
	private String folderName;
	private FolderIcon folderTypeIcon;
	/**
	 * The numeric and ISO forms of the last sync date are independent fields. Neither is derived
	 * from the other here, so both must be written to stay consistent.
	 */
	private Integer lastSyncDate;
	private String lastSyncDateIso;

	/**
	 * Constructor. Creates an empty instance.
	 */
	public SyncFolder() {

	}

	/**
	 * Constructor. Creates an instance.
	 *
	 * @param folderName Folder name.
	 * @param folderTypeIcon Folder icon.
	 * @param lastSyncDate Date of last synchronization.
	 * @param lastSyncDateIso Date of last synchronization in ISO format.
	 */
	public SyncFolder(String folderName, FolderIcon folderTypeIcon, Integer lastSyncDate, String lastSyncDateIso) {
		this.folderName = folderName;
		this.folderTypeIcon = folderTypeIcon;
		this.lastSyncDate = lastSyncDate;
		this.lastSyncDateIso = lastSyncDateIso;
	}

	/**
	 * Sets the folder name.
	 *
	 * @param folderName the folderName to set
	 */
	public final void setFolderName(String folderName) {
		this.folderName = folderName;
	}

	/**
	 * Returns the folder name.
	 *
	 * @return the folderName
	 */
	public final String getFolderName() {
		return folderName;
	}

	/**
	 * Sets the folder icon.
	 *
	 * @param folderTypeIcon the folderTypeIcon to set
	 */
	public final void setFolderTypeIcon(FolderIcon folderTypeIcon) {
		this.folderTypeIcon = folderTypeIcon;
	}

	/**
	 * Returns the folder icon.
	 *
	 * @return the folderTypeIcon
	 */
	public final FolderIcon getFolderTypeIcon() {
		return folderTypeIcon;
	}

	/**
	 * Sets the date of last synchronization.
	 *
	 * @param lastSyncDate the lastSyncDate to set
	 */
	public final void setLastSyncDate(Integer lastSyncDate) {
		// Does not update lastSyncDateIso.
		this.lastSyncDate = lastSyncDate;
	}

	/**
	 * Returns the date of last synchronization.
	 *
	 * @return the lastSyncDate
	 */
	public final Integer getLastSyncDate() {
		// Boxed Integer that can be null, so unboxing to int needs a null check first.
		return lastSyncDate;
	}

	/**
	 * Sets the date of last synchronization in ISO format.
	 *
	 * @param lastSyncDateIso the lastSyncDateIso to set
	 */
	public final void setLastSyncDateIso(String lastSyncDateIso) {
		this.lastSyncDateIso = lastSyncDateIso;
	}

	/**
	 * Returns the date of last synchronization in ISO format.
	 *
	 * @return the lastSyncDateIso
	 */
	public final String getLastSyncDateIso() {
		return lastSyncDateIso;
	}

	@Override
	public String toString() {
		return "SyncFolder [folderName=" + folderName + ", folderTypeIcon=" + folderTypeIcon + ", lastSyncDate=" + lastSyncDate + ", lastSyncDateIso=" + lastSyncDateIso
				+ "]";
	}

}
