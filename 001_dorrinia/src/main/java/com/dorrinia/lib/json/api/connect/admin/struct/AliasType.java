package com.dorrinia.lib.json.api.connect.admin.struct;

/**
 * This enum represents different types of aliases in account.
 *
 */
public enum AliasType {
	/**
	 * Alias is a public folder alias.
	 */
	TypePublicFolder,
	
	/**
	 * Alias is an e-mail address of range of aliases.
	 */
	TypeEmailAddress
}
