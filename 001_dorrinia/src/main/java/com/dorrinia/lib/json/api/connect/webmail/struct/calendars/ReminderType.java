/*
 * Picks whether a reminder's time is relative or absolute, as Reminder's type field.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.calendars;

public enum  ReminderType {

    ReminderRelative, ReminderAbsolute;
}
