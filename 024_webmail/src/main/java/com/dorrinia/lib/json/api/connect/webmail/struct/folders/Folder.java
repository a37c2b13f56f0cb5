package com.dorrinia.lib.json.api.connect.webmail.struct.folders;

/**
 * Plain data holder with no validation. Every field is an object type, so any field can stay null
 * when it was never set. No setter rejects null or checks one field against another, so
 * messageUnread above messageCount or a parentId equal to id is stored as given.
 */
public class Folder {

	/**
	 * ID of the folder (of any type) or calendar.
	 */
	private String id;

	/**
	 * ID of the parent folder of this folder.
	 */
	private String parentId;

	/**
	 * Name of the folder.
	 */
	private String name;

	/**
	 * For shared folders. 
	 * Full name of the owner/author of this folder.
	 */
	private String ownerName;

	/**
	 * For shared folders. Owner/author email address.
	 */
	private String emailAddress;

	/**
	 * Type of the folder content.
	 */
	private FolderType type;

	/**
	 * Sub-type of the folder.
	 */
	private FolderSubType subType;

	/**
	 * Specify place of the folder.
	 */
	private FolderPlaceType placeType;

	/**
	 * For shared folders. Own access rights to the shared folder.
	 */
	private FolderAccess access;

	/**
	 * Indicates whether the folder is shared to somebody or not.
	 */
	private Boolean isShared;

	/**
	 * For shared folders. Indicates whether the folder is shared 
	 * from another mailbox or not.
	 */
	private Boolean isDelegated;

	/**
	 * Indicates rights to subscribe to the folder.
	 */
	private Boolean canBeSubscribed;

	/**
	 * Level of subfoldering.
	 */
	private Integer nestingLevel;

	/**
	 * Count of all items in the folder.
	 */
	private Integer messageCount;

	/**
	 * Count of unread items in the folder.
	 */
	private Integer messageUnread;

	/**
	 * Size of all items in the folder.
	 */
	private Long messageSize;

	/**
	 * Whether the mail folder should be checked for new unread items.
	 */
	private Boolean checked;

	/**
	 * Color of the calendar.
	 */
	private String color;

	/**
	 * Whether this calendar is published.
	 */
	private Boolean published;

	/**
	 * All accessors are final, so subclasses cannot change how a field is read or written.
	 */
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

	public final void setAccess(FolderAccess access) {
		this.access = access;
	}

	public final FolderAccess getAccess() {
		return access;
	}

	/**
	 * The Boolean flags are three-state: true, false or null for unset. Unboxing a null one into a
	 * boolean throws NullPointerException.
	 */
	public final void setIsShared(Boolean isShared) {
		this.isShared = isShared;
	}

	public final Boolean getIsShared() {
		return isShared;
	}

	public final void setIsDelegated(Boolean isDelegated) {
		this.isDelegated = isDelegated;
	}

	public final Boolean getIsDelegated() {
		return isDelegated;
	}

	public final void setCanBeSubscribed(Boolean canBeSubscribed) {
		this.canBeSubscribed = canBeSubscribed;
	}

	public final Boolean getCanBeSubscribed() {
		return canBeSubscribed;
	}

	/**
	 * nestingLevel is stored as given and is never derived from parentId, so the two can disagree.
	 */
	public final void setNestingLevel(Integer nestingLevel) {
		this.nestingLevel = nestingLevel;
	}

	public final Integer getNestingLevel() {
		return nestingLevel;
	}

	public final void setMessageCount(Integer messageCount) {
		this.messageCount = messageCount;
	}

	public final Integer getMessageCount() {
		return messageCount;
	}

	public final void setMessageUnread(Integer messageUnread) {
		this.messageUnread = messageUnread;
	}

	public final Integer getMessageUnread() {
		return messageUnread;
	}

	/**
	 * messageSize is a Long while the counts are Integer. A size past Integer.MAX_VALUE
	 * (2147483647 bytes, about 2 GiB) still fits here.
	 */
	public final void setMessageSize(Long messageSize) {
		this.messageSize = messageSize;
	}

	public final Long getMessageSize() {
		return messageSize;
	}

	public final void setChecked(Boolean checked) {
		this.checked = checked;
	}

	public final Boolean getChecked() {
		return checked;
	}

	public final void setColor(String color) {
		this.color = color;
	}

	public final String getColor() {
		return color;
	}

	public final void setPublished(Boolean published) {
		this.published = published;
	}

	public final Boolean getPublished() {
		return published;
	}

	/**
	 * Prints every field in declaration order. Null fields render as the text null, and enum
	 * fields print their constant names.
	 */
	public String toString() {
		return "id=" + id + ", parentId=" + parentId + ", name=" + name + ", ownerName="
				+ ownerName + ", emailAddress=" + emailAddress + ", type=" + type + ", subType=" + subType
				+ ", placeType=" + placeType + ", access=" + access + ", isShared=" + isShared + ", isDelegated="
				+ isDelegated + ", canBeSubscribed=" + canBeSubscribed + ", nestingLevel=" + nestingLevel
				+ ", messageCount=" + messageCount + ", messageUnread=" + messageUnread + ", messageSize="
				+ messageSize + ", checked=" + checked + ", color=" + color + ", published=" + published;
	}
}
