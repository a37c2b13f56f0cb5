/*
 * Lists the availability states of a time slot, from Busy to NotAvailable.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.calendars;

public enum FreeBusyStatus {

    Busy, Tentative, Free, OutOfOffice, NotAvailable;
}
