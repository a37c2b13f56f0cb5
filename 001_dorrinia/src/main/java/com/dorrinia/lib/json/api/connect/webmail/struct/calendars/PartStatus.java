/*
 * Lists attendee response states; PartNotResponded stands for no reply yet.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.calendars;

public enum PartStatus {

    PartNotResponded, PartAccepted, PartDeclined, PartDelegated, PartTentative;

} // PartStatus
