/*
 * Describes one queued message: its id, creation and next-attempt times, size as a
 * ByteValueWithUnits, envelope sender and recipients, status, authenticated sender and sender IP.
 * Unlike MessageInProcess, the status here is a plain String rather than a MessageStatus, and both
 * timestamps are kept as text. Every field is null after the no-argument constructor, and the
 * setters overwrite single fields with no checks.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

import com.dorrinia.lib.json.api.connect.admin.struct.common.ByteValueWithUnits;

public class MessageInQueue {

	/** Assigned messageId. */
	private String id;
	/** Date and time of message's creation. */
	private String creationTime;
	/**
	 * Date and time of next planned delivery attempt. If undefined, it does not try to deliver the message.
	 */
	private String nextTry;
	/** Message size with units. */
	private ByteValueWithUnits messageSize;
	/** Envelope Sender address. */
	private String from;
	/** Envelope Recipient addresses. */
	private String to;
	/** Status of the queued message. */
	private String status;
	/** Optional: Sender used for Authentication. */
	private String authSender;
	/** Sender IP address. */
	private String senderIp;

	public MessageInQueue() {}

	/**
	 * Takes nine arguments in field order, and eight of them are Strings. The compiler cannot
	 * catch a swap such as from and to, or creationTime and nextTry, so check call sites against
	 * the declaration order when editing.
	 */
	public MessageInQueue(String id, String creationTime, String nextTry, ByteValueWithUnits messageSize, String from, String to, String status, String authSender, String senderIp) {
		this.id = id;
		this.creationTime = creationTime;
		this.nextTry = nextTry;
		this.messageSize = messageSize;
		this.from = from;
		this.to = to;
		this.status = status;
		this.authSender = authSender;
		this.senderIp = senderIp;
	}

	public final void setId(String id) {
		this.id = id;
	}

	public final String getId() {
		return id;
	}

	public final void setCreationTime(String creationTime) {
		this.creationTime = creationTime;
	}

	public final String getCreationTime() {
		return creationTime;
	}

	public final void setNextTry(String nextTry) {
		this.nextTry = nextTry;
	}

	public final String getNextTry() {
		return nextTry;
	}

	public final void setMessageSize(ByteValueWithUnits messageSize) {
		this.messageSize = messageSize;
	}

	public final ByteValueWithUnits getMessageSize() {
		return messageSize;
	}

	public final void setFrom(String from) {
		this.from = from;
	}

	public final String getFrom() {
		return from;
	}

	public final void setTo(String to) {
		this.to = to;
	}

	public final String getTo() {
		return to;
	}

	/**
	 * Accepts any text, since no set of allowed status values is checked here.
	 */
	public final void setStatus(String status) {
		this.status = status;
	}

	public final String getStatus() {
		return status;
	}

	public final void setAuthSender(String authSender) {
		this.authSender = authSender;
	}

	public final String getAuthSender() {
		return authSender;
	}

	public final void setSenderIp(String senderIp) {
		this.senderIp = senderIp;
	}

	public final String getSenderIp() {
		return senderIp;
	}

	@Override public String toString() {
		StringBuilder sb = new StringBuilder();
		// Every field is appended in declaration order, so a field added to the class must also be
		// added here to appear in the output. Nulls print as null.
		sb.append("MessageInQueue [id=")
		  .append(id)
		  .append(", creationTime=")
		  .append(creationTime)
		  .append(", nextTry=")
		  .append(nextTry)
		  .append(", messageSize=")
		  .append(messageSize)
		  .append(", from=")
		  .append(from)
		  .append(", to=")
		  .append(to)
		  .append(", status=")
		  .append(status)
		  .append(", authSender=")
		  .append(authSender)
		  .append(", senderIp=")
		  .append(senderIp)
		  .append("]");
		return sb.toString();
	}
}
