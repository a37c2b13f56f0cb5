package com.dorrinia.lib.json.api.connect.admin.struct.common;

/**
 * Groups the general, rotation and syslog settings. Each part is held by reference, so changing a
 * nested object after passing it in also changes what this object holds.
 */
public class LogSettings {
	// general log settings
	private LogFileSettings general;
	// log rotation settings
	private LogRotationSettings rotation;
	// syslog settings
	private SyslogSettings syslog;

	public LogSettings() {
	}

	/**
	 * Null parts are accepted, and the getters later return them as null.
	 */
	public LogSettings(LogFileSettings general, LogRotationSettings rotation,
			SyslogSettings syslog) {
		super();

		this.general = general;
		this.rotation = rotation;
		this.syslog = syslog;
	}

	/*
	 * Method 'setGeneral'
	 * 
	 * @param LogFileSettings general
	 */
	public final void setGeneral(LogFileSettings general) {
		this.general = general;
	}

	/*
	 * Method 'getGeneral'
	 * 
	 * @returns LogFileSettings
	 */
	public final LogFileSettings getGeneral() {
		return general;
	}

	/*
	 * Method 'setRotation'
	 * 
	 * @param LogRotationSettings rotation
	 */
	public final void setRotation(LogRotationSettings rotation) {
		this.rotation = rotation;
	}

	/*
	 * Method 'getRotation'
	 * 
	 * @returns LogRotationSettings
	 */
	public final LogRotationSettings getRotation() {
		return rotation;
	}

	/*
	 * Method 'setSyslog'
	 * 
	 * @param SyslogSettings syslog
	 */
	public final void setSyslog(SyslogSettings syslog) {
		this.syslog = syslog;
	}

	/*
	 * Method 'getSyslog'
	 * 
	 * @returns SyslogSettings
	 */
	public final SyslogSettings getSyslog() {
		return syslog;
	}

	@Override
	public String toString() {
		// String concatenation prints each nested object through its own toString, and prints a
		// null part as "null".
		return "LogSettings [general=" + general + ", rotation=" + rotation
				+ ", syslog=" + syslog + "]";
	}
}
