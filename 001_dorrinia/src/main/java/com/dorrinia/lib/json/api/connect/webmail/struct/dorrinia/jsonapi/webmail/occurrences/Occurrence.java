/*
 * Holds one calendar occurrence record: identifiers, scheduling values, flags and nested calendar
 * and mail types. It is filled by the 27-argument constructor or by setters after the no-argument
 * one. Getters return the stored values and references unchanged, and no field is derived from
 * another. Pairs such as isRecurrent and rule, or hasReminder and reminder, are stored
 * independently and are not kept consistent here. toString is the only method that combines
 * fields, and it renders the three array fields element by element.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.dorrinia.jsonapi.webmail.occurrences;

import java.util.Arrays;

import com.dorrinia.lib.json.api.connect.webmail.struct.PriorityType;
import com.dorrinia.lib.json.api.connect.webmail.struct.calendars.Attendee;
import com.dorrinia.lib.json.api.connect.webmail.struct.calendars.EventAccess;
import com.dorrinia.lib.json.api.connect.webmail.struct.calendars.EventLabel;
import com.dorrinia.lib.json.api.connect.webmail.struct.calendars.FreeBusyStatus;
import com.dorrinia.lib.json.api.connect.webmail.struct.calendars.RecurrenceRule;
import com.dorrinia.lib.json.api.connect.webmail.struct.calendars.Reminder;
import com.dorrinia.lib.json.api.connect.webmail.struct.mails.Attachment;

/**
 * POJO representation of a calendar event occurrence in the webmail API.
 */
public class Occurrence {

	private String id;
	/**
	 * eventId and id are separate strings; the only link to an event is the stored eventId value.
	 */
	private String eventId;
	private String folderId;
	/**
	 * Boxed Long, so null means unset rather than 0.
	 */
	private Long watermark;
	private EventAccess access;
	private String summary;
	private String location;
	private String description;
	private EventLabel label;
	/**
	 * The array fields categories, attendees and attachments hold the caller's array reference.
	 * Later writes into that array, made after construction or after a setter call, show up in
	 * this object.
	 */
	private String[] categories;
	/**
	 * start and end are raw strings; nothing here parses them or checks that end comes after
	 * start.
	 */
	private String start;
	private String end;
	/**
	 * Boxed Integer with no range check; null stays distinct from 0 minutes.
	 */
	private Integer travelMinutes;
	private FreeBusyStatus freeBusy;
	/**
	 * These boxed Boolean flags have three states: true, false and null. Unboxing a null one in a
	 * condition throws NullPointerException.
	 */
	private Boolean isPrivate;
	private Boolean isAllDay;
	private PriorityType priority;
	private RecurrenceRule rule;
	private Attendee[] attendees;
	private Reminder reminder;
	private Boolean isException;
	private Boolean hasReminder;
	private Boolean isRecurrent;
	private Boolean isCancelled;
	/**
	 * Stored as given; this class never increments or compares it.
	 */
	private Integer seqNumber;
	private ModificationType modification;
	private Attachment[] attachments;

	public Occurrence () {
		super();
	}

	/**
	 * Parameters map one to one onto fields in declared order. Many neighbours share a type
	 * (summary, location and description; start and end; the Boolean flags), so swapped arguments
	 * compile and are stored without error.
	 */
	public Occurrence (String id, String eventId, String folderId, Long watermark, EventAccess access, String summary,
	        String location, String description, EventLabel label, String[] categories, String start, String end,
	        Integer travelMinutes, FreeBusyStatus freeBusy, Boolean isPrivate, Boolean isAllDay, PriorityType priority,
	        RecurrenceRule rule, Attendee[] attendees, Reminder reminder, Boolean isException, Boolean hasReminder,
	        Boolean isRecurrent, Boolean isCancelled, Integer seqNumber, ModificationType modification,
	        Attachment[] attachments) {
		super();
		this.id = id;
		this.eventId = eventId;
		this.folderId = folderId;
		this.watermark = watermark;
		this.access = access;
		this.summary = summary;
		this.location = location;
		this.description = description;
		this.label = label;
		this.categories = categories;
		this.start = start;
		this.end = end;
		this.travelMinutes = travelMinutes;
		this.freeBusy = freeBusy;
		this.isPrivate = isPrivate;
		this.isAllDay = isAllDay;
		this.priority = priority;
		this.rule = rule;
		this.attendees = attendees;
		this.reminder = reminder;
		this.isException = isException;
		this.hasReminder = hasReminder;
		this.isRecurrent = isRecurrent;
		this.isCancelled = isCancelled;
		this.seqNumber = seqNumber;
		this.modification = modification;
		this.attachments = attachments;
	}

	public final void setId (String id) {
		this.id = id;
	}

	public final String getId () {
		return id;
	}

	public final void setEventId (String eventId) {
		this.eventId = eventId;
	}

	public final String getEventId () {
		return eventId;
	}

	public final void setFolderId (String folderId) {
		this.folderId = folderId;
	}

	public final String getFolderId () {
		return folderId;
	}

