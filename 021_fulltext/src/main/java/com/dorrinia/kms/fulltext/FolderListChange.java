package com.dorrinia.kms.fulltext;

import java.util.LinkedList;

/**
 * Change for folders changed.
 * Stores type of change in master change and list of folders changed.
 */
public class FolderListChange extends Change {

    /**
     * Folders grouped under this single change. getFolders returns this live list, so changes made
     * by callers affect the change itself.
     */
    private LinkedList<FolderGuid> folders; 

    public FolderListChange(String domain, String user, Change.Type type, FolderGuid folder, String watermark, String message) {
        super(domain, user, type, folder, watermark, message);
        this.folders = new LinkedList<FolderGuid>();
    }

    /**
     * Adds the folder to the folder list.
     */
    public void addFolder(FolderGuid folder) {
        this.folders.add(folder);
    }

    public LinkedList<FolderGuid> getFolders() {
        return this.folders;        
    }
}
