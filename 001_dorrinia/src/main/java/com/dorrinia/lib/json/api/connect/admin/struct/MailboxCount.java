package com.dorrinia.lib.json.api.connect.admin.struct;

/**
 * <h2>Description: </h2>
 * Information about mail boxes.
 */
public class MailboxCount {

	/** Number of active mail boxes */
	private Integer active;
	/** Number of all mail boxes */
	private Integer total;

	/**
	 * Nothing checks that active is at most total or that either is non-negative, and both may be
	 * null. The inactive count is total minus active, e.g. 10 - 8 = 2.
	 */
	public MailboxCount() {}

	public MailboxCount(Integer active, Integer total) {
		this.active = active;
		this.total = total;
	}

	public final void setActive(Integer active) {
		this.active = active;
	}

	public final Integer getActive() {
		return active;
	}

	public final void setTotal(Integer total) {
		this.total = total;
	}

	public final Integer getTotal() {
		return total;
	}

	@Override public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("MailboxCount [active=")
		  .append(active)
		  .append(", total=")
		  .append(total)
		  .append("]");
		return sb.toString();
	}
}