	public final void setWatermark (Long watermark) {
		this.watermark = watermark;
	}

	public final Long getWatermark () {
		return watermark;
	}

	public final void setAccess (EventAccess access) {
		this.access = access;
	}

	public final EventAccess getAccess () {
		return access;
	}

	public final void setSummary (String summary) {
		this.summary = summary;
	}

	public final String getSummary () {
		return summary;
	}

	public final void setLocation (String location) {
		this.location = location;
	}

	public final String getLocation () {
		return location;
	}

	public final void setDescription (String description) {
		this.description = description;
	}

	public final String getDescription () {
		return description;
	}

	public final void setLabel (EventLabel label) {
		this.label = label;
	}

	public final EventLabel getLabel () {
		return label;
	}

	/**
	 * The setter stores and the getter returns the same array object, so writing into the returned
	 * array changes this occurrence.
	 */
	public final void setCategories (String[] categories) {
		this.categories = categories;
	}

	public final String[] getCategories () {
		return categories;
	}

	public final void setStart (String start) {
		this.start = start;
	}

	public final String getStart () {
		return start;
	}

	public final void setEnd (String end) {
		this.end = end;
	}

	public final String getEnd () {
		return end;
	}

	public final void setTravelMinutes (Integer travelMinutes) {
		this.travelMinutes = travelMinutes;
	}

	public final Integer getTravelMinutes () {
		return travelMinutes;
	}

	public final void setFreeBusy (FreeBusyStatus freeBusy) {
		this.freeBusy = freeBusy;
	}

	public final FreeBusyStatus getFreeBusy () {
		return freeBusy;
	}

	public final void setIsPrivate (Boolean isPrivate) {
		this.isPrivate = isPrivate;
	}

	public final Boolean getIsPrivate () {
		return isPrivate;
	}

	public final void setIsAllDay (Boolean isAllDay) {
		this.isAllDay = isAllDay;
	}

	public final Boolean getIsAllDay () {
		return isAllDay;
	}

	public final void setPriority (PriorityType priority) {
		this.priority = priority;
	}

	public final PriorityType getPriority () {
		return priority;
	}

	public final void setRule (RecurrenceRule rule) {
		this.rule = rule;
	}

	public final RecurrenceRule getRule () {
		return rule;
	}

	public final void setAttendees (Attendee[] attendees) {
		this.attendees = attendees;
	}

	public final Attendee[] getAttendees () {
		return attendees;
	}

	public final void setReminder (Reminder reminder) {
		this.reminder = reminder;
	}

	public final Reminder getReminder () {
		return reminder;
	}

	public final void setIsException (Boolean isException) {
		this.isException = isException;
	}

	public final Boolean getIsException () {
		return isException;
	}

	public final void setHasReminder (Boolean hasReminder) {
		this.hasReminder = hasReminder;
	}

	public final Boolean getHasReminder () {
		return hasReminder;
	}

	public final void setIsRecurrent (Boolean isRecurrent) {
		this.isRecurrent = isRecurrent;
	}

	public final Boolean getIsRecurrent () {
		return isRecurrent;
	}

	public final void setIsCancelled (Boolean isCancelled) {
		this.isCancelled = isCancelled;
	}

	public final Boolean getIsCancelled () {
		return isCancelled;
	}

	public final void setSeqNumber (Integer seqNumber) {
		this.seqNumber = seqNumber;
	}

	public final Integer getSeqNumber () {
		return seqNumber;
	}

	public final void setModification (ModificationType modification) {
		this.modification = modification;
	}

	public final ModificationType getModification () {
		return modification;
	}

	public final void setAttachments (Attachment[] attachments) {
		this.attachments = attachments;
	}

	public final Attachment[] getAttachments () {
		return attachments;
	}

	@Override
	public String toString () {
		// Arrays.toString prints a null array as null and otherwise lists each element through its
		// own toString; for example, categories {"a", "b"} appears as categories=[a, b]. The other
		// fields are joined by plain concatenation, so nested objects such as rule and reminder
		// use their own toString.
		return "Occurrence [id=" + id + ", eventId=" + eventId + ", folderId=" + folderId + ", watermark=" + watermark
		        + ", access=" + access + ", summary=" + summary + ", location=" + location + ", description="
		        + description + ", label=" + label + ", categories=" + Arrays.toString(categories) + ", start=" + start + ", end=" + end
		        + ", travelMinutes=" + travelMinutes + ", freeBusy=" + freeBusy + ", isPrivate=" + isPrivate
		        + ", isAllDay=" + isAllDay + ", priority=" + priority + ", rule=" + rule + ", attendees=" + Arrays.toString(attendees)
		        + ", reminder=" + reminder + ", isException=" + isException + ", hasReminder=" + hasReminder
		        + ", isRecurrent=" + isRecurrent + ", isCancelled=" + isCancelled + ", seqNumber=" + seqNumber
		        + ", modification=" + modification + ", attachments=" + Arrays.toString(attachments) + "]";
	}

}
