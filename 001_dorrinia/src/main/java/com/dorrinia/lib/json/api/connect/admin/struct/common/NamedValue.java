package com.dorrinia.lib.json.api.connect.admin.struct.common;

public class NamedValue {

	private String name;
	private String value;

	public NamedValue() {
	}

	public NamedValue(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final String getName() {
		return this.name;
	}

	public final void setValue(String value) {
		this.value = value;
	}

	public final String getValue() {
		return this.value;
	}

	@Override
	public String toString() {
		return "NamedValue [name=" + name + ", value=" + value + "]";
	}
}
