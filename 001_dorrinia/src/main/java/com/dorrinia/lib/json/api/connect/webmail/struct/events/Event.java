/*
 * Carries one calendar event as twenty-one fields: identifiers, a Long watermark, text fields,
 * start and end kept as plain strings, flags held as nullable Boolean, and arrays of categories,
 * attendees and attachments. Data enters through the all-argument constructor or the setters and
 * leaves through the getters exactly as stored. Nothing is parsed, validated or computed, so an
 * end earlier than start, or a negative travelMinutes, is kept without complaint. The three arrays
 * are held by reference, so this object and whoever passed or read them share the same array.
 * toString flattens everything, array contents included, into one line.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.events;

import com.dorrinia.lib.json.api.connect.webmail.struct.PriorityType;
import com.dorrinia.lib.json.api.connect.webmail.struct.calendars.Attendee;
import com.dorrinia.lib.json.api.connect.webmail.struct.calendars.EventAccess;
import com.dorrinia.lib.json.api.connect.webmail.struct.calendars.EventLabel;
import com.dorrinia.lib.json.api.connect.webmail.struct.calendars.FreeBusyStatus;
import com.dorrinia.lib.json.api.connect.webmail.struct.calendars.RecurrenceRule;
import com.dorrinia.lib.json.api.connect.webmail.struct.calendars.Reminder;
import com.dorrinia.lib.json.api.connect.webmail.struct.mails.Attachment;

import java.util.Arrays;

/**
 * Event è¤‡åˆã‚¿ã‚¤ãƒ—æ§‹é€ ä½“
 */
public class Event {

	private String id;
	private String folderId;
	/**
	 * A Long, so it may be null; unboxing a null from getWatermark into a long throws
	 * NullPointerException.
	 */
	private Long watermark;
	private EventAccess access;
	private String summary;
	private String location;
	private String description;
	private EventLabel label;
	/**
	 * Array kept by reference; null and an empty array are different states, printed by toString
	 * as null and [] respectively.
	 */
	private String[] categories;
	/**
	 * Start and end are opaque strings here; no format is enforced and no ordering between them is
	 * checked.
	 */
	private String start;
	private String end;
	/**
	 * An Integer that may be null; there is no range check, so zero or negative values are stored
	 * as given.
	 */
	private Integer travelMinutes;
	private FreeBusyStatus freeBusy;
	/**
	 * isPrivate, isAllDay and isCancelled are Boolean objects, giving three states: true, false
	 * and null for unset.
	 */
	private Boolean isPrivate;
	private Boolean isAllDay;
	private PriorityType priority;
	private RecurrenceRule rule;
	/**
	 * Same sharing rule as categories: the array is stored and returned without copying, so an
	 * element replaced by the caller after setAttendees also changes this event.
	 */
	private Attendee[] attendees;
	private Reminder reminder;
	private Boolean isCancelled;
	private Attachment[] attachments;

	/** ãƒ‡ãƒ•ã‚©ãƒ«ãƒˆã‚³ãƒ³ã‚¹ãƒˆãƒ©ã‚¯ã‚¿ */
	public Event() {}

	/** æŒ‡å®šã—ãŸå¼•æ•°ã§åˆæœŸåŒ–ã™ã‚‹ã‚³ãƒ³ã‚¹ãƒˆãƒ©ã‚¯ã‚¿ */
	public Event(String id, String folderId, Long watermark, EventAccess access, String summary, String location, String description, EventLabel label,
			String[] categories, String start, String end, Integer travelMinutes, FreeBusyStatus freeBusy, Boolean isPrivate, Boolean isAllDay,
			PriorityType priority, RecurrenceRule rule, Attendee[] attendees, Reminder reminder, Boolean isCancelled, Attachment[] attachments) {
		// Argument order matches field declaration order; several neighbours share a type, such as
		// start and end or isPrivate and isAllDay, so a swapped argument compiles and is stored
		// silently.
		this.id = id;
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
		this.isCancelled = isCancelled;
		this.attachments = attachments;
	}

	/** ã‚¤ãƒ™ãƒ³ãƒˆIDã‚’è¨­å®šã™ã‚‹ */
	public final void setId(String id) {
		this.id = id;
	}

	/** ã‚¤ãƒ™ãƒ³ãƒˆIDã‚’å–å¾—ã™ã‚‹ */
	public final String getId() {
		return this.id;
	}

	/** ãƒ•ã‚©ãƒ«ãƒ€IDã‚’è¨­å®šã™ã‚‹ */
	public final void setFolderId(String folderId) {
		this.folderId = folderId;
	}

	/** ãƒ•ã‚©ãƒ«ãƒ€IDã‚’å–å¾—ã™ã‚‹ */
	public final String getFolderId() {
		return this.folderId;
	}

