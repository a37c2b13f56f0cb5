/*
 * Describes one folder within a device's folder list: its name, an icon value and the time of its
 * last sync, held both as an Integer and as a string. Both constructors and all accessors only
 * store and return values, and the no-argument constructor leaves every field null.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.mobile;

public class SyncFolder
{
    private String folderName;
    private FolderIcon folderTypeIcon;
    /**
     * Set independently of lastSyncDateIso; nothing here keeps the two forms of the date in step.
     */
    private Integer lastSyncDate;
    private String lastSyncDateIso;


    public SyncFolder()
    {
        // default constructor
    }

    public SyncFolder(String folderName, FolderIcon folderTypeIcon, Integer lastSyncDate, String lastSyncDateIso)
    {
        this.folderName = folderName;
        this.folderTypeIcon = folderTypeIcon;
        this.lastSyncDate = lastSyncDate;
        this.lastSyncDateIso = lastSyncDateIso;
    }

    public final void setFolderName(String folderName)
    {
        this.folderName = folderName;
    }

    public final String getFolderName()
    {
        return this.folderName;
    }

    public final void setFolderTypeIcon(FolderIcon folderTypeIcon)
    {
        this.folderTypeIcon = folderTypeIcon;
    }

    public final FolderIcon getFolderTypeIcon()
    {
        return this.folderTypeIcon;
    }

    /**
     * Takes an Integer, so null is accepted and stored.
     */
    public final void setLastSyncDate(Integer lastSyncDate)
    {
        this.lastSyncDate = lastSyncDate;
    }

    public final Integer getLastSyncDate()
    {
        return this.lastSyncDate;
    }

    public final void setLastSyncDateIso(String lastSyncDateIso)
    {
        this.lastSyncDateIso = lastSyncDateIso;
    }

    public final String getLastSyncDateIso()
    {
        return this.lastSyncDateIso;
    }

    @Override
    public String toString()
    {
        return "SyncFolder [folderName=" + folderName + ", folderTypeIcon=" + folderTypeIcon + ", lastSyncDate="
                + lastSyncDate + ", lastSyncDateIso=" + lastSyncDateIso + "]";
    }
}
