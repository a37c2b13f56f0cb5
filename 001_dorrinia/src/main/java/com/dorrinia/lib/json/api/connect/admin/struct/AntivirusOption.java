/*
 * Holds one named option as three strings, stored and returned exactly as given, with a toString
 * for display.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

public class AntivirusOption {
	private String name;
	private String content;
	private String defaultValue;

	// Constructors
	public AntivirusOption() {
	}

	public AntivirusOption(String name, String content, String defaultValue) {
		this.name = name;
		this.content = content;
		this.defaultValue = defaultValue;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final String getName() {
		return this.name;
	}

	public final void setContent(String content) {
		this.content = content;
	}

	public final String getContent() {
		return this.content;
	}

	/**
	 * defaultValue is kept apart from content. Nothing here falls back to it when content is null.
	 */
	public final void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	public final String getDefaultValue() {
		return this.defaultValue;
	}

	@Override
	public String toString() {
		return "AntivirusOption [name=" + name + ", content=" + content + ", defaultValue=" + defaultValue + "]";
	}
}
