/*
 * Holds one calendar event as a mutable bag of nineteen fields, each with a plain final getter and
 * setter and no checks. Every field is a reference type, so each starts as null and null is how an
 * unset value is told apart from false, zero or an empty string. Setters run in any order and any
 * number of times, and the last call wins. The only logic is toString, which joins all nineteen
 * fields into one comma-separated line for logging or debugging.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.events;

import com.dorrinia.lib.json.api.connect.webmail.struct.PriorityType;
import com.dorrinia.lib.json.api.connect.webmail.struct.calendars.Attendee;
import com.dorrinia.lib.json.api.connect.webmail.struct.calendars.EventAccess;
import com.dorrinia.lib.json.api.connect.webmail.struct.calendars.EventLabel;
import com.dorrinia.lib.json.api.connect.webmail.struct.calendars.FreeBusyStatus;
import com.dorrinia.lib.json.api.connect.webmail.struct.calendars.RecurrenceRule;
import com.dorrinia.lib.json.api.connect.webmail.struct.calendars.Reminder;

import java.util.Arrays;

public class Event {
	private String              id;
	private String              folderId;
	/**
	 * Boxed Long so it can be null; auto-unboxing a null watermark into a long throws
	 * NullPointerException.
	 */
	private Long                watermark;
	private EventAccess         access;
	private String              summary;
	private String              location;
	private String              description;
	private EventLabel          label;
	/**
	 * Stored as given, so null, an empty array and duplicate entries are all kept unchanged.
	 */
	private String[]            categories;
	/**
	 * Start and end are kept as raw strings; nothing parses them or checks that start comes before
	 * end.
	 */
	private String              start;
	private String              end;
	private FreeBusyStatus      freeBusy;
	/**
	 * Each Boolean field has three states, true, false or null, so callers must test for null
	 * before unboxing.
	 */
	private Boolean             isPrivate;
	private Boolean             isAllDay;
	private PriorityType        priority;
	private RecurrenceRule      rule;
	/**
	 * Attendees are held as the caller's array, so no copy is made on set or get.
	 */
	private Attendee[]          attendees;
	private Reminder            reminder;
	private Boolean             isCancelled;
	
	/**
	 * All accessors are final, so a subclass cannot change how a field is read or written.
	 */
	public final void           setId(String id) { this.id = id; }
	public final String         getId() { return id; }
	public final void           setFolderId(String folderId) { this.folderId = folderId; }
	public final String         getFolderId() { return folderId; }
	public final void           setWatermark(Long watermark) { this.watermark = watermark; }
	public final Long           getWatermark() { return watermark; }
	public final void           setAccess(EventAccess access) { this.access = access; }
	public final EventAccess    getAccess() { return access; }
	public final void           setSummary(String summary) { this.summary = summary; }
	public final String         getSummary() { return summary; }
	public final void           setLocation(String location) { this.location = location; }
	public final String         getLocation() { return location; }
	public final void           setDescription(String description) { this.description = description; }
	public final String         getDescription() { return description; }
	public final void           setLabel(EventLabel label) { this.label = label; }
	public final EventLabel     getLabel() { return label; }
	/**
	 * Only the array reference is stored, so later writes into the caller's array show up in this
	 * event and in toString.
	 */
	public final void           setCategories(String[] categories) { this.categories = categories; }
	public final String[]       getCategories() { return categories; }
	public final void           setStart(String start) { this.start = start; }
	public final String         getStart() { return start; }
	public final void           setEnd(String end) { this.end = end; }
	public final String         getEnd() { return end; }
	public final void           setFreeBusy(FreeBusyStatus freeBusy) { this.freeBusy = freeBusy; }
	public final FreeBusyStatus getFreeBusy() { return freeBusy; }
	public final void           setIsPrivate(Boolean isPrivate) { this.isPrivate = isPrivate; }
	public final Boolean        getIsPrivate() { return isPrivate; }
	public final void           setIsAllDay(Boolean isAllDay) { this.isAllDay = isAllDay; }
	public final Boolean        getIsAllDay() { return isAllDay; }
	public final void           setPriority(PriorityType priority) { this.priority = priority; }
	public final PriorityType   getPriority() { return priority; }
	public final void           setRule(RecurrenceRule rule) { this.rule = rule; }
	public final RecurrenceRule getRule() { return rule; }
	/**
	 * Same reference sharing as setCategories: editing the passed Attendee array after the call
	 * alters this event.
	 */
	public final void           setAttendees(Attendee[] attendees) { this.attendees = attendees; }
	public final Attendee[]     getAttendees() { return attendees; }
	public final void           setReminder(Reminder reminder) { this.reminder = reminder; }
	public final Reminder       getReminder() { return reminder; }
	public final void           setIsCancelled(Boolean isCancelled) { this.isCancelled = isCancelled; }
	public final Boolean        getIsCancelled() { return isCancelled; }
	
	@Override
	public String toString() {
		// Arrays.toString prints array contents, for example "categories=[a, b]", rather than an
		// identity hash; a null array prints "null" and a null field prints "null" through string
		// concatenation.
		return "id=" + id + ", folderId=" + folderId + ", watermark=" + watermark + ", access=" + access + ", summary=" + summary
				+ ", location=" + location + ", description=" + description + ", label=" + label + ", categories=" + Arrays.toString(categories)
				+ ", start=" + start + ", end=" + end + ", freeBusy=" + freeBusy + ", isPrivate=" + isPrivate + ", isAllDay=" + isAllDay
				+ ", priority=" + priority + ", rule=" + rule + ", attendees=" + Arrays.toString(attendees) + ", reminder=" + reminder + ", isCancelled=" + isCancelled;
	}
}
