/*
 * Describes one update notice about a calendar event as seventeen fields: its own id, the event,
 * folder and occurrence ids it targets, two flags and a sequence number, a delivery time, an
 * EventUpdateType, new summary, location, start, end, totalEnd and description strings, a single
 * Attendee and an array of EventActionType values. Values are stored and returned exactly as given
 * through the constructor or setters, with no parsing or checks, so start, end and totalEnd need
 * not agree with one another. actions is the only array field, and it is shared by reference with
 * the caller. toString puts every field on one line.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.events;

import java.util.Arrays;

import com.dorrinia.lib.json.api.connect.webmail.struct.calendars.Attendee;

/**
 * EventUpdate è¤‡åˆã‚¿ã‚¤ãƒ—æ§‹é€ ä½“
 */
public class EventUpdate {

	private String id;
	private String eventId;
	private String eventFolderId;
	/**
	 * A String, not a number, so any identifier text is accepted without conversion.
	 */
	private String occurrenceId;
	/**
	 * isException and isObsolete are nullable Boolean, so null means unset, and unboxing a null
	 * into a boolean throws NullPointerException.
	 */
	private Boolean isException;
	/**
	 * An Integer that may be null; nothing in this class enforces a lower bound, so a negative
	 * number is stored as given.
	 */
	private Integer seqNumber;
	private Boolean isObsolete;
	private String deliveryTime;
	private EventUpdateType type;
	private String summary;
	private String location;
	private String start;
	private String end;
	private String totalEnd;
	private String description;
	/**
	 * Holds exactly one Attendee, unlike Event, which keeps an array of them.
	 */
	private Attendee attendee;
	/**
	 * Stored and returned without copying, so the array passed in stays shared with the caller.
	 */
	private EventActionType[] actions;

	/** ãƒ‡ãƒ•ã‚©ãƒ«ãƒˆã‚³ãƒ³ã‚¹ãƒˆãƒ©ã‚¯ã‚¿ */
	public EventUpdate() {}

	/** æŒ‡å®šã—ãŸå¼•æ•°ã§åˆæœŸåŒ–ã™ã‚‹ã‚³ãƒ³ã‚¹ãƒˆãƒ©ã‚¯ã‚¿ */
	public EventUpdate(String id, String eventId, String eventFolderId, String occurrenceId, Boolean isException, Integer seqNumber, Boolean isObsolete,
			String deliveryTime, EventUpdateType type, String summary, String location, String start, String end, String totalEnd, String description,
			Attendee attendee, EventActionType[] actions) {
		// Arguments map to fields in declaration order; id through occurrenceId are four
		// consecutive strings, and summary through description are six more, so a misplaced
		// argument among them compiles and is stored under the wrong field.
		this.id = id;
		this.eventId = eventId;
		this.eventFolderId = eventFolderId;
		this.occurrenceId = occurrenceId;
		this.isException = isException;
		this.seqNumber = seqNumber;
		this.isObsolete = isObsolete;
		this.deliveryTime = deliveryTime;
		this.type = type;
		this.summary = summary;
		this.location = location;
		this.start = start;
		this.end = end;
		this.totalEnd = totalEnd;
		this.description = description;
		this.attendee = attendee;
		this.actions = actions;
	}

	/** ã‚¢ãƒ©ãƒ¼ãƒˆIDã‚’è¨­å®šã™ã‚‹ */
	public final void setId(String id) {
		this.id = id;
	}

	/** ã‚¢ãƒ©ãƒ¼ãƒˆIDã‚’å–å¾—ã™ã‚‹ */
	public final String getId() {
		return this.id;
	}

	/** å‡¦ç†å¯¾è±¡ã®ã‚¤ãƒ™ãƒ³ãƒˆIDã‚’è¨­å®šã™ã‚‹ */
	public final void setEventId(String eventId) {
		this.eventId = eventId;
	}

