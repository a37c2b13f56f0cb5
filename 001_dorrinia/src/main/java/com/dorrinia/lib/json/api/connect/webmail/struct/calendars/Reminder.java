/*
 * Reminder settings: a set flag, a reminder type, a minute offset and a date string. All four are
 * stored as given and may be null. Both minutesBeforeStart and date can hold values at once,
 * because the type does not decide which one is kept.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.calendars;

/**
*
* Reminder structure
*
*/
public class Reminder {

	private Boolean isSet;
	
	private ReminderType type;
	
	private Integer minutesBeforeStart;
	
	private String date;
	
	public Reminder(){
		
	}
	
	/**
	 * No check ties type to minutesBeforeStart or date, and a negative or zero offset is accepted.
	 */
	public Reminder(Boolean isSet, ReminderType type, Integer minutesBeforeStart, String date) {
		this.isSet = isSet;
		this.type = type;
		this.minutesBeforeStart = minutesBeforeStart;
		this.date = date;
	}

	public final void setIsSet (Boolean isSet){
		this.isSet = isSet;
	}
	
	public final Boolean getIsSet (){
		return isSet;
	}
	
	public final void setType (ReminderType type){
		this.type = type;
	}
	
	public final ReminderType getType (){
		return type;
	}
	
	public final void setMinutesBeforeStart (Integer minutesBeforeStart){
		this.minutesBeforeStart = minutesBeforeStart;
	}
	
	public final Integer getMinutesBeforeStart (){
		return minutesBeforeStart;
	}
	
	/**
	 * The date is kept as plain text and is not parsed or validated here.
	 */
	public final void setDate (String date){
		this.date = date;
	}
	
	public final String getDate (){
		return date;
	}
	
	@Override
	public String toString() {
		return "Reminder [isSet=" + isSet + ", type=" + type + ", minutesBeforeStart=" + minutesBeforeStart + ", date="
				+ date + "]";
	}
	
}
