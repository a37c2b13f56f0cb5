/*
 * Pairs a user item with a flag for whether it can be imported and an accompanying message, each
 * stored as given. No method derives the flag from the user or the message, so callers must keep
 * the three consistent.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

public class Importee {
	
	private User userItem;
	private Boolean isImportable;
	private String message;

	public Importee() {
	}
	
	public Importee(User userItem, Boolean isImportable, String message) {
		this.userItem = userItem;
		this.isImportable = isImportable;
		this.message = message;
	}
	
	public final void setUserItem(User userItem) {
		this.userItem = userItem;
	}
	
	public final User getUserItem() {
		return userItem;
	}
	
	public final void setIsImportable(Boolean isImportable) {
		this.isImportable = isImportable;
	}
	
	public final Boolean getIsImportable() {
		return isImportable;
	}
	
	public final void setMessage(String message) {
		this.message = message;
	}
	
	public final String getMessage() {
		return message;
	}

	@Override
	public String toString() {
		return "Importee [userItem=" + userItem + ", isImportable=" + isImportable +
				", message=" + message + "]";
	}
	
}
