/*
 * Lists the labels an event can carry; None is first, so its ordinal is zero.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.calendars;

public enum EventLabel {

    None, Important, Business, Personal, Vacation, MustAttend, TravelRequired, NeedsPreparation, BirthDay, Anniversary, PhoneCall;

} // EventLabel
