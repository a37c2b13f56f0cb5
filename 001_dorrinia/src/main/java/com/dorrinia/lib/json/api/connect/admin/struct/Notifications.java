/*
 * Holds three String values, success, delay and failure, behind a no-argument or full constructor
 * and final getters and setters; nothing is parsed or checked, and toString prints each field,
 * null as "null".
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

public class Notifications {
	private String success;
	private String delay;
	private String failure;
	
	public Notifications() {}

	public Notifications(String success, String delay, String failure) {
		super();
		this.success = success;
		this.delay = delay;
		this.failure = failure;
	}

	public final void setSuccess(String success) {
		this.success = success;
	}

	public final String getSuccess() {
		return success;
	}

	public final void setDelay(String delay) {
		this.delay = delay;
	}

	public final String getDelay() {
		return delay;
	}

	public final void setFailure(String failure) {
		this.failure = failure;
	}

	public final String getFailure() {
		return failure;
	}

	@Override
	public String toString() {
		return "Notifications [success=" + success + ", delay=" + delay
				+ ", failure=" + failure + "]";
	}
	
	
}
