/*
 * Models one calendar occurrence as a mutable bean: its own id plus eventId and folderId, a
 * watermark, access and label, text fields, start and end kept as strings, freeBusy status, flags,
 * a recurrence rule, attendees, a reminder, a sequence number and a ModificationType. Every field
 * has a final setter and getter that store and return the reference as given, without validation,
 * copying or derivation. So isRecurrent is not computed from rule, nor hasReminder from reminder,
 * and toString joins all fields into one name=value line.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.dorrinia.jsonapi.webmail.occurrences;

import com.dorrinia.lib.json.api.connect.webmail.struct.PriorityType;
import com.dorrinia.lib.json.api.connect.webmail.struct.calendars.Attendee;
import com.dorrinia.lib.json.api.connect.webmail.struct.calendars.EventAccess;
import com.dorrinia.lib.json.api.connect.webmail.struct.calendars.EventLabel;
import com.dorrinia.lib.json.api.connect.webmail.struct.calendars.FreeBusyStatus;
import com.dorrinia.lib.json.api.connect.webmail.struct.calendars.RecurrenceRule;
import com.dorrinia.lib.json.api.connect.webmail.struct.calendars.Reminder;

public class Occurrence {
    private String id;
    /**
     * Separate from id: the occurrence has its own id and also names its event through eventId,
     * and the two setters are independent.
     */
    private String eventId;
    private String folderId;
    /**
     * Boxed Long, null until set, like every field here.
     */
    private Long watermark;
    private EventAccess access;
    private String summary;
    private String location;
    private String description;
    private EventLabel label;
    /**
     * Category names as a String array kept by reference; getCategories returns the same instance
     * the caller passed in.
     */
    private String[] categories;
    /**
     * start and end are raw strings; there is no parsing and no check that end follows start.
     */
    private String start;
    private String end;
    private FreeBusyStatus freeBusy;
    private Boolean isPrivate;
    /**
     * Flags are boxed Booleans: true, false, or null when unset; unboxing a null throws
     * NullPointerException.
     */
    private Boolean isAllDay;
    private PriorityType priority;
    /**
     * The RecurrenceRule is stored as given; isRecurrent and isException are separate flags that
     * no code here keeps in sync with it.
     */
    private RecurrenceRule rule;
    /**
     * The Attendee array is shared with the caller, so edits made after setAttendees show in this
     * object.
     */
    private Attendee[] attendees;
    /**
     * reminder and hasReminder are independent: a reminder object can be set while hasReminder
     * stays null or false.
     */
    private Reminder reminder;
    private Boolean isException;
    private Boolean hasReminder;
    private Boolean isRecurrent;
    private Boolean isCancelled;
    /**
     * Integer sequence number, null when unset; no setter increments it.
     */
    private Integer seqNumber;
    /**
     * One of the four ModificationType constants, or null when not set.
     */
    private ModificationType modification;

    /**
     * Accepts any string, including null; the accessors are final and cannot be overridden.
     */
    public final void setId(String id) {
        this.id = id;
    }

    public final String getId() {
        return this.id;
    }

    public final void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public final String getEventId() {
        return this.eventId;
    }

    public final void setFolderId(String folderId) {
        this.folderId = folderId;
    }

    public final String getFolderId() {
        return this.folderId;
    }

    public final void setWatermark(Long watermark) {
        this.watermark = watermark;
    }

    public final Long getWatermark() {
        return this.watermark;
    }

    public final void setAccess(EventAccess access) {
        this.access = access;
    }

    public final EventAccess getAccess() {
        return this.access;
    }

    public final void setSummary(String summary) {
        this.summary = summary;
    }

    public final String getSummary() {
        return this.summary;
    }

    public final void setLocation(String location) {
        this.location = location;
    }

    public final String getLocation() {
        return this.location;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final String getDescription() {
        return this.description;
    }

    public final void setLabel(EventLabel label) {
        this.label = label;
    }

    public final EventLabel getLabel() {
        return this.label;
    }

    public final void setCategories(String[] categories) {
        this.categories = categories;
    }

    public final String[] getCategories() {
        return this.categories;
    }

    /**
     * Stores the text as it is; a malformed date is detected, if at all, only by whoever reads it.
     */
    public final void setStart(String start) {
        this.start = start;
    }

    public final String getStart() {
        return this.start;
    }

    public final void setEnd(String end) {
        this.end = end;
    }

    public final String getEnd() {
        return this.end;
    }

    public final void setFreeBusy(FreeBusyStatus freeBusy) {
        this.freeBusy = freeBusy;
    }

    public final FreeBusyStatus getFreeBusy() {
        return this.freeBusy;
    }

    public final void setIsPrivate(Boolean isPrivate) {
        this.isPrivate = isPrivate;
    }

    public final Boolean getIsPrivate() {
        return this.isPrivate;
    }

    public final void setIsAllDay(Boolean isAllDay) {
        this.isAllDay = isAllDay;
    }

    public final Boolean getIsAllDay() {
        return this.isAllDay;
    }

    public final void setPriority(PriorityType priority) {
        this.priority = priority;
    }

    public final PriorityType getPriority() {
        return this.priority;
    }

    public final void setRule(RecurrenceRule rule) {
        this.rule = rule;
    }

    public final RecurrenceRule getRule() {
        return this.rule;
    }

    public final void setAttendees(Attendee[] attendees) {
        this.attendees = attendees;
    }

    public final Attendee[] getAttendees() {
        return this.attendees;
    }

    public final void setReminder(Reminder reminder) {
        this.reminder = reminder;
    }

    public final Reminder getReminder() {
        return this.reminder;
    }

    public final void setIsException(Boolean isException) {
        this.isException = isException;
    }

    public final Boolean getIsException() {
        return this.isException;
    }

    public final void setHasReminder(Boolean hasReminder) {
        this.hasReminder = hasReminder;
    }

    public final Boolean getHasReminder() {
        return this.hasReminder;
    }

    public final void setIsRecurrent(Boolean isRecurrent) {
        this.isRecurrent = isRecurrent;
    }

    public final Boolean getIsRecurrent() {
        return this.isRecurrent;
    }

    /**
     * Only assigns the flag; no other field changes.
     */
    public final void setIsCancelled(Boolean isCancelled) {
        this.isCancelled = isCancelled;
    }

    public final Boolean getIsCancelled() {
        return this.isCancelled;
    }

    public final void setSeqNumber(Integer seqNumber) {
        this.seqNumber = seqNumber;
    }

    public final Integer getSeqNumber() {
        return this.seqNumber;
    }

    /**
     * Replaces the enum value; passing null clears it.
     */
    public final void setModification(ModificationType modification) {
        this.modification = modification;
    }

    public final ModificationType getModification() {
        return this.modification;
    }

    /**
     * Emits name=value pairs in declaration order, separated by ", ". categories and attendees
     * print as default array text, for example categories=[Ljava.lang.String;@ followed by a hex
     * hash, not their contents. Unset fields print as null, and access, label, rule and reminder
     * use their own toString.
     */
    @Override
    public String toString() {
        return  "id=" + id + ", " +
                "eventId=" + eventId + ", " +
                "folderId=" + folderId + ", " +
                "watermark=" + watermark + ", " +
                "access=" + access + ", " +
                "summary=" + summary + ", " +
                "location=" + location + ", " +
                "description=" + description + ", " +
                "label=" + label + ", " +
                "categories=" + categories + ", " +
                "start=" + start + ", " +
                "end=" + end + ", " +
                "freeBusy=" + freeBusy + ", " +
                "isPrivate=" + isPrivate + ", " +
                "isAllDay=" + isAllDay + ", " +
                "priority=" + priority + ", " +
                "rule=" + rule + ", " +
                "attendees=" + attendees + ", " +
                "reminder=" + reminder + ", " +
                "isException=" + isException + ", " +
                "hasReminder=" + hasReminder + ", " +
                "isRecurrent=" + isRecurrent + ", " +
                "isCancelled=" + isCancelled + ", " +
                "seqNumber=" + seqNumber + ", " +
                "modification=" + modification;
    }
}
