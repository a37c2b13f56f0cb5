package com.dorrinia.lib.json.api.connect.admin.struct.common;

public class OptionalEntity {

	private Boolean enabled;
	private String id;

	public OptionalEntity() {
	}

	public OptionalEntity(Boolean enabled, String id) {
		this.enabled = enabled;
		this.id = id;
	}

	public final void setEnabled(Boolean enabled) {
		this.enabled = enabled;
	}

	public final Boolean getEnabled() {
		return this.enabled;
	}

	public final void setId(String id) {
		this.id = id;
	}

	public final String getId() {
		return this.id;
	}

	@Override
	public String toString() {
		return "OptionalEntity [enabled=" + enabled + ", id=" + id + "]";
	}
}
