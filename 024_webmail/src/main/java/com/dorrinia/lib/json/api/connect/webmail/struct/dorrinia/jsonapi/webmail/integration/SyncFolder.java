package com.dorrinia.lib.json.api.connect.webmail.struct.dorrinia.jsonapi.webmail.integration;

import com.dorrinia.lib.json.api.connect.webmail.struct.folders.FolderPlaceType;
import com.dorrinia.lib.json.api.connect.webmail.struct.folders.FolderSubType;
import com.dorrinia.lib.json.api.connect.webmail.struct.folders.FolderType;

/**
 * This class represents structure, returned by:
 *  - Integration::GetFolders,
 */
public class SyncFolder {
    private String id; /* id of the folder */
    private String parentId; /* if == "", then it's upper level folder */
    private String name; /* name of the folder */
    private FolderType type; /* information on what kind of items are in this folder */
    private FolderSubType subType; /* kind of folder, which can more precisely identify user folders */
    private FolderPlaceType placeType; /* indicates what type of folders are supported by the server */
    private Integer nestingLevel; /* decribes how this folder should be shown if all others are hidden (0 is the top level) */
    private String ownerName; /* owner name of this folder (valid only for shared folders) */
    private String emailAddress; /* principal of this folder (valid only for shared or public folders) */
    private Boolean isSelectable; /* only folders with this parameter 'true' can be used for creating messages or filter
                                     rules */
    private Boolean synchronize;

    public final void setId(String id) {
        this.id = id;
    }

    public final String getId() {
        return id;
    }

    public final void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public final String getParentId() {
        return parentId;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getName() {
        return name;
    }

    public final void setType(FolderType type) {
        this.type = type;
    }

    public final FolderType getType() {
        return type;
    }

    public final void setSubType(FolderSubType subType) {
        this.subType = subType;
    }

    public final FolderSubType getSubType() {
        return subType;
    }

    public final void setPlaceType(FolderPlaceType placeType) {
        this.placeType = placeType;
    }

    public final FolderPlaceType getPlaceType() {
        return placeType;
    }

    public final void setNestingLevel(Integer nestingLevel) {
        this.nestingLevel = nestingLevel;
    }

    /**
     * Returns a boxed Integer that may be null. Unboxing it to int for indentation throws
     * NullPointerException when unset.
     */
    public final Integer getNestingLevel() {
        return nestingLevel;
    }

    public final void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public final String getOwnerName() {
        return ownerName;
    }

    public final void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public final String getEmailAddress() {
        return emailAddress;
    }

    /**
     * A null value is neither true nor false. Only an explicit true marks the folder as usable for
     * creating messages or filter rules.
     */
    public final void setIsSelectable(Boolean isSelectable) {
        this.isSelectable = isSelectable;
    }

    public final Boolean getIsSelectable() {
        return isSelectable;
    }

    /**
     * This flag is boxed like the others, so null means not set and is distinct from false.
     */
    public final void setSynchronize(Boolean synchronize) {
        this.synchronize = synchronize;
    }

    public final Boolean getSynchronize() {
        return synchronize;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order. A new field should be added here too, so that
        // log output stays complete.
        return "id=" + id
                + ", parentId=" + parentId
                + ", name=" + name
                + ", type=" + type
                + ", subType=" + subType
                + ", placeType=" + placeType
                + ", nestingLevel=" + nestingLevel
                + ", ownerName=" + ownerName
                + ", emailAddress=" + emailAddress
                + ", isSelectable=" + isSelectable
                + ", synchronize=" + synchronize;
    }
}
