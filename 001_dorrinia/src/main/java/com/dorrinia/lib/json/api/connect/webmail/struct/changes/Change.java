package com.dorrinia.lib.json.api.connect.webmail.struct.changes;

/**
 * Plain holder for one change notification, with no validation. Nothing here ties fields to a
 * ChangeType. The constructor and setters accept any combination, nulls included, even though the
 * field comments limit origId, origParentId and messageUnread to certain change types.
 */
public class Change {
	
	/**
	 * Flag determining if changed item is a folder or a message.
	 */
	private Boolean isFolder;
	
	/**
	 * Type of change.
	 */
	private ChangeType type;
	
	/**
	 * Changed item type.
	 */
	private ItemType itemType;
	
	/**
	 * Item ID - works also for folders (difference between folder ID and ID 
	 * for moved/copied folder can be determined by Type)
	 */
	private String itemId;
	
	/**
	 * ID of folder where operation took place - in case of messages it is
	 * folder/group where item is located (for iRemove user can be notified 
	 * that there was change but can't specify folder - 'unknown' folder is 
	 * used for such notifications)
	 */
	private String parentId;
	
	/**
	 * ID of original folder (only for moved/copied folder operations to support
	 * tree view maintenance, Moreover, it is transfered as separate 'Removed' 
	 * operation to update 3rd party clients)
	 */
	private String origId;
	
	/**
	 * ID of original parent folder (in case of chtMoved/chtCopied for message) 
	 */
	private String origParentId;
	
	/**
	 * Global change sequence number.
	 */
	private Long watermark;
	
	/**
	 * Count of unread messages in folder, only for messages 
	 * (chtReadFlagChanged) and in case more messages were changed in same 
	 * folder, the last notification is distributed only
	 */
	private Integer messageUnread;
	
	/**
	 * Default consturctor.
	 */
	public Change() {
	}

	/**
	 * Constructor.
	 * @param isFolder Flag determining if changed item is a folder or a 
	 * 		message.
	 * @param type Type of change.
	 * @param itemType Changed item type.
	 * @param itemId Item ID - works also for folders (difference between folder 
	 * 		ID and ID for moved/copied folder can be determined by Type)	
	 * @param parentId ID of folder where operation took place - in case of 
	 * 		messages it is folder/group where item is located (for iRemove user 
	 * 		can be notified that there was change but can't specify folder - 
	 * 		'unknown' folder is used for such notifications)
	 * @param origId ID of original folder (only for moved/copied folder 
	 * 		operations to support tree view maintenance, Moreover, it is 
	 * 		transfered as separate 'Removed' operation to update 3rd party 
	 * 		clients)	
	 * @param origParentId ID of original parent folder (in case of 
	 * 		chtMoved/chtCopied for message) 
	 * @param watermark Global change sequence number.
	 * @param messageUnread Count of unread messages in folder, only for 
	 * 		messages (chtReadFlagChanged) and in case more messages were 
	 * 		changed in same folder, the last notification is distributed only
	 */
	public Change(Boolean isFolder, ChangeType type, ItemType itemType,
			String itemId, String parentId, String origId,
			String origParentId, Long watermark, Integer messageUnread) {
		// The nine arguments are positional. itemId, parentId, origId and origParentId are four
		// Strings in a row, so swapping two of them still compiles and silently stores the wrong
		// IDs.
		this.isFolder = isFolder;
		this.type = type;
		this.itemType = itemType;
		this.itemId = itemId;
		this.parentId = parentId;
		this.origId = origId;
		this.origParentId = origParentId;
		this.watermark = watermark;
		this.messageUnread = messageUnread;
	}

	/**
	 * Sets isFolder.
	 * @param isFolder Flag determining if changed item is a folder or a 
	 * 		message.
	 */
	public final void setIsFolder(Boolean isFolder) {
		// The accessors are final, so a subclass cannot intercept how a field is read or written.
		this.isFolder = isFolder;
	}

	/**
	 * Returns isFolder.
	 * @return Flag determining if changed item is a folder or a message.
	 */
	public final Boolean getIsFolder() {
		// This is a Boolean and may be null. Unboxing it to boolean without a check throws
		// NullPointerException.
		return isFolder;
	}

	/**
	 * Sets type.
	 * @param type Type of change.
	 */
	public final void setType(ChangeType type) {
		this.type = type;
	}

	/**
	 * Returns type.
	 * @return Type of change.
	 */
	public final ChangeType getType() {
		// May be null when the object was built with the default constructor and setType was never
		// called.
		return type;
	}

