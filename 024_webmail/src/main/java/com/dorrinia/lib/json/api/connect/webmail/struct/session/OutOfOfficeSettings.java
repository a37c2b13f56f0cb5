package com.dorrinia.lib.json.api.connect.webmail.struct.session;

//Information about the user's "out of office" settings.
public class OutOfOfficeSettings {

	// Indicates if the "out of office" is enabled or disabled.
	private Boolean isEnabled;
	
	// Text of the "out of office" message.
	private String text;
	
	// Indicates whether the time range is set for the "out of office".
	private Boolean isTimeRangeEnabled;
	
	// Start of the time range for the out of office.
	private String timeRangeStart;
	
	// End of the time range for the out of office.
	private String timeRangeEnd;
	
	/**
	 * Boolean is boxed, so an unset flag is null rather than false, and unboxing it throws.
	 */
	public final void setIsEnabled(Boolean isEnabled) { this.isEnabled = isEnabled; }	
	public final Boolean getIsEnabled() { return isEnabled; }
	
	public final void setText(String text) { this.text = text; }	
	public final String getText() { return text; }
	
	public final void setIsTimeRangeEnabled(Boolean value) { this.isTimeRangeEnabled = value; }	
	public final Boolean getIsTimeRangeEnabled() { return isTimeRangeEnabled; }
	
	/**
	 * Start and end are plain strings; nothing here checks their format or that start comes before
	 * end.
	 */
	public final void setTimeRangeStart(String value) { this.timeRangeStart = value; }	
	public final String getTimeRangeStart() { return timeRangeStart; }
	
	public final void setTimeRangeEnd(String value) { this.timeRangeEnd = value; }	
	public final String getTimeRangeEnd() { return timeRangeEnd; }
	
	@Override
	public String toString() {
		// Unset fields print as null; the message text is included in full.
		return "isEnabled=" + isEnabled + ", text=" + text + ", isTimeRangeEnabled=" + isTimeRangeEnabled + ", timeRangeStart=" + timeRangeStart +
				", timeRangeEnd=" + timeRangeEnd;
	}
}
