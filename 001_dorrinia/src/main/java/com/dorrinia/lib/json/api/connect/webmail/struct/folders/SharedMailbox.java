package com.dorrinia.lib.json.api.connect.webmail.struct.folders;

import com.dorrinia.lib.json.api.connect.webmail.struct.principals.Principal;

/**
 * This structure represents an user virtual folder of shared mailbox. This is part of a tree structure. If isLoaded
 * is true, folders structure contains a tree structure of the virtual mailbox. Virtual folder ID isn't unique. It's
 * only the part of unique ID.
 * 
 */
public class SharedMailbox {

	private Principal principal;
	private String mailboxId;
	/**
	 * isLoaded is a Boolean, so null is distinct from false, and unboxing a null value throws
	 * NullPointerException.
	 */
	private Boolean isLoaded;
	/**
	 * folders and subscribedFolderIds are kept by reference. The constructor, setters and getters
	 * neither copy them nor check them for null, so editing an array that was passed in or handed
	 * out changes this object too.
	 */
	private Folder[] folders;
	private String[] subscribedFolderIds;

	public SharedMailbox() {
	}

	/**
	 * The constructor.
	 */
	public SharedMailbox(Principal principal, String mailboxId, Boolean isLoaded, Folder[] folders, String[] subscribedFolderIds) {
		// Stored as given, with no check that folders agrees with isLoaded or that each subscribed
		// ID names one of the folders.
		this.principal = principal;
		this.mailboxId = mailboxId;
		this.isLoaded = isLoaded;
		this.folders = folders;
		this.subscribedFolderIds = subscribedFolderIds;
	}

	/**
	 * @param principal
	 *            the principal to set
	 */
	public final void setPrincipal(Principal principal) {
		this.principal = principal;
	}

	/**
	 * @return the principal
	 */
	public final Principal getPrincipal() {
		return this.principal;
	}

	/**
	 * @param mailboxId
	 *            the mailboxId to set
	 */
	public final void setMailboxId(String mailboxId) {
		this.mailboxId = mailboxId;
	}

	/**
	 * @return the mailboxId
	 */
	public final String getMailboxId() {
		return this.mailboxId;
	}

	/**
	 * @param isLoaded
	 *            the isLoaded to set
	 */
	public final void setIsLoaded(Boolean isLoaded) {
		this.isLoaded = isLoaded;
	}

	/**
	 * @return the isLoaded
	 */
	public final Boolean getIsLoaded() {
		return this.isLoaded;
	}

	/**
	 * @param folders
	 *            the folders to set
	 */
	public final void setFolders(Folder[] folders) {
		this.folders = folders;
	}

	/**
	 * @return the folders
	 */
	public final Folder[] getFolders() {
		return this.folders;
	}

	/**
	 * @param subscribedFolderIds
	 *            the subscribedFolderIds to set
	 */
	public final void setSubscribedFolderIds(String[] subscribedFolderIds) {
		this.subscribedFolderIds = subscribedFolderIds;
	}

	/**
	 * @return the subscribedFolderIds
	 */
	public final String[] getSubscribedFolderIds() {
		return this.subscribedFolderIds;
	}

	@Override
	public String toString() {
		return "SharedMailbox [principal=" + principal + ", mailboxId=" + mailboxId + ", isLoaded=" + isLoaded + ", folders=" + folders
				+ ", subscribedFolderIds=" + subscribedFolderIds + "]";
	}

}
