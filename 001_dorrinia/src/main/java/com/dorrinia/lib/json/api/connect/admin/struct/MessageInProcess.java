/*
 * Snapshot of one message being processed: its id, size as a ByteValueWithUnits, envelope sender
 * and recipients, status, progress percentage, target server and start time. Apart from size and
 * status, every field is a String or Integer, so times and addresses stay as text and are not
 * parsed. Instances are built either empty and filled through setters, or in one call through the
 * eight-argument constructor. toString lists every field in declaration order.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

import com.dorrinia.lib.json.api.connect.admin.struct.common.ByteValueWithUnits;

/**
 * <h2>Description: </h2>
 * Information about a message in process.
 */
public class MessageInProcess {

	/** messageId */
	private String id;
	/** Message size with units. */
	private ByteValueWithUnits messageSize;
	/** Envelope Sender address. */
	private String from;
	/** Envelope Recipient addresses. */
	private String to;
	/** Message processing status. */
	private MessageStatus status;
	/** Optional: Percentage of completed message processing. */
	private Integer percentage;
	/** Optional: Address and port number of the server the message is being sent to. */
	private String server;
	/** Time of message processing start. */
	private String time;

	public MessageInProcess() {}

	/**
	 * Argument order follows the fields: id, messageSize, from, to, status, percentage, server,
	 * time. Several neighbours share the String type, so swapping from and to, or server and time,
	 * compiles silently.
	 */
	public MessageInProcess(String id, ByteValueWithUnits messageSize, String from, String to, MessageStatus status, Integer percentage, String server, String time) {
		this.id = id;
		this.messageSize = messageSize;
		this.from = from;
		this.to = to;
		this.status = status;
		this.percentage = percentage;
		this.server = server;
		this.time = time;
	}

	public final void setId(String id) {
		this.id = id;
	}

	public final String getId() {
		return id;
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

	public final void setStatus(MessageStatus status) {
		this.status = status;
	}

	public final MessageStatus getStatus() {
		return status;
	}

	/**
	 * Stored as given with no range check, so values outside 0 to 100, or null, pass through
	 * unchanged.
	 */
	public final void setPercentage(Integer percentage) {
		this.percentage = percentage;
	}

	public final Integer getPercentage() {
		return percentage;
	}

	public final void setServer(String server) {
		this.server = server;
	}

	public final String getServer() {
		return server;
	}

	public final void setTime(String time) {
		this.time = time;
	}

	public final String getTime() {
		return time;
	}

	@Override public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("MessageInProcess [id=")
		  .append(id)
		  .append(", messageSize=")
		  .append(messageSize)
		  .append(", from=")
		  .append(from)
		  .append(", to=")
		  .append(to)
		  .append(", status=")
		  .append(status)
		  .append(", percentage=")
		  .append(percentage)
		  .append(", server=")
		  .append(server)
		  .append(", time=")
		  .append(time)
		  .append("]");
		return sb.toString();
	}
}
