/*
 * One span of a free/busy schedule: a FreeBusyStatus with start and end kept as plain strings.
 * Nothing checks that start comes before end or that either one parses as a time. toString prints
 * the three fields as given.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.freebusy;

import com.dorrinia.lib.json.api.connect.webmail.struct.calendars.FreeBusyStatus;

public class FreeBusyInterval {
	
	/**
	 * Free/busy status for this interval.
	 */
	private FreeBusyStatus status;
	
	/**
	 * Interval start.
	 */
	private String start;
	
	/**
	 * Interval end.
	 */
	private String end;

	public final void setStatus(FreeBusyStatus status) {
		this.status = status;
	}

	public final FreeBusyStatus getStatus() {
		return status;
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
	
	public String toString() {		
		return "status=" + status + ", start=" + start + ", end=" + end;		
	}
}
