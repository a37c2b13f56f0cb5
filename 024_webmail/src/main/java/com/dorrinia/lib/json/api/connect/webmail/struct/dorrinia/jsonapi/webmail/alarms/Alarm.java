/*
 * Plain data holder for one reminder alarm: the item type and ID it points at, the event's
 * summary, place, start and end, and the reminder time. Times are kept as strings exactly as set,
 * with no parsing or checks. Every field starts as null until its setter runs, and the final
 * accessors cannot be overridden by a subclass.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.dorrinia.jsonapi.webmail.alarms;

import com.dorrinia.lib.json.api.connect.webmail.struct.ItemType;

public class Alarm {
	
	/**
	 * Alarm type
	 */
	private ItemType type;
	
	/**
	 * Event ID
	 */
	private String itemId;
	
	/**
	 * Event summary
	 */
	private String summary;
	
	/**
	 * Event place
	 */
	private String location;
	
	/**
	 * Event start
	 */
	private String start;
	
	/**
	 * Event end
	 */
	private String end;
	
	/**
	 * Is all day event
	 */
	private Boolean isAllDay;
	
	/**
	 * Reminder time
	 */
	private String reminderTime;

	public final void setType(ItemType type) {
		this.type = type;
	}

	public final ItemType getType() {
		return type;
	}

	public final void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public final String getItemId() {
		return itemId;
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

	public final void setStart(String start) {
		this.start = start;
	}

	public final String getStart() {
		return start;
	}

	public final void setEnd(String end) {
		this.end = end;
	}

	public final String getEnd() {
		return end;
	}

	/**
	 * Boxed Boolean, so null is a third state meaning the flag was never set; unboxing a null
	 * value into a boolean throws.
	 */
	public final void setIsAllDay(Boolean isAllDay) {
		this.isAllDay = isAllDay;
	}

	public final Boolean getIsAllDay() {
		return isAllDay;
	}

	public final void setReminderTime(String reminderTime) {
		this.reminderTime = reminderTime;
	}

	public final String getReminderTime() {
		return reminderTime;
	}
	
	/**
	 * Builds a flat key=value list in field order; null fields appear as the word null, and times
	 * print exactly as stored.
	 */
	public String toString() {
		return "type=" + type + ", itemId=" + itemId + ", summary=" + summary
				+ ", location=" + location + ", start=" + start + ", end=" + end + ", isAllDay=" + isAllDay 
				+ ", reminderTime=" + reminderTime;
	}
}
