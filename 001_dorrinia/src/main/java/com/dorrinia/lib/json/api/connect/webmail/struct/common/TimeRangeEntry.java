/*
 * Holds one time-range record as a mutable bean. It is filled either by the no-argument
 * constructor and the setters, or by a constructor that takes all seventeen values in field order;
 * the getters return the same references. No method checks, converts or defaults anything, so any
 * field may be null, and every value, including the days array, is stored and returned exactly as
 * passed. The getters and setters are final, so a subclass cannot change how a field is read or
 * written.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.common;

public class TimeRangeEntry {
    
    private String id;
    private String groupId;
    private String sharedId;
    private String groupName;
    private String description;
    private TimeRangeType type;
    /**
     * Boolean wrapper rather than boolean, so the field has three states: true, false, or null
     * when never set. Unboxing a null from getEnabled() into a boolean throws
     * NullPointerException.
     */
    private Boolean enabled;
    private StoreStatus status;
    /**
     * The range can be given at several levels at once: a time pair, a list of days, a day pair
     * and a date pair. The class does not choose between them by type, so all are kept side by
     * side, any may be null, and nothing ties a from value to its to value.
     */
    private Time fromTime;
    private Time toTime;
    /**
     * The array is held by reference. A caller that changes the array after passing it to setDays
     * or the constructor also changes this object's days, and getDays exposes that same array.
     */
    private Day[] days;
    private Day fromDay;
    private Day toDay;
    private Date fromDate;
    private Date toDate;
    private String childGroupId;
    private String childGroupName;

    /**
     * Leaves every field null. The setters can then fill them in any order, since none depends on
     * another.
     */
    public TimeRangeEntry() {
    }
    
    /**
     * Arguments are assigned one-to-one in declaration order. Several parameters share a type
     * (String, Time, Day, Date), so swapping two arguments of the same type still compiles and
     * stores them in the wrong fields.
     */
    public TimeRangeEntry(
            String id,
            String groupId,
            String sharedId,
            String groupName,
            String description,
            TimeRangeType type,
            Boolean enabled,
            StoreStatus status,
            Time fromTime,
            Time toTime,
            Day[] days,
            Day fromDay,
            Day toDay,
            Date fromDate,
            Date toDate,
            String childGroupId,
            String childGroupName) {
        this.id = id;
        this.groupId = groupId;
        this.sharedId = sharedId;
        this.groupName = groupName;
        this.description = description;
        this.type = type;
        this.enabled = enabled;
        this.status = status;
        this.fromTime = fromTime;
        this.toTime = toTime;
        this.days = days;
        this.fromDay = fromDay;
        this.toDay = toDay;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.childGroupId = childGroupId;
        this.childGroupName = childGroupName;
    }
    
    public final void setId(String id) {
        this.id = id;
    }

    public final String getId() {
        return id;
    }

    public final void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public final String getGroupId() {
        return groupId;
    }

    public final void setSharedId(String sharedId) {
        this.sharedId = sharedId;
    }

    public final String getSharedId() {
        return sharedId;
    }

    public final void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public final String getGroupName() {
        return groupName;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final String getDescription() {
        return description;
    }

    public final void setType(TimeRangeType type) {
        this.type = type;
    }

    public final TimeRangeType getType() {
        return type;
    }

    public final void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public final Boolean getEnabled() {
        return enabled;
    }

    public final void setStatus(StoreStatus status) {
        this.status = status;
    }

    public final StoreStatus getStatus() {
        return status;
    }

    public final void setFromTime(Time fromTime) {
        this.fromTime = fromTime;
    }

    public final Time getFromTime() {
        return fromTime;
    }

    public final void setToTime(Time toTime) {
        this.toTime = toTime;
    }

    public final Time getToTime() {
        return toTime;
    }

    public final void setDays(Day[] days) {
        this.days = days;
    }

    public final Day[] getDays() {
        return days;
    }

    public final void setFromDay(Day fromDay) {
        this.fromDay = fromDay;
    }

    public final Day getFromDay() {
        return fromDay;
    }

    public final void setToDay(Day toDay) {
        this.toDay = toDay;
    }

    public final Day getToDay() {
        return toDay;
    }

    public final void setFromDate(Date fromDate) {
        this.fromDate = fromDate;
    }

    public final Date getFromDate() {
        return fromDate;
    }

    public final void setToDate(Date toDate) {
        this.toDate = toDate;
    }

    public final Date getToDate() {
        return toDate;
    }

    public final void setChildGroupId(String childGroupId) {
        this.childGroupId = childGroupId;
    }

    public final String getChildGroupId() {
        return childGroupId;
    }

    public final void setChildGroupName(String childGroupName) {
        this.childGroupName = childGroupName;
    }

    public final String getChildGroupName() {
        return childGroupName;
    }

    /**
     * Builds a bracketed name=value list in field order, and a null field prints as null. Because
     * days is an array, it prints in Java's default array form (a type code and identity hash)
     * rather than listing its Day elements.
     */
    @Override
    public String toString() {
        return "TimeRangeEntry [id=" + id + ", groupId=" + groupId
                + ", sharedId=" + sharedId + ", groupName=" + groupName
                + ", description=" + description + ", type=" + type
                + ", enabled=" + enabled + ", status=" + status
                + ", fromTime=" + fromTime + ", toTime=" + toTime
                + ", days=" + days + ", fromDay=" + fromDay
                + ", toDay=" + toDay + ", fromDate=" + fromDate
                + ", toDate=" + toDate + ", childGroupId=" + childGroupId
                + ", childGroupName=" + childGroupName + "]";
    }
}
