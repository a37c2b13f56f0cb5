package com.dorrinia.lib.json.api.connect.webmail.struct.principals;

// Attributes describing a user, group, domain, etc.
public class Principal {

	// Identifier of the principal.
	private String id;
	
	// Item type (ex: user, group, domain, anonymous user, authenticated user).
	private PrincipalType type;
	
	// Display name.
	private String displayName;
	
	// Email address.
	private String mailAddress;
	
	/**
	 * Accessors are final and store values as given; a null id or type is accepted.
	 */
	public final void setId(String id) { this.id = id; }	
	public final String getId() { return id; }
	
	public final void setType(PrincipalType type) { this.type = type; }	
	public final PrincipalType getType() { return type; }
	
	public final void setDisplayName(String name) { this.displayName = name; }	
	public final String getDisplayName() { return displayName; }
	
	public final void setMailAddress(String mailAddress) { this.mailAddress = mailAddress; }	
	public final String getMailAddress() { return mailAddress; }
	
	@Override
	public String toString() {
		// Unset fields show as null in this text, one name=value pair per field.
		return "id=" + id + ", type=" + type + ", displayName=" + displayName + ", mailAddress=" + mailAddress;
	}
}
