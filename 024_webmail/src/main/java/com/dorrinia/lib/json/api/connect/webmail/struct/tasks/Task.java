/*
 * Mutable data holder for one task, with nineteen fields that each have a final getter and setter
 * and no validation. There is no declared constructor, so every field starts as null until its
 * setter is called, and every field type is a reference type, so null can stand for "not set".
 * toString joins all fields into one line for debugging, and the status, priority, rule,
 * attendees, reminder and access fields hold types from the sibling struct packages.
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
    private Long watermark;
    private EventAccess access;
    private String summary;
    private String location;
    private String description;
    private TaskStatus status;
    /**
     * The start, due and end values are kept as plain strings and never parsed. Nothing checks
     * their format or order, so an end earlier than start is stored as given.
     */
    private String start;
    private String due;
    private String end;
    /**
     * Any Integer is accepted for done, including negative values or null, because setDone does no
     * range check.
     */
    private Integer done;
    private PriorityType priority;
    private RecurrenceRule rule;
    private Attendee[] attendees;
    private Reminder reminder;
    private Integer sortOrder;
    /**
     * These Boolean flags have three states, where null differs from false. Unboxing a never-set
     * value into a primitive boolean throws a NullPointerException.
     */
    private Boolean isPrivate;
    private Boolean isCancelled;

    /**
     * Every accessor is final, so a subclass cannot alter how a field is read or written. Each
     * setter simply overwrites the previous value.
     */
    public final void setId(String id) {
        this.id = id;
    }

    public final String getId() {
        return id;
    }

    public final void setFolderId(String folderId) {
        this.folderId = folderId;
    }

    public final String getFolderId() {
        return folderId;
    }

    public final void setWatermark(Long watermark) {
        this.watermark = watermark;
    }

    public final Long getWatermark() {
        return watermark;
    }

    public final void setAccess(EventAccess access) {
        this.access = access;
    }

    public final EventAccess getAccess() {
        return access;
    }

    public final void setSummary(String summary) {
        this.summary = summary;
    }

    public final String getSummary() {
        return summary;
    }

    public final void setLocation(String location) {
        this.location = location;
    }

    public final String getLocation() {
        return location;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final String getDescription() {
        return description;
    }

    public final void setStatus(TaskStatus status) {
        this.status = status;
    }

    public final TaskStatus getStatus() {
        return status;
    }

    public final void setStart(String start) {
        this.start = start;
    }

    public final String getStart() {
        return start;
    }

    public final void setDue(String due) {
        this.due = due;
    }

    public final String getDue() {
        return due;
    }

    public final void setEnd(String end) {
        this.end = end;
    }

    public final String getEnd() {
        return end;
    }

    public final void setDone(Integer done) {
        this.done = done;
    }

    public final Integer getDone() {
        return done;
    }

    public final void setPriority(PriorityType priority) {
        this.priority = priority;
    }

    public final PriorityType getPriority() {
        return priority;
    }

    public final void setRule(RecurrenceRule rule) {
        this.rule = rule;
    }

    public final RecurrenceRule getRule() {
        return rule;
    }

    /**
     * The caller's array reference is stored directly. Later changes to that array, or to the
     * array returned by getAttendees, therefore change this task's attendees.
     */
    public final void setAttendees(Attendee[] attendees) {
        this.attendees = attendees;
    }

    public final Attendee[] getAttendees() {
        return attendees;
    }

    public final void setReminder(Reminder reminder) {
        this.reminder = reminder;
    }

    public final Reminder getReminder() {
        return reminder;
    }

    public final void setSortOrder(Integer sortOrder) {
        this.sortOrder = sortOrder;
    }

    public final Integer getSortOrder() {
        return sortOrder;
    }

    public final void setIsPrivate(Boolean isPrivate) {
        this.isPrivate = isPrivate;
    }

    public final Boolean getIsPrivate() {
        return isPrivate;
    }

    public final void setIsCancelled(Boolean isCancelled) {
        this.isCancelled = isCancelled;
    }

    public final Boolean getIsCancelled() {
        return isCancelled;
    }

    /**
     * Common debugging utility.
     *
     * @return debug output.
     */
    @Override
    public String toString() {
        // Builds the text by string concatenation, so a null field prints as "null" and nested
        // objects print through their own toString. The attendees array prints as its type and
        // identity hash rather than its elements, and the output has no class name or brackets
        // around it.
        return
                "id=" + id +
                ", folderId=" + folderId +
                ", watermark=" + watermark +
                ", access=" + access +
                ", summary=" + summary + 
                ", location=" + location +
                ", description=" + description +
                ", status=" + status +
                ", start=" + start +
                ", due=" + due +
                ", end=" + end +
                ", done=" + done +
                ", priority=" + priority + 
                ", rule=" + rule +
                ", attendees=" + attendees +
                ", reminder=" + reminder +
                ", sortOrder=" + sortOrder +
                ", isPrivate=" + isPrivate +
                ", isCancelled=" + isCancelled;
    }
}
