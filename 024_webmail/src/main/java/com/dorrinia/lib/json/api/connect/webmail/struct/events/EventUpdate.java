/*
 * Holds one update record tied to an event as a mutable bag of sixteen fields, each with a plain
 * final getter and setter that store values without validation. All fields are reference types and
 * start null, so null marks a value the producer did not set. The record carries its own id, the
 * target eventId and occurrenceId, one EventUpdateType, a single Attendee and a list of
 * EventActionType entries. toString gives a one-line dump of every field.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.events;

import com.dorrinia.lib.json.api.connect.webmail.struct.calendars.Attendee;

import java.util.Arrays;

public class EventUpdate {
	private String          id;
	private String          eventId;
	private String          occurrenceId;
	/**
	 * Boxed Boolean, so it is true, false or null; unboxing null throws NullPointerException.
	 */
	private Boolean         isException;
	/**
	 * Integer can be null, and nothing here enforces ordering or uniqueness across updates of one
	 * event.
	 */
	private Integer         seqNumber;
	private Boolean         isObsolete;
	/**
	 * Times are raw strings; delivery, start, end and totalEnd are never parsed or compared here.
	 */
	private String          deliveryTime;
	/**
	 * One of request, reply or cancel, or null when unset.
	 */
	private EventUpdateType type;
	private String          summary;
	private String          location;
	private String          start;
	private String          end;
	private String          totalEnd;
	private String          description;
	/**
	 * Exactly one Attendee slot, unlike Event, which keeps an array.
	 */
	private Attendee        attendee;
	/**
	 * Nothing prevents duplicate or null entries, so the same action type may appear more than
	 * once.
	 */
	private EventActionType[] actions;
	
	public final void              setId(String id) { this.id = id; }
	public final String            getId() { return id; }
	public final void              setEventId(String eventId) { this.eventId = eventId; }
	public final String            getEventId() { return eventId; }
	public final void              setOccurrenceId(String occurrenceId) { this.occurrenceId = occurrenceId; }
	public final String            getOccurrenceId() { return occurrenceId; }
	public final void              setIsException(Boolean isException) { this.isException = isException; }
	public final Boolean           getIsException() { return isException; }
	public final void              setSeqNumber(Integer seqNumber) { this.seqNumber = seqNumber; }
	public final Integer           getSeqNumber() { return seqNumber; }
	public final void              setIsObsolete(Boolean isObsolete) { this.isObsolete = isObsolete; }
	public final Boolean           getIsObsolete() { return isObsolete; }
	public final void              setDeliveryTime(String deliveryTime) { this.deliveryTime = deliveryTime; }
	public final String            getDeliveryTime() { return deliveryTime; }
	public final void              setType(EventUpdateType type) { this.type = type; }
	public final EventUpdateType   getType() { return type; }
	public final void              setSummary(String summary) { this.summary = summary; }
	public final String            getSummary() { return summary; }
	public final void              setLocation(String location) { this.location = location; }
	public final String            getLocation() { return location; }
	public final void              setStart(String start) { this.start = start; }
	public final String            getStart() { return start; }
	public final void              setEnd(String end) { this.end = end; }
	public final String            getEnd() { return end; }
	public final void              setTotalEnd(String totalEnd) { this.totalEnd = totalEnd; }
	public final String            getTotalEnd() { return totalEnd; }
	public final void              setDescription(String description) { this.description = description; }
	public final String            getDescription() { return description; }
	public final void              setAttendee(Attendee attendee) { this.attendee = attendee; }
	public final Attendee          getAttendee() { return attendee; }
	/**
	 * Stores the caller's array reference, so later changes to that array are seen through
	 * getActions.
	 */
	public final void              setActions(EventActionType[] actions) { this.actions = actions; }
	public final EventActionType[] getActions() { return actions; }
	
	@Override
	public String toString() {
		// Arrays.toString lists each action by its enum name, for example "actions=[EActionCreate,
		// EActionChangedTime]"; a null array prints "null".
		return "id=" + id + ", eventId=" + eventId + ", occurrenceId=" + occurrenceId + ", isException=" + isException + ", seqNumber=" + seqNumber
				+ ", isObsolete=" + isObsolete + ", deliveryTime=" + deliveryTime + ", type=" + type + ", summary=" + summary
				+ ", location=" + location + ", start=" + start + ", end=" + end + ", totalEnd=" + totalEnd
				+ ", description=" + description + ", attendee=" + attendee + ", actions=" + Arrays.toString(actions);
	}
}
