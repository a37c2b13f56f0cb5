/*
 * Gives an event's access levels: creator, invitee or read-only.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.calendars;

public enum EventAccess {

    EAccessCreator, EAccessInvitee, EAccessReadOnly;

} // EventAccess
