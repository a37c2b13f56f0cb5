package com.dorrinia.lib.json.api.connect.admin.struct;

import com.dorrinia.lib.json.api.connect.admin.struct.common.OptionalLong;

/**
 * enabled and removeAfterPeriod are independent here; a period can be set while enabled is false.
 * Both start null from the no-argument constructor, so check them before use.
 */
public class LeaveOnServer {

	/** Determines whether Leave messages on the server setting is enabled. */
	private Boolean enabled;
	/**
	 * Determines the number of time units after which messages left on the server should be removed from the server. If undefined, leaves the
	 * messages on the server indefinitely.
	 */
	private OptionalLong removeAfterPeriod;

	public LeaveOnServer() {}

	public LeaveOnServer(Boolean enabled, OptionalLong removeAfterPeriod) {
		this.enabled = enabled;
		this.removeAfterPeriod = removeAfterPeriod;
	}

	public final void setEnabled(Boolean enabled) {
		this.enabled = enabled;
	}

	public final Boolean getEnabled() {
		return enabled;
	}

	public final void setRemoveAfterPeriod(OptionalLong removeAfterPeriod) {
		this.removeAfterPeriod = removeAfterPeriod;
	}

	public final OptionalLong getRemoveAfterPeriod() {
		return removeAfterPeriod;
	}

	@Override public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("LeaveOnServer [enabled=")
		  .append(enabled)
		  .append(", removeAfterPeriod=")
		  .append(removeAfterPeriod)
		  .append("]");
		return sb.toString();
	}
}
