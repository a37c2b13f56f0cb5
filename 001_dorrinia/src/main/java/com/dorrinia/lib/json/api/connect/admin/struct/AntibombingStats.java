/*
 * Holds three statistics values as strings, filled by the constructor or setters and read back
 * unchanged. toString prints all three.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

public class AntibombingStats {
	/**
	 * Each value is a String rather than a number, so any text, including empty or non-numeric
	 * text, is stored without parsing. A caller that needs arithmetic must parse the value itself.
	 */
	private String rejectedConnections;
	private String rejectedMessages;
	private String rejectedHarvestAttacks;

	public AntibombingStats() {
	}

	/**
	 * Takes the three values in field order. All three are Strings, so the compiler cannot catch a
	 * swapped argument.
	 */
	public AntibombingStats(String rejectedConnections, String rejectedMessages, String rejectedHarvestAttacks) {
		this.rejectedConnections = rejectedConnections;
		this.rejectedMessages = rejectedMessages;
		this.rejectedHarvestAttacks = rejectedHarvestAttacks;
	}

	public final void setRejectedConnections(String rejectedConnections) {
		this.rejectedConnections = rejectedConnections;
	}

	public final String getRejectedConnections() {
		return this.rejectedConnections;
	}

	public final void setRejectedMessages(String rejectedMessages) {
		this.rejectedMessages = rejectedMessages;
	}

	public final String getRejectedMessages() {
		return this.rejectedMessages;
	}

	public final void setRejectedHarvestAttacks(String rejectedHarvestAttacks) {
		this.rejectedHarvestAttacks = rejectedHarvestAttacks;
	}

	public final String getRejectedHarvestAttacks() {
		return this.rejectedHarvestAttacks;
	}

	@Override
	public String toString() {
		return "AntibombingStats [rejectedConnections=" + rejectedConnections + ", rejectedMessages="
				+ rejectedMessages + ", rejectedHarvestAttacks=" + rejectedHarvestAttacks + "]";
	}
}
