/*
 * Pairs a notification type with a time period in a mutable holder; with the no-argument
 * constructor both fields start null and change only through the setters.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

public class QuotaNotification {
	private NotificationType type;
	private TimeLimit period;
	
	public QuotaNotification() {
	}
	
	public QuotaNotification(NotificationType type, TimeLimit period) {
		this.type = type;
		this.period = period;
	}
	
	public final void setType(NotificationType type) {
		this.type = type;
	}
	
	public final NotificationType getType() {
		return type;
	}
	
	public final void setPeriod(TimeLimit period) {
		this.period = period;
	}
	
	public final TimeLimit getPeriod() {
		return period;
	}

	@Override
	public String toString() {
		return "QuotaNotification ["
				+ "type=" + type + ", "
				+ "period=" + period + "]";
	}
}