	/** å‡¦ç†å¯¾è±¡ã®ã‚¤ãƒ™ãƒ³ãƒˆIDã‚’å–å¾—ã™ã‚‹ */
	public final String getEventId() {
		return this.eventId;
	}

	/** å‡¦ç†å¯¾è±¡ã®ã‚¤ãƒ™ãƒ³ãƒˆãŒæ ¼ç´ã•ã‚Œã¦ã„ã‚‹ãƒ•ã‚©ãƒ«ãƒ€IDã‚’è¨­å®šã™ã‚‹ */
	public final void setEventFolderId(String eventFolderId) {
		this.eventFolderId = eventFolderId;
	}

	/** å‡¦ç†å¯¾è±¡ã®ã‚¤ãƒ™ãƒ³ãƒˆãŒæ ¼ç´ã•ã‚Œã¦ã„ã‚‹ãƒ•ã‚©ãƒ«ãƒ€IDã‚’å–å¾—ã™ã‚‹ */
	public final String getEventFolderId() {
		return this.eventFolderId;
	}

	/** å‡¦ç†å¯¾è±¡ã®å®šæœŸã‚¤ãƒ™ãƒ³ãƒˆã®ç¹°ã‚Šè¿”ã—ç•ªå·(ID)ã‚’è¨­å®šã™ã‚‹ */
	public final void setOccurrenceId(String occurrenceId) {
		this.occurrenceId = occurrenceId;
	}

	/** å‡¦ç†å¯¾è±¡ã®å®šæœŸã‚¤ãƒ™ãƒ³ãƒˆã®ç¹°ã‚Šè¿”ã—ç•ªå·(ID)ã‚’å–å¾—ã™ã‚‹ */
	public final String getOccurrenceId() {
		return this.occurrenceId;
	}

	/** å‡¦ç†å¯¾è±¡ãŒå®šæœŸã‚¤ãƒ™ãƒ³ãƒˆã®ä¾‹å¤–ãƒ•ãƒ©ã‚°ã‚’è¨­å®šã™ã‚‹ */
	public final void setIsException(Boolean isException) {
		this.isException = isException;
	}

	/** å‡¦ç†å¯¾è±¡ãŒå®šæœŸã‚¤ãƒ™ãƒ³ãƒˆã®ä¾‹å¤–ãƒ•ãƒ©ã‚°ã‚’å–å¾—ã™ã‚‹ */
	public final Boolean getIsException() {
		return this.isException;
	}

	/** 
	 * å‡¦ç†å¯¾è±¡ã®ã‚¤ãƒ™ãƒ³ãƒˆã®ã‚·ãƒ¼ã‚±ãƒ³ã‚¹ç•ªå·ã‚’è¨­å®šã™ã‚‹<br>
	 * (0..*)
	 */
	public final void setSeqNumber(Integer seqNumber) {
		// Accepts null as well as any int value; the value is not checked before it is stored.
		this.seqNumber = seqNumber;
	}

	/** 
	 * å‡¦ç†å¯¾è±¡ã®ã‚¤ãƒ™ãƒ³ãƒˆã®ã‚·ãƒ¼ã‚±ãƒ³ã‚¹ç•ªå·ã‚’å–å¾—ã™ã‚‹<br>
	 * (0..*)
	 */
	public final Integer getSeqNumber() {
		return this.seqNumber;
	}

	/** å‡¦ç†å¯¾è±¡ã®ã‚¤ãƒ™ãƒ³ãƒˆã«å¯¾ã™ã‚‹ã‚¢ã‚¯ã‚·ãƒ§ãƒ³ãŒä¸æ­£ãªã®ã‹ã‚’è¨­å®šã™ã‚‹ */
	public final void setIsObsolete(Boolean isObsolete) {
		this.isObsolete = isObsolete;
	}

	/** å‡¦ç†å¯¾è±¡ã®ã‚¤ãƒ™ãƒ³ãƒˆã«å¯¾ã™ã‚‹ã‚¢ã‚¯ã‚·ãƒ§ãƒ³ãŒä¸æ­£ãªã®ã‹ã‚’å–å¾—ã™ã‚‹ */
	public final Boolean getIsObsolete() {
		return this.isObsolete;
	}