	/**
	 * Sets itemType.
	 * @param itemType Changed item type.
	 */
	public final void setItemType(ItemType itemType) {
		this.itemType = itemType;
	}

	/**
	 * Returns itemType.
	 * @return Changed item type.
	 */
	public final ItemType getItemType() {
		return itemType;
	}

	/**
	 * Sets itemId.
	 * @param itemId Item ID - works also for folders (difference between 
	 * 		folder ID and ID for moved/copied folder can be determined by Type)
	 */
	public final void setItemId(String itemId) {
		this.itemId = itemId;
	}

	/**
	 * Returns itemId.
	 * @return Item ID - works also for folders (difference between folder ID 
	 * 		and ID for moved/copied folder can be determined by Type)
	 */
	public final String getItemId() {
		return itemId;
	}

	/**
	 * Sets parentId.
	 * @param parentId ID of folder where operation took place - in case of 
	 * 		messages it is folder/group where item is located (for iRemove user 
	 * 		can be notified that there was change but can't specify folder - 
	 * 		'unknown' folder is used for such notifications)
	 */
	public final void setParentId(String parentId) {
		this.parentId = parentId;
	}

	/**
	 * Returns parentId.
	 * @return ID of folder where operation took place - in case of messages 
	 * 		it is folder/group where item is located (for iRemove user can be
	 * 		notified that there was change but can't specify folder - 'unknown' 
	 * 		folder is used for such notifications)
	 */
	public final String getParentId() {
		return parentId;
	}

	/**
	 * Sets origId.
	 * @param origId ID of original folder (only for moved/copied folder 
	 * 		operations to support tree view maintenance, Moreover, it is 
	 * 		transfered as separate 'Removed' operation to update 3rd party 
	 * 		clients)
	 */
	public final void setOrigId(String origId) {
		this.origId = origId;
	}

	/**
	 * Returns origId.
	 * @return ID of original folder (only for moved/copied folder operations 
	 * 		to support tree view maintenance, Moreover, it is transfered as 
	 * 		separate 'Removed' operation to update 3rd party clients)
	 */
	public final String getOrigId() {
		// Filled only for moved or copied folders, per the field comment; for other types expect
		// null.
		return origId;
	}

	/**
	 * Sets origParentId.
	 * @param origParentId ID of original parent folder (in case of 
	 * 		chtMoved/chtCopied for message) 
	 */
	public final void setOrigParentId(String origParentId) {
		this.origParentId = origParentId;
	}

	/**
	 * Returns origParentId.
	 * @return ID of original parent folder (in case of chtMoved/chtCopied for 
	 * 		message) 
	 */
	public final String getOrigParentId() {
		return origParentId;
	}

	/**
	 * Sets watermark.
	 * @param watermark Global change sequence number.
	 */
	public final void setWatermark(Long watermark) {
		this.watermark = watermark;
	}

	/**
	 * Returns watermark.
	 * @return Global change sequence number.
	 */
	public final Long getWatermark() {
		// A boxed Long that may be null. Compare watermarks through the values, not with ==, which
		// compares Long references.
		return watermark;
	}

	/**
	 * Sets messageUnread.
	 * @param messageUnread Count of unread messages in folder, only for 
	 * 		messages (chtReadFlagChanged) and in case more messages were 
	 * 		changed in same folder, the last notification is distributed only
	 */
	public final void setMessageUnread(Integer messageUnread) {
		this.messageUnread = messageUnread;
	}

	/**
	 * Returns messageUnread.
	 * @return Count of unread messages in folder, only for messages 
	 * 		(chtReadFlagChanged) and in case more messages were changed in same 
	 * 		folder, the last notification is distributed only
	 */
	public final Integer getMessageUnread() {
		// Expected only with chtReadFlagChanged. When several messages change in one folder it
		// carries only the last count, so it is not a running total.
		return messageUnread;
	}

	/**
	 * Lists all nine fields. A field added to the class must be added here too, or it will be
	 * missing from log output.
	 */
	@Override
	public String toString() {
		return "Change [isFolder=" + isFolder + ", type=" + type
				+ ", itemType=" + itemType + ", itemId=" + itemId
				+ ", parentId=" + parentId + ", origId=" + origId
				+ ", origParentId=" + origParentId + ", watermark=" + watermark
				+ ", messageUnread=" + messageUnread + "]";
	}

}
