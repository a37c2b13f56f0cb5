package com.dorrinia.lib.json.api.connect.webmail.struct.events;

/**
 * Declaration order fixes ordinal() and the order of values(); adding at the end keeps existing
 * ordinals.
 */
public enum EventActionType {
	EActionCreate,             // the event was created
	EActionChangedTime,        // the time of the event changed
	EActionChangedSummary,     // the summary of the event changed
	EActionChangedLocation,    // the location of the event changed
	EActionChangedDescription; // the description of the event changed
}