	/** é…ä¿¡æ™‚åˆ»ã‚’è¨­å®šã™ã‚‹ */
	public final void setDeliveryTime(String deliveryTime) {
		this.deliveryTime = deliveryTime;
	}

	/** é…ä¿¡æ™‚åˆ»ã‚’å–å¾—ã™ã‚‹ */
	public final String getDeliveryTime() {
		return this.deliveryTime;
	}

	/** ã‚¢ãƒ©ãƒ¼ãƒˆã®ã‚¿ã‚¤ãƒ—ã‚’è¨­å®šã™ã‚‹<br> */
	public final void setType(EventUpdateType type) {
		this.type = type;
	}

	/** ã‚¢ãƒ©ãƒ¼ãƒˆã®ã‚¿ã‚¤ãƒ—ã‚’å–å¾—ã™ã‚‹<br> */
	public final EventUpdateType getType() {
		return this.type;
	}

	/** ä¸Šæ›¸ãã®ã‚¢ãƒ©ãƒ¼ãƒˆã«å«ã¾ã‚Œã‚‹æ–°ã—ã„SUMMARYã‚’è¨­å®šã™ã‚‹<br> */
	public final void setSummary(String summary) {
		this.summary = summary;
	}

	/** ä¸Šæ›¸ãã®ã‚¢ãƒ©ãƒ¼ãƒˆã«å«ã¾ã‚Œã‚‹æ–°ã—ã„SUMMARYã‚’å–å¾—ã™ã‚‹<br> */
	public final String getSummary() {
		return this.summary;
	}

	/** ä¸Šæ›¸ãã®ã‚¢ãƒ©ãƒ¼ãƒˆã«å«ã¾ã‚Œã‚‹æ–°ã—ã„LOCATIONã‚’è¨­å®šã™ã‚‹<br> */
	public final void setLocation(String location) {
		this.location = location;
	}

	/** ä¸Šæ›¸ãã®ã‚¢ãƒ©ãƒ¼ãƒˆã«å«ã¾ã‚Œã‚‹æ–°ã—ã„LOCATIONã‚’å–å¾—ã™ã‚‹<br> */
	public final String getLocation() {
		return this.location;
	}

	/** ä¸Šæ›¸ãã®ã‚¢ãƒ©ãƒ¼ãƒˆã«å«ã¾ã‚Œã‚‹æ–°ã—ã„é–‹å§‹æ—¥ã‚’è¨­å®šã™ã‚‹<br> */
	public final void setStart(String start) {
		this.start = start;
	}

	/** ä¸Šæ›¸ãã®ã‚¢ãƒ©ãƒ¼ãƒˆã«å«ã¾ã‚Œã‚‹æ–°ã—ã„é–‹å§‹æ—¥ã‚’å–å¾—ã™ã‚‹<br> */
	public final String getStart() {
		return this.start;
	}

	/** ä¸Šæ›¸ãã®ã‚¢ãƒ©ãƒ¼ãƒˆã«å«ã¾ã‚Œã‚‹æ–°ã—ã„çµ‚äº†æ—¥ã‚’è¨­å®šã™ã‚‹<br> */
	public final void setEnd(String end) {
		this.end = end;
	}

	/** ä¸Šæ›¸ãã®ã‚¢ãƒ©ãƒ¼ãƒˆã«å«ã¾ã‚Œã‚‹æ–°ã—ã„çµ‚äº†æ—¥ã‚’å–å¾—ã™ã‚‹<br> */
	public final String getEnd() {
		return this.end;
	}

	/** ä¸Šæ›¸ãã®ã‚¢ãƒ©ãƒ¼ãƒˆã«å«ã¾ã‚Œã‚‹æ–°ã—ã„å…¨çµ‚äº†æ—¥ã‚’è¨­å®šã™ã‚‹<br> */
	public final void setTotalEnd(String totalEnd) {
		this.totalEnd = totalEnd;
	}

