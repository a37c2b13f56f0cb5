package com.dorrinia.lib.json.api.connect.webmail.struct.session;

// Structure for keeping information about mailbox quota.
public class QuotaInfo {

	// Limit of messages in the mailbox.
	private Integer messagesLimit;
	
	// The number of messages in the mailbox.
	private Integer messagesUsed;
	
	// The limit of mailbox size.
	private Long spaceLimit;
	
	// The size of the mailbox.
	private Long spaceUsed;
	
	// Percentage of occupied quota or messages, when the user gets warning messages on available space.
	private Integer percentLimitForWarning;
	
	/**
	 * Message counts are Integer and space values Long; all stay null until set.
	 */
	public final void setMessagesLimit(Integer limit) { this.messagesLimit = limit; }	
	public final Integer getMessagesLimit() { return messagesLimit; }
	
	public final void setMessagesUsed(Integer count) { this.messagesUsed = count; }	
	public final Integer getMessagesUsed() { return messagesUsed; }
	
	/**
	 * Nothing here checks that used stays within limit or that limits are positive.
	 */
	public final void setSpaceLimit(Long limit) { this.spaceLimit = limit; }	
	public final Long getSpaceLimit() { return spaceLimit; }
	
	public final void setSpaceUsed(Long size) { this.spaceUsed = size; }	
	public final Long getSpaceUsed() { return spaceUsed; }
	
	/**
	 * The warning threshold is a percentage held as a plain Integer with no range check.
	 */
	public final void setPercentLimitForWarning(Integer value) { this.percentLimitForWarning = value; }	
	public final Integer getPercentLimitForWarning() { return percentLimitForWarning; }
	
	@Override
	public String toString() {
		// Unset values print as null.
		return "messagesLimit=" + messagesLimit + ", messagesUsed=" + messagesUsed + ", spaceLimit=" + spaceLimit + ", spaceUsed=" + spaceUsed + 
				", percentLimitForWarning=" + percentLimitForWarning;
	}
}
