package com.dorrinia.lib.json.api.connect.webmail.struct.freebusy;

import com.dorrinia.lib.json.api.connect.webmail.struct.calendars.FreeBusyStatus;

/**
 * Basic freebusy structure which corresponds directly with freebusy attendee data.
 * 
 */
public class FreeBusyInterval {

	/**
	 * status stays null when the object is built with the no-argument constructor and never set.
	 */
	private FreeBusyStatus status;
	/**
	 * start and end are plain strings. Nothing here parses them or checks that start comes before
	 * end, so a reversed or empty interval is stored as given.
	 */
	private String start;
	private String end;

	public FreeBusyInterval() {
	}

	/**
	 * The constructor.
	 */
	public FreeBusyInterval(FreeBusyStatus status, String start, String end) {
		this.status = status;
		this.start = start;
		this.end = end;
	}

	/**
	 * @param status
	 *            the status to set
	 */
	public final void setStatus(FreeBusyStatus status) {
		this.status = status;
	}

	/**
	 * @return the status
	 */
	public final FreeBusyStatus getStatus() {
		return this.status;
	}

	/**
	 * @param start
	 *            the start to set
	 */
	public final void setStart(String start) {
		this.start = start;
	}

	/**
	 * @return the start
	 */
	public final String getStart() {
		return this.start;
	}

	/**
	 * @param end
	 *            the end to set
	 */
	public final void setEnd(String end) {
		this.end = end;
	}

	/**
	 * @return the end
	 */
	public final String getEnd() {
		return this.end;
	}

	@Override
	public String toString() {
		return "FreeBusyInterval [status=" + status + ", start=" + start + ", end=" + end + "]";
	}

}
