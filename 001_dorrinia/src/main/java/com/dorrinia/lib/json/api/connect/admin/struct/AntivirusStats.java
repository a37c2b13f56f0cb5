/*
 * Holds three statistics values as strings, filled by the constructor or setters and returned
 * exactly as stored. toString prints all three.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

public class AntivirusStats {
	/**
	 * String fields take any text without parsing, so numeric checks or sums are left to the
	 * caller.
	 */
	private String checkedAttachments;
	private String foundViruses;
	private String prohibitedTypes;

	// Constructors
	public AntivirusStats() {
	}

	/**
	 * All three parameters are Strings in field order, so the compiler cannot catch arguments
	 * passed in the wrong position.
	 */
	public AntivirusStats(String checkedAttachments, String foundViruses, String prohibitedTypes) {
		this.checkedAttachments = checkedAttachments;
		this.foundViruses = foundViruses;
		this.prohibitedTypes = prohibitedTypes;
	}

	public final void setCheckedAttachments(String checkedAttachments) {
		this.checkedAttachments = checkedAttachments;
	}

	public final String getCheckedAttachments() {
		return this.checkedAttachments;
	}

	public final void setFoundViruses(String foundViruses) {
		this.foundViruses = foundViruses;
	}

	public final String getFoundViruses() {
		return this.foundViruses;
	}

	public final void setProhibitedTypes(String prohibitedTypes) {
		this.prohibitedTypes = prohibitedTypes;
	}

	public final String getProhibitedTypes() {
		return this.prohibitedTypes;
	}

	@Override
	public String toString() {
		return "AntivirusStats [checkedAttachments=" + checkedAttachments + ", foundViruses=" + foundViruses
				+ ", prohibitedTypes=" + prohibitedTypes + "]";
	}
}
