/*
 * Mutable holder for one folder's name, type icon and last sync date, each kept in its own field
 * behind a final setter and getter; toString joins all four as name=value pairs, printing null for
 * unset fields.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.mobile;

public class SyncFolder {

	private String folderName;
	private FolderIcon folderTypeIcon;
	/**
	 * Nothing ties this to lastSyncDateIso; each setter updates only its own field.
	 */
	private Integer lastSyncDate;	
	private String lastSyncDateIso;
	
	public final void setFolderName(String name) { this.folderName = name; }
	public final String getFolderName() { return folderName; }
	
	public final void setFolderTypeIcon(FolderIcon icon) { this.folderTypeIcon = icon; }
	public final FolderIcon getFolderTypeIcon() { return folderTypeIcon; }
	
	public final void setLastSyncDate(Integer date) { this.lastSyncDate = date; }
	public final Integer getLastSyncDate() { return lastSyncDate; }
	
	public final void setLastSyncDateIso(String date) { this.lastSyncDateIso = date; }
	public final String getLastSyncDateIso() { return lastSyncDateIso; }
		
	@Override
	public String toString() {
		return "folderName=" + folderName + ", folderTypeIcon=" + folderTypeIcon + ", lastSyncDate=" + lastSyncDate + ", lastSyncDateIso=" + lastSyncDateIso;
	}
}
