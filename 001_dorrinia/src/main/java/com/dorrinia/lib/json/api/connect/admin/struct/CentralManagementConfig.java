/*
 * Pairs an enabled flag with an appUrl string for central management. The URL is stored as plain
 * text with no format check, and both fields are null after the no-argument constructor.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

/**
 * 
 * Binds to CentralManagementConfig structure described in Admin API documentation.
 *
 */
public class CentralManagementConfig {

	private Boolean enabled; // bool
	private String appUrl; // str

	public CentralManagementConfig() {
	}

	public CentralManagementConfig(
			Boolean enabled,
			String appUrl
	) {
		this.enabled = enabled; // bool
		this.appUrl = appUrl; // str
	}

	public final void setEnabled(final Boolean enabled) {
		this.enabled = enabled;
	}

	public final Boolean getEnabled() {
		return enabled;
	}

	public final void setAppUrl(final String appUrl) {
		this.appUrl = appUrl;
	}

	public final String getAppUrl() {
		return appUrl;
	}

	/**
	 * Prints appUrl exactly as stored.
	 */
	@Override
	public String toString() {
		return "CentralManagementConfig [enabled=" + enabled + ", appUrl=" + appUrl + "]";
	}

}
