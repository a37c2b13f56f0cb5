/*
 * Gives the frequencies, daily to yearly, that RecurrenceRule's frequency field takes.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.calendars;

public enum FrequencyType {

    Daily, Weekly, Monthly, Yearly;
}
