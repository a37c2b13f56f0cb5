/*
 * Mutable description of one event participant: name, address, role, notification flag and
 * participation status. It is built empty and filled through the setters, or filled at once
 * through the five-argument constructor. The fields are stored exactly as passed, with no checks,
 * so any of them may be null, and the getters return the same references.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.calendars;

/**
*
* Participant of an event
*
*/
public class Attendee {
	
	private String displayName;  
	
	private String emailAddress; 
	
	private AttendeeRole role;
	
	private Boolean isNotified;
	
	private PartStatus partStatus;
	
	public Attendee(){
		
	}
	
	/**
	 * displayName and emailAddress are both Strings and come first, so swapping them compiles
	 * without error and stores each in the other's field.
	 */
	public Attendee(String displayName, String emailAddress, AttendeeRole role, Boolean isNotified,
			PartStatus partStatus) {
		this.displayName = displayName;
		this.emailAddress = emailAddress;
		this.role = role;
		this.isNotified = isNotified;
		this.partStatus = partStatus;
	}

	public final void setDisplayName (String displayName){
		this.displayName = displayName;
	}
	
	public final String getDisplayName (){
		return displayName;
	}
	
	public final void setEmailAddress (String emailAddress){
		this.emailAddress = emailAddress;
	}
	
	public final String getEmailAddress (){
		return emailAddress;
	}
	
	public final void setRole (AttendeeRole role){
		this.role = role;
	}
	
	public final AttendeeRole getRole (){
		return role;
	}
	
	/**
	 * Null is accepted and stays distinct from false; callers unboxing to boolean must handle it.
	 */
	public final void setIsNotified (Boolean isNotified){
		this.isNotified = isNotified;
	}
	
	public final Boolean getIsNotified (){
		return isNotified;
	}
	
	public final void setPartStatus (PartStatus partStatus){
		this.partStatus = partStatus;
	}
	
	public final PartStatus getPartStatus (){
		return partStatus;
	}
	
	@Override
	public String toString() {
		// Role and status are printed through their own toString, or as "null" when unset.
		return "Attendee [displayName=" + displayName + ", emailAddress=" + emailAddress + ", role=" + role
				+ ", isNotified=" + isNotified + ", partStatus=" + partStatus + "]";
	}
}
