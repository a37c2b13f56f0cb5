package com.dorrinia.lib.json.api.connect.webmail.struct.folders;

/**
 * This structure represents an user folder (IMAP folder). This works for regular IMAP users and for virtual folder of
 * shared mailboxes too.
 * 
 */
public class Folder {

	/**
	 * Every field is a wrapper or reference type, so null means the value was not set. The
	 * no-argument constructor leaves all of them null, and the accessors are final, so a subclass
	 * cannot change how a field is read or written.
	 */
	private String id;
	private String parentId;
	private String name;
	private String ownerName;
	private String emailAddress;
	private FolderType type;
	private FolderSubType subType;
	private FolderPlaceType placeType;
	private FolderAccess access;
	/**
	 * isShared, isDelegated, checked and published are Boolean, not boolean. A null one is neither
	 * true nor false, and unboxing it into a primitive throws NullPointerException.
	 */
	private Boolean isShared;
	private Boolean isDelegated;
	private Integer nestingLevel;
	/**
	 * A null count is not the same as zero. Adding it to an int or comparing it with one unboxes
	 * it and throws NullPointerException.
	 */
	private Integer messageCount;
	private Integer messageUnread;
	/**
	 * messageSize is a Long while the counts are Integer, so sizes above Integer.MAX_VALUE
	 * (2,147,483,647) fit. Casting it to int would wrap such a value.
	 */
	private Long messageSize;
	private Boolean checked;
	private String color;
	private Boolean published;

	public Folder() {
	}

	/**
	 * The constructor.
	 */
	public Folder(String id, String parentId, String name, String ownerName, String emailAddress, FolderType type, FolderSubType subType,
			FolderPlaceType placeType, FolderAccess access, Boolean isShared, Boolean isDelegated, Integer nestingLevel, Integer messageCount,
			Integer messageUnread, Long messageSize, Boolean checked, String color, Boolean published) {
		// Arguments are stored as given, with no null or range checks. Several neighbouring
		// parameters share a type, such as name, ownerName and emailAddress, so swapping two of
		// them still compiles and goes unnoticed.
		this.id = id;
		this.parentId = parentId;
		this.name = name;
		this.ownerName = ownerName;
		this.emailAddress = emailAddress;
		this.type = type;
		this.subType = subType;
		this.placeType = placeType;
		this.access = access;
		this.isShared = isShared;
		this.isDelegated = isDelegated;
		this.nestingLevel = nestingLevel;
		this.messageCount = messageCount;
		this.messageUnread = messageUnread;
		this.messageSize = messageSize;
		this.checked = checked;
		this.color = color;
		this.published = published;
	}

	/**
	 * @param id
	 *            the id to set
	 */
	public final void setId(String id) {
		this.id = id;
	}

	/**
	 * @return the id
	 */
	public final String getId() {
		return this.id;
	}

	/**
	 * @param parentId
	 *            the parentId to set
	 */
	public final void setParentId(String parentId) {
		this.parentId = parentId;
	}

	/**
	 * @return the parentId
	 */
	public final String getParentId() {
		return this.parentId;
	}

	/**
	 * @param name
	 *            the name to set
	 */
	public final void setName(String name) {
		this.name = name;
	}

	/**
	 * @return the name
	 */
	public final String getName() {
		return this.name;
	}

	/**
	 * @param ownerName
	 *            the ownerName to set
	 */
	public final void setOwnerName(String ownerName) {
		this.ownerName = ownerName;
	}

	/**
	 * @return the ownerName
	 */
	public final String getOwnerName() {
		return this.ownerName;
	}

