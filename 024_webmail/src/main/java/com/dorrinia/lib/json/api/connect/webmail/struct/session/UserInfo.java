package com.dorrinia.lib.json.api.connect.webmail.struct.session;

// Dorrinia WebMail Connect user's information.
public class UserInfo {

	// User's Id.
	private String id;
	
	// Login name.
	private String loginName;
	
	// First and last name of the user.
	private String fullName;
	
	// User email addresses.
	private String[] emails;
	
	// Preferred address set for the user.
	private String preferredAddress;
	
	// User's default address set for replies.
	private String replyToAddress;
		
	/**
	 * Fields start null; setters store values as given without checks.
	 */
	public final void setId(String id) { this.id = id; }	
	public final String getId() { return id; }
	
	public final void setLoginName(String name) { this.loginName = name; }	
	public final String getLoginName() { return loginName; }
	
	public final void setFullName(String name) { this.fullName = name; }	
	public final String getFullName() { return fullName; }
	
	/**
	 * The emails array is stored and returned by reference, not copied.
	 */
	public final void setEmails(String[] emails) { this.emails = emails; }	
	public final String[] getEmails() { return emails; }
	
	/**
	 * Nothing here checks that the preferred or reply-to address appears in emails.
	 */
	public final void setPreferredAddress(String address) { this.preferredAddress = address; }	
	public final String getPreferredAddress() { return preferredAddress; }
	
	public final void setReplyToAddress(String address) { this.replyToAddress = address; }	
	public final String getReplyToAddress() { return replyToAddress; }
	
	@Override
	public String toString() {
		// Unset fields print as null.
		return "id=" + id + ", loginName=" + loginName + ", fullName=" + fullName + ", emails=" + emails + 
				", preferredAddress=" + preferredAddress + ", replyToAddress=" + replyToAddress;
	}
}
