/*
 * Wraps a single KoffUpgradePolicy value in a mutable holder. The no-argument constructor leaves
 * it null, and the setter replaces it without checks.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

public class KoffOptions {

	private KoffUpgradePolicy upgradePolicy;

	public KoffOptions() {}

	public KoffOptions(KoffUpgradePolicy upgradePolicy) {
		this.upgradePolicy = upgradePolicy;
	}

	public final void setUpgradePolicy(KoffUpgradePolicy upgradePolicy) {
		this.upgradePolicy = upgradePolicy;
	}

	public final KoffUpgradePolicy getUpgradePolicy() {
		return upgradePolicy;
	}

	@Override public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("KoffOptions [upgradePolicy=")
		  .append(upgradePolicy)
		  .append("]");
		return sb.toString();
	}
}