	/**
	 * @param emailAddress
	 *            the emailAddress to set
	 */
	public final void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
	}

	/**
	 * @return the emailAddress
	 */
	public final String getEmailAddress() {
		return this.emailAddress;
	}

	/**
	 * @param type
	 *            the type to set
	 */
	public final void setType(FolderType type) {
		this.type = type;
	}

	/**
	 * @return the type
	 */
	public final FolderType getType() {
		return this.type;
	}

	/**
	 * @param subType
	 *            the subType to set
	 */
	public final void setSubType(FolderSubType subType) {
		this.subType = subType;
	}

	/**
	 * @return the subType
	 */
	public final FolderSubType getSubType() {
		return this.subType;
	}

	/**
	 * @param placeType
	 *            the placeType to set
	 */
	public final void setPlaceType(FolderPlaceType placeType) {
		this.placeType = placeType;
	}

	/**
	 * @return the placeType
	 */
	public final FolderPlaceType getPlaceType() {
		return this.placeType;
	}

	/**
	 * @param access
	 *            the access to set
	 */
	public final void setAccess(FolderAccess access) {
		this.access = access;
	}

	/**
	 * @return the access
	 */
	public final FolderAccess getAccess() {
		return this.access;
	}

	/**
	 * @param isShared
	 *            the isShared to set
	 */
	public final void setIsShared(Boolean isShared) {
		this.isShared = isShared;
	}

	/**
	 * @return the isShared
	 */
	public final Boolean getIsShared() {
		return this.isShared;
	}

	/**
	 * @param isDelegated
	 *            the isDelegated to set
	 */
	public final void setIsDelegated(Boolean isDelegated) {
		this.isDelegated = isDelegated;
	}

	/**
	 * @return the isDelegated
	 */
	public final Boolean getIsDelegated() {
		return this.isDelegated;
	}

	/**
	 * @param nestingLevel
	 *            the nestingLevel to set
	 */
	public final void setNestingLevel(Integer nestingLevel) {
		this.nestingLevel = nestingLevel;
	}

	/**
	 * @return the nestingLevel
	 */
	public final Integer getNestingLevel() {
		return this.nestingLevel;
	}

	/**
	 * @param messageCount
	 *            the messageCount to set
	 */
	public final void setMessageCount(Integer messageCount) {
		this.messageCount = messageCount;
	}

	/**
	 * @return the messageCount
	 */
	public final Integer getMessageCount() {
		return this.messageCount;
	}

	/**
	 * @param messageUnread
	 *            the messageUnread to set
	 */
	public final void setMessageUnread(Integer messageUnread) {
		this.messageUnread = messageUnread;
	}

	/**
	 * @return the messageUnread
	 */
	public final Integer getMessageUnread() {
		return this.messageUnread;
	}

	/**
	 * @param messageSize
	 *            the messageSize to set
	 */
	public final void setMessageSize(Long messageSize) {
		this.messageSize = messageSize;
	}

	/**
	 * @return the messageSize
	 */
	public final Long getMessageSize() {
		return this.messageSize;
	}

	/**
	 * @param checked
	 *            the checked to set
	 */
	public final void setChecked(Boolean checked) {
		this.checked = checked;
	}

	/**
	 * @return the checked
	 */
	public final Boolean getChecked() {
		return this.checked;
	}

	/**
	 * @param color
	 *            the color to set
	 */
	public final void setColor(String color) {
		this.color = color;
	}

	/**
	 * @return the color
	 */
	public final String getColor() {
		return this.color;
	}

	/**
	 * @param published
	 *            the published to set
	 */
	public final void setPublished(Boolean published) {
		this.published = published;
	}

	/**
	 * @return the published
	 */
	public final Boolean getPublished() {
		return this.published;
	}

	@Override
	public String toString() {
		// The text includes ownerName and emailAddress, so logging a Folder writes those values
		// out. Unset fields appear as the word null.
		return "Folder [id=" + id + ", parentId=" + parentId + ", name=" + name + ", ownerName=" + ownerName + ", emailAddress=" + emailAddress
				+ ", type=" + type + ", subType=" + subType + ", placeType=" + placeType + ", access=" + access + ", isShared=" + isShared
				+ ", isDelegated=" + isDelegated + ", nestingLevel=" + nestingLevel + ", messageCount=" + messageCount + ", messageUnread="
				+ messageUnread + ", messageSize=" + messageSize + ", checked=" + checked + ", color=" + color + ", published=" + published + "]";
	}

}
