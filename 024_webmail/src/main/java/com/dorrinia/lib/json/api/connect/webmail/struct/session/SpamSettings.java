package com.dorrinia.lib.json.api.connect.webmail.struct.session;

// Information about Antispam settings.
public class SpamSettings {
	
	// Indicates whether antispam is enabled (true) or disabled (false).
	private Boolean isEnabled;
	
	// Indicates whether contacts are considered as legitimate (true) or not (false).
	private Boolean whiteListContacts;
	
	// Indicates whether the automatic update of the white list is enabled (true) or disabled (false).
	private Boolean autoupdateWhiteList;
	
	// Addresses in the white list.
	private String[] whiteList;
	
	/**
	 * Flags are boxed Booleans; an unset one is null, and unboxing it throws.
	 */
	public final void setIsEnabled(Boolean isEnabled) { this.isEnabled = isEnabled; }	
	public final Boolean getIsEnabled() { return isEnabled; }
	
	/**
	 * Setters accept null and store it as given.
	 */
	public final void setWhiteListContacts(Boolean value) { this.whiteListContacts = value; }	
	public final Boolean getWhiteListContacts() { return whiteListContacts; }
	
	public final void setAutoupdateWhiteList(Boolean value) { this.autoupdateWhiteList = value; }	
	public final Boolean getAutoupdateWhiteList() { return autoupdateWhiteList; }
	
	/**
	 * The white list array is kept by reference, so caller changes to it show through here.
	 */
	public final void setWhiteList(String[] whiteList) { this.whiteList = whiteList; }	
	public final String[] getWhiteList() { return whiteList; }
	
	@Override
	public String toString() {
		return "isEnabled=" + isEnabled + ", whiteListContacts=" + whiteListContacts + ", autoupdateWhiteList=" + autoupdateWhiteList + ", whiteList=" + whiteList;
	}
}
