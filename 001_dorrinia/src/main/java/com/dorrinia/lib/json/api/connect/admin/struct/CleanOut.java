/*
 * Groups the settings of a clean-out policy: a Boolean flag plus four ActionAfterDays values, for
 * deleted items, junk email, sent items and auto-delete. Every field is a boxed value or an object
 * reference, so the no-argument constructor leaves each one null until a setter or the full
 * constructor fills it.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

public class CleanOut {
	private Boolean isUsedDomain;
	private ActionAfterDays deletedItems;
	private ActionAfterDays junkEmail;
	private ActionAfterDays sentItems;
	private ActionAfterDays autoDelete;
	
	public CleanOut() {}
	
	/**
	 * Arguments are stored in the order given, with no null checks; the four ActionAfterDays
	 * parameters share one type, so swapping two of them compiles without error.
	 */
	public CleanOut(Boolean isUsedDomain, ActionAfterDays deletedItems, ActionAfterDays junkEmail, ActionAfterDays sentItems, ActionAfterDays autoDelete) {
		this.isUsedDomain = isUsedDomain;
		this.deletedItems = deletedItems;
		this.junkEmail = junkEmail;
		this.sentItems = sentItems;
		this.autoDelete = autoDelete;
	}
	
	public final void setIsUsedDomain(Boolean isUsedDomain) {
		this.isUsedDomain = isUsedDomain;
	}
	
	public final Boolean getIsUsedDomain() {
		return this.isUsedDomain;
	}
	
	public final void setDeletedItems(ActionAfterDays deletedItems) {
		this.deletedItems = deletedItems;
	}
	
	public final ActionAfterDays getDeletedItems() {
		return this.deletedItems;
	}
	
	public final void setJunkEmail(ActionAfterDays junkEmail) {
		this.junkEmail = junkEmail;
	}
	
	public final ActionAfterDays getJunkEmail() {
		return this.junkEmail;
	}
	
	public final void setSentItems(ActionAfterDays sentItems) {
		this.sentItems = sentItems;
	}
	
	public final ActionAfterDays getSentItems() {
		return this.sentItems;
	}
	
	public final void setAutoDelete(ActionAfterDays autoDelete) {
		this.autoDelete = autoDelete;
	}
	
	public final ActionAfterDays getAutoDelete() {
		return this.autoDelete;
	}
	
	@Override
	public String toString() {
		// Nested ActionAfterDays values appear through their own toString.
		return "CleanOut [isUsedDomain="+isUsedDomain+", deletedItems="+deletedItems+", junkEmail="+junkEmail+", sentItems="+sentItems+", autoDelete="+autoDelete+"]";
	}
}
