/*
 * Lists roles an attendee can take, covering rooms and equipment as well as people.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.calendars;

public enum  AttendeeRole {

    RoleOrganizer, RoleRequiredAttendee, RoleOptionalAttendee, RoleRoom, RoleEquipment;
}