	/** ã‚¦ã‚©ãƒ¼ã‚¿ãƒ¼ãƒãƒ¼ã‚¯ã‚’è¨­å®šã™ã‚‹ */
	public final void setWatermark(Long watermark) {
		this.watermark = watermark;
	}

	/** ã‚¦ã‚©ãƒ¼ã‚¿ãƒ¼ãƒãƒ¼ã‚¯ã‚’å–å¾—ã™ã‚‹ */
	public final Long getWatermark() {
		return this.watermark;
	}

	/** ã‚¢ã‚¯ã‚»ã‚¹æ¨©ã‚’è¨­å®šã™ã‚‹ */
	public final void setAccess(EventAccess access) {
		this.access = access;
	}

	/** ã‚¢ã‚¯ã‚»ã‚¹æ¨©ã‚’å–å¾—ã™ã‚‹ */
	public final EventAccess getAccess() {
		return this.access;
	}

	/** ã‚¿ã‚¤ãƒˆãƒ«ã®æ¦‚è¦ã‚’è¨­å®šã™ã‚‹ */
	public final void setSummary(String summary) {
		this.summary = summary;
	}

	/** ã‚¿ã‚¤ãƒˆãƒ«ã®æ¦‚è¦ã‚’å–å¾—ã™ã‚‹ */
	public final String getSummary() {
		return this.summary;
	}

	/** å ´æ‰€ã‚’è¨­å®šã™ã‚‹ */
	public final void setLocation(String location) {
		this.location = location;
	}

	/** å ´æ‰€ã‚’å–å¾—ã™ã‚‹ */
	public final String getLocation() {
		return this.location;
	}

	/** æ—¥å ±ã‚’è¨­å®šã™ã‚‹ */
	public final void setDescription(String description) {
		this.description = description;
	}

	/** æ—¥å ±ã‚’å–å¾—ã™ã‚‹ */
	public final String getDescription() {
		return this.description;
	}

	/** ãƒ©ãƒ™ãƒ«ã‚’è¨­å®šã™ã‚‹ */
	public final void setLabel(EventLabel label) {
		this.label = label;
	}

	/** ãƒ©ãƒ™ãƒ«ã‚’å–å¾—ã™ã‚‹ */
	public final EventLabel getLabel() {
		return this.label;
	}

	/** ã‚«ãƒ†ã‚´ãƒªã‚’è¨­å®šã™ã‚‹ */
	public final void setCategories(String[] categories) {
		this.categories = categories;
	}

	/** ã‚«ãƒ†ã‚´ãƒªã‚’å–å¾—ã™ã‚‹ */
	public final String[] getCategories() {
		// Returns the stored array itself; writing into it alters this event's categories.
		return this.categories;
	}

	/** é–‹å§‹æ—¥ã‚’è¨­å®šã™ã‚‹ */
	public final void setStart(String start) {
		this.start = start;
	}

	/** é–‹å§‹æ—¥ã‚’å–å¾—ã™ã‚‹ */
	public final String getStart() {
		return this.start;
	}

	/** çµ‚äº†æ—¥ã‚’è¨­å®šã™ã‚‹ */
	public final void setEnd(String end) {
		this.end = end;
	}

	/** çµ‚äº†æ—¥ã‚’å–å¾—ã™ã‚‹ */
	public final String getEnd() {
		return this.end;
	}

	/** ç§»å‹•æ™‚é–“ã‚’è¨­å®šã™ã‚‹ */
	public final void setTravelMinutes(Integer travelMinutes) {
		this.travelMinutes = travelMinutes;
	}

	/** ç§»å‹•æ™‚é–“ã‚’å–å¾—ã™ã‚‹ */
	public final Integer getTravelMinutes() {
		return this.travelMinutes;
	}

	/** ç©ºãçŠ¶æ³ãƒ•ãƒ©ã‚°ã‚’è¨­å®šã™ã‚‹ */
	public final void setFreeBusy(FreeBusyStatus freeBusy) {
		this.freeBusy = freeBusy;
	}

	/** ç©ºãçŠ¶æ³ãƒ•ãƒ©ã‚°ã‚’å–å¾—ã™ã‚‹ */
	public final FreeBusyStatus getFreeBusy() {
		return this.freeBusy;
	}

	/** ãƒ—ãƒ©ã‚¤ãƒ™ãƒ¼ãƒˆãƒ•ãƒ©ã‚°ã‚’è¨­å®šã™ã‚‹ */
	public final void setIsPrivate(Boolean isPrivate) {
		this.isPrivate = isPrivate;
	}

	/** ãƒ—ãƒ©ã‚¤ãƒ™ãƒ¼ãƒˆãƒ•ãƒ©ã‚°ã‚’å–å¾—ã™ã‚‹ */
	public final Boolean getIsPrivate() {
		return this.isPrivate;
	}

