/*
 * Tells whether a recurrence never ends or ends on the date that EndBy carries.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.calendars;

public enum  EndByType {

    ByRecurrenceNever, ByRecurrenceDate;
}
