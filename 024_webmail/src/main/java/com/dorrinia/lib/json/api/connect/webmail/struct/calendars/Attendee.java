/*
 * Describes one event attendee: display name, email address, role, notify flag and part status.
 * Each has a plain setter and getter. role and partStatus take the AttendeeRole and PartStatus
 * enums, so only their declared constants can be stored. toString lists all five fields as
 * name=value pairs.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.calendars;

public class Attendee {

    // Attendee's simple name.
    private String displayName;
    public final void setDisplayName(String displayName) { this.displayName = displayName; }
    public final String getDisplayName() { return displayName; }

    // Attendee's email address.
    private String emailAddress;
    public final void setEmailAddress(String emailAddress) { this.emailAddress = emailAddress; }
    public final String getEmailAddress() { return emailAddress; }

    // Attendee's role.
    private AttendeeRole role;
    /**
     * A role may also be RoleRoom or RoleEquipment, so an attendee need not be a person.
     */
    public final void setRole(AttendeeRole role) { this.role = role; }
    public final AttendeeRole getRole() { return role; }

    // Whether the attendee shall be notified.
    private Boolean isNotified;
    /**
     * The flag is a boxed Boolean, so it may be null; unboxing the getter's result then throws
     * NullPointerException.
     */
    public final void setIsNotified(Boolean isNotified) { this.isNotified = isNotified; }
    public final Boolean getIsNotified() { return isNotified; }

    // Attendee's part status.
    private PartStatus partStatus;
    /**
     * partStatus may be null, which is distinct from PartNotResponded.
     */
    public final void setPartStatus(PartStatus partStatus) { this.partStatus = partStatus; }
    public final PartStatus getPartStatus() { return partStatus; }

    /**
     * Enum values print by their constant names, and unset fields print as null.
     */
    @Override
    public String toString() {
        return
                "displayName=" + displayName
                        + ", emailAddress=" + emailAddress
                        + ", role=" + role
                        + ", isNotified=" + isNotified
                        + ", partStatus=" + partStatus;
    } // toString

} // Attendee