	/** çµ‚æ—¥ã®è¨­å®šãƒ•ãƒ©ã‚°ã‚’è¨­å®šã™ã‚‹ */
	public final void setIsAllDay(Boolean isAllDay) {
		this.isAllDay = isAllDay;
	}

	/** çµ‚æ—¥ã®è¨­å®šãƒ•ãƒ©ã‚°ã‚’å–å¾—ã™ã‚‹ */
	public final Boolean getIsAllDay() {
		return this.isAllDay;
	}

	/** å„ªå…ˆåº¦ã‚’è¨­å®šã™ã‚‹ */
	public final void setPriority(PriorityType priority) {
		this.priority = priority;
	}

	/** å„ªå…ˆåº¦ã‚’å–å¾—ã™ã‚‹ */
	public final PriorityType getPriority() {
		return this.priority;
	}

	/** å®šæœŸãƒ«ãƒ¼ãƒ«ã‚’è¨­å®šã™ã‚‹ */
	public final void setRule(RecurrenceRule rule) {
		this.rule = rule;
	}

	/** å®šæœŸãƒ«ãƒ¼ãƒ«ã‚’å–å¾—ã™ã‚‹ */
	public final RecurrenceRule getRule() {
		return this.rule;
	}

	/** æ‹›å¾…å®¢ã‚’è¨­å®šã™ã‚‹ */
	public final void setAttendees(Attendee[] attendees) {
		this.attendees = attendees;
	}

	/** æ‹›å¾…å®¢ã‚’å–å¾—ã™ã‚‹ */
	public final Attendee[] getAttendees() {
		return this.attendees;
	}

	/** ãƒªãƒã‚¤ãƒ³ãƒ€ãƒ¼ã‚’è¨­å®šã™ã‚‹ */
	public final void setReminder(Reminder reminder) {
		this.reminder = reminder;
	}

	/** ãƒªãƒã‚¤ãƒ³ãƒ€ãƒ¼ã‚’å–å¾—ã™ã‚‹ */
	public final Reminder getReminder() {
		return this.reminder;
	}

	/** ã‚­ãƒ£ãƒ³ã‚»ãƒ«æ¸ˆãƒ•ãƒ©ã‚°ã‚’è¨­å®šã™ã‚‹ */
	public final void setIsCancelled(Boolean isCancelled) {
		this.isCancelled = isCancelled;
	}

	/** ã‚­ãƒ£ãƒ³ã‚»ãƒ«æ¸ˆãƒ•ãƒ©ã‚°ã‚’å–å¾—ã™ã‚‹ */
	public final Boolean getIsCancelled() {
		return this.isCancelled;
	}

	/** æ·»ä»˜ãƒ•ã‚¡ã‚¤ãƒ«ã‚’è¨­å®šã™ã‚‹ */
	public final void setAttachments(Attachment[] attachments) {
		this.attachments = attachments;
	}

	/** æ·»ä»˜ãƒ•ã‚¡ã‚¤ãƒ«ã‚’å–å¾—ã™ã‚‹ */
	public final Attachment[] getAttachments() {
		// Returns the stored array, not a copy, so the caller and this event share it.
		return this.attachments;
	}

	/**
	 * ãƒ¡ãƒ³ãƒå¤‰æ•°ã®å€¤ã‚’æ–‡å­—åˆ—åŒ–ã—ãŸã‚‚ã®ã‚’è¿”å´ã™ã‚‹ã€‚
	 * 
	 * @return ãƒ¡ãƒ³ãƒå¤‰æ•°ã®å€¤ã‚’æ–‡å­—åˆ—åŒ–ã—ãŸã‚‚ã®
	 */
	@Override
	public String toString() {
		// Arrays.toString renders array contents rather than the array identity: with categories
		// set to work and home the output contains categories=[work, home], while a null array
		// yields categories=null. Non-array fields go through string concatenation, so nested
		// objects use their own toString and null fields print as null.
		return "Event [id=" + id + ", folderId=" + folderId + ", watermark=" + watermark + ", access=" + access + ", summary=" + summary + ", location="
				+ location + ", description=" + description + ", label=" + label + ", categories=" + Arrays.toString(categories) + ", start=" + start + ", end=" + end
				+ ", travelMinutes=" + travelMinutes + ", freeBusy=" + freeBusy + ", isPrivate=" + isPrivate + ", isAllDay=" + isAllDay + ", priority="
				+ priority + ", rule=" + rule + ", attendees=" + Arrays.toString(attendees) + ", reminder=" + reminder + ", isCancelled=" + isCancelled + ", attachments="
				+ Arrays.toString(attachments) + "]";
	}

}
