/*
 * Reports central management state as connected and paired flags plus a url held as an
 * OptionalString. The two flags are separate boxed Booleans, and nothing here requires paired when
 * connected is set, or the reverse.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

import com.dorrinia.lib.json.api.connect.admin.struct.common.OptionalString;

/**
 * 
 * Binds to CentralManagementStatus structure described in Admin API documentation.
 *
 */
public class CentralManagementStatus {

	private Boolean connected; // bool
	private Boolean paired; // bool
	/**
	 * Here the URL is an OptionalString, not the plain String used by CentralManagementConfig.
	 */
	private OptionalString url; // OptionalString

	public CentralManagementStatus() {
	}

	/**
	 * The argument order is connected, paired, url. Both flags are Booleans, so swapping them
	 * compiles without error.
	 */
	public CentralManagementStatus(
			Boolean connected,
			Boolean paired,
			OptionalString url
	) {
		this.connected = connected; // bool
		this.paired = paired; // bool
		this.url = url; // OptionalString
	}

	public final void setConnected(final Boolean connected) {
		this.connected = connected;
	}

	public final Boolean getConnected() {
		return connected;
	}

	public final void setPaired(final Boolean paired) {
		this.paired = paired;
	}

	public final Boolean getPaired() {
		return paired;
	}

	public final void setUrl(final OptionalString url) {
		this.url = url;
	}

	public final OptionalString getUrl() {
		return url;
	}

	@Override
	public String toString() {
		return "CentralManagementStatus [connected=" + connected + ", paired=" + paired + ", url=" + url + "]";
	}

}
