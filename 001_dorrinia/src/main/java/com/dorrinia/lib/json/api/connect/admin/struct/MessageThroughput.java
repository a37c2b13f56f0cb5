/*
 * Totals for processed messages: a count and a recipient number held as Strings, and the volume as
 * a ByteValueWithUnits.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

import com.dorrinia.lib.json.api.connect.admin.struct.common.ByteValueWithUnits;

public class MessageThroughput {

	/** Number of processed messages. */
	private String count;
	/** Volume of processed messages with units. */
	private ByteValueWithUnits volume;
	/** Number of recipients. */
	private String recipients;

	public MessageThroughput() {}

	/**
	 * Parameters run count, volume, recipients. Swapping the two Strings on either side of the
	 * volume still compiles.
	 */
	public MessageThroughput(String count, ByteValueWithUnits volume, String recipients) {
		this.count = count;
		this.volume = volume;
		this.recipients = recipients;
	}

	/**
	 * The count is taken as text with no parsing, so a non-numeric or null value is stored as
	 * given.
	 */
	public final void setCount(String count) {
		this.count = count;
	}

	public final String getCount() {
		return count;
	}

	public final void setVolume(ByteValueWithUnits volume) {
		this.volume = volume;
	}

	public final ByteValueWithUnits getVolume() {
		return volume;
	}

	public final void setRecipients(String recipients) {
		this.recipients = recipients;
	}

	public final String getRecipients() {
		return recipients;
	}

	@Override public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("MessageThroughput [count=")
		  .append(count)
		  .append(", volume=")
		  .append(volume)
		  .append(", recipients=")
		  .append(recipients)
		  .append("]");
		return sb.toString();
	}
}
