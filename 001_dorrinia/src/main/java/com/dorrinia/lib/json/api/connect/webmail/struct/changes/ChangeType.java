package com.dorrinia.lib.json.api.connect.webmail.struct.changes;

/**
 * Constants are used by name. Renaming one changes what name() and valueOf() give, and reordering
 * changes ordinal().
 */
public enum ChangeType {
	
	/**
	 * Item was created.
	 */
	chtCreated,
	
	/**
	 * Item was copied.
	 */
	chtCopied,
	
	/**
	 * Item was deleted.
	 */
	chtDeleted,
	
	/**
	 * Item (folder settings) was changed.
	 */
	chtModified,
	
	/**
	 * Item was moved to another folder.
	 */
	chtMoved,
	
	/**
	 * New item arrived in folder.
	 */
	chtNewMail,
	
	/**
	 * New folder status.
	 */
	chtStatus,
	
	/**
	 * Item was read or became unread
	 */
	chtReadFlagChanged,
	
	/** 
	 * Item flags, category, ... modified 
	 */
	chtModifiedMetadata,
	
	/** 
	 * Item modified.
	 */
	chtModifiedContent;

}
