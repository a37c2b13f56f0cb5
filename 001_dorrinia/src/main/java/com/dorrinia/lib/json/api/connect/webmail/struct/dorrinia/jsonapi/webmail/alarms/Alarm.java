package com.dorrinia.lib.json.api.connect.webmail.struct.dorrinia.jsonapi.webmail.alarms;

import com.dorrinia.lib.json.api.connect.webmail.struct.ItemType;

/**
 * <p>The structure represents alarm.</p>
 */
public class Alarm {

	/**
	 * Every field is a reference type, so an instance from the no-argument constructor holds null
	 * in each one, including isAllDay, until a setter or the full constructor assigns it.
	 */
	private ItemType type;
	private String itemId;
	private String baseId;
	private String summary;
	private String location;
	/**
	 * The start, end, due and reminderTime values are kept as the strings received. Nothing here
	 * parses them, and nothing checks that start comes before end.
	 */
	private String start;
	private String end;
	private String due;
	/**
	 * Boxed, so an absent value stays null. Unboxing a null getIsAllDay() result into a boolean
	 * throws NullPointerException.
	 */
	private Boolean isAllDay;
	private String reminderTime;

	/**
	 * The no-argument constructor allows the object to be created empty and filled in through the
	 * setters.
	 */
	public Alarm() {
	}

	/**
	 * Arguments are assigned with no checks, so nulls pass straight through.
	 */
	public Alarm(ItemType type, String itemId, String baseId, String summary, String location,
			String start, String end, String due, Boolean isAllDay, String reminderTime) {

		this.type = type;
		this.itemId = itemId;
		this.baseId = baseId;
		this.summary = summary;
		this.location = location;
		this.start = start;
		this.end = end;
		this.due = due;
		this.isAllDay = isAllDay;
		this.reminderTime = reminderTime;
	}

	/**
	 * <p>Sets type of the event.</p>
	 */
	public final void setType(ItemType type) {
		this.type = type;
	}

	/**
	 * <p>Gets type of the event.</p>
	 */
	public final ItemType getType() {
		return type;
	}

	/**
	 * <p>Sets ID of the event.</p>
	 */
	public final void setItemId(String itemId) {
		this.itemId = itemId;
	}

	/**
	 * <p>Gets ID of the event.</p>
	 */
	public final String getItemId() {
		return itemId;
	}

	/**
	 * <p>Sets basic information about the event (internal Dorrinia identifier and time when the event changed).</p>
	 */
	public final void setBaseId(String baseId) {
		this.baseId = baseId;
	}

	/**
	 * <p>Gets basic information about the event (internal Dorrinia identifier and time when the event changed).</p>
	 */
	public final String getBaseId() {
		return baseId;
	}

	/**
	 * <p>Sets event's summary.</p>
	 */
	public final void setSummary(String summary) {
		this.summary = summary;
	}

	/**
	 * <p>Gets event's summary.</p>
	 */
	public final String getSummary() {
		return summary;
	}

	/**
	 * <p>Sets human readable description of where the event takes place.</p>
	 */
	public final void setLocation(String location) {
		this.location = location;
	}

	/**
	 * <p>Gets human readable description of where the event takes place.</p>
	 */
	public final String getLocation() {
		return location;
	}

	/**
	 * <p>Sets start date and time of the alarm's item in the internal Dorrinia format.</p>
	 */
	public final void setStart(String start) {
		this.start = start;
	}

	/**
	 * <p>Gets start date and time of the alarm's item in the internal Dorrinia format.</p>
	 */
	public final String getStart() {
		return start;
	}

	/**
	 * <p>Sets end date and time of the alarm's item in the internal Dorrinia format.</p>
	 */
	public final void setEnd(String end) {
		this.end = end;
	}

	/**
	 * <p>Gets end date and time of the alarm's item in the internal Dorrinia format.</p>
	 */
	public final String getEnd() {
		return end;
	}

	/**
	 * <p>Sets due date and time of the alarm's item in the internal Dorrinia format.</p>
	 */
	public final void setDue(String due) {
		this.due = due;
	}

	/**
	 * <p>Gets due date and time of the alarm's item in the internal Dorrinia format.</p>
	 */
	public final String getDue() {
		return due;
	}

	/**
	 * <p>Sets true if the alarm is for an all-day event or for a task without a due time.</p>
	 */
	public final void setIsAllDay(Boolean isAllDay) {
		this.isAllDay = isAllDay;
	}

	/**
	 * <p>Gets true if the alarm is for an all-day event or for a task without a due time.</p>
	 */
	public final Boolean getIsAllDay() {
		return isAllDay;
	}

	/**
	 * <p>Sets date and time when the alarm should be triggered in the Internal Dorrinia format.</p>
	 */
	public final void setReminderTime(String reminderTime) {
		this.reminderTime = reminderTime;
	}

	/**
	 * <p>Gets date and time when the alarm should be triggered in the Internal Dorrinia format.</p>
	 */
	public final String getReminderTime() {
		return reminderTime;
	}

	/**
	 * Null fields print as the text "null", and type prints through its own toString.
	 */
	@Override
	public String toString() {
		return "Alarm [type=" + type + ", itemId=" + itemId + ", baseId=" + baseId + ", summary=" + summary + ", location="
				+ location + ", start=" + start + ", end=" + end + ", due=" + due + ", isAllDay=" + isAllDay + ", reminderTime="
				+ reminderTime + "]";
	}
}