	/** ä¸Šæ›¸ãã®ã‚¢ãƒ©ãƒ¼ãƒˆã«å«ã¾ã‚Œã‚‹æ–°ã—ã„å…¨çµ‚äº†æ—¥ã‚’å–å¾—ã™ã‚‹<br> */
	public final String getTotalEnd() {
		return this.totalEnd;
	}

	/** ä¸Šæ›¸ãã®ã‚¢ãƒ©ãƒ¼ãƒˆã«å«ã¾ã‚Œã‚‹æ–°ã—ã„DESCRIPTIONã‚’è¨­å®šã™ã‚‹<br> */
	public final void setDescription(String description) {
		this.description = description;
	}

	/** ä¸Šæ›¸ãã®ã‚¢ãƒ©ãƒ¼ãƒˆã«å«ã¾ã‚Œã‚‹æ–°ã—ã„DESCRIPTIONã‚’å–å¾—ã™ã‚‹<br> */
	public final String getDescription() {
		return this.description;
	}

	/** ä¸Šæ›¸ãã®ã‚¢ãƒ©ãƒ¼ãƒˆã«å«ã¾ã‚Œã‚‹æ–°ã—ã„æ‹›å¾…å®¢ã‚’è¨­å®šã™ã‚‹<br> */
	public final void setAttendee(Attendee attendee) {
		this.attendee = attendee;
	}

	/** ä¸Šæ›¸ãã®ã‚¢ãƒ©ãƒ¼ãƒˆã«å«ã¾ã‚Œã‚‹æ–°ã—ã„æ‹›å¾…å®¢ã‚’å–å¾—ã™ã‚‹<br> */
	public final Attendee getAttendee() {
		return this.attendee;
	}

	/** ä¸Šæ›¸ãã®ã‚¢ãƒ©ãƒ¼ãƒˆã§å¯èƒ½ãªã‚¢ã‚¯ã‚·ãƒ§ãƒ³ã‚’è¨­å®šã™ã‚‹<br> */
	public final void setActions(EventActionType[] actions) {
		this.actions = actions;
	}

	/** ä¸Šæ›¸ãã®ã‚¢ãƒ©ãƒ¼ãƒˆã§å¯èƒ½ãªã‚¢ã‚¯ã‚·ãƒ§ãƒ³ã‚’å–å¾—ã™ã‚‹<br> */
	public final EventActionType[] getActions() {
		// Returns the stored array itself, so editing its elements changes this update's actions.
		return this.actions;
	}

	/**
	 * ãƒ¡ãƒ³ãƒå¤‰æ•°ã®å€¤ã‚’æ–‡å­—åˆ—åŒ–ã—ãŸã‚‚ã®ã‚’è¿”å´ã™ã‚‹ã€‚
	 * 
	 * @return ãƒ¡ãƒ³ãƒå¤‰æ•°ã®å€¤ã‚’æ–‡å­—åˆ—åŒ–ã—ãŸã‚‚ã®
	 */
	@Override
	public String toString() {
		// Only actions goes through Arrays.toString; an empty actions array makes the text end
		// with actions=[]] and a null one with actions=null], while every other field, including
		// attendee and type, is rendered by string concatenation.
		return "EventUpdate [id=" + id + ", eventId=" + eventId + ", eventFolderId=" + eventFolderId + ", occurrenceId=" + occurrenceId + ", isException=" + isException + ", seqNumber=" + seqNumber + ", isObsolete=" + isObsolete + ", deliveryTime=" + deliveryTime + ", type=" + type + ", summary=" + summary + ", location=" + location + ", start=" + start + ", end=" + end + ", totalEnd=" + totalEnd + ", description=" + description + ", attendee=" + attendee + ", actions=" + Arrays.toString(actions) + "]";
	}

}
