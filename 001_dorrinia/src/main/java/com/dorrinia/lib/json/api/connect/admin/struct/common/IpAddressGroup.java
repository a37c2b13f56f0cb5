package com.dorrinia.lib.json.api.connect.admin.struct.common;

public class IpAddressGroup {

	private String id;

	public IpAddressGroup() {
	}

	public IpAddressGroup(String id) {
		this.id = id;
	}

	public final void setId(String id) {
		this.id = id;
	}

	public final String getId() {
		return this.id;
	}

	@Override
	public String toString() {
		return "IpAddressGroup [id=" + id + "]";
	}
}
