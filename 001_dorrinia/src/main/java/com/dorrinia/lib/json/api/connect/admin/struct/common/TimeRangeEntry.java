package com.dorrinia.lib.json.api.connect.admin.struct.common;

/**
 * This structure contains data for a time ranges.
 */
public class TimeRangeEntry {
	
	/**
	 * Every field starts null after the no-argument constructor. No field depends on another, and
	 * nothing here checks that a from value precedes its to value or that the set fields match
	 * type.
	 */
	private String id;
	private String groupId;
	private String sharedId;
	private String groupName;
	private String description;
	private TimeRangeType type;
	/**
	 * Boxed Boolean: null is distinct from false, and unboxing a null enabled, as in if
	 * (getEnabled()), throws NullPointerException.
	 */
	private Boolean enabled;
	private StoreStatus status;
	private Time fromTime;
	private Time toTime;
	/**
	 * The days array is shared with whoever passed it in or read it out, so changing one of its
	 * elements changes this entry.
	 */
	private Day[] days;
	private Day fromDay;
	private Day toDay;
	private Date fromDate;
	private Date toDate;
	private String childGroupId;
	private String childGroupName;
	
	public TimeRangeEntry() {
		
	}

    /**
     * Arguments are positional and many neighbours share a type: five Strings, two Time, two Day,
     * two Date and two Strings at the end. Swapping two of them compiles and silently stores
     * values in the wrong fields.
     */
    public TimeRangeEntry(String id, String groupId, String sharedId, String groupName, String description,
			TimeRangeType type, Boolean enabled, StoreStatus status, Time fromTime, Time toTime, Day[] days,
			Day fromDay, Day toDay, Date fromDate, Date toDate, String childGroupId, String childGroupName) {
		// Calls Object's constructor explicitly, which has the same effect as leaving the call
		// out.
		super();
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

	/**
	 * @param id the id to set
	 */
	public final void setId(String id) {
		// Accessors are final, so a subclass can add to the class but cannot change how a field is
		// read or written.
		this.id = id;
	}

	/**
	 * @return the id
	 */
	public final String getId() {
		return id;
	}

	/**
	 * @param groupId the groupId to set
	 */
	public final void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	/**
	 * @return the groupId
	 */
	public final String getGroupId() {
		return groupId;
	}

	/**
	 * @param sharedId the sharedId to set
	 */
	public final void setSharedId(String sharedId) {
		this.sharedId = sharedId;
	}

	/**
	 * @return the sharedId
	 */
	public final String getSharedId() {
		return sharedId;
	}

	/**
	 * @param groupName the groupName to set
	 */
	public final void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	/**
	 * @return the groupName
	 */
	public final String getGroupName() {
		return groupName;
	}

	/**
	 * @param description the description to set
	 */
	public final void setDescription(String description) {
		this.description = description;
	}

	/**
	 * @return the description
	 */
	public final String getDescription() {
		return description;
	}

	/**
	 * @param type the type to set
	 */
	public final void setType(TimeRangeType type) {
		this.type = type;
	}

	/**
	 * @return the type
	 */
	public final TimeRangeType getType() {
		return type;
	}

	/**
	 * @param enabled the enabled to set
	 */
	public final void setEnabled(Boolean enabled) {
		this.enabled = enabled;
	}

	/**
	 * @return the enabled
	 */
	public final Boolean getEnabled() {
		return enabled;
	}

	/**
	 * @param status the status to set
	 */
	public final void setStatus(StoreStatus status) {
		this.status = status;
	}

	/**
	 * @return the status
	 */
	public final StoreStatus getStatus() {
		return status;
	}

	/**
	 * @param fromTime the fromTime to set
	 */
	public final void setFromTime(Time fromTime) {
		this.fromTime = fromTime;
	}

	/**
	 * @return the fromTime
	 */
	public final Time getFromTime() {
		return fromTime;
	}

	/**
	 * @param toTime the toTime to set
	 */
	public final void setToTime(Time toTime) {
		this.toTime = toTime;
	}

	/**
	 * @return the toTime
	 */
	public final Time getToTime() {
		return toTime;
	}

	/**
	 * @param days the days to set
	 */
	public final void setDays(Day[] days) {
		this.days = days;
	}

	/**
	 * @return the days
	 */
	public final Day[] getDays() {
		return days;
	}

	/**
	 * @param fromDay the fromDay to set
	 */
	public final void setFromDay(Day fromDay) {
		this.fromDay = fromDay;
	}

	/**
	 * @return the fromDay
	 */
	public final Day getFromDay() {
		return fromDay;
	}

	/**
	 * @param toDay the toDay to set
	 */
	public final void setToDay(Day toDay) {
		this.toDay = toDay;
	}

	/**
	 * @return the toDay
	 */
	public final Day getToDay() {
		return toDay;
	}

	/**
	 * @param fromDate the fromDate to set
	 */
	public final void setFromDate(Date fromDate) {
		this.fromDate = fromDate;
	}

	/**
	 * @return the fromDate
	 */
	public final Date getFromDate() {
		return fromDate;
	}

	/**
	 * @param toDate the toDate to set
	 */
	public final void setToDate(Date toDate) {
		this.toDate = toDate;
	}

	/**
	 * @return the toDate
	 */
	public final Date getToDate() {
		return toDate;
	}

	/**
	 * @param childGroupId the childGroupId to set
	 */
	public final void setChildGroupId(String childGroupId) {
		this.childGroupId = childGroupId;
	}

	/**
	 * @return the childGroupId
	 */
	public final String getChildGroupId() {
		return childGroupId;
	}

	/**
	 * @param childGroupName the childGroupName to set
	 */
	public final void setChildGroupName(String childGroupName) {
		this.childGroupName = childGroupName;
	}

	/**
	 * @return the childGroupName
	 */
	public final String getChildGroupName() {
		return childGroupName;
	}

	@Override
	public String toString() {
		return "TimeRangeEntry [id=" + id + ", groupId=" + groupId + ", sharedId=" + sharedId + ", groupName="
				+ groupName + ", description=" + description + ", type=" + type + ", enabled=" + enabled + ", status="
				+ status + ", fromTime=" + fromTime + ", toTime=" + toTime + ", days=" + days
				+ ", fromDay=" + fromDay + ", toDay=" + toDay + ", fromDate=" + fromDate + ", toDate=" + toDate
				+ ", childGroupId=" + childGroupId + ", childGroupName=" + childGroupName + "]";
	}
}
