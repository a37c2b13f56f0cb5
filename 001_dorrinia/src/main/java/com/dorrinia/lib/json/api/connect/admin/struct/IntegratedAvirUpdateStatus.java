/*
 * Reports an update's status together with a progress percent. Both are stored as given, so the
 * percent is not clamped to 0–100 and need not agree with the status value.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

public class IntegratedAvirUpdateStatus {

	private UpdateStatus status;
	private Integer percent;

	public IntegratedAvirUpdateStatus() {
	}

	public IntegratedAvirUpdateStatus(UpdateStatus status, Integer percent) {
		this.status = status;
		this.percent = percent;
	}

	public final void setStatus(UpdateStatus status) {
		this.status = status;
	}

	public final UpdateStatus getStatus() {
		return status;
	}

	public final void setPercent(Integer percent) {
		this.percent = percent;
	}

	public final Integer getPercent() {
		return percent;
	}

	@Override
	public String toString() {
		return "IntegratedAvirUpdateStatus [status=" + status + ", percent=" + percent + "]";
	}

}
