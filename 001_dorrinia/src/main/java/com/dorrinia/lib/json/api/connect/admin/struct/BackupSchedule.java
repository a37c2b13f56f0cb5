/*
 * Describes one scheduled backup entry: an id, an enabled flag, a BackupType, a Day from the
 * common package, a TimeHMS time and a description. It is a mutable holder whose constructors and
 * setters just assign fields, so day and time are not checked against each other or against type.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

import com.dorrinia.lib.json.api.connect.admin.struct.common.Day;

/**
 * 
 * Binds to BackupSchedule structure described in Admin API documentation.
 *
 */
public class BackupSchedule {

	/**
	 * id has no type note and stays null after the no-argument constructor.
	 */
	private String id;
	private Boolean isEnabled; // bool
	private BackupType type; // BackupType
	private Day day; // Day
	private TimeHMS time; // TimeHMS
	private String description; // str

	/**
	 * All six fields start as null here.
	 */
	public BackupSchedule() {
	}

	public BackupSchedule(
			String id,
			Boolean isEnabled,
			BackupType type,
			Day day,
			TimeHMS time,
			String description
	) {
		this.id = id;
		this.isEnabled = isEnabled; // bool
		this.type = type; // BackupType
		this.day = day; // Day
		this.time = time; // TimeHMS
		this.description = description; // str
	}

	public final void setId(final String id) {
		this.id = id;
	}

	public final String getId() {
		return id;
	}

	public final void setIsEnabled(final Boolean isEnabled) {
		this.isEnabled = isEnabled;
	}

	public final Boolean getIsEnabled() {
		return isEnabled;
	}

	public final void setType(final BackupType type) {
		this.type = type;
	}

	public final BackupType getType() {
		return type;
	}

	public final void setDay(final Day day) {
		this.day = day;
	}

	public final Day getDay() {
		return day;
	}

	public final void setTime(final TimeHMS time) {
		this.time = time;
	}

	public final TimeHMS getTime() {
		return time;
	}

	public final void setDescription(final String description) {
		this.description = description;
	}

	public final String getDescription() {
		return description;
	}

	/**
	 * The nested Day and TimeHMS values print through their own toString.
	 */
	@Override
	public String toString() {
		return "BackupSchedule [id=" + id + ", isEnabled=" + isEnabled + ", type=" + type + ", day=" + day + ", time="
				+ time + ", description=" + description + "]";
	}

}
