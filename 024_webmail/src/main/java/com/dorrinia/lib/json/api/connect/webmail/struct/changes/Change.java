/*
 * Describes one change record: whether it concerns a folder, its ChangeType and ItemType, the item
 * and parent ids, the origId and origParentId values, a watermark and an unread count. Every field
 * is a nullable wrapper, read and written through final accessors with no validation. A reader
 * must therefore allow for null in each field, including the Boolean and Integer ones when
 * unboxing them. toString is the only method that uses more than one field.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.changes;

public class Change {
    private Boolean isFolder;
    private ChangeType type;
    private ItemType itemType;
    private String itemId;
    private String parentId;
    /**
     * origId and origParentId are stored next to itemId and parentId, but the class links them in
     * no way beyond toString.
     */
    private String origId;
    private String origParentId;
    /**
     * This is a Long, the same type as the watermarks held by SyncKey and AccountSyncKey.
     */
    private Long watermark;
    /**
     * This is an Integer count that stays null until it is set, so unboxing an unset value throws
     * a NullPointerException.
     */
    private Integer messageUnread;

    public final void setIsFolder(
        final Boolean isFolder
    ) {
        this.isFolder = isFolder;
    }

    /**
     * Returns the wrapper rather than a boolean, so a caller that tests it directly in an if
     * statement must first guard against null.
     */
    public final Boolean getIsFolder() {
        return this.isFolder;
    }

    public final void setType(
        final ChangeType type
    ) {
        this.type = type;
    }

    public final ChangeType getType() {
        return this.type;
    }

    public final void setItemType(
        final ItemType itemType
    ) {
        this.itemType = itemType;
    }

    public final ItemType getItemType() {
        return this.itemType;
    }

    public final void setItemId(
        final String itemId
    ) {
        this.itemId = itemId;
    }

    public final String getItemId() {
        return this.itemId;
    }

    public final void setParentId(
        final String parentId
    ) {
        this.parentId = parentId;
    }

    public final String getParentId() {
        return this.parentId;
    }

    public final void setOrigId(
        final String origId
    ) {
        this.origId = origId;
    }

    public final String getOrigId() {
        return this.origId;
    }

    public final void setOrigParentId(
        final String origParentId
    ) {
        this.origParentId = origParentId;
    }

    public final String getOrigParentId() {
        return this.origParentId;
    }

    public final void setWatermark(
        final Long watermark
    ) {
        this.watermark = watermark;
    }

    public final Long getWatermark() {
        return this.watermark;
    }

    public final void setMessageUnread(
        final Integer messageUnread
    ) {
        this.messageUnread = messageUnread;
    }

    public final Integer getMessageUnread() {
        return this.messageUnread;
    }

    @Override
    public String toString() {
        // Lists all nine fields in declaration order and prints null for any field that is unset.
        return "isFolder=" + this.isFolder + ", type=" + this.type + ", itemType="
            + this.itemType + ", itemId=" + this.itemId + ", parentId="
            + this.parentId + ", origId=" + this.origId + ", origParentId="
            + this.origParentId + ", watermark=" + this.watermark + ", messageUnread="
            + this.messageUnread;
    }
}
