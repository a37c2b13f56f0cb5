/*
 * Holds one task record as a mutable set of nullable values: nineteen private fields, a
 * no-argument constructor that leaves every field null, a full constructor that fills each field
 * in declaration order, and one final getter and setter pair per field. No value is checked or
 * derived. Each setter stores its argument as given and each getter returns the stored reference,
 * so a caller sees exactly what was last set. Access, recurrence, attendee and reminder values
 * reuse the calendar package types, and time points are held as plain strings.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.tasks;

import com.dorrinia.lib.json.api.connect.webmail.struct.PriorityType;
import com.dorrinia.lib.json.api.connect.webmail.struct.calendars.Attendee;
import com.dorrinia.lib.json.api.connect.webmail.struct.calendars.EventAccess;
import com.dorrinia.lib.json.api.connect.webmail.struct.calendars.RecurrenceRule;
import com.dorrinia.lib.json.api.connect.webmail.struct.calendars.Reminder;

public class Task {

    private String id;
    private String folderId;
    /**
     * Boxed Long, so it is null until set; code that unboxes it to a primitive long throws
     * NullPointerException on a task that never received one.
     */
    private Long watermark;
    private EventAccess access;
    private String summary;
    private String location;
    private String description;
    private TaskStatus status;
    /**
     * The three time points are stored as unparsed strings, and no check ties them to each other,
     * so a start later than due or end is kept as is.
     */
    private String start;
    private String due;
    private String end;
    /**
     * Boxed and unchecked: any int, including negatives, is accepted, and null means no value was
     * supplied.
     */
    private Integer done;
    private PriorityType priority;
    private RecurrenceRule rule;
    /**
     * The array itself is held, not a copy, so changes made to it by the caller after setting are
     * visible through getAttendees.
     */
    private Attendee[] attendees;
    private Reminder reminder;
    private Integer sortOrder;
    private Boolean isPrivate;
    private Boolean isCancelled;

    /**
     * Leaves all nineteen fields null; the setters below are the only way to fill them afterwards.
     */
    public Task() {
    }

    /**
     * This is a complete constructor
     */
    public Task(String id, String folderId, Long watermark, EventAccess access, String summary, String location, String description, TaskStatus status, String start, String due, String end, Integer done, PriorityType priority, RecurrenceRule rule, Attendee[] attendees, Reminder reminder, Integer sortOrder, Boolean isPrivate, Boolean isCancelled) {
        // Assigns the nineteen arguments in the same order as the field declarations. Several
        // neighbours share a type (start, due and end are all String; done and sortOrder are
        // Integer; isPrivate and isCancelled are Boolean), so swapped arguments compile without
        // error.
        this.id = id;
        this.folderId = folderId;
        this.watermark = watermark;
        this.access = access;
        this.summary = summary;
        this.location = location;
        this.description = description;
        this.status = status;
        this.start = start;
        this.due = due;
        this.end = end;
        this.done = done;
        this.priority = priority;
        this.rule = rule;
        this.attendees = attendees;
        this.reminder = reminder;
        this.sortOrder = sortOrder;
        this.isPrivate = isPrivate;
        this.isCancelled = isCancelled;
    }

    /**
     * Setters and getters are final, so a subclass cannot add checks or side effects to them.
     */
    public final void setId(String id) {
        this.id = id;
    }

    public final String getId() {
        return this.id;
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

    public final void setStatus(TaskStatus status) {
        this.status = status;
    }

    public final TaskStatus getStatus() {
        return this.status;
    }

    public final void setStart(String start) {
        this.start = start;
    }

    public final String getStart() {
        return this.start;
    }

    public final void setDue(String due) {
        this.due = due;
    }

    public final String getDue() {
        return this.due;
    }

    public final void setEnd(String end) {
        this.end = end;
    }

    public final String getEnd() {
        return this.end;
    }

    /**
     * Stores the value with no range check; for example, 150 or -1 is kept unchanged.
     */
    public final void setDone(Integer done) {
        this.done = done;
    }

    public final Integer getDone() {
        return this.done;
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

    /**
     * Stores the caller's array reference; passing null clears the attendees without error.
     */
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

    public final void setSortOrder(Integer sortOrder) {
        this.sortOrder = sortOrder;
    }

    public final Integer getSortOrder() {
        return this.sortOrder;
    }

    /**
     * The Boolean getters keep the get prefix, getIsPrivate and getIsCancelled, rather than an is
     * prefix.
     */
    public final void setIsPrivate(Boolean isPrivate) {
        this.isPrivate = isPrivate;
    }

    public final Boolean getIsPrivate() {
        return this.isPrivate;
    }

    public final void setIsCancelled(Boolean isCancelled) {
        this.isCancelled = isCancelled;
    }

    public final Boolean getIsCancelled() {
        return this.isCancelled;
    }

    @Override
    public String toString() {
        // Concatenation prints null fields as the text null. The attendees array prints in Java's
        // default array form of type and hash code, not as its elements.
        return "Task [id=" + id + ", folderId=" + folderId + ", watermark=" + watermark + ", access=" + access + ", summary=" + summary + ", location=" + location + ", description=" + description + ", status=" + status + ", start=" + start + ", due=" + due + ", end=" + end + ", done=" + done + ", priority=" + priority + ", rule=" + rule + ", attendees=" + attendees + ", reminder=" + reminder + ", sortOrder=" + sortOrder + ", isPrivate=" + isPrivate + ", isCancelled=" + isCancelled + "]";
    }

}
