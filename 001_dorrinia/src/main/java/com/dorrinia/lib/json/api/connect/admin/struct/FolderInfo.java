/*
 * Describes one folder by name, an Integer reference count, a Boolean indexLoaded flag and an
 * array of user strings. These are held in a mutable object with final accessors and a toString.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

public class FolderInfo {
    private String folderName;
    private Integer referenceCount;
    private Boolean indexLoaded;
    /**
     * The array reference is kept and handed out as is, so its length need not match
     * referenceCount; nothing here ties the two.
     */
    private String[] users;

    public FolderInfo() {
    }

    public FolderInfo(String folderName, Integer referenceCount, Boolean indexLoaded, String[] users) {
        this.folderName = folderName;
        this.referenceCount = referenceCount;
        this.indexLoaded = indexLoaded;
        this.users = users;
    }

    public final void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public final String getFolderName() {
        return folderName;
    }

    public final void setReferenceCount(Integer referenceCount) {
        this.referenceCount = referenceCount;
    }

    public final Integer getReferenceCount() {
        return referenceCount;
    }

    public final void setIndexLoaded(Boolean indexLoaded) {
        this.indexLoaded = indexLoaded;
    }

    public final Boolean getIndexLoaded() {
        return indexLoaded;
    }

    public final void setUsers(String[] users) {
        this.users = users;
    }

    public final String[] getUsers() {
        return users;
    }

    public String toString() {
        String result = "FolderInfo";
        result += " [folderName=" + folderName;
        result += ", referenceCount=" + referenceCount;
        result += ", indexLoaded=" + indexLoaded;
        // Concatenating the array shows its type and identity hash code, not the user names.
        result += ", users=" + users;
        result += "]";
        return result;
    }
}
