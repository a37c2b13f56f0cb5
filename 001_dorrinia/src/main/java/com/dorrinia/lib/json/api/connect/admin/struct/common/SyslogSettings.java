package com.dorrinia.lib.json.api.connect.admin.struct.common;

/**
 * Holds syslog settings. serverUrl is a plain String and is not parsed or validated here, so a
 * malformed address is stored as given.
 */
public class SyslogSettings {
	// flag indicating whether Syslog is enabled
	private Boolean enabled;
	// server URL
	private String serverUrl;
	// facility
	private FacilityUnit facility;
	// severity
	private SeverityUnit severity;
	// application name
	private String application;

	public SyslogSettings() {
	}

	/**
	 * Takes five positional arguments, two of them Strings (serverUrl and application). Swapping
	 * those two still compiles.
	 */
	public SyslogSettings(Boolean enabled, String serverUrl,
			FacilityUnit facility, SeverityUnit severity, String application) {
		super();

		// The other fields keep their values when enabled is false or null, so a disabled
		// configuration can still hold a complete server setting.
		this.enabled = enabled;
		this.serverUrl = serverUrl;
		this.facility = facility;
		this.severity = severity;
		this.application = application;
	}

	/*
	 * Method 'setEnabled'
	 * 
	 * @param Boolean enabled
	 */
	public final void setEnabled(Boolean enabled) {
		this.enabled = enabled;
	}

	/*
	 * Method 'getEnabled'
	 * 
	 * @returns Boolean
	 */
	public final Boolean getEnabled() {
		// May return null. Boolean.TRUE.equals(getEnabled()) tests it without unboxing.
		return enabled;
	}

	/*
	 * Method 'setServerUrl'
	 * 
	 * @param String serverUrl
	 */
	public final void setServerUrl(String serverUrl) {
		this.serverUrl = serverUrl;
	}

	/*
	 * Method 'getServerUrl'
	 * 
	 * @returns String
	 */
	public final String getServerUrl() {
		return serverUrl;
	}

	/*
	 * Method 'setFacility'
	 * 
	 * @param FacilityUnit facility
	 */
	public final void setFacility(FacilityUnit facility) {
		this.facility = facility;
	}

	/*
	 * Method 'getFacility'
	 * 
	 * @returns FacilityUnit
	 */
	public final FacilityUnit getFacility() {
		return facility;
	}

	/*
	 * Method 'setSeverity'
	 * 
	 * @param SeverityUnit severity
	 */
	public final void setSeverity(SeverityUnit severity) {
		this.severity = severity;
	}

	/*
	 * Method 'getSeverity'
	 * 
	 * @returns SeverityUnit
	 */
	public final SeverityUnit getSeverity() {
		return severity;
	}

	/*
	 * Method 'setApplication'
	 * 
	 * @param String application
	 */
	public final void setApplication(String application) {
		this.application = application;
	}

	/*
	 * Method 'getApplication'
	 * 
	 * @returns String
	 */
	public final String getApplication() {
		return application;
	}

	@Override
	public String toString() {
		return "SyslogSettings [enabled=" + enabled + ", serverUrl="
				+ serverUrl + ", facility=" + facility + ", severity="
				+ severity + ", application=" + application + "]";
	}
}
