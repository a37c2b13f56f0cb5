/*
 * Describes one plugin by id, description, an availability flag and an array of AntivirusOption
 * entries, each kept by reference through the constructor or setters.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

public class AntivirusPlugin {
	// Fields
	private String id;
	private String description;
	/**
	 * Nothing ties this flag to the options array. It may be true with a null or empty array, or
	 * false while entries are present.
	 */
	private Boolean areOptionsAvailable;
	private AntivirusOption[] options;

	public AntivirusPlugin() {
	}

	public AntivirusPlugin(String id, String description, Boolean areOptionsAvailable, AntivirusOption[] options) {
		this.id = id;
		this.description = description;
		this.areOptionsAvailable = areOptionsAvailable;
		this.options = options;
	}

	public final void setId(String id) {
		this.id = id;
	}

	public final String getId() {
		return this.id;
	}

	public final void setDescription(String description) {
		this.description = description;
	}

	public final String getDescription() {
		return this.description;
	}

	public final void setAreOptionsAvailable(Boolean areOptionsAvailable) {
		this.areOptionsAvailable = areOptionsAvailable;
	}

	public final Boolean getAreOptionsAvailable() {
		return this.areOptionsAvailable;
	}

	public final void setOptions(AntivirusOption[] options) {
		this.options = options;
	}

	/**
	 * Returns the stored array itself, so writing into its elements changes this object's
	 * contents.
	 */
	public final AntivirusOption[] getOptions() {
		return this.options;
	}

	@Override
	public String toString() {
		// The options array is concatenated directly, so the text shows its type and identity hash
		// rather than each option.
		return "AntivirusPlugin [id=" + id + ", description=" + description + ", areOptionsAvailable="
				+ areOptionsAvailable + ", options=" + options + "]";
	}
}
